/*
 * Asks for certification data with an empty JSON object as parameters and maps the reply to a
 * MyCertifiction. requestCertification passes "{}" to PostRequest.SendJson with the numbers 3 and
 * 82, serializes the result with JSONUtils.object2Json and puts it under "data" in the body map.
 * It then builds a POST request of this class. parseResponse routes each reply to
 * parseCertification.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.character.object.MyCertifiction;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 个人中心个人认证
 */
public class CertificationRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
        return parseCertification(response, jsonObject);
    }

    public CertificationRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * 获取我的认证
     */
    public static CertificationRequest requestCertification(BaseRequestWrapper.ResponseListener<MyCertifiction> listener) {

        HashMap<String, String> params = new HashMap<>();

        JsonObject res = new JsonObject();

        String string = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 82, res.toString()));

        params.put("data", string);

        return new RequestBuilder<CertificationRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CertificationRequest.class);
    }


    protected MyCertifiction parseCertification(Response response, JsonObject jsonObject) throws Exception {

        MyCertifiction object = null;

        int code = jsonObject.get("code").getAsInt();

        // Only a reply whose code equals Code.CODE_SUCCESS produces an object. For any other code,
        // "data" is never read and null is returned, so null stands for a failed lookup.
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            // The anonymous TypeToken subclass supplies the target type to the inherited mGson. A
            // missing "data" makes getAsJsonObject return null and fromJson return null, while a
            // non-object "data" throws ClassCastException.
            object = mGson.fromJson(data, new TypeToken<MyCertifiction>() {
            }.getType());
        }

        return object;
    }
}
