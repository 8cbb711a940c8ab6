package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.a.a_2;
import com.google.gson.h;
import okhttp3.t;

import java.util.HashMap;

public class DynamicPriceOrderRequest extends ApiRequest {

    public DynamicPriceOrderRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * totalPrice is sent as a raw double with no MoneyUtils formatting, unlike
     * UpdateOrderMoneyRequest.
     */
    public static DynamicPriceOrderRequest requestDynamicOrder(int dynamicId, double totalPrice, BaseRequestWrapper.ResponseListener<OtherOrderItem> listener){
        HashMap<String,String> map = new HashMap<>();
        h jsonObject = new h();
        jsonObject.a("dynamicId",dynamicId);
        jsonObject.a("totalPrice",totalPrice);
        // Unlike requestOtherOrderWithGoods, this passes a trailing true to SendJson. Dropping it
        // when copying the call changes which overload runs.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), OtherOrderDetailRequest.OTHER_ORDER_MODE, 37, jsonObject.toString(),true)));
        return new RequestBuilder<DynamicPriceOrderRequest>().setMethod(2)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DynamicPriceOrderRequest.class);
    }

    @Override
    protected Object parseResponse(t response, @NonNull h json) throws Exception {
        return parseOrderItem(response,json);
    }

    protected OtherOrderItem parseOrderItem(t response, @NonNull h json) throws Exception {
        OtherOrderItem item = null;
        // Returns null for any code other than 1, so listeners must handle a null item.
        if(json.c("code").j() == 1){
            h json2 = json.f("data");
            item = mGson.a(json2,new a_2<OtherOrderItem>(){}.getType());
        }
        return item;
    }
}
