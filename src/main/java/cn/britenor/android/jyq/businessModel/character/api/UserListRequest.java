/*
 * Fetches one page of users and maps it to a UserInfoSimpleList. requestUserList sends
 * "currentPage" with a fixed "pageSize" of 20. It passes the text to PostRequest.SendJson with the
 * numbers 3 and 97 and wraps the serialized result under "data" in a POST body. parseResponse
 * delegates to parseUserList, which parses "data" only on success.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimpleList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 分页获取用户列表
 */
public class UserListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
        return parseUserList(response, jsonObject);
    }

    public UserListRequest(RequestBuilder builder) {
        super(builder);
    }



    /**
     * 分页获取用户列表，每页 20 条
     */
    public static UserListRequest requestUserList(int currentPage, BaseRequestWrapper.ResponseListener<UserInfoSimpleList> listener) {

        HashMap<String, String> params = new HashMap<>();

        JsonObject res = new JsonObject();

        // currentPage is passed through unchecked, so zero or negative values reach the server as
        // they are.
        res.addProperty("currentPage", currentPage);

        // The page size is fixed. Example: requestUserList(2, listener) sends
        // {"currentPage":2,"pageSize":20}, which covers items 21 to 40 only if pages count from 1.
        res.addProperty("pageSize", 20);

        String string = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 97, res.toString()));

        params.put("data", string);

        return new RequestBuilder<UserListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(UserListRequest.class);
    }


    protected UserInfoSimpleList parseUserList(Response response, JsonObject jsonObject) throws Exception {

        UserInfoSimpleList object = null;

        int code = jsonObject.get("code").getAsInt();

        // On any code other than Code.CODE_SUCCESS the method returns null and ignores "data".
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            // A missing "data" gives null from getAsJsonObject, and fromJson then returns null. A
            // "data" that is not a JSON object throws ClassCastException.
            object = mGson.fromJson(data, new TypeToken<UserInfoSimpleList>() {
            }.getType());
        }

        return object;
    }
}
