/*
 * Requests an OtherOrderItem for a given total price. getOtherOrder puts totalPrice in the
 * payload. Unlike the other requests here, it calls the SendJson overload that takes an extra true
 * argument, along with the pair 11 and 44. The result goes under "data" in a POST body.
 * parseResponse routes the reply to parseOtherOrder, which parses the "data" object on
 * Code.CODE_SUCCESS and returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.order.object.OtherOrderItem;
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

public class OtherOrderRequest extends ApiRequest {
  @Override protected Object parseResponse(Response httpResponse,@NonNull JsonObject json) throws Exception {
    return parseOtherOrder(httpResponse,json);
    }

  public OtherOrderRequest(RequestBuilder builder) {
    super(builder);
    }
  /***
   * @Description: :买家获取其余订单
   * @param totalPrice :商品总价格
   */
  public static OtherOrderRequest getOtherOrder(double totalPrice,BaseRequestWrapper.ResponseListener<OtherOrderItem> listener){
    HashMap<String,String> param=new HashMap<>();
    JsonObject jsonarray=new JsonObject();
    // totalPrice is a double, so 99.5 is sent as the JSON number 99.5; no rounding or currency
    // formatting is applied here.
    jsonarray.addProperty("totalPrice",totalPrice);
    // The extra true argument selects the five-argument SendJson overload instead of the
    // four-argument one used by the other requests.
    param.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),11,44,jsonarray.toString(),true)));
   return new RequestBuilder<OtherOrderRequest>().setMethod(RequestHelper.MODE_POST)
                                                  .setBody(param.toString())
                                                  .setClearCache(true)
                                                  .setListener(listener)
                                                  .build(OtherOrderRequest.class);
    }
  
  /**
   * A null result means either a non-success code or an absent data key.
   */
  protected OtherOrderItem parseOtherOrder(Response httpResponse,@NonNull JsonObject json) throws Exception {
    //进行成功数据
    OtherOrderItem object=null;
    int code=json.get("code").getAsInt();
    if(code==Code.CODE_SUCCESS){
      JsonObject resultjson=json.getAsJsonObject("data");
      object=mGson.fromJson(resultjson,new TypeToken<OtherOrderItem>(){}.getType());
      }
    return object;
    }
}
