/*
 * Changes a user's remark or removal flag, and both changes use the same call. updateRemark and
 * setRemoved each build a JSON object with "uid" and one extra field. Each passes that text to
 * PostRequest.SendJson with the numbers 3 and 96, stores the serialized result under "data" in the
 * body map and builds a POST request of this class. Replies go through parseResponse to
 * parseNoData, which keeps only "code" and "msg".
 */
package cn.britenor.android.jyq.businessModel.character.api;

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
 * 修改用户备注或移除状态
 */
public class UserUpdateRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    public UserUpdateRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 更新备注
     */
    public static UserUpdateRequest updateRemark(int uid, String remark, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        HashMap<String, String> params = new HashMap<>();

        JsonObject res = new JsonObject();

        res.addProperty("uid", uid);

        // Only the remark key is sent here, with no "isRemove". Example: updateRemark(9, "Ann",
        // listener) gives {"uid":9,"remark":"Ann"}.
        res.addProperty("remark", remark);

        String string = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 96, res.toString()));

        params.put("data", string);

        return new RequestBuilder<UserUpdateRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(UserUpdateRequest.class);
    }


    /**
     * 设置是否移除
     */
    public static UserUpdateRequest setRemoved(int uid, int isRemove, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        HashMap<String, String> params = new HashMap<>();

        JsonObject res = new JsonObject();

        // The same uid field and the same numbers 3 and 96 as updateRemark are used, so only the
        // second key tells the two updates apart.
        res.addProperty("uid", uid);

        // isRemove is sent as the given int with no range check. Example: setRemoved(9, 1,
        // listener) gives {"uid":9,"isRemove":1}, with no "remark" key.
        res.addProperty("isRemove", isRemove);

        String string = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 96, res.toString()));

        params.put("data", string);

        return new RequestBuilder<UserUpdateRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(UserUpdateRequest.class);
    }


    protected NoDataResponse parseNoData(Response response, JsonObject jsonObject) throws Exception {

        NoDataResponse result = new NoDataResponse();

        // A reply without "code" or "msg" makes get return null, and the getAs call throws out of
        // parseResponse.
        result.setCode(jsonObject.get("code").getAsInt());

        result.setMsg(jsonObject.get("msg").getAsString());

        return result;
    }
}
