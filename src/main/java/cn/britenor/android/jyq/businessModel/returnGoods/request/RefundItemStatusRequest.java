/*
 * Asks the server for the status of one order item and returns only the reply's code and message.
 * fetchItemStatus posts itemId with caching always on. parseResponse builds a NoDataResponse from
 * code and msg regardless of their values, so the listener decides what each code means.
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

/**
 * @ClassName: RefundItemStatusRequest
 * @Description: 查询订单项的状态
 */
public class RefundItemStatusRequest extends ApiRequest<NoDataResponse> {

    public RefundItemStatusRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 查询订单项的状态
     */
    public static RefundItemStatusRequest fetchItemStatus(int itemId,
                                                          BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> parames = new HashMap<String, String>();
        JsonObject data = new JsonObject();
        data.addProperty("itemId", itemId);
        // SendJson receives the fixed numbers 11 and 30.
        parames.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 30, data.toString())));

        return (RefundItemStatusRequest) new RequestBuilder().setRequestType(RequestHelper.MODE_POST)
                .setParams(parames.toString()).setCache(true).setListener(listener)
                .build(RefundItemStatusRequest.class);
    }

    @Override
    protected NoDataResponse parseResponse(Response response, @NonNull JsonObject jsonObject)
            throws Exception {
        NoDataResponse result = new NoDataResponse();
        // The status reaches the caller only through code and msg. A reply missing either field
        // throws instead of returning a result.
        result.setCode(jsonObject.get("code").getAsInt());
        result.setMsg(jsonObject.get("msg").getAsString());
        return result;
    }

}
