/*
 * Builds a POST request that sends a category id with an operation type and reduces the reply to a
 * success marker. send packs categoryId and operType into an envelope from PostRequest.SendJson,
 * stored under the key data. parseResult returns a NoDataResponse with code 1 on success and null
 * for any other code.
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

public class CategoryRequest extends ApiRequest {
    public CategoryRequest(RequestBuilder builder) {
        super(builder);
    }
    /**
     * Named operType values; send accepts any int without checking it.
     */
    public static final int OPER_TYPE_ZERO=0;
    public static final int OPER_TYPE_ONE=1;
    public static CategoryRequest send(
            boolean clearCache,
            int type,
            int operType,
            BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        Map<String, String> params = new HashMap<String, String>();

        JsonObject param =new JsonObject();
        // The parameter named type is sent as categoryId.
        param.addProperty("categoryId" , type);
        param.addProperty("operType" , operType);

        // SendJson receives 3, 60 and the inner JSON text, and its result is serialised again as
        // the data value.
        params.put("data" , JSONUtils.object2Json(
                PostRequest.SendJson(MyApplication.getContext(),
                        3,
                        60,
                        param.toString())));
        CategoryRequest request = new RequestBuilder<NoDataResponse>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(clearCache)
                .setListener(responseListener)
                .build(CategoryRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject body) throws Exception {
        return parseResult(response, body);
    }
    protected NoDataResponse parseResult(Response response, @NonNull JsonObject body) throws Exception {
        NoDataResponse result=null;
        // Code 1 yields a NoDataResponse with code 1. Code 0 yields null, and msg is never copied.
        if (body.get("code").getAsInt() == 1) {
            result =new NoDataResponse();
            result.setCode(1);
        }
        return result;
    }
}
