/*
 * Builds and reads back the wallet transfer call. transfer puts amount, target mobile number,
 * remark and the encoded trade password into a JsonObject. It sends the object's text through
 * PostRequest.SendJson with the codes 9 and 6 and converts the result with JSONUtils.object2Json.
 * The result becomes the "data" entry of a POST body with cache clearing on. The reply is reduced
 * to code and msg by parseNoDataResponse, which parseResponse calls.
 */
package cn.britenor.android.jyq.businessModel.mys.request.wallet;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.crypto.PasswordEncoder;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/*
 * 转账
 */
public class TransferRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseNoDataResponse(httpResponse, json);
    }

    public TransferRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 转账
     *
     * @param amount        转账金额
     * @param mobile        手机号
     * @param remark        备注
     * @param transPwd      交易密码
     * @param listener      监听
     * @return Request
     */
    public static TransferRequest transfer(double amount, String mobile, String remark ,String transPwd,BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();


        JsonObject object = new JsonObject();
        object.addProperty("amount", MoneyUtils.getMoney(amount));
        // mobile and remark go in unchecked. Gson's addProperty stores JsonNull for a null String,
        // so a null remark is sent as null and not left out.
        object.addProperty("mobile", mobile);
        object.addProperty("remark", remark);
        // Only the output of PasswordEncoder.encode reaches the body.
        object.addProperty("transPwd", PasswordEncoder.encode(transPwd));
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 6, object.toString(),true);
        String data = JSONUtils.object2Json(jsonObject);
        map.put("data", data);
        TransferRequest request = new RequestBuilder<TransferRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(TransferRequest.class);
        return request;
    }

    /**
     * Keeps code and msg. Any other reply members are dropped, and a missing code or msg throws
     * through parseResponse.
     */
    protected NoDataResponse parseNoDataResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        NoDataResponse response = new NoDataResponse();
        response.setCode(json.get("code").getAsInt());
        response.setMsg(json.get("msg").getAsString());
        return response;
    }
}
