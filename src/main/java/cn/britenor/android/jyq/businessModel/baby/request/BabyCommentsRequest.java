/*
 * Builds the request that fetches one page of comments for an item, and turns the server's reply
 * into a BabyDetailComments object. getBabyComments puts the id, page number and a fixed page size
 * into a JsonObject. It wraps that object with PostRequest.SendJson under the "data" key and
 * configures a POST whose cache clearing the caller chooses. parseResponse sends the decoded JSON
 * to parseBabyComments, which maps the "data" object with the inherited mGson.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDetailComments;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class BabyCommentsRequest extends ApiRequest{
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseBabyComments(response,jsonObject);
    }

    public BabyCommentsRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * id is sent under the key "commId". pageSize is fixed at 10 for every call, so callers choose
     * only which page to ask for. clear is passed unchanged to setClearCache.
     */
    public static BabyCommentsRequest getBabyComments(boolean clear,int id,int currentPage,BaseRequestWrapper.ResponseListener<BabyDetailComments> listener){
        Map<String,String> headers = new HashMap<>();
        JsonObject object = new JsonObject();
        object.addProperty("commId", id);
        object.addProperty("currentPage", currentPage);
        object.addProperty("pageSize", 10);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 10, object.toString())));
        BabyCommentsRequest request = (BabyCommentsRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setClearCache(clear)
                .setListener(listener)
                .build(BabyCommentsRequest.class);
        return request;
    }

    protected BabyDetailComments parseBabyComments(Response response, @NonNull JsonObject jsonObject) throws Exception {
        BabyDetailComments object = null;
        // Code 1 maps "data" into a BabyDetailComments. Any other code leaves the result null, so
        // the listener must handle a null value.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            object = mGson.fromJson(data, new TypeToken<BabyDetailComments>() {}.getType());
        }
        return object;
    }
}
