/*
 * Sends a POST that confirms one order for a given buyer and reads back only a status.
 * confirmOrder puts orderId and buyerId as numeric properties in a JSON object. It wraps that
 * object's text through PostRequest.SendJson with the pair 11 and 27, serializes the result under
 * the "data" key and builds the request with the caller's listener. parseResponse forwards to
 * parseNoData, which fills a NoDataResponse from the reply's code and msg.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;

public class ConfirmOrderRequest extends ApiRequest {
  @Override protected Object parseResponse(Response httpResponse,@NonNull JsonObject json) throws Exception {
    return parseNoData(httpResponse,json);
  }

  public ConfirmOrderRequest(RequestBuilder builder) {
    super(builder);
    }
  /***
   * @Description: 根据买家Id商品订单Id确认某订单
   *@params orderId :  订单ID主键
   *@params buyerId :  买家ID
   */
  public static ConfirmOrderRequest confirmOrder(int orderId,int buyerId,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
    HashMap<String,String> param=new HashMap<>();
    JsonObject jsonarray=new JsonObject();
    jsonarray.addProperty("orderId",orderId);
    jsonarray.addProperty("buyerId",buyerId);
    // The payload reaches SendJson as text, so orderId 5 and buyerId 9 travel as
    // {"orderId":5,"buyerId":9} inside the wrapper.
    param.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),11,27,jsonarray.toString())));
   // The body is HashMap.toString of the one-entry map, which gives the text {data=...}.
   return new RequestBuilder<ConfirmOrderRequest>().setMethod(RequestHelper.MODE_POST)
                                                  .setBody(param.toString())
                                                  .setClearCache(true)
                                                  .setListener(listener)
                                                  .build(ConfirmOrderRequest.class);
    }
  
  /**
   * No check on code is made here; a failure code is passed on in the response for the listener to
   * inspect.
   */
  protected NoDataResponse parseNoData(Response httpResponse,@NonNull JsonObject json) throws Exception {
    NoDataResponse response=new NoDataResponse();
    response.setCode(json.get("code").getAsInt());
    response.setMsg((json.get("msg").getAsString()));
    return response;
    }
}
