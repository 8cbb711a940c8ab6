package cn.britenor.android.jyq.businessModel.vip.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.h;

import java.util.HashMap;
import java.util.Map;

import okhttp3.t;

/**
 * 设置VIP的折扣
 */

public class VipDiscountRequest extends ApiRequest {


    public VipDiscountRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(t response, @NonNull h jsonObject) throws Exception {
        // Every reply becomes a NoDataResponse carrying code and msg, whether the call succeeded
        // or not.
        return parseNoDataResponse(response,  jsonObject);
    }

    /**
     * Sends exactly one id field: wxUid when isWxUser is true, otherwise uid, both carrying the
     * same userId.
     */
    public static VipDiscountRequest send(boolean isWxUser,int userId, double discount, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        h jsonObject = new h();
        if(isWxUser){
            jsonObject.a("wxUid",userId);
        }else{
            jsonObject.a("uid",userId);
        }

        // discount is sent as given; nothing here checks its range.
        jsonObject.a("discount",discount);

        // The map has one "data" entry, so the body is HashMap's text form, {data=<json>}.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10,
                37, jsonObject.toString())));

        RequestBuilder<VipDiscountRequest> builder = new RequestBuilder<VipDiscountRequest>()
                .setMethod(2)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener);
        return builder.build(VipDiscountRequest.class);
    }

    /**
     * 解析数据
     */
    protected NoDataResponse parseNoDataResponse(t response, @NonNull h jsonObject) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(jsonObject.c("code").j());
        noDataResponse.setMsg(jsonObject.c("msg").d());
        return noDataResponse;
    }
}
