/*
 * Adds a remark to an order and reads back a status only. addOrderRemark builds a payload of
 * orderId and remark and wraps it through PostRequest.SendJson with the pair 11 and 29. It sends
 * the result under "data" with the clear-cache flag set. parseResponse hands the reply to
 * parseNoData, which copies code and msg into a NoDataResponse.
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

public class OrderRemarkRequest extends ApiRequest {
  @Override protected Object parseResponse(Response httpResponse,@NonNull JsonObject json) throws Exception {
    return parseNoData(httpResponse,json);
  }

  public OrderRemarkRequest(RequestBuilder builder){
      super(builder);
  }
  /***
   * @Description: 买家添加订单备注
   *@params orderId:订单ID主键
   *@params remark: 备注信息
   */
  public static OrderRemarkRequest addOrderRemark(int orderId, String remark, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
    HashMap<String,String> param=new HashMap<>();
    JsonObject jsonarray=new JsonObject();
    jsonarray.addProperty("orderId",orderId);
    // The remark text is added as a JSON string, so Gson escapes quotes or newlines in it when the
    // payload is serialized.
    jsonarray.addProperty("remark",remark);
    param.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),11,29,jsonarray.toString())));
   return new RequestBuilder<OrderRemarkRequest>().setMethod(RequestHelper.MODE_POST)
                                                  .setBody(param.toString())
                                                  .setClearCache(true)
                                                  .setListener(listener)
                                                  .build(OrderRemarkRequest.class);
    }

  /**
   * Both keys must be present; a reply without msg makes get return null and the getter call on it
   * fail.
   */
  protected NoDataResponse parseNoData(Response httpResponse,@NonNull JsonObject json) throws Exception {
    NoDataResponse response=new NoDataResponse();
    response.setCode(json.get("code").getAsInt());
    response.setMsg((json.get("msg").getAsString()));
    return response;
    }
}
