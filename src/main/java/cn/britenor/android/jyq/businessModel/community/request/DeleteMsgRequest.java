/*
 * Deletes the messages named by an id string in a single POST, operation 137, and reports only
 * success. createRequest puts the caller's id string in the body and builds a cache-clearing
 * request. parseResponse delegates to parseNoData, which returns a NoDataResponse holding the code
 * on Code.CODE_SUCCESS and null otherwise.
 */
package cn.britenor.android.jyq.businessModel.community.request;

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

public class DeleteMsgRequest extends ApiRequest {

    public DeleteMsgRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    public static DeleteMsgRequest createRequest(String ids, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        Map<String, String> params = new HashMap<>();
        JsonObject json  = new JsonObject();
        // The id string is sent exactly as given under msgIdList. This class neither splits nor
        // checks it, so its format is the caller's job.
        json.addProperty("msgIdList",ids);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                137, json.toString())));

        ApiRequest.RequestBuilder builder = new ApiRequest.RequestBuilder();
        builder = builder.setRequestType(RequestHelper.MODE_POST).setParams(params.toString()).setClearCache(true)
                .setListener(listener);

        // The cast assumes build returns an instance of the class passed in.
        return (DeleteMsgRequest) builder.build(DeleteMsgRequest.class);
    }

    @Override
    protected Object parseResponse(final okhttp3.Response response, @NonNull final JsonObject json) throws Exception {
        return parseNoData(response,json);
    }

    protected NoDataResponse parseNoData(okhttp3.Response response, JsonObject json) throws Exception {
        NoDataResponse result = null;
        // A reply without a code field throws here rather than returning null.
        int code = json.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            result = new NoDataResponse();
            result.setCode(code);
        }
        return result;
    }

}
