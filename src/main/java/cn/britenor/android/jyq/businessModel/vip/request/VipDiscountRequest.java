/*
 * Sends a POST that sets a discount for one user and reduces the reply to a NoDataResponse. send
 * puts the user id and the discount into a JSON object and passes it, with the numeric codes 10
 * and 37, to PostRequest.SendJson. It serializes the result and places it under "data", and the
 * map's text becomes the body. When the reply arrives, parseResponse hands the JSON to
 * parseNoDataResponse, which keeps only code and msg.
 */
package cn.britenor.android.jyq.businessModel.vip.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 设置VIP的折扣
 */

public class VipDiscountRequest extends ApiRequest {


    public VipDiscountRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoDataResponse(response,  jsonObject);
    }

    public static VipDiscountRequest send(boolean isWxUser,int userId, double discount, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // Exactly one id key is sent. It is wxUid when isWxUser is true and uid otherwise, so the
        // key itself marks which kind of id userId is.
        if(isWxUser){
            jsonObject.addProperty("wxUid",userId);
        }else{
            jsonObject.addProperty("uid",userId);
        }

        jsonObject.addProperty("discount",discount);

        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10,
                37, jsonObject.toString())));

        RequestBuilder<VipDiscountRequest> builder = new RequestBuilder<VipDiscountRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener);
        return builder.build(VipDiscountRequest.class);
    }

    /**
     * 解析数据
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        // If code or msg is absent, JsonObject.get returns null and getAsInt or getAsString throws
        // a NullPointerException, which leaves parseResponse as its exception.
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(jsonObject.get("code").getAsInt());
        noDataResponse.setMsg(jsonObject.get("msg").getAsString());
        return noDataResponse;
    }
}
