/*
 * Builds a POST that sends only a numeric type and parses the reply into a NoDataResponse holding
 * its code and message. send packs {"type":n} through PostRequest.SendJson with the arguments 13
 * and 4. Like the other search requests, it puts the result under "data" and sends
 * HashMap.toString as the body, with cache clearing on.
 */
package cn.britenor.android.jyq.businessModel.search.request;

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

public class SearchOperationRequest extends ApiRequest {
    /**
     * These constants are not read here; callers pass one of them, or any int, as the type for
     * send.
     */
    public static final int SEARCH_TYPE_1 = 1;
    public static final int SEARCH_TYPE_2 = 2;
    public static final int SEARCH_TYPE_3 = 3;
    public static final int SEARCH_TYPE_4 = 4;
    public static final int SEARCH_TYPE_5 = 5;
    public static final int SEARCH_TYPE_12 = 12;


    public SearchOperationRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject data) throws Exception {
        return parseNoDataResponse(response, data);
    }

    /**
     * Copies code and msg whatever the code value is, so failures also reach the caller as a
     * NoDataResponse. A missing msg field makes get return null and getAsString throw.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject data) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(data.get("code").getAsInt());
        noDataResponse.setMsg(data.get("msg").getAsString());

        return noDataResponse;
    }

    public static SearchOperationRequest send(int type,
                                              BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("type", type);
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 13, 4, jsonData.toString()));
        params.put("data", data);
        return new RequestBuilder<SearchOperationRequest>()
                .setMethod(RequestHelper.MODE_POST).setBody(params.toString())
                .setClearCache(true).setListener(responseListener).build(SearchOperationRequest.class);


    }
}
