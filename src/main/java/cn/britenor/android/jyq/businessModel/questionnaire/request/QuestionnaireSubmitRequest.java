/*
 * Builds and parses the POST request that submits the questionnaire. submit packs the two answers
 * and the picture text into a JSON object, wraps it with PostRequest.SendJson and places the
 * serialized result under the key data. parseResponse turns the reply's code and msg into a
 * NoDataResponse. The returned request is not sent until the caller calls sendRequest.
 */
package cn.britenor.android.jyq.businessModel.questionnaire.request;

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
import java.util.Map;

import okhttp3.Response;

public class QuestionnaireSubmitRequest extends ApiRequest {

    public QuestionnaireSubmitRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonResult) throws Exception {
        return toNoDataResponse(response, jsonResult);
    }

    protected NoDataResponse toNoDataResponse(Response response, @NonNull JsonObject jsonResult) throws Exception {
        NoDataResponse result = new NoDataResponse();
        // JsonObject.get returns null for an absent member, so a reply without code or msg throws
        // here.
        result.setCode(jsonResult.get("code").getAsInt());
        result.setMsg(jsonResult.get("msg").getAsString());
        return result;
    }

    public static QuestionnaireSubmitRequest submit(String q1, String q2, String pic, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("q1", q1);
        jsonElement.addProperty("q2", q2);
        // pic is added as a string, so its JSON text is escaped inside picList rather than nested
        // as an array.
        jsonElement.addProperty("picList", pic);
        Object sendJson = PostRequest.SendJson(MyApplication.getContext(), 2, 0x67, jsonElement.toString());
        map.put("data", JSONUtils.object2Json(sendJson));
        // setBody takes the map's toString() text, which for a HashMap reads {data=<json>} rather
        // than a JSON object.
        return (QuestionnaireSubmitRequest) new RequestBuilder<QuestionnaireSubmitRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(QuestionnaireSubmitRequest.class);
    }

}
