/*
 * Queries the server about one order item for the refund flow and reports only the reply's code
 * and message. fetchRefundItem posts itemId with caching always on. parseResponse copies code and
 * msg into a NoDataResponse whatever the code is, so the listener does the success check.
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
 * @ClassName: RefundItemInfoRequest
 * @Description: 退款:查询订单信息
 */
public class RefundItemInfoRequest extends ApiRequest<NoDataResponse> {

    public RefundItemInfoRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 查询订单信息
     */
    public static RefundItemInfoRequest fetchRefundItem(int itemId,
                                                        BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> parames = new HashMap<String, String>();
        JsonObject data = new JsonObject();
        data.addProperty("itemId", itemId);
        // SendJson receives the fixed numbers 11 and 28, and the result is serialized under
        // "data".
        parames.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 28, data.toString())));

        return (RefundItemInfoRequest) new RequestBuilder().setRequestType(RequestHelper.MODE_POST)
                .setParams(parames.toString()).setCache(true).setListener(listener)
                .build(RefundItemInfoRequest.class);
    }

    @Override
    protected NoDataResponse parseResponse(Response response, @NonNull JsonObject jsonObject)
            throws Exception {
        NoDataResponse result = new NoDataResponse();
        // Both fields must exist in the reply. If one is missing, get returns null and the getAs
        // call throws, so no result is produced.
        result.setCode(jsonObject.get("code").getAsInt());
        result.setMsg(jsonObject.get("msg").getAsString());
        return result;
    }

}
