package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.OrderItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.a.a_2;
import com.google.gson.h;
import okhttp3.t;

import java.util.HashMap;

public class OrderByNoRequest extends ApiRequest {
  @Override protected Object parseResponse(t httpResponse,@NonNull h json) throws Exception {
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
    h jsonarray=new h();
    // orderNo is sent exactly as given. Nothing here checks it for null or empty before sending.
    jsonarray.a("orderNo",orderNo);
    // This sends the same key as OrderItemsRequest. The two differ only in the second number given
    // to SendJson, so that number must stay as it is.
    param.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),11,3,jsonarray.toString())));
   return new RequestBuilder<OrderByNoRequest>().setMethod(2)
                                                  .setBody(param.toString())
                                                  .setClearCache(true)
                                                  .setListener(listener)
                                                  .build(OrderByNoRequest.class);
    }
  
  protected OrderItem parseOrder(t httpResponse,@NonNull h json) throws Exception {
    //进行成功数据
    OrderItem object=null;
    int code=json.c("code").j();
    // Only code 1 reads "data". Any other code gives the listener null.
    if(code==1){
      h resultjson=json.f("data");
      object=mGson.a(resultjson,new a_2<OrderItem>(){}.getType());
      }
    return object;
    }
}
