/*
 * Builds the request that submits registration details. It wraps three strings with
 * PostRequest.SendJson under the "data" key and passes the map through setHeaders. No
 * parseResponse override appears here, so the reply is handled by ApiRequest itself.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The listener is a raw ResponseListener because no typed parse method is defined in this class.
 */
public class RegisterInfoRequest extends ApiRequest{


    public RegisterInfoRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * treasureNumber is sent as "registerNumber" and recognitionCode as "patternDisplay". isClear
     * only sets cache clearing, and no method or body is set on the builder.
     */
    public static RegisterInfoRequest submitRegisterInfo(boolean isClear,String oeNumber,String treasureNumber,String recognitionCode,BaseRequestWrapper.ResponseListener listener){
        Map<String,String> headers = new HashMap<>();
        JsonObject object = new JsonObject();
        object.addProperty("oeNumber", oeNumber);
        object.addProperty("registerNumber", treasureNumber);
        object.addProperty("patternDisplay", recognitionCode);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 32, object.toString())));
        RegisterInfoRequest request = (RegisterInfoRequest) new RequestBuilder()
                .setClearCache(isClear)
                .setHeaders(headers)
                .setListener(listener)
                .build(RegisterInfoRequest.class);
        return request;
    }
}
