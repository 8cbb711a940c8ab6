/*
 * Builds and reads back the wallet withdrawal call. withdraw puts amount, channel, bank card
 * fields, the two zfb fields and the encoded trade password into a JsonObject. It sends the text
 * through PostRequest.SendJson with the codes 9 and 4 and converts the result with
 * JSONUtils.object2Json. The result becomes the "data" entry of a POST body with cache clearing
 * on. parseNoDataResponse, called from parseResponse, keeps only code and msg.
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
 * 提现
 */
public class WithdrawRequest extends ApiRequest {

    /**
     * TYPE_FIRST and TYPE_SECOND are offered for drawingType. withdraw passes any int through
     * without comparing it to them.
     */
    public static final int TYPE_FIRST = 1;

    public static final int TYPE_SECOND = 2;

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseNoDataResponse(httpResponse, json);
    }

    public WithdrawRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 提现
     *
     * @param money         提现金额
     * @param drawingType   提现渠道
     * @param bankCardNo    银行卡号
     * @param bankAccount   开户行
     * @param zfbAccount    支付宝账号
     * @param zfbName       支付宝姓名
     * @param transPwd      交易密码
     * @param listener      listener
     * @return Request
     */
    public static WithdrawRequest withdraw(double money, int drawingType, String bankCardNo, String bankAccount, String zfbAccount,
                                           String zfbName,String transPwd, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();

        JsonObject object = new JsonObject();
        object.addProperty("amount", MoneyUtils.getMoney(money));
        // All four account fields are added whatever drawingType is. A channel that needs only the
        // zfb pair still sends bankCardNo and bankAccount, and a null String among them becomes
        // JSON null.
        object.addProperty("drawingType", drawingType);
        object.addProperty("bankCardNo", bankCardNo);
        object.addProperty("bankAccount", bankAccount);
        object.addProperty("zfbAccount", zfbAccount);
        object.addProperty("zfbName", zfbName);
        // The body gets PasswordEncoder.encode's output, never transPwd as given.
        object.addProperty("transPwd", PasswordEncoder.encode(transPwd));
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                9, 4, object.toString(),true);
        String data = JSONUtils.object2Json(jsonObject);
        map.put("data", data);
        WithdrawRequest request = new RequestBuilder<WithdrawRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(WithdrawRequest.class);
        return request;
    }

    /**
     * Only code and msg are kept. A reply missing either one throws, and the exception goes out
     * through parseResponse.
     */
    protected NoDataResponse parseNoDataResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        NoDataResponse response = new NoDataResponse();
        response.setCode(json.get("code").getAsInt());
        response.setMsg(json.get("msg").getAsString());
        return response;
    }
}
