/*
 * Builds a request with an empty payload and parses the reply into a NoDataResponse that holds
 * only code and msg. createRequest serialises the result of PostRequest.SendJson into a "data"
 * header and gives the listener to RequestBuilder. parseResponse then runs on the returned JSON
 * object.
 */
package cn.britenor.android.jyq.reqeust;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class UploadVersionRequest extends ApiRequest<NoDataResponse> {

    public UploadVersionRequest(RequestBuilder builder) {
        super(builder);
    }

    public static UploadVersionRequest createRequest(BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        HashMap<String,String> params = new HashMap<>();
        // No JSON body is built here; an empty string goes to SendJson along with the integers 3
        // and 33.
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 33, ""));
        params.put("data", data);

        return new RequestBuilder<UploadVersionRequest>()
                .setHeaders(params)
                .setClearCache(true)
                .setListener(listener).build(UploadVersionRequest.class);
    }


    @Override
    protected NoDataResponse parseResponse(Response resp, @NonNull JsonObject json) throws Exception {
        // The Boolean type argument is never filled; only code and msg are copied.
        NoDataResponse<Boolean> response = new NoDataResponse<>();
        response.setCode(json.get("code").getAsInt());
        response.setMsg(json.get("msg").getAsString());
        return response;
    }
}
