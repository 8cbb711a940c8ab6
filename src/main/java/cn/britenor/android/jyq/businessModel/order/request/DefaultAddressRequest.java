package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.a.a_2;
import com.google.gson.h;
import okhttp3.t;

import java.util.HashMap;

public class DefaultAddressRequest extends ApiRequest {
  @Override protected Object parseResponse(t httpResponse,@NonNull h json) throws Exception {
    // Whatever parseAddress returns, null included, is what the listener receives.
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
    // This request has no fields, so SendJson is given an empty payload string.
    String addressdetail="";
    param.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),3,24,addressdetail)));
    // isShouldCache goes straight to setClearCache, so passing true asks for the cache to be
    // cleared.
    return new RequestBuilder<DefaultAddressRequest>().setMethod(2)
                                                      .setBody(param.toString())
                                                      .setClearCache(isShouldCache)
                                                      .setListener(listener)
                                                      .build(DefaultAddressRequest.class);
  }

  protected AddressItem parseAddress(t httpResponse,@NonNull h json) throws Exception {
    AddressItem object=null;
    int code=json.c("code").j();
    // Only code 1 reads "data". Any other code returns null without touching "data", so callers
    // must treat null as no address.
    if(code==1){
      h resultjson=json.f("data");
      object=mGson.a(resultjson,new a_2<AddressItem>(){}.getType());
      }
    return object;
    }
}
