/*
 * Loads a single order by its order number. getOrderByNo places orderNo in the payload, wraps it
 * through PostRequest.SendJson with the pair 11 and 3, and builds a POST whose body is the map
 * text {data=...}. parseResponse routes the reply to parseOrder. When code is Code.CODE_SUCCESS,
 * parseOrder turns the "data" object into an OrderItem through the inherited mGson; otherwise it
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

public class OrderByNoRequest extends ApiRequest {
  @Override protected Object parseResponse(Response httpResponse,@NonNull JsonObject json) throws Exception {
    return parseOrder(httpResponse,json);
    }

  public OrderByNoRequest(RequestBuilder builder) {
    super(builder);
    }
  /***
   * @Description: 根据订单号获取某订单
   *@params orderNo :  订单号
   */
  public static OrderByNoRequest getOrderByNo(String orderNo ,BaseRequestWrapper.ResponseListener<OrderItem> listener){
    HashMap<String,String> param=new HashMap<>();
    JsonObject jsonarray=new JsonObject();
    jsonarray.addProperty("orderNo",orderNo);
    param.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),11,3,jsonarray.toString())));
   // The clear-cache flag is always true for this lookup, unlike the list requests, which take it
   // from the caller.
   return new RequestBuilder<OrderByNoRequest>().setMethod(RequestHelper.MODE_POST)
                                                  .setBody(param.toString())
                                                  .setClearCache(true)
                                                  .setListener(listener)
                                                  .build(OrderByNoRequest.class);
    }
  
  /**
   * Expects data to be a single JSON object; a reply whose data is an array fails the
   * getAsJsonObject cast and throws.
   */
  protected OrderItem parseOrder(Response httpResponse,@NonNull JsonObject json) throws Exception {
    //进行成功数据
    OrderItem object=null;
    // A missing code key throws here before any check, since get returns null.
    int code=json.get("code").getAsInt();
    if(code==Code.CODE_SUCCESS){
      JsonObject resultjson=json.getAsJsonObject("data");
      object=mGson.fromJson(resultjson,new TypeToken<OrderItem>(){}.getType());
      }
    return object;
    }
}
