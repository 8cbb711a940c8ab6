package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class CommentFlagRequest extends ApiRequest{
    // Value handed back to the listener once the request has been answered.
    private int pendingValue;
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommentFlag(response,jsonObject);
    }
    public CommentFlagRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * pV is kept on the request instance it was built with. folderId
     * is sent under commId. The same SendJson payload is built twice, once for the headers and
     * once for the body.
     */
    public static CommentFlagRequest queryCommentFlag(int id,int folderId,int pV,BaseRequestWrapper.ResponseListener<Integer> listener){
        Map<String,String> headers = new HashMap<>();
        JsonObject object = new JsonObject();
        object.addProperty("id",id);
        object.addProperty("commId",folderId);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 18, object.toString())));
        CommentFlagRequest request = (CommentFlagRequest) new RequestBuilder()
                .setHeaders(headers)
                .setBody(JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 18, object.toString())))
                .setClearCache(true)
                .setListener(listener)
                .build(CommentFlagRequest.class);
        request.pendingValue = pV;
        return request;
    }

    /**
     * The response is not read. The result is the pV this request was built with.
     */
    protected Integer parseCommentFlag(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return pendingValue;
    }
}
