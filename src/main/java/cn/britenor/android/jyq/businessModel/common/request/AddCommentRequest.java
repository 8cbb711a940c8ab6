/*
 * Builds a POST request that adds a comment and turns the server's JSON reply into a Comment. send
 * wraps the comment JSON and the picture summary in an envelope from PostRequest.SendJson, stores
 * it under the key data and sends the map's toString as the body. parseResponse reads the reply's
 * data only when code equals 1.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 添加评论 请求
 */
public class AddCommentRequest extends ApiRequest {

    public AddCommentRequest(RequestBuilder builder) {
        super(builder);
    }

    public static AddCommentRequest send(Comment comment,String mHolderSummary,
                                         BaseRequestWrapper.ResponseListener<Comment> responseListener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject param =new JsonObject();
        // The comment is stored as a JSON string value, not as a nested object.
        param.addProperty("comment" , JSONUtils.object2Json(comment));
        param.addProperty("picList" , mHolderSummary);
        // The inner object's text goes to SendJson with 2 and 78. The envelope it returns is
        // serialised again into the single data entry.
        params.put("data" , JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 78, param.toString())));
        AddCommentRequest request = new RequestBuilder<Comment>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(AddCommentRequest.class);
        return request;
    }
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject body) throws Exception {
        return parseComment(response, body);
    }

    protected Comment parseComment(Response response, @NonNull JsonObject body) throws Exception {
        Comment comment = null;
        // Any code other than 1 returns null. A missing code field makes body.get return null, and
        // getAsInt then throws.
        if (body.get("code").getAsInt() == 1) {
            JsonObject data = body.getAsJsonObject("data");
            // The inherited mGson maps the data object onto Comment.
            comment = mGson.fromJson(data, new TypeToken<Comment>() {}.getType());
        }
        return comment;
    }
}
