/*
 * Fetches a single ProductScreenList with an empty query and always asks for the response to be
 * delivered. send wraps an empty JSON object with PostRequest.SendJson, using its own pair of
 * integer arguments, and places the serialized result under "data". The map's string form becomes
 * the POST body. parseResponse forwards to parseData, which converts the "data" object only when
 * the reply's "code" is 1.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.publishCenter.object.ProductScreenList;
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

public class ProductScreenListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseData(response, jsonObject);
    }

    public ProductScreenListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static ProductScreenListRequest send(BaseRequestWrapper.ResponseListener<ProductScreenList> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject data = new JsonObject();

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                2,110, data.toString())));

        // The body is the map's toString form, {data=<serialized payload>}. The response flag is
        // fixed at true instead of being taken from the caller.
        ProductScreenListRequest request = new RequestBuilder<ProductScreenListRequest>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .response(true)
                .listener(listener)
                .build(ProductScreenListRequest.class);
        return request;
    }

    protected ProductScreenList parseData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        ProductScreenList data = null;
        // Any code other than 1 returns null. With code 1 but no "data" member, getAsJsonObject
        // returns null and Gson's fromJson also returns null for a null element. A "data" value
        // that is not an object makes the cast inside getAsJsonObject throw.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject jsonData = jsonObject.getAsJsonObject("data");
            TypeToken<ProductScreenList> type = new TypeToken<ProductScreenList>() {
            };
            data = (ProductScreenList) mGson.fromJson(jsonData, type.getType());
        }
        return data;
    }
}
