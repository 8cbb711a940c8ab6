/*
 * Binds an identity of a given type to either a public-figure id or a material id, and parses the
 * reply into a NoDataResponse. The two factory methods build nearly the same request. Each sends
 * "identityType" plus one id field through PostRequest.SendJson with the numbers 3 and 90, wraps
 * the serialized result under "data" and builds a POST request of this class. parseResponse
 * forwards every reply to parseNoData, which keeps only "code" and "msg".
 */
package cn.britenor.android.jyq.businessModel.character.api;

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

import okhttp3.Response;

/**
 * 绑定身份
 */
public class IdentityRequest extends ApiRequest {

    /**
     * Public, static and not final, so other code can reassign these three values. Neither bind
     * method compares identityType with them, so any int is sent unchanged.
     */
    public static int IDENTITY_TYPE_1 = 1;
    public static int IDENTITY_TYPE_2 = 2;
    public static int IDENTITY_TYPE_3 = 3;


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    public IdentityRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * 绑定公众人物身份
     */
    public static IdentityRequest bindPersonage(int identityType, int personageId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        JsonObject res = new JsonObject();

        // Example: bindPersonage(1, 7, listener) produces {"identityType":1,"personageId":7}
        // before wrapping.
        res.addProperty("identityType", identityType);

        res.addProperty("personageId", personageId);

        HashMap<String, String> params = new HashMap<>();

        String string = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 90, res.toString()));

        params.put("data", string);

        return new RequestBuilder<IdentityRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(IdentityRequest.class);
    }


    /**
     * 绑定素材身份
     */
    public static IdentityRequest bindMaterial(int identityType, int materialId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        JsonObject res = new JsonObject();

        // The same numbers 3 and 90 as bindPersonage are used here. The two calls differ only by
        // the "materialId" key replacing "personageId", and neither method sends both keys.
        res.addProperty("identityType", identityType);

        res.addProperty("materialId", materialId);

        HashMap<String, String> params = new HashMap<>();

        String string = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 90, res.toString()));

        params.put("data", string);

        return new RequestBuilder<IdentityRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(IdentityRequest.class);
    }


    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject jsonObject) throws Exception {

        NoDataResponse result = new NoDataResponse();

        // A reply lacking "code" or "msg" makes get return null, and the getAs call then throws
        // out of parseResponse.
        result.setCode(jsonObject.get("code").getAsInt());

        result.setMsg(jsonObject.get("msg").getAsString());

        return result;
    }
}
