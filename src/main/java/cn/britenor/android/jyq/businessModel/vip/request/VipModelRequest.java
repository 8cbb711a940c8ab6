/*
 * Sends a POST that sets the VIP model for the user and reduces the reply to a NoDataResponse.
 * send puts the model string into a JSON object and logs it. It wraps the object with the codes 10
 * and 35 through PostRequest.SendJson and places it under "data" in a map, whose toString becomes
 * the body. parseResponse forwards the reply to parseNoDataResponse, which keeps only the code and
 * msg fields.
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

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 设置用户VIP类型
 */

public class VipModelRequest extends ApiRequest {


    public VipModelRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoDataResponse(response,  jsonObject);
    }



    /**
     * 发送网络请求
     */
    public static VipModelRequest send(String model, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // addProperty stores a null model as a JSON null, so the key is still present in the
        // payload.
        jsonObject.addProperty("model",model);
        // Writes the raw model value to the debug log before the request is built.
        LogUtils.d(model);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10,
                35, jsonObject.toString())));

        RequestBuilder<VipModelRequest> builder = new RequestBuilder<VipModelRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener);
        return builder.build(VipModelRequest.class);
    }


    /**
     * 解析数据
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        // Both keys are required: if either is missing, get returns null and the following getAs
        // call throws out of parseResponse.
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(jsonObject.get("code").getAsInt());
        noDataResponse.setMsg(jsonObject.get("msg").getAsString());
        return noDataResponse;
    }
}
