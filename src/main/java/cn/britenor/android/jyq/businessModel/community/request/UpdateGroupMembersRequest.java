/*
 * Asks the server to change a group's members and reports the outcome as a NoDataResponse.
 * updateGroupMembers puts the change type, the group id and a single ids string into a JSON
 * object, passes its text through PostRequest.SendJson with the integers 2 and 134, and posts the
 * wrapped result with cache clearing on. parseResponse maps the whole reply onto NoDataResponse
 * only for code 1 and returns null for other codes.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class UpdateGroupMembersRequest extends ApiRequest<NoDataResponse> {

    public UpdateGroupMembersRequest(RequestBuilder builder) {
        super(builder);
    }

    public static UpdateGroupMembersRequest updateGroupMembers(int type, long groupId, String ids, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        com.google.gson.JsonObject jsonObject = new JsonObject();
        // type is sent unchanged; its accepted values are not checked here.
        jsonObject.addProperty("type",type);
        jsonObject.addProperty("groupId",groupId);
        // ids goes out as one string exactly as given, so the caller decides how several member
        // ids are joined into it.
        jsonObject.addProperty("ids",ids);
        Map<String, String> body = new HashMap<String, String>();
        body.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 134, jsonObject.toString())));
        return new UpdateGroupMembersRequest.RequestBuilder<NoDataResponse>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(UpdateGroupMembersRequest.class);
    }

    @Override
    protected NoDataResponse parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse result = null;
        int code = jsonObject.get("code").getAsInt();
        switch (code) {
            case 1:
                java.lang.reflect.Type type = new TypeToken<NoDataResponse>() {
                }.getType();
                // The entire reply object is mapped, so NoDataResponse fields match its top-level
                // member names.
                result = mGson.fromJson(jsonObject, type);
                break;
            case 0:
                // Code 0 and any other code leave result null.
                break;
        }
        return result;
    }
}
