/*
 * Fetches a list of ProductDate entries with an empty query. send wraps an empty JSON object
 * through PostRequest.SendJson and stores the serialized result under "data". It then sends that
 * map as a POST body. parseResponse forwards to parseData, which reads the "data" member as a JSON
 * array and converts it to a typed list only when "code" is 1.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.publishCenter.object.ProductDate;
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
import java.util.Map;

import okhttp3.Response;

public class ProductDateListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseData(response,jsonObject);
    }


    public ProductDateListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static ProductDateListRequest send(boolean response, BaseRequestWrapper.ResponseListener<List<ProductDate>> listener){
        Map<String, String> params = new HashMap<>();

        // No properties are added, so the wrapped payload is built from "{}".
        JsonObject data = new JsonObject();

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),2,39, data.toString())));

        // The body is the map's toString form, which for this single entry reads {data=<serialized
        // payload>} rather than a JSON encoding of the map. No separate params are set.
        ProductDateListRequest request = new RequestBuilder<ProductDateListRequest>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .response(response)
                .listener(listener)
                .build(ProductDateListRequest.class);
        return request;
    }

    protected List<ProductDate> parseData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        List<ProductDate> data = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonArray jsonData = jsonObject.getAsJsonArray("data");
            // The anonymous TypeToken subclass keeps the List<ProductDate> element type at
            // runtime, so Gson builds ProductDate objects instead of generic maps.
            TypeToken<List<ProductDate>> type = new TypeToken<List<ProductDate>>(){};
            data = (List<ProductDate>) mGson.fromJson(jsonData, type.getType());
        }
        return data;
    }
}
