/*
 * Builds POST requests for one page of a user's items and parses the reply into a
 * MyArticlePageModel. The page fields travel as JSON wrapped by PostRequest.SendJson inside a
 * single "data" parameter.
 */
package cn.britenor.android.jyq.businessModel.myarticle.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.myarticle.model.MyArticlePageModel;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class MyArticleRequest extends ApiRequest {


    public MyArticleRequest(RequestBuilder builder) {
        super(builder);
    }

    public static MyArticleRequest requestArticles(int isMaterial, int page, int pagesize, final BaseRequestWrapper.ResponseListener<MyArticlePageModel> listener){
        // Always passes user id 0 and forwards the other arguments unchanged.
        return requestPage(0,isMaterial,page,pagesize,listener);
    }

    /**
     * 根据用户id获取动态包括文章和素材
     */
    public static MyArticleRequest requestPage(int userId, int isMaterial, int page, int pagesize, final BaseRequestWrapper.ResponseListener<MyArticlePageModel> listener) {
        Map<String, String> params = new HashMap<>();
        // Holds currentPage, pageSize, isMaterial and userId. Its string form goes to
        // PostRequest.SendJson together with the context and the numbers 5 and 48, and that
        // result, serialized to JSON, becomes the "data" value.
        JsonObject object = new JsonObject();
        object.addProperty("currentPage", page);
        object.addProperty("pageSize", pagesize);
        object.addProperty("isMaterial", isMaterial);
        object.addProperty("userId", userId);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),5,48,  object.toString())));
        // The body is the map's toString text, of the form {data=...}, sent by POST with the cache
        // cleared.
        return (MyArticleRequest) new RequestBuilder<MyArticleRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(MyArticleRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, JsonObject data) throws Exception {
        return parseArticle(response,data);
    }
    protected MyArticlePageModel parseArticle(Response response, JsonObject data)
            throws Exception {
        MyArticlePageModel model = null;
        // Only code 1 yields a model, read from the reply's "data" object. Any other code returns
        // null. A reply without "code" makes data.get return null, so getAsInt throws.
        int statusCode = data.get("code").getAsInt();
        if (statusCode == 1) {
            model = mGson.fromJson(data.getAsJsonObject("data"), new com.google.gson.reflect.TypeToken<MyArticlePageModel>(){}.getType());
        }
        return model;
    }
}
