/*
 * Builds the network request that posts a comment or a reply, and reads the reply the server sends
 * back. addComment puts the arguments into a Gson JsonObject. It wraps that object through
 * PostRequest.SendJson and JSONUtils.object2Json under the "data" key, then sets up a POST through
 * the inherited RequestBuilder. When the response arrives, parseResponse passes the decoded JSON
 * to parseCommentItem. That method turns the "data" object into a BabyDetailCommentsItem for the
 * listener.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDetailCommentsItem;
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

public class AddCommentRequest extends ApiRequest{
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommentItem(response,jsonObject);
    }


    public AddCommentRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * bbsId is sent under the key "commId". The two reply ids are sent only when comType is 2.
     * With comType 1 the payload holds just content, commId, comType and msgId, and replyedUserId
     * and replyedMessageId are dropped.
     */
    public static AddCommentRequest addComment(String content,int bbsId,int comType,int replyedUserId,int replyedMessageId,int msgId,BaseRequestWrapper.ResponseListener<BabyDetailCommentsItem> listener){
        Map<String,String> headers = new HashMap<>();
        JsonObject object = new JsonObject();
        object.addProperty("content",content);
        object.addProperty("commId",bbsId);
        object.addProperty("comType",comType);
        object.addProperty("msgId",msgId);
        if(comType == 2){
            object.addProperty("replyMessageId",replyedMessageId);
            object.addProperty("replyUserId",replyedUserId);
        }
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 11, object.toString())));
        // The cast assumes build returns an instance of the class it is given. Cache clearing is
        // always on for this request rather than taken from the caller.
        AddCommentRequest request = (AddCommentRequest) new AddCommentRequest.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(AddCommentRequest.class);
        return request;
    }

    protected BabyDetailCommentsItem parseCommentItem(Response response, @NonNull JsonObject jsonObject) throws Exception {
        BabyDetailCommentsItem object = null;
        // Only code 1 produces an item; any other code returns null. If the "code" field is
        // absent, get returns null and getAsInt throws, and that exception leaves this method.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            object = mGson.fromJson(data, new TypeToken<BabyDetailCommentsItem>() {}.getType());
        }
        return object;
    }
}
