/*
 * Searches orders by state and keyword, one page at a time. It builds the same payload shape as
 * the listing request, with state, keyWord, currentPage and pageSize, but passes the pair 11 and 5
 * to PostRequest.SendJson. The short searchOrders overload fills in an empty keyword and calls the
 * full one, which builds a POST using the caller's clear-cache flag and listener. parseResponse
 * hands the reply to parseOrder, which returns an Order from "data" on Code.CODE_SUCCESS and null
 * otherwise.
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

public class OrderSearchRequest extends ApiRequest {
  @Override protected Object parseResponse(Response httpResponse,@NonNull JsonObject json) throws Exception {
    return parseOrder(httpResponse,json);
    }

  public OrderSearchRequest(RequestBuilder builder) {
    super(builder);
    }
  /***
   *@param state :订单状态
   * @Description: 不支持模糊查询
   * @see OrderSearchRequest#searchOrders
   */
  public static OrderSearchRequest searchOrders(boolean isShouldCache, int state,int currentPage,int limit,BaseRequestWrapper.ResponseListener<Order> listener){
    // Calling this with state 2, page 1 and limit 10 is the same as calling the full overload with
    // keyWord "".
    return searchOrders(isShouldCache,state,"",currentPage, limit, listener);
    }
  /***
   *@Description: 根据关键字查询订单列表 :
   *@see  OrderSearchRequest#searchOrders
   */
  public static OrderSearchRequest searchOrders(boolean isShouldCache,int state,String keyWord,int currentPage,int limit,
                                                BaseRequestWrapper.ResponseListener<Order> listener){
    JsonObject jsonarray=new JsonObject();
    jsonarray.addProperty("state",state);
    jsonarray.addProperty("keyWord",keyWord);
    jsonarray.addProperty("currentPage",currentPage);
    // pageSize defaults to 10 only for negative limits; zero and positive values pass through.
    jsonarray.addProperty("pageSize",limit<0?10:limit);
    HashMap<String,String> param=new HashMap<>();
    // The body carries only the serialized SendJson result, and the map's toString gives
    // {data=...}.
    param.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),11,5,jsonarray.toString())));
   return new RequestBuilder<OrderSearchRequest>().setMethod(RequestHelper.MODE_POST)
                                                  .setBody(param.toString())
                                                  .setClearCache(isShouldCache)
                                                  .setListener(listener)
                                                  .build(OrderSearchRequest.class);
    }
  /**
   * Any code other than success returns null without reading msg.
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
