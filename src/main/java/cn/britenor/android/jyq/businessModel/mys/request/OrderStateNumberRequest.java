/*
 * Fetches order state counts with no parameters and decodes them into OrderStateNumber. create
 * sends an empty JSON object through PostRequest.SendJson with codes 11 and 32 and builds a
 * refreshing POST. parseResponse routes the reply to parseStateNumber.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.mys.object.OrderStateNumber;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class OrderStateNumberRequest extends ApiRequest{

    @Nullable
    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseStateNumber(httpResponse, json);
    }

    public OrderStateNumberRequest(RequestBuilder builder) {
        super(builder);
    }

    public static OrderStateNumberRequest  create(BaseRequestWrapper.ResponseListener<OrderStateNumber> listener) {
        HashMap<String, String> params = new HashMap<>();

        // No properties are added, so SendJson receives the text "{}".
        JsonObject jsonParams = new JsonObject();

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 32, jsonParams.toString())));

        return new RequestBuilder<OrderStateNumberRequest>()
                .method(RequestHelper.MODE_POST)
                .params(params.toString())
                .refresh(true)
                .listener(listener)
                .build(OrderStateNumberRequest.class);
    }

    @Nullable
    protected OrderStateNumber parseStateNumber(Response httpResponse, @NonNull JsonObject json) throws Exception {
        OrderStateNumber result = null;
        // Only code 1 yields counts; any other code gives null, and a reply without code throws
        // because get returns null.
        if(json.get("code").getAsInt() == 1){
            JsonObject jsonData = json.getAsJsonObject("data");
            // The anonymous TypeToken resolves to OrderStateNumber itself, so the inherited mGson
            // fills that class from the data object.
            result = mGson.fromJson(jsonData, new TypeToken<OrderStateNumber>(){}.getType());
        }
        return result;
    }
}
