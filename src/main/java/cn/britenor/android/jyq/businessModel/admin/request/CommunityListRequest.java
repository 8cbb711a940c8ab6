/*
 * Builds a POST that asks for the community list of one user and turns a successful reply into a
 * List of CommunityItem. getCommunityList wraps the uid in a JSON object, passes it through
 * PostRequest.SendJson, and places the serialized result under the data key of the body.
 * parseResponse, the ApiRequest override hook, forwards the reply JSON to parseCommunityList.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.CommunityItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class CommunityListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommunityList(response,jsonObject);
    }

    public CommunityListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }


    public static CommunityListRequest getCommunityList(int userId,
                                                        BaseRequestWrapper.ResponseListener<List<CommunityItem>> responseListener){
        HashMap<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uid",userId);
        // SendJson is given the app context, two fixed numeric codes and the JSON text. Its return
        // value is turned back into a string by JSONUtils.object2Json.
        Object s = PostRequest.SendJson(MyApplication.getContext(),2, 190 , jsonObject.toString());
        params.put("data", JSONUtils.object2Json(s));
        RequestBuilder<List<CommunityItem> > requestBuilder = new RequestBuilder< List<CommunityItem> >();
        // The body is the HashMap's toString text, of the form {data=...}, and cache clearing is
        // forced on every call. This builder does not call setAbsoluteUrl(true), unlike most
        // builders in this package.
        requestBuilder.setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener);
        return requestBuilder.build(CommunityListRequest.class);

    }


    protected List<CommunityItem> parseCommunityList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        List<CommunityItem> communityItems = null;
        // A missing code member makes Gson's get return null, and getAsInt then throws. Any code
        // other than Code.CODE_SUCCESS leaves the result null, so callers get null rather than an
        // empty list.
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            // Expects data to be a JSON array. The anonymous TypeToken keeps the element type, so
            // Gson builds CommunityItem objects instead of maps.
            JsonArray element = jsonObject.getAsJsonArray("data");
            communityItems = mGson.fromJson(element,new TypeToken<List<CommunityItem>>() {
            }.getType());

        }
        return communityItems;
    }



}
