/*
 * Posts one action on a dynamic, identified by its id, and chooses between two request codes by
 * mode. The reply is reduced to a success marker. sendAction builds the POST, and parseData
 * returns a NoDataResponse only on success.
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
import okhttp3.Response;

import java.util.HashMap;

public class DynamicActionRequest extends ApiRequest {
    /**
     * Selectors for sendAction's mode argument.
     */
    public final static int MODE_ZERO = 0;
    public final static int MODE_ONE = 1;

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    public DynamicActionRequest(RequestBuilder builder) {
        super(builder);
    }



    public static DynamicActionRequest sendAction(boolean clearCache, int dynamicId, int mode, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, Object> args = new HashMap<>();
        // Only MODE_ZERO selects 3; MODE_ONE and any other value, for example 5, select 4.
        int requestType = mode == MODE_ZERO ? 3 : 4;
        JsonObject json = new JsonObject();
        // The payload carries only the dynamic id.
        json.addProperty("dynamicId", dynamicId);

        args.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, requestType, json.toString())));
        return (DynamicActionRequest) new RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(args.toString()).setClearCache(clearCache).setListener(listener).build(DynamicActionRequest.class);
    }

    protected NoDataResponse parseData(Response response, @NonNull JsonObject json) throws Exception {
        // Stays null unless the code equals Code.CODE_SUCCESS, so a null result marks any failure,
        // and the server's message is not kept.
        NoDataResponse rt = null;
        int code = json.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            rt = new NoDataResponse();
            rt.setCode(code);
        }
        return rt;
    }
}
