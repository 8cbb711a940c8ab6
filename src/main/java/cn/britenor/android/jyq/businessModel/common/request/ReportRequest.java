/*
 * Builds a POST request that reports an item and returns a success marker. send places type as
 * targetId, idOfTarget as itemId and reportType under its own key. These go into an envelope from
 * PostRequest.SendJson, stored under the key data. parseResult returns a NoDataResponse with code
 * 1 when the reply's code is 1, and null for any other code.
 */
package cn.britenor.android.jyq.businessModel.common.request;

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

public class ReportRequest extends ApiRequest {
    public ReportRequest(RequestBuilder builder) {
        super(builder);
    }
    /**
     * Named values two to seven for the first argument of send; send forwards any int unchanged.
     */
    public static final int TYPE_TWO=2;
    public static final int TYPE_THREE=3;
    public static final int TYPE_FOUR=4;
    public static final int TYPE_FIVE=5;
    public static final int TYPE_SIX=6;
    public static final int TYPE_SEVEN=7;

    /**
     * 举报
     * @param type  作为 targetId 发送
     * @param idOfTarget  作为 itemId 发送
     * @param reportType   举报类型
     * @return
     */
    public static ReportRequest send(int type, int idOfTarget, int reportType,
                                    BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject param =new JsonObject();
        // The keys differ from the parameter names: send(3, 42, 1, listener) sends targetId 3,
        // itemId 42 and reportType 1.
        param.addProperty("targetId" , type);
        param.addProperty("itemId" , idOfTarget);
        param.addProperty("reportType" , reportType);
        // SendJson gets 2, 60 and the inner JSON text, and its result is serialised again as the
        // data value.
        params.put("data" , JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 60, param.toString())));
        ReportRequest request = new RequestBuilder<NoDataResponse>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(ReportRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject body) throws Exception {
        return parseResult(response, body);
    }
    protected NoDataResponse parseResult(Response response, @NonNull JsonObject body) throws Exception {
        NoDataResponse noDataResponse =null;
        // A missing code field, or a value that is not a number, throws instead of returning null.
        if (body.get("code").getAsInt() == 1) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
        }
        return noDataResponse;
    }
}
