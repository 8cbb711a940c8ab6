/*
 * Loads the details of one order by its numeric id rather than its order number. getOrderDetail
 * puts orderId in the payload, passes it through PostRequest.SendJson with the pair 11 and 2, and
 * builds a POST carrying the caller's listener. parseResponse forwards to parseOrder. That method
 * returns an OrderItem parsed from "data" on Code.CODE_SUCCESS and null for any other code.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;

public class OrderDetailRequest extends ApiRequest {
  @Override protected Object parseResponse(Response httpResponse,@NonNull JsonObject json) throws Exception {
    return parseOrder(httpResponse,json);
  }

  public OrderDetailRequest(RequestBuilder builder) {
    super(builder);
  }

  /***
   * @Description: 获取某订单详情
   * @param orderId : 订单编号主键ID
   */
  public static OrderDetailRequest getOrderDetail(int orderId,BaseRequestWrapper.ResponseListener<OrderItem> listener){
    HashMap<String,String> param=new HashMap<>();
    JsonObject jsonarray=new JsonObject();
    // orderId is added as a number, so 42 is sent as {"orderId":42} inside the wrapper.
    jsonarray.addProperty("orderId",orderId);
    param.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),11,2,jsonarray.toString())));
    return new RequestBuilder<OrderDetailRequest>().setMethod(RequestHelper.MODE_POST)
                                                   .setBody(param.toString())
                                                   .setClearCache(true)
                                                   .setListener(listener)
                                                   .build(OrderDetailRequest.class);
    }

  /**
   * The anonymous TypeToken only supplies the OrderItem type. fromJson with a JsonElement parses
   * no text, because data is already a tree.
   */
  protected OrderItem parseOrder(Response httpResponse,@NonNull JsonObject json) throws Exception {
    //进行成功数据
    OrderItem object=null;
    int code=json.get("code").getAsInt();
    // On failure the msg field is not read, so the listener sees null with no reason.
    if(code==Code.CODE_SUCCESS){
      JsonObject resultjson=json.getAsJsonObject("data");
      object=mGson.fromJson(resultjson,new TypeToken<OrderItem>(){}.getType());
    }
    return object;
  }
}
