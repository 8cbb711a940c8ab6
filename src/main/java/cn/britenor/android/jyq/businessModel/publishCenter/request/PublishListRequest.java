/*
 * Fetches the list of PublishList entries for a month and a brand. send puts both values into a
 * JSON object, wraps and serializes it through PostRequest.SendJson, and sends the map holding it
 * as a POST body with the response flag fixed at true. parseResponse forwards to parseData, which
 * turns the "data" array into a typed list when "code" is 1.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.publishCenter.object.PublishList;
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

public class PublishListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseData(response, jsonObject);
    }

    public PublishListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static PublishListRequest send(String month, String brandID, BaseRequestWrapper.ResponseListener<List<PublishList>> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject data = new JsonObject();
        // Both values are added as JSON strings exactly as given, so a brandID of "12" is sent as
        // the string "12", not the number 12.
        data.addProperty("month", month);
        data.addProperty("brandId", brandID);

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                2,38, data.toString())));

        // As in the other POST requests here, the body is the map's toString form,
        // {data=<serialized payload>}, and no params are set.
        PublishListRequest request = new RequestBuilder<PublishListRequest>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .response(true)
                .listener(listener)
                .build(PublishListRequest.class);
        return request;
    }

    protected List<PublishList> parseData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        List<PublishList> data = null;
        // A successful reply whose "data" is an empty array yields an empty list. That is distinct
        // from the null the listener gets when "code" is not 1.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonArray jsonData = jsonObject.getAsJsonArray("data");
            TypeToken<List<PublishList>> type = new TypeToken<List<PublishList>>() {
            };
            // The TypeToken keeps the PublishList element type, so each array entry becomes a
            // PublishList object.
            data = (List<PublishList>) mGson.fromJson(jsonData, type.getType());
        }
        return data;
    }
}
