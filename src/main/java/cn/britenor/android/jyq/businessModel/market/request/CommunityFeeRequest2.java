/*
 * Looks up a community's fee settings with a POST request and reduces the reply to a two-element
 * float array. requestCommunityFee puts the community id into JSON and sends it through
 * PostRequest.SendJson. It wraps the result under a "data" key and always asks for the cache to be
 * cleared. parseResponse hands the reply to parseCommunityFee, which reads two fields from the
 * "data" object.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import okhttp3.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询群手续费
 */
public class CommunityFeeRequest2 extends ApiRequest<float[]> {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseCommunityFee(response, rootObject);
    }

    public CommunityFeeRequest2(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 查询群手续费
     * @param id 社群id
     */
    public static CommunityFeeRequest2 requestCommunityFee(int id, BaseRequestWrapper.ResponseListener<float[]> listener) {
        // This factory has no isCache parameter. setClearCache is always passed true, and the
        // listener comes after the id.
        Map<String, Object> headers = new HashMap<>();

        JsonObject json = new JsonObject();
        json.addProperty("communityId",id);

        Object result = PostRequest.SendJson(MyApplication.getContext(), 2, 213, json.toString());
        headers.put("data", JSONUtils.object2Json(result));

        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)// 设置请求方式
                .setBody(headers.toString()) // 设置请求参数
                .setClearCache(true) // 是否清除缓存
                .setListener(listener); // 设置接口回调
        CommunityFeeRequest2 request = (CommunityFeeRequest2) builder.build(CommunityFeeRequest2.class); // 生成请求

        return request;
    }

    protected float[] parseCommunityFee(Response response, @NonNull JsonObject rootObject) throws Exception {
        // The array is created up front, so callers always get two entries. Both stay 0 when the
        // code is not 1 or there is no data object.
        float[] data = new float[2];
        if (1 == rootObject.get("code").getAsInt()) {
            JsonObject jsonObject = rootObject.getAsJsonObject("data");
            // getAsJsonObject returns null when there is no "data" key, and this check then leaves
            // the zeros in place.
            if (jsonObject != null) {
                // If "data" is {"cgFee":0.05,"isRetainPriceOn":1}, the result is {0.05f, 1.0f}. If
                // either key is missing, get returns null and the read throws.
                data[0] =  jsonObject.get("cgFee").getAsFloat();// 手续费
                data[1] =  jsonObject.get("isRetainPriceOn").getAsFloat();// 是否启用保护价
            }
        }
        return data;
    }
}
