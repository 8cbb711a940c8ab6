/*
 * Posts a new comment or reply and returns the created BabyDetailCommentsItem. request maps its
 * parameters to server keys. It leaves out brandId and releaseId when they are -1, and adds the
 * reply target fields only when type is 2. The wrapped JSON goes in the POST body with cache
 * clearing on. parseData reads "data" only when "code" is 1 and returns null otherwise.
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

public class CommentSubmitRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        return parseData(response, rootElement);
    }

    public CommentSubmitRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommentSubmitRequest request(String switchId, int categoryId, final int cpId,
                                               final int type,
                                               final int replyId,
                                               final int repliedId,
                                               final int objectId,
                                               final int brandId,
                                               final int releaseId,
                                               BaseRequestWrapper.ResponseListener<BabyDetailCommentsItem> listener) {
        HashMap<String, String> heads = new HashMap<>();
        JsonObject headJson = new JsonObject();
        headJson.addProperty("categoryId", categoryId);
        // The first parameter, switchId, is the value sent as the comment's "content".
        headJson.addProperty("content", switchId);
        headJson.addProperty("cpId", cpId);
        headJson.addProperty("comType", type);
        // objectId goes out under the key msgId.
        headJson.addProperty("msgId", objectId);
        // Here -1 drops the key entirely, whereas the comment list request sends 0 in that case.
        if (brandId != -1) {
            headJson.addProperty("brandId", brandId);
        }
        if (releaseId != -1) {
            headJson.addProperty("releaseId", releaseId);
        }
        // Only comType 2 carries reply targets. Note the pairing: replyId goes to replyUserId and
        // repliedId to replyMessageId. For example, replyId 5 and repliedId 9 give replyUserId 5
        // and replyMessageId 9.
        if (type == 2) {
            headJson.addProperty("replyMessageId", repliedId);
            headJson.addProperty("replyUserId", replyId);
        }

        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 36, headJson.toString())));
        RequestBuilder requestBuilder = new RequestBuilder();
        // Cache clearing is always on, and the payload is the map's toString form, {data=<wrapped
        // json>}.
        requestBuilder.setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).setClearCache(true).setListener(listener);
        return (CommentSubmitRequest) requestBuilder.build(CommentSubmitRequest.class);
    }

    protected BabyDetailCommentsItem parseData(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        BabyDetailCommentsItem languageResponse = null;
        // A missing "code" member makes getAsInt throw, and any code other than 1 leaves the
        // result null.
        if (rootElement.get("code").getAsInt() == 1) {
            JsonObject dataObj = rootElement.getAsJsonObject("data");
            languageResponse = mGson.fromJson(dataObj, new TypeToken<BabyDetailCommentsItem>() {
            }.getType());
        }
        return languageResponse;
    }
}
