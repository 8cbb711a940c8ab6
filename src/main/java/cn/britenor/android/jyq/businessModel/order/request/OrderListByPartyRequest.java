/*
 * Pages through orders filtered by buyer and seller. getOrdersByParty builds a payload of buyerId,
 * sellerId, currentPage and pageSize. It wraps that payload through PostRequest.SendJson with the
 * pair 11 and 40 and builds a POST with the clear-cache flag set. parseResponse hands the reply to
 * parseOrder, which maps the "data" object onto an Order when code is Code.CODE_SUCCESS and
 * returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.Order;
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

public class OrderListByPartyRequest extends ApiRequest {
  @Override protected Object parseResponse(Response httpResponse,@NonNull JsonObject json) throws Exception {
    return parseOrder(httpResponse,json);
    }

  public OrderListByPartyRequest(RequestBuilder builder) {
    super(builder);
    }
  /***
   *@Description: 根据订单买卖方查询卖品订单列表 :
   *@see  OrderListByPartyRequest#getOrdersByParty
   */
  public static OrderListByPartyRequest getOrdersByParty(int buyerId,int selleId,int currentPage,int limit,
                                                         BaseRequestWrapper.ResponseListener<Order> listener){
    JsonObject jsonarray=new JsonObject();
    jsonarray.addProperty("buyerId",buyerId);
    // The parameter selleId is sent under the key sellerId; the server receives the JSON key, not
    // the parameter name.
    jsonarray.addProperty("sellerId",selleId);
    jsonarray.addProperty("currentPage",currentPage);
    // A negative limit becomes the default page size: limit -1 sends pageSize 10, while 0 is kept
    // and sent as 0.
    jsonarray.addProperty("pageSize",limit<0?10:limit);
    HashMap<String,String> param=new HashMap<>();
    param.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),11,40,jsonarray.toString())));
   return new RequestBuilder<OrderListByPartyRequest>().setMethod(RequestHelper.MODE_POST)
                                                  .setBody(param.toString())
                                                  .setClearCache(true)
                                                  .setListener(listener)
                                                  .build(OrderListByPartyRequest.class);
    }
  
  /**
   * Returns null for any non-success code; the page contents sit inside the returned Order and are
   * not checked here.
   */
  protected Order parseOrder(Response httpResponse,@NonNull JsonObject json) throws Exception {
    //进行成功数据
    Order orderlist=null;
    int code=json.get("code").getAsInt();
    if(code==Code.CODE_SUCCESS){
      JsonObject resultjson=json.getAsJsonObject("data");
      orderlist=mGson.fromJson(resultjson,new TypeToken<Order>(){}.getType());
      }
    return orderlist;
    }

}
