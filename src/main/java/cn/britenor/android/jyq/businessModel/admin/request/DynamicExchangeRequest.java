/*
 * Builds a POST request that sets the exchange flag of one dynamic by id, and reduces the reply to
 * either a success marker or null. setExchange puts dynamicId and isExchange into JSON, runs it
 * through PostRequest.SendJson, serializes the resulting map and sends it as the data entry of the
 * body. parseResponse then maps the reply through parseNoData.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class DynamicExchangeRequest extends ApiRequest {

    public DynamicExchangeRequest(RequestBuilder builder) {
        super(builder);
    }
    public static DynamicExchangeRequest setExchange(int dynamicId, int isExchange, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        HashMap<String,String> map = new HashMap<>();
        JsonObject encrypt5 = new JsonObject();
        encrypt5.addProperty("dynamicId",dynamicId);
        // For dynamicId 7 and isExchange 1, the JSON is {"dynamicId":7,"isExchange":1} before
        // SendJson transforms it.
        encrypt5.addProperty("isExchange",isExchange);
        Map<String,String> resultMap5 =  PostRequest.SendJson(MyApplication.getContext(),5,1004,encrypt5.toString());
        String data = JSONUtils.object2Json(resultMap5);
        map.put("data",data);
        return new RequestBuilder<DynamicExchangeRequest>()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DynamicExchangeRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {

        return parseNoData(httpResponse,jsonObject);
    }

    protected NoDataResponse parseNoData(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception{
        NoDataResponse result = null;
        // A reply with code 1 becomes a NoDataResponse whose code is 1 and which carries nothing
        // else. Any other code gives null, and a missing code member throws.
        if(jsonObject.get("code").getAsInt()==1){
            result = new NoDataResponse();
            result.setCode(1);
        }
        return result;
    }

}
