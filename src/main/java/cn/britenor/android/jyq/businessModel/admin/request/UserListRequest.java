/*
 * Builds a POST request for one page of users and parses the reply into a List of User. fetchUsers
 * puts the page number and a fixed page size into JSON, passes it through PostRequest.SendJson,
 * serializes the returned map and sends it as the data entry of the body. parseResponse delegates
 * to parseUserList, which reads data as a JSON array.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class UserListRequest extends ApiRequest {

    public UserListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static UserListRequest fetchUsers(int currentPage, BaseRequestWrapper.ResponseListener<List<User>> listener) {
        HashMap<String, String> map = new HashMap<>();
        JsonObject encrypt3 = new JsonObject();
        encrypt3.addProperty("currentPage", currentPage);
        // The page size is fixed at 20; page 1 sends {"currentPage":1,"pageSize":20}.
        encrypt3.addProperty("pageSize", 20);
        Map<String, String> resultMap = PostRequest.SendJson(MyApplication.getContext(), 3, 108, encrypt3.toString());
        String data = JSONUtils.object2Json(resultMap);
        map.put("data", data);
        return new RequestBuilder<UserListRequest>()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(UserListRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, JsonObject jsonObject) throws Exception {

        return parseUserList(httpResponse,jsonObject);
    }

    protected List<User> parseUserList(Response httpResponse, JsonObject jsonObject) throws Exception{
        List<User> result = null;
        // Any code other than 1 returns null, and a reply without a code member throws because get
        // returns null.
        if(jsonObject.get("code").getAsInt()==1){
            // data must be a JSON array, so an object there throws on the cast. If data is
            // missing, fromJson receives null and returns null.
            JsonArray jsonArray2 = jsonObject.getAsJsonArray("data");
            Type type2 = new TypeToken<List<User>>() {
            }.getType();
            result = mGson.fromJson(jsonArray2, type2);
        }
        return result;
    }
}
