package cn.britenor.android.jyq.businessModel.vip.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.apkfuns.logutils.d;
import com.google.gson.h;

import java.util.HashMap;
import java.util.Map;

import okhttp3.t;

/**
 * 设置用户VIP类型
 */

public class VipModelRequest extends ApiRequest {


    public VipModelRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Every reply becomes a NoDataResponse, so the listener gets code and msg whatever the code
     * value is.
     */
    @Override
    protected Object parseResponse(t response, @NonNull h jsonObject) throws Exception {
        return parseNoDataResponse(response,  jsonObject);
    }



    /**
     * 发送网络请求
     */
    public static VipModelRequest send(String model, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        h jsonObject = new h();
        // model is the only field in the payload and goes in unchanged.
        jsonObject.a("model",model);
        d.b(model);
        // The map holds only the "data" key, so setBody below sends HashMap's text form, such as
        // {data=<json>}, not a JSON object.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10,
                35, jsonObject.toString())));

        RequestBuilder<VipModelRequest> builder = new RequestBuilder<VipModelRequest>()
                .setMethod(2)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener);
        return builder.build(VipModelRequest.class);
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
