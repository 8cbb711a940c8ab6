/*
 * Builds the share-type request and parses its reply. createSearchRequest packs an empty JSON
 * payload through PostRequest.SendJson and sets up a cache-clearing POST. parseResponse turns the
 * reply's shareList array into a list of Double values, or returns null.
 */
package cn.britenor.android.jyq.widget.share.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class ShareTypeRequest extends ApiRequest<List<Double>> {

    public ShareTypeRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    public static ShareTypeRequest createSearchRequest(BaseRequestWrapper.ResponseListener<List<Double>> listener) {
        HashMap<String, Object> objectMap = new HashMap<String, Object>();
        JsonObject json = new JsonObject();//请求数据
        // The empty object is passed as its string form, and the SendJson result is converted to
        // JSON as the map's only entry.
        objectMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 87, json.toString())));
        // The body is the HashMap's toString form, such as {data=...}, not JSON, and build's
        // result is cast back to this class.
        return (ShareTypeRequest) new ApiRequest.RequestBuilder<List<Double>>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(objectMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build((Class) ShareTypeRequest.class);
    }

    @Override
    protected List<Double> parseResponse(Response response, JsonObject json) throws Exception {
        List<Double> shareTypeList = null;
        // Any code other than 1 leaves the result null, so a listener can receive null.
        if (json.get("code").getAsInt() == 1) {
            JsonArray jsonArray = json.getAsJsonObject("data").getAsJsonArray("shareList");
            shareTypeList = mGson.fromJson(jsonArray, new TypeToken<List<Double>>() {
            }.getType());
        }
        return shareTypeList;
    }
}
