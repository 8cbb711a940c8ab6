/*
 * Fetches the goods information for one order item and maps the reply's "data" into an
 * OrderShopInfo, a type from the order package. fetchShopInfo posts itemId with caching always on.
 * parseResponse converts data with the mGson field from ApiRequest only when the code equals
 * Code.CODE_SUCCESS, and returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.OrderShopInfo;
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
 * @ClassName: RefundShopInfoRequest
 * @Description:查询订单项对应的商品信息
 */
public class RefundShopInfoRequest extends ApiRequest<OrderShopInfo> {
    public RefundShopInfoRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 查询订单项对应商品信息
     */
    public static RefundShopInfoRequest fetchShopInfo(int id, BaseRequestWrapper.ResponseListener<OrderShopInfo> listener) {
        Map<String, String> parames = new HashMap<String, String>();
        JsonObject data = new JsonObject();
        data.addProperty("itemId", id);
        // SendJson receives the fixed numbers 11 and 34. The parameter named id is sent under the
        // key itemId.
        parames.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 34, data.toString())));

        return (RefundShopInfoRequest) new RequestBuilder().setRequestType(RequestHelper.MODE_POST)
                .setParams(parames.toString()).setCache(true).setListener(listener)
                .build(RefundShopInfoRequest.class);
    }

    @Override
    protected OrderShopInfo parseResponse(Response response, @NonNull JsonObject
            jsonObject) throws Exception {
        OrderShopInfo result = null;
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            // Absent data gives a null result through fromJson. A data value that is not an object
            // throws a ClassCastException.
            JsonObject dataJson = jsonObject.getAsJsonObject("data");
            Type listType = new TypeToken<OrderShopInfo>() {
            }.getType();
            result = mGson.fromJson(dataJson, listType);
        }
        return result;
    }

}
