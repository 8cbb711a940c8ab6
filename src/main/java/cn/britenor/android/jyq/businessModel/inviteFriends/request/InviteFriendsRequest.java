/*
 * Builds the POST request for one page of invited friends and turns the JSON reply into an
 * InviteFriendsList. create wraps the page number in a JSON object and passes it through
 * PostRequest.SendJson. It serializes that result to a string under the data key and builds the
 * request with the caller's listener. parseResponse hands each reply to parseInviteFriends.
 */
package cn.britenor.android.jyq.businessModel.inviteFriends.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.inviteFriends.object.InviteFriendsList;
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

public class InviteFriendsRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseInviteFriends(response,jsonObject);
    }
    public InviteFriendsRequest(RequestBuilder build) {
        super(build);
    }

    public static InviteFriendsRequest create(int currentPage,BaseRequestWrapper.ResponseListener<InviteFriendsList>listener){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currentPage",currentPage);
        Map<String, String> map = new HashMap<>();
        // The body is the map's toString, so it is sent in the form {data=...} rather than as form
        // fields or a JSON object.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),3,62, jsonObject.toString())));
        return (InviteFriendsRequest) new ApiRequest.RequestBuilder<InviteFriendsRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build((Class) InviteFriendsRequest.class);
    }

    protected InviteFriendsList parseInviteFriends(Response response, @NonNull JsonObject jsonObject) throws Exception{
        InviteFriendsList vo = null;
        // Only code 1 produces a list, deserialized from the data object. Any other code returns
        // null, and both screens' callbacks skip a null result.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject jsonArr = jsonObject.getAsJsonObject("data");
            vo = (InviteFriendsList) mGson.fromJson(jsonArr, new TypeToken<InviteFriendsList>() {
            }.getType());
        }
        return vo;
    }
}
