/*
 * Fetches the streets that belong to one area and turns the reply into a list of AddressStreet.
 * requestStreets builds the POST body from the area id and registers the listener. When the
 * decoded reply comes back, parseResponse passes it to parseStreets.
 */
package cn.britenor.android.jyq.businessModel.address.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.address.object.AddressStreet;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 获取根据areaId搜索有哪些街道
 */
public class AddressStreetRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull com.google.gson.JsonObject jsonObject) throws Exception {
        // The listener gets whatever parseStreets returns, which may be null.
        return parseStreets(response,jsonObject);
    }

    public AddressStreetRequest(RequestBuilder builder) {
        super(builder);
    }

    public static AddressStreetRequest requestStreets(int areaId, BaseRequestWrapper.ResponseListener<List<AddressStreet>> listener) {


        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
        jsonObject.addProperty("areaId",areaId);
        Map<String, String> map = new HashMap<>();
        // This uses the same envelope as the other address requests. SendJson receives the
        // context, the fixed numbers 2 and 47 and the JSON text, and its result is stored under
        // the single key data.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 47, jsonObject.toString())));

        // The body is the map's toString form, {data=...}, rather than JSON.
        return new RequestBuilder<AddressStreetRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(AddressStreetRequest.class);
    }

    protected List<AddressStreet> parseStreets(Response response, @NonNull com.google.gson.JsonObject jsonObject) throws Exception {
        List<AddressStreet> data = null;
        // Only code 1 is parsed. Otherwise the method returns null instead of an empty list, so
        // callers must check for null.
        if(jsonObject.get("code").getAsInt() == 1) {
            // If data is absent or JSON null, Gson's fromJson returns null here too.
            com.google.gson.JsonElement jsonArray = jsonObject.get("data");
            // The anonymous TypeToken subclass keeps the generic List<AddressStreet> type at
            // runtime, so Gson builds AddressStreet items rather than plain maps.
            data = mGson.fromJson(jsonArray, new com.google.gson.reflect.TypeToken<List<AddressStreet>>(){}.getType());
        }
        return data;
    }
}
