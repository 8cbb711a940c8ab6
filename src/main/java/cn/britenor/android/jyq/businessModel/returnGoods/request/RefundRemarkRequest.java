/*
 * Posts a remark tied to an attUid and returns the server's code and message. submitRemark
 * normalizes the remark, wraps the JSON through SendJson with the fixed numbers 3 and 52, and
 * sends it with caching on. parseResponse reads code and msg without checking them.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.request;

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
import java.util.Map;

import okhttp3.Response;

import org.apache.http.util.TextUtils;

/**
 * @ClassName: RefundRemarkRequest
 * @Description: 提交备注
 */
public class RefundRemarkRequest extends ApiRequest<NoDataResponse> {

    public RefundRemarkRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 提交备注
     */
    public static RefundRemarkRequest submitRemark(int attUid,
                                                   String remark, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> parames = new HashMap<String, String>();
        JsonObject data = new JsonObject();
        data.addProperty("attUid", attUid);
        // TextUtils.isEmpty is true for null and for zero length, so a null remark is sent as ""
        // and the field is always a JSON string. Whitespace-only text such as " " is kept as it
        // is.
        data.addProperty("remark", TextUtils.isEmpty(remark) ? "" : remark);
        parames.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 52, data.toString())));

        return (RefundRemarkRequest) new RequestBuilder().setRequestType(RequestHelper.MODE_POST)
                .setParams(parames.toString()).setCache(true).setListener(listener)
                .build(RefundRemarkRequest.class);
    }

    @Override
    protected NoDataResponse parseResponse(Response response, @NonNull JsonObject jsonObject)
            throws Exception {
        NoDataResponse result = new NoDataResponse();
        result.setCode(jsonObject.get("code").getAsInt());
        // A reply missing code or msg throws here instead of producing a result.
        result.setMsg(jsonObject.get("msg").getAsString());
        return result;
    }

}
