/*
 * Sends one comment action on a target item and reports the server's code and msg as a
 * NoDataResponse. create chooses the request code from action, packs type, targetId and
 * commentType into JSON and wraps it through PostRequest.SendJson with first code 2. createByType
 * makes the same call with commentType fixed. parseNoData reads the reply whatever its code, so a
 * refused action arrives as a response carrying code and msg rather than as null.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class CommentRequest extends ApiRequest {
    /**
     * createByType passes TYPE_DEFAULT, which is 0, as the commentType.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALT = 1;
    public static final int COMMENT_TYPE_DEFAULT = 0;
    public static final int COMMENT_TYPE_ALT = 1;

    /**
     * None of these equals 1, so create sends each of them with code 96; for example
     * ACTION_REPORT, 52, also goes out as 96.
     */
    public static final int ACTION_LIKE = 19;
    public static final int ACTION_REPLY = 20;
    public static final int ACTION_SHARE = 23;
    public static final int ACTION_REPORT = 52;

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseNoData(httpResponse, json);
    }

    public CommentRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommentRequest createByType(int action, int type, int itemID, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        return create(action, type, TYPE_DEFAULT, itemID, listener);
    }

    /**
     * itemID goes out as targetId, while type and commentType are sent unchecked.
     */
    public static CommentRequest create(int action, int type, int commentType, int itemID, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> params = new HashMap<>();

        // action 1 is sent as request 97, every other action as 96
        int act = action==1? 97: 96;

        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("type", type);
        jsonParams.addProperty("targetId", itemID);
        jsonParams.addProperty("commentType", commentType);

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, act, jsonParams.toString())));

        return new RequestBuilder<CommentRequest>()
                .method(RequestHelper.MODE_POST)
                .params(params.toString())
                .refresh(true)
                .listener(listener)
                .build(CommentRequest.class);
    }

    @Nullable
    protected NoDataResponse parseNoData(Response httpResponse, @NonNull JsonObject json) throws Exception {
        // A fresh response is built for every reply, and a missing code or msg member throws
        // instead of leaving a default.
        NoDataResponse result = new NoDataResponse();
        result.setCode(json.get("code").getAsInt());
        result.setMsg(json.get("msg").getAsString());
        return result;
    }
}
