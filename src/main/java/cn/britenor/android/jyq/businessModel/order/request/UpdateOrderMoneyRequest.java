/*
 * Sends new postage, total and per-item amounts for an existing order number, and reports the
 * server's code and message in a NoDataResponse. The factory formats both money values through
 * MoneyUtils.getMoneyToString and serializes the item list to text. It passes the JSON to SendJson
 * with OTHER_ORDER_MODE and the number 18, and posts the result under "data". The class is marked
 * deprecated.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.UpdateMoneyObject;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.MoneyUtils;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;
import java.util.List;

/**
 * 废弃接口
 */
@Deprecated
public class UpdateOrderMoneyRequest extends ApiRequest {


    public UpdateOrderMoneyRequest(RequestBuilder builder) {
        super(builder);
    }

    public static UpdateOrderMoneyRequest requestUpdateMoney(String orderNo,double postFee,double totalPrice, List<UpdateMoneyObject> itemInfo ,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        HashMap<String,String> map = new HashMap<>();
        JsonObject mainJsonObject = new JsonObject();
        mainJsonObject.addProperty("orderNo",orderNo);
        mainJsonObject.addProperty("postFee", MoneyUtils.getMoneyToString(postFee));
        // The totalPrice argument is sent under the key "totalAmount", not "totalPrice".
        mainJsonObject.addProperty("totalAmount",MoneyUtils.getMoneyToString(totalPrice));
        // The item list goes in as a JSON string property, so the server sees it escaped within
        // the outer object rather than as an array.
        mainJsonObject.addProperty("itemInfo",JSONUtils.object2Json(itemInfo));
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), OtherOrderDetailRequest.OTHER_ORDER_MODE, 18, mainJsonObject.toString())));
        return new RequestBuilder<UpdateOrderMoneyRequest>().setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(UpdateOrderMoneyRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoDataResponse(response,json);
    }

    /**
     * Nothing checks the code here and any value is copied, so callers must read it to detect
     * failure; a missing "code" or "msg" throws a NullPointerException.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse temp = new NoDataResponse();
        temp.setCode(json.get("code").getAsInt());
        temp.setMsg(json.get("msg").getAsString());
        return temp;
    }
}
