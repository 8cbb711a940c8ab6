/*
 * Sends an error code and message to the server as a POST and reads back only the reply's code and
 * message. send puts errCode and errMsg into a JSON object, wraps its text with
 * PostRequest.SendJson, serializes the result under the key "data", and passes the map's string
 * form to the ApiRequest builder. parseResponse then turns the reply JSON into a NoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.report.errorreport;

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

/**
 * @ClassName: ErrorReportRequest
 * @Description: 错误日志上报
 */
public class ErrorReportRequest extends ApiRequest<NoDataResponse> {
    public static final int UNKNOWN_CODE = -1;

    public ErrorReportRequest(RequestBuilder builder) {
        super(builder);
    }

    public static ErrorReportRequest send(boolean cache,int errorcode,
                                          String msg, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> parames = new HashMap<>();
        JsonObject data = new JsonObject();
        data.addProperty("errCode",errorcode);
        data.addProperty("errMsg",msg);
        // The inner JSON text goes through SendJson with the fixed numbers 2 and 48. Whatever
        // SendJson returns is serialized again by JSONUtils before it is stored under "data".
        parames.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 48, data.toString())));
        // The cast holds only if build returns an instance of the class it is given. The caller's
        // cache flag and listener are passed to the builder unchanged.
        return (ErrorReportRequest) new ApiRequest.RequestBuilder()
                .setRequestType(RequestHelper.MODE_POST)
                .setParams(parames.toString())
                .setCache(cache)
                .setListener(listener)
                .build(ErrorReportRequest.class);
    }

    @Override
    protected NoDataResponse parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse result = new NoDataResponse();
        // Code and msg are copied whether or not the code means success, so the listener has to
        // check the code itself. If either field is missing, get returns null and the getAs call
        // throws a NullPointerException.
        result.setCode(jsonObject.get("code").getAsInt());
        result.setMsg(jsonObject.get("msg").getAsString());
        return result;
    }
}
