/*
 * Sends one message id in a POST request and parses the reply into a NoDataResponse.
 * requestMessage builds {"msgId":n}, passes its text to PostRequest.SendJson with the numbers 3
 * and 99, and serializes the result with JSONUtils.object2Json. It puts that under "data" in the
 * body map and builds a request of this class. parseResponse routes every reply to parseNoData.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 消息请求
 */
public class MessageRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    public MessageRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 按消息 id 发送请求
     */
    public static MessageRequest requestMessage(int msgId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        JsonObject res = new JsonObject();
        // Example: msgId 15 gives {"msgId":15} as the text handed to SendJson.
        res.addProperty("msgId", msgId);

        HashMap<String, String> params = new HashMap<>();
        String string = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 99, res.toString()));
        params.put("data", string);

        // The body is the map's toString form, {data=...}, and the request is built as a
        // MessageRequest so replies return through parseResponse below.
        return new RequestBuilder<MessageRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(MessageRequest.class);
    }


    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject jsonObject) throws Exception {

        NoDataResponse result = new NoDataResponse();

        // Any "data" in the reply is dropped. A missing "code" or "msg" makes get return null, and
        // the following getAs call throws.
        result.setCode(jsonObject.get("code").getAsInt());

        result.setMsg(jsonObject.get("msg").getAsString());

        return result;
    }
}
