/*
 * Sends a message with its type, content and scheduling fields and reports the outcome. sendPost
 * always sends content, type, isDraft and sendTime, and adds uidList, id and orderNum only when
 * they are non-empty. It wraps the payload with SendJson and posts it. parseResponse routes to
 * parsePostResult, which builds a NoDataResponse from the data object.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class SendPostRequest extends ApiRequest {

    public SendPostRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 发布后台消息
     *
     * @param id         消息ID
     * @param orderNum   消息序号
     * @param type       类型
     * @param content    消息内容
     * @param uidList    用户ID列表
     * @param isDraft    是否草稿
     * @param sendTime   定时发送消息的时间
     */
    public static SendPostRequest sendPost(String id,
                                           String orderNum,
                                           int type,
                                           String content,
                                           String uidList,
                                           int isDraft,
                                           long sendTime,
                                           BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, Object> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("type", type);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the key out of the JSON
        // entirely instead of sending an empty value.
        if(!TextUtils.isEmpty(uidList)) {
            jsonObject.addProperty("uidList", uidList);
        }

        // id and orderNum are strings and go out as JSON strings. When both are empty, the request
        // carries neither.
        if (!TextUtils.isEmpty(id)) {
            jsonObject.addProperty("id", id);
        }
        if (!TextUtils.isEmpty(orderNum)) {
            jsonObject.addProperty("orderNum", orderNum);
        }

        // isDraft and sendTime are always sent, even when sendTime is 0. For example, isDraft 1,
        // sendTime 0 and no uidList give {"content":...,"type":...,"isDraft":1,"sendTime":0}.
        jsonObject.addProperty("isDraft", isDraft);
        jsonObject.addProperty("sendTime", sendTime);

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 135, jsonObject.toString())));

        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (SendPostRequest) builder.build(SendPostRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parsePostResult(response, jsonObject);
    }

    protected NoDataResponse parsePostResult(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        // Unlike the other NoDataResponse parsers here, the result is read from inside data, or
        // from an empty object when data is absent. It is null for any code other than 1, so a
        // failure msg does not reach the caller.
        NoDataResponse result = null;
        int code = jsonObject.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS) {
            // The has and isJsonObject checks keep getAsJsonObject from throwing when data is
            // missing, JSON null or not an object. In those cases an empty object is parsed
            // instead.
            JsonObject data = jsonObject.has("data") && jsonObject.get("data").isJsonObject() ? jsonObject.getAsJsonObject("data") : new JsonObject();
            Type type = new TypeToken<NoDataResponse>(){}.getType();
            // Gson fills only the NoDataResponse fields that appear inside data. Fields absent
            // there keep their defaults, so the outer code is not copied into the result.
            result = mGson.fromJson(data, type);
        }
        return result;
    }
}
