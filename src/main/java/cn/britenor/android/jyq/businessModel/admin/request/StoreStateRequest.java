/*
 * Changes a store's state with one POST carrying storeId, a state value and a message, and maps
 * the reply to a NoDataResponse. setStoreState builds the JSON and encodes it through
 * PostRequest.SendJson into the data parameter. The builder then adds an absolute URL, cache
 * clearing and the listener. parseResponse routes the reply JSON to parseNoData.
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

public class StoreStateRequest extends ApiRequest {
    /**
     * Values meant for the state argument. setStoreState does not restrict state to them.
     */
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    public StoreStateRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }


    /**
     * 店铺状态
     */
    public static StoreStateRequest setStoreState(int storeId, int state, String msg, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("storeId", storeId);
        jsonObject.addProperty("state", state);
        // msg is sent as given, so a null message becomes a JSON null rather than an empty string.
        jsonObject.addProperty("msg", msg);
        Object s = PostRequest.SendJson(MyApplication.getContext(), 2, 1001, jsonObject.toString());
        params.put("data", JSONUtils.object2Json(s));
        RequestBuilder<NoDataResponse> requestBuilder = new RequestBuilder<NoDataResponse>();
        requestBuilder.setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener);
        return requestBuilder.build(StoreStateRequest.class);
    }


    /**
     * A NoDataResponse with code 1 comes back only for Code.CODE_SUCCESS, and every other code
     * returns null.
     */
    protected NoDataResponse parseNoData(Response response,@NonNull  JsonObject jsonObject) throws Exception {
        NoDataResponse noDataResponse = null;
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
        }
        return noDataResponse;
    }




}
