/*
 * Builds a POST request that sets the isPics flag of one dynamic by id, and turns the reply into a
 * success marker or null. setPics packs both ints into JSON, passes it through
 * PostRequest.SendJson, serializes the returned map and sends it as the data entry of the body.
 * parseResponse hands the reply to parseNoData.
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

public class DynamicPicsRequest extends ApiRequest {

    public DynamicPicsRequest(RequestBuilder builder) {
        super(builder);
    }
    public static DynamicPicsRequest setPics(int dynamicId, int isPics, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        HashMap<String,String> map = new HashMap<>();
        JsonObject encrypt5 = new JsonObject();
        encrypt5.addProperty("dynamicId",dynamicId);
        // For dynamicId 3 and isPics 1, the JSON given to SendJson is {"dynamicId":3,"isPics":1}.
        encrypt5.addProperty("isPics",isPics);
        Map<String,String> resultMap5 =  PostRequest.SendJson(MyApplication.getContext(),5,1003,encrypt5.toString());
        String data = JSONUtils.object2Json(resultMap5);
        map.put("data",data);
        return new RequestBuilder<DynamicPicsRequest>()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DynamicPicsRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {

        return parseNoData(httpResponse,jsonObject);
    }

    protected NoDataResponse parseNoData(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception{
        NoDataResponse result = null;
        // Code 1 yields a NoDataResponse with code 1. Any other code yields null, and a missing
        // code member throws on getAsInt.
        if(jsonObject.get("code").getAsInt()==1){
            result = new NoDataResponse();
            result.setCode(1);
        }
        return result;
    }

}
