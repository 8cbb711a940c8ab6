/*
 * Builds a POST request that sets the isGood flag of one dynamic by id, and turns the reply into a
 * success marker or null. setGood packs both ints into JSON, passes it through
 * PostRequest.SendJson, serializes the returned map and places it under data in the body.
 * parseResponse forwards the parsed reply to parseNoData.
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

public class DynamicGoodRequest extends ApiRequest {

    public DynamicGoodRequest(RequestBuilder builder) {
        super(builder);
    }
    public static DynamicGoodRequest setGood(int dynamicId,int isGood,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        HashMap<String,String> map = new HashMap<>();
        JsonObject encrypt5 = new JsonObject();
        encrypt5.addProperty("dynamicId",dynamicId);
        // For dynamicId 12 and isGood 0, the JSON handed to SendJson is
        // {"dynamicId":12,"isGood":0}.
        encrypt5.addProperty("isGood",isGood);
        Map<String,String> resultMap5 =  PostRequest.SendJson(MyApplication.getContext(),5,1002,encrypt5.toString());
        String data = JSONUtils.object2Json(resultMap5);
        map.put("data",data);
        return new RequestBuilder<DynamicGoodRequest>()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DynamicGoodRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {

        return parseNoData(httpResponse,jsonObject);
    }

    protected NoDataResponse parseNoData(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception{
        NoDataResponse result = null;
        // Code 1 produces a NoDataResponse with code 1. Other codes return null, and a reply
        // lacking code throws on getAsInt.
        if(jsonObject.get("code").getAsInt()==1){
            result = new NoDataResponse();
            result.setCode(1);
        }
        return result;
    }

}
