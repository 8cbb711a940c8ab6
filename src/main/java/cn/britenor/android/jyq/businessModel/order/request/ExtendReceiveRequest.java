/*
 * Asks the server to extend the receiving period of one order, identified by its order number, and
 * reads back a status only. extendReceiveTime builds the payload with orderNo and a fixed days
 * value of 5. It wraps that payload through PostRequest.SendJson with the pair 11 and 8 and sends
 * it under "data". parseResponse hands the reply to parseNoData, which reads code and msg.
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

public class ExtendReceiveRequest extends ApiRequest {
  @Override protected Object parseResponse(Response httpResponse,@NonNull JsonObject json) throws Exception {
    return parseNoData(httpResponse,json);
    }

  public ExtendReceiveRequest(RequestBuilder builder) {
    super(builder);
    }
  /***
   * @Description: 买家订单延期收货
   */
  public static ExtendReceiveRequest extendReceiveTime(String orderNo ,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
    HashMap<String,String> param=new HashMap<>();
    JsonObject jsonarray=new JsonObject();
    // A null orderNo is added as a JSON null by Gson's addProperty.
    jsonarray.addProperty("orderNo",orderNo);
    // The extension length is fixed: every call asks for 5 days, and callers cannot pass another
    // value.
    jsonarray.addProperty("days", 5);
    param.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),11,8,jsonarray.toString())));
   return new RequestBuilder<ExtendReceiveRequest>().setMethod(RequestHelper.MODE_POST)
                                                  .setBody(param.toString())
                                                  .setClearCache(true)
                                                  .setListener(listener)
                                                  .build(ExtendReceiveRequest.class);
    }
  
  /**
   * Copies code and msg only, so the listener must judge from code whether the extension took
   * effect.
   */
  protected NoDataResponse parseNoData(Response httpResponse,@NonNull JsonObject json) throws Exception {
    NoDataResponse response=new NoDataResponse();
    response.setCode(json.get("code").getAsInt());
    response.setMsg((json.get("msg").getAsString()));
    return response;
  }
}
