/*
 * Retrieves all item lines belonging to one order number as a list. getOrderItems places orderNo
 * in the payload, wraps it through PostRequest.SendJson with the pair 11 and 38, and builds a POST
 * with the caller's list listener. parseResponse sends the reply to parseOrderItems. On
 * Code.CODE_SUCCESS it reads "data" as a JSON array and maps it to a List<OrderItem>; otherwise it
 * returns null.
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
import java.util.List;

public class OrderItemsRequest extends ApiRequest {
  @Override protected Object parseResponse(Response httpResponse,@NonNull JsonObject json) throws Exception {
    return parseOrderItems(httpResponse,json);
    }

  public OrderItemsRequest(RequestBuilder builder) {
    super(builder);
    }
  /***
   * @Description: 根据商品订单号获取所有订单条目
   * @Params:orderNo : 商品订单编号
   *  @see cn.britenor.android.jyq.businessModel.order.object.OrderItem
   */
  public static OrderItemsRequest getOrderItems(String orderNo ,BaseRequestWrapper.ResponseListener<List<OrderItem>> listener){
    HashMap<String,String> param=new HashMap<>();
    JsonObject jsonarray=new JsonObject();
    jsonarray.addProperty("orderNo",orderNo);
    param.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),11,38,jsonarray.toString())));
   return new RequestBuilder<OrderItemsRequest>().setMethod(RequestHelper.MODE_POST)
                                                  .setBody(param.toString())
                                                  .setClearCache(true)
                                                  .setListener(listener)
                                                  .build(OrderItemsRequest.class);
    }
  
  /**
   * Three outcomes reach the listener: a filled list, an empty list when data is [], and null when
   * the code is not success or data is missing.
   */
  protected List<OrderItem> parseOrderItems(Response httpResponse,@NonNull JsonObject json) throws Exception {
    List<OrderItem> list=null;
    int code=json.get("code").getAsInt();
    if(code==Code.CODE_SUCCESS){
      // data must be an array here, since an object fails the getAsJsonArray cast.
      com.google.gson.JsonArray resultjson=json.getAsJsonArray("data");
      // The TypeToken keeps the element type, so Gson builds OrderItem objects rather than maps.
      list=mGson.fromJson(resultjson,new TypeToken<List<OrderItem>>(){}.getType());
      }
    return list;
    }
}
