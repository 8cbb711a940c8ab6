/*
 * Builds a request carrying a dynamicId and a type, wrapped with PostRequest.SendJson using 5 and
 * 17, and reduces the reply to a success marker. Unlike the POST builders beside it, this one
 * gives the payload map to setHeaders and sets neither a method nor a body.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class DynamicTypeRequest extends ApiRequest {

    /**
     * 喜欢
     */
    public final static int TYPE_ONE = 1;
    /**
     * 取消喜欢
     */
    public final static int TYPE_TWO = 2;


    public DynamicTypeRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    /**
     * type is passed through unchecked; TYPE_ONE and TYPE_TWO are the two values defined for it.
     */
    public static DynamicTypeRequest createRequest(boolean clearCache, int dynamicId, int type, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId", dynamicId);
        jsonObject.addProperty("type", type);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 17, jsonObject.toString())));

        // The map, with its single "data" entry, is passed whole to setHeaders instead of being
        // turned into body text.
        return new RequestBuilder<DynamicTypeRequest>()
                .setHeaders(map)
                .setClearCache(clearCache)
                .setListener(listener)
                .build(DynamicTypeRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoDataResponse(response, jsonElement);
    }


    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        NoDataResponse noDataResponse = null;
        // A reply without a numeric code throws here. On Code.CODE_SUCCESS the result carries code
        // 1; otherwise null is returned.
        int code = jsonElement.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
        }
        return noDataResponse;
    }


}
