/*
 * Loads one page of the items that belong to a given user, filtered by category, as NewBabyList.
 * fetchUserBabies puts the page, user id, fixed page size and category into a payload, wraps it
 * through PostRequest.SendJson, and POSTs it with the caller's clean flag. parseResponse forwards
 * to parseBabyList, which decodes data on a success code and returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.NewBabyList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class UserBabyListRequest extends ApiRequest{
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        return parseBabyList(response, json);
    }

    public UserBabyListRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * 获取用户的宝贝列表
     */
    public static UserBabyListRequest fetchUserBabies(boolean clean, int uId,int type,
                                                      final int currentPage, BaseRequestWrapper.ResponseListener<NewBabyList> listener){
        UserBabyListRequest request = null;
        Map headers = new HashMap<>();
        JsonObject jo = new JsonObject();
        jo.addProperty("currentPage", currentPage);
        // The uId argument goes out under the lowercase key uid, and type goes out under
        // categoryId.
        jo.addProperty("uid", uId);
        // pageSize is fixed at 20, so only currentPage moves between calls for later pages.
        jo.addProperty("pageSize", 20);
        jo.addProperty("categoryId", type);
        // SendJson gets this request's own integer pair. object2Json serializes its result for the
        // data entry.
        Object sendJson = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 21, jo.toString()));
        headers.put("data", sendJson);
        request = (UserBabyListRequest) new ApiRequest.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .clearCache(clean)
                .setListener(listener)
                .build(UserBabyListRequest.class);
        return request;
    }

    protected NewBabyList parseBabyList(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        NewBabyList dataResponse = null;
        // A missing or non-numeric code throws, and the exception reaches the caller of
        // parseResponse.
        int code = json.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){
            JsonObject jo = json.getAsJsonObject("data");
            Type type = new TypeToken<NewBabyList>() {}.getType();
            // Missing data, or any non-success code, leaves the returned list null.
            dataResponse = (NewBabyList)mGson.fromJson(jo, type);
        }
        return dataResponse;
    }
}
