/*
 * Fetches one page of detail rows for a refund and maps the reply into a RefundDetailList.
 * fetchRefundDetailList sends refundId, itemId and currentPage with a fixed page size.
 * parseResponse converts the "data" object with the mGson field from ApiRequest, but only when the
 * code equals Code.CODE_SUCCESS. For any other code it returns null.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundDetailList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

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
        JsonObject data = new JsonObject();
        data.addProperty("refundId", refundId);
        data.addProperty("itemId", itemId);
        data.addProperty("currentPage",currentPage);
        // The page size is fixed at sixty and cannot be set by the caller. It is sent as the JSON
        // string "60", not as a number like the int fields above.
        data.addProperty("pageSize","60");
        // SendJson receives the fixed numbers 11 and 13 here.
        parames.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 13, data.toString())));
        return (RefundDetailListRequest) new RequestBuilder().setRequestType(RequestHelper.MODE_POST).setParams(parames.toString()).setCache(cache).setListener(listener).build(RefundDetailListRequest.class);
    }

    @Override
    protected RefundDetailList parseResponse(Response response, @NonNull JsonObject jsonObject) throws
            Exception {
        RefundDetailList result = null;
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            // If "data" is absent, this is null, and Gson's fromJson returns null for a null
            // element. If data is JSON null or not an object, the cast inside getAsJsonObject
            // throws a ClassCastException.
            JsonObject dataJson = jsonObject.getAsJsonObject("data");
            // RefundDetailList is not generic, so the token's Type is simply that class.
            Type listType = new TypeToken<RefundDetailList>
                    () {
            }.getType();
            result = mGson.fromJson(dataJson, listType);
        }
        return result;
    }
}
