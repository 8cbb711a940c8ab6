/*
 * Posts a report against a dynamic and reduces the reply to a success marker. reportDynamic sends
 * the dynamic id, a type and an item id through PostRequest.SendJson as a POST. parseData yields a
 * NoDataResponse only when the code is success and null otherwise. The class is marked
 * @Deprecated, so compilers warn on new uses.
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

@Deprecated
public class DynamicReportRequest extends ApiRequest {
    /**
     * Candidate values for reportDynamic's type argument; the method passes type through without
     * checking it against these.
     */
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    public final static int TYPE_THREE = 3;

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    public DynamicReportRequest(RequestBuilder builder) {
        super(builder);
    }


    public static DynamicReportRequest reportDynamic(boolean clearCache, int dynamicId, int type, int itemId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, Object> args = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("dynamicId", dynamicId);
        json.addProperty("type", type);
        json.addProperty("itemId", itemId);
        args.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 24, json.toString())));
        return (DynamicReportRequest) new RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(args.toString()).setClearCache(clearCache).setListener(listener).build(DynamicReportRequest.class);
    }

    protected NoDataResponse parseData(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse rt = null;
        int code = json.get("code").getAsInt();
        // Only Code.CODE_SUCCESS yields a result, and it holds just the code; every other code
        // returns null and discards the message.
        if (code == Code.CODE_SUCCESS) {
            rt = new NoDataResponse();
            rt.setCode(code);
        }
        return rt;
    }
}
