/*
 * Builds a POST request for one page of an admin list and parses its reply into an AdminList.
 * fetchAdmins packs the paging values into JSON and passes that through PostRequest.SendJson. It
 * then serializes the returned map to JSON and sends it as the data entry of the body. ApiRequest
 * calls parseResponse with the parsed reply, and parseResponse delegates to parseAdminList.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.AdminList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class AdminListRequest extends ApiRequest {

    public AdminListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static AdminListRequest fetchAdmins(int currentPage, int currentStart, BaseRequestWrapper.ResponseListener<AdminList> listener) {
        HashMap<String, String> map = new HashMap<>();
        JsonObject encrypt3 = new JsonObject();
        encrypt3.addProperty("currentPage", currentPage);
        // The currentStart argument is what goes out under the pageSize key. For example,
        // fetchAdmins(1, 20, l) builds {"currentPage":1,"pageSize":20}.
        encrypt3.addProperty("pageSize", currentStart);
        Map<String, String> resultMap = PostRequest.SendJson(MyApplication.getContext(), 3, 116, encrypt3.toString());
        String data = JSONUtils.object2Json(resultMap);
        map.put("data", data);
        return new RequestBuilder<AdminListRequest>()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(AdminListRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {

        return parseAdminList(httpResponse,jsonObject);
    }

    protected AdminList parseAdminList(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception{
        AdminList result = null;
        // Only code 1 yields a value, and any other code returns null. A reply with no code member
        // throws, because get returns null.
        if(jsonObject.get("code").getAsInt()==1){
            JsonObject obj = jsonObject.getAsJsonObject("data");
            Type userListType = new TypeToken<AdminList>() {}.getType();
            result = mGson.fromJson(obj,userListType);
        }
        return result;
    }
}
