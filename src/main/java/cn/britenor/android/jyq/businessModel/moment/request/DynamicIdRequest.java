/*
 * Posts a single dynamicId, wrapped with PostRequest.SendJson using 5 and 8, and reduces the reply
 * to a success marker. The parse step yields a NoDataResponse with code 1 when the reply's code
 * equals Code.CODE_SUCCESS, and null for any other code.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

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

public class DynamicIdRequest extends ApiRequest {

    public DynamicIdRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    public static DynamicActionRequest createRequest(boolean clearCache, int dynamicId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId", dynamicId);
        // With dynamicId 5 the wrapped text is {"dynamicId":5}. The body then becomes the map's
        // toString: "{data=" plus the object2Json output plus "}".
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 8, jsonObject.toString())));

        return new RequestBuilder<DynamicActionRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(DynamicActionRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoDataResponse(response, jsonElement);
    }

    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        NoDataResponse noDataResponse = null;
        // The code member is required and must be numeric; if it is absent, get returns null and
        // getAsInt throws out of this method.
        int code = jsonElement.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            // The stored code is the constant 1, not the reply's own value.
            noDataResponse.setCode(1);
        }
        return noDataResponse;
    }


}
