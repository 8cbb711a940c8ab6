/*
 * Sends one POST that cancels or restores a dynamic, identified by dynamicId, dType and an
 * isCancel flag, and reduces the reply to a NoDataResponse. setDynamicCancel builds and encodes
 * the body through PostRequest.SendJson, and the builder then attaches the listener and creates
 * the request. parseResponse routes the reply JSON to parseNoData, which yields an object only on
 * success.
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

public class DynamicCancelRequest extends ApiRequest {


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    public DynamicCancelRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }


    /**
     * 取消和恢复动态
     * @param dynamicId 动态ID
     */
    public static DynamicCancelRequest setDynamicCancel(int dynamicId,int dType,int isCancel,
                                                        BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();

        // All three fields are sent exactly as given, with no check on the values of dType or
        // isCancel.
        jsonObject.addProperty("dynamicId", dynamicId);
        jsonObject.addProperty("dType", dType);
        jsonObject.addProperty("isCancel", isCancel);
        Object s = PostRequest.SendJson(MyApplication.getContext(), 5, 1007, jsonObject.toString());
        params.put("data", JSONUtils.object2Json(s));

        RequestBuilder<NoDataResponse> requestBuilder = new RequestBuilder<NoDataResponse>();
        // Absolute URL and cache clearing are both fixed to true here, whatever the caller passes.
        requestBuilder.setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener);
        return requestBuilder.build(DynamicCancelRequest.class);
    }


    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse noDataResponse = null;
        // On success the result holds code 1, whatever numeric value Code.CODE_SUCCESS has. Any
        // other code returns null.
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
            // Copies OkHttp's HTTP status message from Response.message(). The other parseNoData
            // methods in this package never call setMsg.
            noDataResponse.setMsg(response.message());
        }
        return noDataResponse;
    }
}
