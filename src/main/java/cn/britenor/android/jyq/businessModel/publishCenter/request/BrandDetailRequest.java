/*
 * Requests one page of a brand's details and turns the reply into a BrandDetail. send builds a
 * JSON object with two ids, the page number and a fixed page size. It wraps and serializes that
 * object into the "data" parameter, then builds the request with the caller's response flag and
 * listener. parseResponse forwards to parseData, which deserializes only when the reply's "code"
 * is 1 and otherwise yields null.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.publishCenter.object.BrandDetail;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class BrandDetailRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseData(response,jsonObject);
    }

    public BrandDetailRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BrandDetailRequest send(boolean response,  int currentPage, int brandId,int cpId, BaseRequestWrapper.ResponseListener<BrandDetail> listener){
        Map<String, String> params = new HashMap<>();

        JsonObject data = new JsonObject();
        // The brandId argument goes out as "id" and cpId goes out as "brandId", so callers must
        // keep the two in that order.
        data.addProperty("id", brandId);
        data.addProperty("brandId", cpId);
        data.addProperty("currentPage", currentPage);
        // The page size is always 20; only currentPage changes between calls.
        data.addProperty("pageSize", 20);

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),2,40, data.toString())));

        BrandDetailRequest request = new RequestBuilder<BrandDetailRequest>()
                .params(params)
                .response(response)
                .listener(listener)
                .build(BrandDetailRequest.class);
        return request;
    }

    protected BrandDetail parseData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        BrandDetail data = null;
        // If the reply has no "code" member, get returns null and getAsInt throws. Any code other
        // than 1 leaves data null, and that null is what the listener receives.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject jsonData = jsonObject.getAsJsonObject("data");
            TypeToken<BrandDetail> type = new TypeToken<BrandDetail>(){};
            data = (BrandDetail) mGson.fromJson(jsonData,type.getType());
        }
        return data;
    }
}
