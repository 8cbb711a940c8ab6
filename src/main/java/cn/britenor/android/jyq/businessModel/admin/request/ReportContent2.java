/*
 * Submits a report about a target through the admin interface. reportContent combines two fixed
 * values with the caller's target, reason id and reason text into one JSON object. It wraps that
 * object through SendJson and builds a cache-clearing POST request. parseResponse hands the reply
 * to parseNoDataResponse, which checks only the code.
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
 * 功能：上报举报
 */
public class ReportContent2 extends ApiRequest {

    public ReportContent2(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {

        return parseNoDataResponse(response, element);
    }

    /**
     * 上报举报
     * @param userId
     * @param tracingCode
     * @param reasonId
     * @param description
     * @param listener
     * @return
     */
    public static ReportContent2 reportContent(int userId, int tracingCode, int reasonId, String description, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        Map<String, String> paramsMap = new HashMap<>();

        JsonObject data = new JsonObject();

        // type and contentStatus are constants, 2 and 3, so every report built by this method
        // carries the same pair.
        data.addProperty("type",2);
        // tracingCode is sent under "targetId" and description under "reason": tracingCode 42,
        // reasonId 5 and description "spam" give
        // {"type":2,"targetId":42,"contentStatus":3,"reasonId":5,"reason":"spam"}.
        data.addProperty("targetId", tracingCode);
        data.addProperty("contentStatus",3);
        data.addProperty("reasonId", reasonId);
        data.addProperty("reason", description);

        paramsMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 13, 1010, data.toString())));

        // setClearCache(true) is fixed; only GagUser, SetDynamicGood and SetDynamicPics let the
        // caller choose.
        ReportContent2 postArchiveInfo = (ReportContent2) new RequestBuilder()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(paramsMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(ReportContent2.class);

        return postArchiveInfo;
    }

    /**
     * 解析无数据的返回结果
     */
    protected NoDataResponse parseNoDataResponse(okhttp3.Response response, @NonNull JsonObject element)
            throws Exception {

        NoDataResponse noDataResponse = null;

        int code = element.get("code").getAsInt();

        // A non-success code returns null; success gives code 1 and no message.
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);

        }
        return noDataResponse;

    }

}
