/*
 * Uploads a picture list, given as a single string, in one POST and maps the reply to a
 * NoDataResponse. uploadPicList wraps the string as the picList field, encodes it through
 * PostRequest.SendJson into the data parameter, and builds an absolute-URL request. parseResponse
 * sends the reply JSON to parseNoData.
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
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class PicListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response,jsonObject);
    }

    public PicListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }


    public static PicListRequest uploadPicList(String picList, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener){
        HashMap<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // The string is added unchanged, so any joining of several pictures into one string
        // happens before this call. A null argument becomes a JSON null.
        jsonObject.addProperty("picList",picList);
        Object s = PostRequest.SendJson(MyApplication.getContext(),2, 217 , jsonObject.toString());
        params.put("data", JSONUtils.object2Json(s));
        RequestBuilder<NoDataResponse> requestBuilder = new RequestBuilder<NoDataResponse>();
        requestBuilder.setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener);
        return requestBuilder.build(PicListRequest.class);

    }


    protected NoDataResponse parseNoData(Response response,@NonNull  JsonObject jsonObject) throws Exception {
        NoDataResponse noDataResponse = null;
        // Code.CODE_SUCCESS gives a NoDataResponse with code 1, and any other code gives null. A
        // null result therefore means a non-success code, not an empty reply.
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
        }
        return noDataResponse;
    }



}
