/*
 * Posts a dynamicId together with a state value, wrapped with PostRequest.SendJson using 5 and 27.
 * The reply is reduced to a success marker: a NoDataResponse with code 1 on Code.CODE_SUCCESS,
 * null otherwise. The caller decides whether the cache is cleared.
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

public class DynamicStateRequest extends ApiRequest {

    /**
     * 启用
     */
    public final static int TYPE_ONE = 1;
    /**
     * 停用
     */
    public final static int TYPE_TWO = 2;

    public DynamicStateRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    /**
     * state is sent as given; nothing here checks that it is TYPE_ONE or TYPE_TWO.
     */
    public static DynamicStateRequest createRequest(boolean clearCache, int dynamicId, int state, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // state is added before dynamicId, so for state 2 and dynamicId 8 the JSON text reads
        // {"state":2,"dynamicId":8}.
        jsonObject.addProperty("state", state);
        jsonObject.addProperty("dynamicId", dynamicId);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 27, jsonObject.toString())));

        // The body is the one-entry map's toString, "{data=...}".
        return new RequestBuilder<DynamicStateRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(DynamicStateRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoDataResponse(response, jsonElement);
    }

    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        NoDataResponse noDataResponse = null;
        // A missing or non-numeric code makes this line throw. On success the reply's own code is
        // replaced by 1 in the result.
        int code = jsonElement.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
        }
        return noDataResponse;
    }


}
