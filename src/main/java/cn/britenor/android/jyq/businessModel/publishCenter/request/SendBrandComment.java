/*
 * Posts a comment or reply about a brand and returns the stored comment as a BrandCommentItem.
 * send copies all seven arguments into a JSON object, wraps it through PostRequest.SendJson and
 * places the serialized result under "data". The map's string form becomes the POST body, and the
 * response flag comes from the caller. parseResponse forwards to parseData, which converts the
 * "data" object only when "code" is 1.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.publishCenter.object.BrandCommentItem;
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

public class SendBrandComment extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseData(response,jsonObject);
    }

    public SendBrandComment(RequestBuilder builder) {
        super(builder);
    }

    public static SendBrandComment send(boolean response, String content, int comType, int replyUserId, int replyMessageId,int cpId, int brandId, int releaseId, BaseRequestWrapper.ResponseListener<BrandCommentItem> listener){
        Map<String, String> params = new HashMap<>();

        JsonObject data = new JsonObject();
        // Every field is always sent. Because the ids are ints, a caller without a reply target
        // must still pass some number rather than leaving the key out.
        data.addProperty("content", content);
        data.addProperty("comType", comType);
        data.addProperty("replyUserId", replyUserId);
        data.addProperty("replyMessageId", replyMessageId);
        data.addProperty("cpId", cpId);
        data.addProperty("brandId", brandId);
        data.addProperty("releaseId", releaseId);

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),2,36, data.toString())));

        // The body is the map's toString form, {data=<serialized payload>}, and no params are set.
        SendBrandComment request = new RequestBuilder<SendBrandComment>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .response(response)
                .listener(listener)
                .build(SendBrandComment.class);
        return request;
    }

    protected BrandCommentItem parseData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        BrandCommentItem data = null;
        // Any code other than 1 leaves data null, and the listener receives that null. With code
        // 1, the "data" object is mapped onto a BrandCommentItem by Gson.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject jsonData = jsonObject.getAsJsonObject("data");
            TypeToken<BrandCommentItem> type = new TypeToken<BrandCommentItem>(){};
            data = (BrandCommentItem) mGson.fromJson(jsonData,type.getType());
        }
        return data;
    }
}
