/*
 * Posts a model entry made of model id, category, name and picture string. The wrapped JSON goes
 * in the POST body, and the caller chooses cache clearing. parseData returns null whatever the
 * server answers, so the listener gets no parsed result and must treat the callback itself as
 * completion.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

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

public class PublishModelRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        return parseData(response, rootElement);
    }

    public PublishModelRequest(RequestBuilder builder) {
        super(builder);
    }

    public static PublishModelRequest request(boolean clearCache, int modelId, int categoryId, String modelName, String url, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> heads = new HashMap<>();
        JsonObject headJson = new JsonObject();
        headJson.addProperty("modelId", modelId);
        headJson.addProperty("categoryId", categoryId);
        // modelName is sent under the key "content".
        headJson.addProperty("content", modelName);
        // url goes out as one picture string under "picList".
        headJson.addProperty("picList", url);

        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 26, headJson.toString())));
        RequestBuilder requestBuilder = new RequestBuilder();
        // The body is the map's toString form, {data=<wrapped json>}.
        requestBuilder.setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).setClearCache(clearCache).setListener(listener);
        return (PublishModelRequest) requestBuilder.build(PublishModelRequest.class);
    }

    protected NoDataResponse parseData(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        return null;
    }

}
