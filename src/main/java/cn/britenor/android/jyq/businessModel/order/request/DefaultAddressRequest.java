/*
 * Fetches the default address with a POST that carries no parameters of its own. getDefaultAddress
 * passes an empty payload string to PostRequest.SendJson with the pair 3 and 24, serializes the
 * result under "data", and forwards the caller's boolean to setClearCache. The reply goes through
 * parseResponse to parseAddress. That method maps the "data" object onto an AddressItem only when
 * code equals Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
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

public class DefaultAddressRequest extends ApiRequest {
  @Override protected Object parseResponse(Response httpResponse,@NonNull JsonObject json) throws Exception {
    return parseAddress(httpResponse,json);
  }

  public DefaultAddressRequest(RequestBuilder builder) {
    super(builder);
  }

  /**
   * @params: 获取默认地址
   */
  public static DefaultAddressRequest getDefaultAddress(boolean isShouldCache,BaseRequestWrapper.ResponseListener<AddressItem> listener){
    HashMap<String,String> param=new HashMap<>();
    // No filters are sent, so the wrapper gets an empty payload.
    String addressdetail="";
    param.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),3,24,addressdetail)));
    return new RequestBuilder<DefaultAddressRequest>().setMethod(RequestHelper.MODE_POST)
                                                      .setBody(param.toString())
                                                      .setClearCache(isShouldCache)
                                                      .setListener(listener)
                                                      .build(DefaultAddressRequest.class);
  }

  /**
   * Any other code yields null, so the listener must handle a null AddressItem. An absent data key
   * also gives null, because Gson returns null for a null element.
   */
  protected AddressItem parseAddress(Response httpResponse,@NonNull JsonObject json) throws Exception {
    AddressItem object=null;
    int code=json.get("code").getAsInt();
    if(code==Code.CODE_SUCCESS){
      JsonObject resultjson=json.getAsJsonObject("data");
      object=mGson.fromJson(resultjson,new TypeToken<AddressItem>(){}.getType());
      }
    return object;
    }
}
