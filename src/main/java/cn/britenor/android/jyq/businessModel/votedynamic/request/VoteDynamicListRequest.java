/*
 * Builds and parses the POST request that fetches one page of Dynamic entries as an
 * AttenDynamicList. buildRequest puts the query fields into a JSON object, passes its text to
 * PostRequest.SendJson, and sends the result under the data key. parseResponse then turns a
 * successful reply into an AttenDynamicList for the listener.
 */
package cn.britenor.android.jyq.businessModel.votedynamic.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.fragment.object.AttenDynamicList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class VoteDynamicListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
        return parseList(response, jsonObject);
    }

    public VoteDynamicListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static VoteDynamicListRequest buildRequest(int dType, int isGood, int sortType, int currentPage, int pageSize,
                                                      BaseRequestWrapper.ResponseListener<AttenDynamicList> listener) {
        Map<String,String> params = new HashMap<>();

        JsonObject json = new JsonObject();

        json.addProperty("dType", dType);
        json.addProperty("isGood", isGood);
        json.addProperty("sortType", sortType);
        json.addProperty("currentPage", currentPage);
        json.addProperty("pageSize", pageSize);

        // The JSON text goes through PostRequest.SendJson with 5 and 19, and JSONUtils.object2Json
        // serializes the result as the single data entry. The request body is the map's toString
        // form, {data=...}.
        Object encrpted = PostRequest.SendJson(MyApplication.getContext(), 5, 19, json.toString());
        params.put("data", JSONUtils.object2Json(encrpted));
        // Each request is built with setClearCache(true) and the caller's listener, which receives
        // the parsed AttenDynamicList.
        return (VoteDynamicListRequest) new RequestBuilder<>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build((Class) VoteDynamicListRequest.class);
    }

    /**
     * Reads code as an int. Only Code.CODE_SUCCESS yields an AttenDynamicList parsed from the data
     * object; any other code returns null. A reply with no code field throws, because get returns
     * null there.
     */
    protected AttenDynamicList parseList(Response response, JsonObject jsonObject) throws Exception {
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            return (AttenDynamicList) mGson.fromJson(jsonObject.getAsJsonObject("data"), new TypeToken<AttenDynamicList>() {
            }.getType());
        }
        return null;
    }
}
