/*
 * Builds a request carrying a userId and a type, wrapped with PostRequest.SendJson using 3 and 44,
 * and copies the reply's code and msg into a NoDataResponse. The payload map is given to
 * setHeaders with the cache flag fixed at true, and no method or body is set.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 屏蔽或者屏蔽
 */
@Deprecated
public class LegacyMomentTypeRequest extends ApiRequest {

    /**
     * 恢复启用
     */
    public final static int TYPE_ONE = 1;
    /**
     * 停用或者屏蔽
     */
    public final static int TYPE_TWO = 2;

    public LegacyMomentTypeRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    /**
     * type is sent as given; nothing checks it against TYPE_ONE or TYPE_TWO.
     */
    public static LegacyMomentTypeRequest createRequest(int userId, int type, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("type", type);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 44, jsonObject.toString())));

        return new RequestBuilder<LegacyMomentTypeRequest>()
                .setHeaders(map)
                .setClearCache(true)
                .setListener(listener)
                .build(LegacyMomentTypeRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoDataResponse(response, jsonElement);
    }

    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        // The result is never null and carries whatever code the reply had, so callers must
        // inspect the code themselves. Both code and msg must be present; otherwise get returns
        // null and the getAs call throws.
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(jsonElement.get("code").getAsInt());
        noDataResponse.setMsg(jsonElement.get("msg").getAsString());

        return noDataResponse;
    }



}
