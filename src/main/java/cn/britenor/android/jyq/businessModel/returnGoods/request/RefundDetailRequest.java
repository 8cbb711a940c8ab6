/*
 * Loads the full detail of one refund by its id and turns the reply's "data" object into
 * RefundDetails. The request is a POST with caching set to true, built the same way as the other
 * refund requests. parseResponse returns null unless the reply code equals Code.CODE_SUCCESS, so
 * listeners must check for null.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundDetails;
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
 * @ClassName: RefundDetailRequest
 * @Description:查询退款单信息详情
 */
public class RefundDetailRequest extends ApiRequest<RefundDetails> {

    public RefundDetailRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 查询退款单详情
     */
    public static RefundDetailRequest fetchRefundDetails(int id, BaseRequestWrapper.ResponseListener<RefundDetails> listener) {
        Map<String, String> parames = new HashMap<String, String>();
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        // The item-based requests send "itemId", but this one sends the key "id". SendJson
        // receives the fixed numbers 11 and 16.
        parames.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 16, data.toString())));
        return (RefundDetailRequest) new RequestBuilder().setRequestType(RequestHelper.MODE_POST).setParams(parames.toString()).setCache(true).setListener(listener).build(RefundDetailRequest.class);
    }

    @Override
    protected RefundDetails parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        RefundDetails result = null;
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            // A missing data field gives null here, and fromJson passes that back as a null
            // result. A data value that is not an object throws a ClassCastException instead.
            JsonObject dataJson = jsonObject.getAsJsonObject("data");
            Type listType = new TypeToken<RefundDetails>() {
            }.getType();
            result = mGson.fromJson(dataJson, listType);
        }
        return result;
    }
}
