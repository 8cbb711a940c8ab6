/*
 * Requests one page of the refund list and turns a successful reply into a RefundList.
 * getRefundList sends currentPage and pageSize through PostRequest.SendJson with the pair 11, 20.
 * Unlike the sibling requests, which always clear the cache, the refresh flag decides whether it
 * is cleared. parseResponse hands the reply to parseRefundList, which yields a value only when
 * code equals Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class RefundListRequest2 extends ApiRequest {
    public RefundListRequest2(RequestBuilder builder) {
        super(builder);
    }


    public static RefundListRequest2 getRefundList(boolean refresh, int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<RefundList> responseListener) {
        Map<String, String> body = new HashMap<>();
        JsonObject obj = new JsonObject();
        obj.addProperty("currentPage", currentPage);
        // A negative size falls back to 10: pageSize -1 sends 10, while 0 is kept as 0 and 20 as
        // 20.
        obj.addProperty("pageSize", pageSize < 0 ? 10 : pageSize);
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 20, obj.toString())));
        return (RefundListRequest2) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(refresh)
                .setListener(responseListener)
                .build(RefundListRequest2.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseRefundList(response, jsonObject);
    }

    /**
     * Returns null for any non-success code. On success, a missing data key also ends as null,
     * because Gson maps a null element to null. A data value that is not an object makes
     * getAsJsonObject throw ClassCastException.
     */
    protected RefundList parseRefundList(Response response, @NonNull JsonObject o) throws Exception {

        RefundList refundList = null;
        int code = o.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = o.getAsJsonObject("data");
            refundList = mGson.fromJson(data, new TypeToken<RefundList>() {
            }.getType());
        }
        return refundList;
    }

}
