/*
 * Builds a POST request for one page of articles and turns the server's reply into a
 * MyArticlePageModel. createPage packs type, currentPage and pageSize into JSON, wraps that text
 * through PostRequest.SendJson with the fixed codes 5 and 12, and hands the result to the shared
 * RequestBuilder. parseResponse later routes the decoded reply to parseArticles.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.myarticle.model.MyArticlePageModel;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class ArticleListRequest extends ApiRequest {

    /**
     * Defaults a caller can pass to createPage; createPage itself reads neither, so changing them
     * affects only callers that use them.
     */
    public static int defaultType = 4;
    public static int defaultPageSize = 18;

    @Nullable
    @Override
    protected Object parseResponse(Response httpResponse, JsonObject json) throws Exception {
        return parseArticles(httpResponse, json);
    }

    public ArticleListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static ArticleListRequest  createPage(int type, int page, int size, BaseRequestWrapper.ResponseListener<MyArticlePageModel> listener) {
        HashMap<String, String> params = new HashMap<>();

        JsonObject jsonParams = new JsonObject();
        // type, currentPage and pageSize go in as given with no range check, so page 0 or a
        // negative size reaches the server unchanged.
        jsonParams.addProperty("type", Integer.valueOf(type));
        jsonParams.addProperty("currentPage", page);
        jsonParams.addProperty("pageSize", size);

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 12, jsonParams.toString())));

        // params receives the HashMap's toString, text of the form {data=...} holding the single
        // entry.
        return new RequestBuilder<ArticleListRequest>()
                .method(RequestHelper.MODE_POST)
                .params(params.toString())
                .refresh(true)
                .listener(listener)
                .build(ArticleListRequest.class);
    }

    @Nullable
    protected MyArticlePageModel parseArticles(Response httpResponse, JsonObject json) throws Exception {
        MyArticlePageModel result = null;
        // Only code 1 yields a model; any other code gives null, and a reply without code throws
        // because get returns null.
        if(json.get("code").getAsInt() == 1){
            JsonObject jsonData = json.getAsJsonObject("data");
            // The anonymous TypeToken subclass resolves to MyArticlePageModel itself, so the
            // inherited mGson maps the data object's fields onto that class.
            result = mGson.fromJson(jsonData, new TypeToken<MyArticlePageModel>(){}.getType());
        }
        return result;
    }
}
