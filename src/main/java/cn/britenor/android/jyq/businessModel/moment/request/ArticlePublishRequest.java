/*
 * Sends an article-publish POST and reports the server's code and message back as a
 * NoDataResponse. publishArticle assembles the fields, wraps them through PostRequest.SendJson and
 * builds a POST that always clears the cache; parseResponse hands the reply to parseData.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;

public class ArticlePublishRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    public ArticlePublishRequest(RequestBuilder builder) {
        super(builder);
    }


    public static ArticlePublishRequest publishArticle(String title, String content, String webContent, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, Object> args = new HashMap<>();
        JsonObject json = new JsonObject();
        // dType is fixed at 20 for every article, and title is added unconditionally.
        json.addProperty("dType", 20);
        json.addProperty("title", title);
        // Empty or null content and webContent are left out of the payload entirely, so the server
        // gets no key rather than an empty string.
        if (!TextUtils.isEmpty(content)) {
            json.addProperty("content", content);
        }
        if (!TextUtils.isEmpty(webContent)) {
            json.addProperty("webContent", webContent);
        }

        args.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 16, json.toString())));

        return (ArticlePublishRequest) new RequestBuilder().setBody(args.toString()).setMethod(RequestHelper.MODE_POST).setClearCache(true).setListener(listener).build(ArticlePublishRequest.class);
    }

    protected NoDataResponse parseData(Response response, @NonNull JsonObject json) throws Exception {
        // A response is built for every code, success or not, so callers must check the code
        // stored here; a reply missing msg or code throws.
        NoDataResponse rt = new NoDataResponse();
        rt.setMsg(json.get("msg").getAsString());
        rt.setCode(json.get("code").getAsInt());
        return rt;
    }
}
