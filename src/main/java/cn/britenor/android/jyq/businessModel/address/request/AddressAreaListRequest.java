/*
 * Builds a POST request for the district list of one city and parses the reply into a list of
 * AddressArea. requestAreas wraps {"cityId": n} through PostRequest.SendJson, turns that into JSON
 * with JSONUtils, and stores it under the key data. ApiRequest later hands the parsed JSON root to
 * parseResponse, which delegates to parseAreas.
 */
package cn.britenor.android.jyq.businessModel.address.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.address.object.AddressArea;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class AddressAreaListRequest extends ApiRequest {

    public AddressAreaListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 获取区县列表
     */
    public static AddressAreaListRequest requestAreas(int cityId, BaseRequestWrapper.ResponseListener<List<AddressArea>> listener) {
        JsonObject obj = new JsonObject();
        obj.addProperty("cityId", Integer.valueOf(cityId));
        HashMap<String, String> params = new HashMap<>();
        // Each address request in this package passes its own pair of numbers to SendJson; this
        // one passes 2 and 6.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 6, obj.toString())));

        // The body is HashMap.toString, which is text of the form {data=...} and not JSON. Cache
        // is cleared on every call.
        return new RequestBuilder<AddressAreaListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(AddressAreaListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseAreas(response, rootObject);
    }

    protected List<AddressArea> parseAreas(Response response, @NonNull JsonObject rootObject) throws Exception {
        List<AddressArea> list = null;
        // Only code 1 yields a list, and any other code returns null. If the code key is missing,
        // get returns null and getAsInt throws, and the exception leaves through parseResponse's
        // throws clause.
        if (rootObject.get("code").getAsInt() == 1) {
            com.google.gson.JsonElement jsonObj = rootObject.get("data");
            // The anonymous TypeToken keeps the element type, so Gson builds AddressArea objects
            // instead of generic maps.
            list = mGson.fromJson(jsonObj, new com.google.gson.reflect.TypeToken<List<AddressArea>>() {
            }.getType());
        }
        return list;
    }
}
