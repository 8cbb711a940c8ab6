/*
 * Requests the list of community groups with an empty payload and parses the reply.
 * fetchCommunityGroupList sends the text of an empty JSON object through PostRequest.SendJson with
 * the integers 2 and 130 as a POST with cache clearing on. Unlike the content, detail and header
 * requests, parseResponse maps the whole reply object onto CommunityGroupList rather than its data
 * member.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityGroupList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class CommunityGroupListRequest extends ApiRequest<CommunityGroupList> {


    public CommunityGroupListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommunityGroupListRequest fetchCommunityGroupList(BaseRequestWrapper.ResponseListener<CommunityGroupList> listener) {
        Map<String, String> body = new HashMap<String, String>();
        // Nothing is added to the object, so the payload handed to SendJson is {}.
        com.google.gson.JsonObject jsonObject = new JsonObject();
        body.put("data",  JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 130, jsonObject.toString())));
        return new CommunityGroupListRequest.RequestBuilder<CommunityGroupList>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(body.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CommunityGroupListRequest.class);
    }

    @Override
    protected CommunityGroupList parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        CommunityGroupList result = null;
        int code = jsonObject.get("code").getAsInt();
        switch (code) {
            case 1:
                java.lang.reflect.Type type = new TypeToken<CommunityGroupList>() {
                }.getType();
                // Passing jsonObject itself means CommunityGroupList's fields must match the
                // reply's top-level member names, code included; Gson leaves fields with no
                // matching member at their default values.
                result = mGson.fromJson(jsonObject, type);

                break;
            case 0:
                // Code 0 and unlisted codes leave result null.
                break;
        }
        return result;
    }
}
