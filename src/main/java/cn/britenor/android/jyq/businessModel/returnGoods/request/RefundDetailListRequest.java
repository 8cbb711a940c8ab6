package cn.britenor.android.jyq.businessModel.returnGoods.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundDetailList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.a.a_2;
import com.google.gson.h;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.t;

/**
 * @ClassName: RefundDetailListRequest
 * @Description:查询退款单明细列表
 */
public class RefundDetailListRequest extends ApiRequest<RefundDetailList> {
    public RefundDetailListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static RefundDetailListRequest fetchRefundDetailList(boolean cache, int itemId, int refundId, int currentPage,
                                                                BaseRequestWrapper.ResponseListener<RefundDetailList>listener) {
        Map<String, String> parames = new HashMap<String, String>();
        h data = new h();
        data.a("refundId", refundId);
        data.a("itemId", itemId);
        data.a("currentPage",currentPage);
        // Page size is fixed at 60 and passed as the string "60", while the other fields are ints.
        // Callers choose only refundId, itemId and the page.
        data.a("pageSize","60");
        parames.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 13, data.toString())));
        // The cache flag comes from the caller, unlike most refund requests, which fix it to true.
        return (RefundDetailListRequest) new RequestBuilder().setRequestType(2).setParams(parames.toString()).setCache(cache).setListener(listener).build(RefundDetailListRequest.class);
    }

    @Override
    protected RefundDetailList parseResponse(t response, @NonNull h jsonObject) throws
            Exception {
        RefundDetailList result = null;
        int code = jsonObject.c("code").j();
        // A code other than 1 yields null, not an empty list.
        if (code == 1) {
            h dataJson = jsonObject.f("data");
            Type listType = new a_2<RefundDetailList>
                    () {
            }.getType();
            result = mGson.a(dataJson, listType);
        }
        return result;
    }
}
