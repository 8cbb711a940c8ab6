/*
 * Posts one idList string tagged with 2 and 191 and reports the reply as a NoDataResponse.
 * sendIdList wraps the string in {"idList":...} through PostRequest.SendJson, and parseNoData
 * copies code and msg for any code.
 */
package cn.britenor.android.jyq.businessModel.community.request;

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

import okhttp3.Response;

public class IdListDeleteRequest extends ApiRequest{

    public IdListDeleteRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 删除圈子
     * @param idList 圈子ID集合，逗号隔开1,2,3
     */
    public static IdListDeleteRequest sendIdList(String idList, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener){
        JsonObject jsonObject = new JsonObject();
        // The list stays a single JSON string rather than an array. The caller's text, such as
        // "1,2,3", becomes {"idList":"1,2,3"} with no splitting or checking here.
        jsonObject.addProperty("idList", idList);
        HashMap<String,String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 191,jsonObject.toString())));
        return new RequestBuilder<IdListDeleteRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(IdListDeleteRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoData(response,json);
    }

    /**
     * Returns an object for every code, copying code and msg. A reply lacking either member
     * throws, because get returns null for it.
     */
    protected NoDataResponse parseNoData(Response response,@NonNull JsonObject json) throws Exception{
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(json.get("code").getAsInt());
        noDataResponse.setMsg(json.get("msg").getAsString());
        return noDataResponse;
    }
}
