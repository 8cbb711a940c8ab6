/*
 * Submits a stock counting action described by an action type and a reduce type, and hands back
 * the server's code and message as a NoDataResponse. Both ints go through PostRequest.SendJson and
 * are posted as the map's string form. Parsing builds a response for every code rather than
 * returning null on failure.
 */
package cn.britenor.android.jyq.businessModel.market.request;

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

public class StockCountingRequest extends ApiRequest<NoDataResponse> {
    /**
     * Both constant pairs hold the values 1 and 2, so a reduce constant passed as actionType still
     * compiles and sends a valid-looking value.
     */
    public final static int REDUCE_TYPE_1 = 1;
    public final static int REDUCE_TYPE_2 = 2;
    public final static int ACTION_TYPE_1 = 1;
    public final static int ACTION_TYPE_2 = 2;

    public StockCountingRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Note the order: actionType comes before reduceType in the parameters, while the payload adds
     * reduceType first.
     */
    public static StockCountingRequest submitStockCounting(boolean showProgress,
                                                           int actionType, int reduceType,
                                                           BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("reduceType", reduceType);
        jsonObject.addProperty("actionType", actionType);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 40, jsonObject.toString())));

        return (StockCountingRequest) new ApiRequest.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setShowProgress(showProgress)
                .setListener(listener).build(StockCountingRequest.class);
    }

    @Override
    protected NoDataResponse parseResponse(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        return parseNoDataResponse(okResponse, jsonResponse);
    }

    /**
     * Both "code" and "msg" must be present; if either is missing, get returns null and the getAs
     * call throws.
     */
    protected NoDataResponse parseNoDataResponse(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        NoDataResponse response = new NoDataResponse();
        response.setCode(jsonResponse.get("code").getAsInt());
        response.setMsg(jsonResponse.get("msg").getAsString());
        return response;
    }
}
