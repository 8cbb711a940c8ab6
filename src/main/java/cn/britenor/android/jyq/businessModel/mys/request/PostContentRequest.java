/*
 * Posts a text content with a picture URL and hands the reply to parseNoData. create puts content
 * and picUrl into JSON, wraps the JSON through PostRequest.SendJson with codes 3 and 20, and lets
 * the caller pick refresh.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class PostContentRequest extends ApiRequest{

    @Nullable
    protected NoDataResponse parseNoData(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return null;
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseNoData(httpResponse, json);
    }

    public PostContentRequest(RequestBuilder builder) {
        super(builder);
    }

    public static PostContentRequest  create(boolean refresh, String content, String picUrl, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> params = new HashMap<>();

        JsonObject jsonParams = new JsonObject();
        // Gson stores a null content or picUrl as JSON null, so the key is sent rather than
        // omitted.
        jsonParams.addProperty("content", content);
        jsonParams.addProperty("picUrl", picUrl);

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 20, jsonParams.toString())));

        // refresh is passed straight through; only content, picUrl and the fixed codes shape the
        // body.
        return new RequestBuilder<PostContentRequest>()
                .method(RequestHelper.MODE_POST)
                .params(params.toString())
                .refresh(refresh)
                .listener(listener)
                .build(PostContentRequest.class);
    }


}
