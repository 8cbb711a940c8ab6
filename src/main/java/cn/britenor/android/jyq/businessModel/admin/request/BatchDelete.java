/*
 * Sends the admin batch-delete call and interprets its reply. batchDelete wraps the caller's
 * idList in a JSON object and passes it, with two fixed integers, through PostRequest.SendJson. It
 * stores the serialised result under "data" and builds a POST request through the inherited
 * RequestBuilder. parseResponse hands each parsed reply to parseNoDataResponse, which yields a
 * NoDataResponse on success and null otherwise.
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
import java.util.Map;

/**
 * 功能：Master后台批量删除接口
 */
public class BatchDelete extends ApiRequest {


    public BatchDelete(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {
        return parseNoDataResponse(response, element);
    }

    public static BatchDelete batchDelete(String idList, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> paramsMap = new HashMap<>();

        JsonObject data = new JsonObject();

        // idList goes out as a JSON string, not an array: "1,2,3" becomes {"idList":"1,2,3"}, so
        // its format is whatever the caller builds.
        data.addProperty("idList",idList);

        paramsMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 115, data.toString())));

        // The body is the HashMap's toString form, {data=...}, not a JSON document.
        BatchDelete batchDelete = (BatchDelete) new ApiRequest.RequestBuilder()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(paramsMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(BatchDelete.class);
        return batchDelete;
    }

    protected NoDataResponse parseNoDataResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {
        NoDataResponse noDataResponse = null;
        // A reply without "code" makes Gson's get return null, so getAsInt throws instead of the
        // method returning null.
        int code = element.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();

            noDataResponse.setCode(1);
            // The message is filled from response.message() as well as the code.
            noDataResponse.setMsg(response.message());

        }


        return noDataResponse;
    }
}
