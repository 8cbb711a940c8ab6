/*
 * Builds and parses the POST call that submits an appraisal for an order. The static appraiseOrder
 * factory turns the SendAppraiseObject into a JSON string and nests it under "detail". It hands
 * that text to PostRequest.SendJson with the number pair 12 and 1, serializes the result under
 * "data" in the body, and builds the request with the caller's listener. When the reply arrives,
 * parseResponse delegates to parseNoData, which copies only code and msg into a NoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.SendAppraiseObject;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;

public class AppraiseOrderRequest extends ApiRequest {
  @Override protected Object parseResponse(Response httpResponse,@NonNull JsonObject json) throws Exception {
    return parseNoData(httpResponse,json);
  }

  public AppraiseOrderRequest(RequestBuilder builder) {
    super(builder);
    }
  /***
   *@Description: 评价某商品
   *@params object : 评价内容
   */
  public static AppraiseOrderRequest appraiseOrder(SendAppraiseObject object, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
    HashMap<String,String> param=new HashMap<>();
    JsonObject jsonarray=new JsonObject();
    // The appraisal is stored as a JSON string inside the outer object, so the server receives
    // detail as encoded text rather than as a nested JSON object.
    jsonarray.addProperty("detail", JSONUtils.object2Json(object));
    param.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),12,1,jsonarray.toString())));
    // The clear-cache flag is always true here, so callers cannot choose the cache behaviour for
    // this call.
    return new RequestBuilder<AppraiseOrderRequest>().setMethod(RequestHelper.MODE_POST)
                                                  .setBody(param.toString())
                                                  .setClearCache(true)
                                                  .setListener(listener)
                                                  .build(AppraiseOrderRequest.class);
    }
  
  /**
   * A missing code or msg key makes get return null and the getter after it throw, and the
   * exception leaves parseResponse to the caller.
   */
  protected NoDataResponse parseNoData(Response httpResponse,@NonNull JsonObject json) throws Exception {
    NoDataResponse response=new NoDataResponse();
    response.setCode(json.get("code").getAsInt());
    response.setMsg((json.get("msg").getAsString()));
    return response;
    }
}
