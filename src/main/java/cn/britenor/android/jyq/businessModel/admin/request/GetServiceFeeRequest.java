/*
 * Fetches the service fee setting and decodes it into a ServiceFee. requestServiceFee sends an
 * empty payload string through PostRequest.SendJson and stores the JSON form of the result under
 * the key data. It posts the map's toString output with the cache cleared on every call. The reply
 * flows from parseResponse to parseServiceFee.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.ServiceFee;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class GetServiceFeeRequest extends ApiRequest {

    public GetServiceFeeRequest(RequestBuilder builder) {
        super(builder);
    }

    public static GetServiceFeeRequest requestServiceFee(BaseRequestWrapper.ResponseListener<ServiceFee> listener) {
        Map<String, String> map = new HashMap<>();
        // The call takes no parameters, so no JSON object is built and the payload text handed to
        // SendJson is empty.
        Object data = PostRequest.SendJson(MyApplication.getContext(), 2, 212, "");
        map.put("data", JSONUtils.object2Json(data));
        // setAbsoluteUrl is not called here, so the builder default URL handling applies. The body
        // is the {data=<json>} text of the one-entry map.
        return (GetServiceFeeRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(GetServiceFeeRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {
        return parseServiceFee(httpResponse, jsonObject);
    }

    /**
     * Only code 1 decodes the data object into a ServiceFee, and other codes return null. If the
     * data key is absent, getAsJsonObject returns null and Gson's fromJson returns null for it.
     */
    protected ServiceFee parseServiceFee(Response response, @NonNull JsonObject jsonObject) throws Exception {
        ServiceFee Data = null;
        int code = jsonObject.get("code").getAsInt();
        switch (code) {
            case 1:
                JsonObject data = jsonObject.getAsJsonObject("data");
                Data = mGson.fromJson(data, new TypeToken<ServiceFee>() {
                }.getType());
                break;
        }

        return Data;
    }
}
