/*
 * Builds a POST request that sends a score type with a remark and gives back a success marker.
 * send puts scoreType and remark into an envelope from PostRequest.SendJson, stored under the key
 * data. It sets cache clearing to true every time. parseResult returns a NoDataResponse with code
 * 1 when the code is 1, and null otherwise.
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

public class ScoreRequest extends ApiRequest {
    public ScoreRequest(RequestBuilder builder) {
        super(builder);
    }
    /**
     * Named scoreType values; send forwards any int unchanged.
     */
    public static final int SCORE_TYPE_TEN=10;
    public static final int SCORE_TYPE_ELEVEN=11;

    public static ScoreRequest send( int scoreType, String remark,
                                     BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject param =new JsonObject();
        param.addProperty("scoreType" , scoreType);
        // A null remark is added as JSON null.
        param.addProperty("remark" , remark);
        // SendJson gets 3, 56 and the inner JSON text.
        params.put("data" , JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                3,
                56,
                param.toString())));
        ScoreRequest request = new RequestBuilder<NoDataResponse>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(ScoreRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject body) throws Exception {
        return parseResult(response, body);
    }
    protected NoDataResponse parseResult(Response response, @NonNull JsonObject body) throws Exception {
        NoDataResponse result = null;
        // Code 1 gives a response with code 1, and code 2 gives null. A missing code field throws.
        if (body.get("code").getAsInt() == 1) {
            result = new NoDataResponse();
            result.setCode(1);
        }
        return result;
    }
}
