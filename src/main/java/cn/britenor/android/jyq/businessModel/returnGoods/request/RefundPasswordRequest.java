/*
 * Submits an item id with an encoded payment password and returns the server's code and message.
 * submitTransPwd encodes the password with PasswordEncoder, wraps the JSON through SendJson with
 * the fixed numbers 11 and 17, and posts it with caching on. parseResponse copies code and msg
 * into a NoDataResponse without checking them.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.crypto.PasswordEncoder;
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
 * The payload has the same shape as in RefundItemPasswordRequest; the two differ only in the
 * numbers given to SendJson.
 */
public class RefundPasswordRequest extends ApiRequest<NoDataResponse> {

    public RefundPasswordRequest(RequestBuilder builder) {
        super(builder);
    }

    public static RefundPasswordRequest submitTransPwd(int itemId,
                                                       String transPwd, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> parames = new HashMap<String, String>();
        JsonObject data = new JsonObject();
        data.addProperty("itemId",itemId);
        data.addProperty("transPwd",PasswordEncoder.encode(transPwd));
        parames.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 17, data.toString())));
        // The builder result is cast to this class, which relies on build creating an instance of
        // the class passed in.
        return (RefundPasswordRequest) new RequestBuilder().setRequestType(RequestHelper.MODE_POST).setParams(parames.toString()).setCache(true).setListener(listener).build(RefundPasswordRequest.class);
    }

    @Override
    protected NoDataResponse parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        // A reply missing code or msg makes get return null, and the getAs call then throws.
        NoDataResponse result = new NoDataResponse();
        result.setCode(jsonObject.get("code").getAsInt());
        result.setMsg(jsonObject.get("msg").getAsString());
        return result;
    }

}
