/*
 * Sends a rating and a remark for an order as a POST request, and reports the server's code and
 * message back through a NoDataResponse. The factory maps its arguments to the keys id, level,
 * remark and isAnonymous. It passes that JSON text to PostRequest.SendJson with the numbers 12 and
 * 2, and stores the serialized result as the single "data" entry of the body.
 */
package cn.britenor.android.jyq.businessModel.order.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;

public class OrderCommentRequest extends ApiRequest {

    public OrderCommentRequest(RequestBuilder builder) {
        super(builder);
    }

    public static OrderCommentRequest requestOrderComment(int orderId, int grade, String comment,int isUserAnonymous, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        HashMap<String,String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id",orderId);
        jsonObject.addProperty("level",grade);
        // Gson stores a null comment as a JSON null, so the request then carries "remark":null.
        jsonObject.addProperty("remark",comment);
        jsonObject.addProperty("isAnonymous",isUserAnonymous);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 12, 2, jsonObject.toString())));
        return new RequestBuilder<OrderCommentRequest>().setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(OrderCommentRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoDataResponse(response,json);
    }

    /**
     * The code is copied whatever its value, so the listener must check it to tell success from
     * failure; a reply missing "code" or "msg" throws a NullPointerException here.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse temp = new NoDataResponse();
        temp.setCode(json.get("code").getAsInt());
        temp.setMsg(json.get("msg").getAsString());
        return temp;
    }
}
