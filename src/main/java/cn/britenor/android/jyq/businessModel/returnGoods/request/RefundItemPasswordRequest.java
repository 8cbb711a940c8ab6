/*
 * Submits a payment password for one order item and returns the server's code and message. The
 * plain password goes through PasswordEncoder.encode before it is added to the JSON next to
 * itemId. The payload then goes through SendJson and the shared POST builder. parseResponse copies
 * code and msg without inspecting them.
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
 * @ClassName: RefundItemPasswordRequest
 * @Description: 订单项支付密码验证
 */
public class RefundItemPasswordRequest extends ApiRequest<NoDataResponse> {

    public RefundItemPasswordRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 订单项支付密码验证
     */
    public static RefundItemPasswordRequest submitItemTransPwd(int itemId,
                                                               String transPwd, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> parames = new HashMap<String, String>();
        JsonObject data = new JsonObject();
        data.addProperty("itemId", itemId);
        // Only the encoded form is put into the payload; the raw transPwd string is not added.
        data.addProperty("transPwd", PasswordEncoder.encode(transPwd));
        // This call uses the fixed numbers 11 and 26. RefundPasswordRequest sends the same two
        // fields but passes 11 and 17.
        parames.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 26, data.toString())));

        return (RefundItemPasswordRequest) new RequestBuilder().setRequestType(RequestHelper.MODE_POST)
                .setParams(parames.toString()).setCache(true).setListener(listener)
                .build(RefundItemPasswordRequest.class);
    }

    @Override
    protected NoDataResponse parseResponse(Response response, @NonNull JsonObject jsonObject)
            throws Exception {
        NoDataResponse result = new NoDataResponse();
        // Code and msg are read unconditionally. Any failure the server reports therefore reaches
        // the listener as a code to check, not as a null result.
        result.setCode(jsonObject.get("code").getAsInt());
        result.setMsg(jsonObject.get("msg").getAsString());
        return result;
    }

}
