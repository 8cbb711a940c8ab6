/*
 * Loads one page of the black list, filtered by a bt category, and decodes it into BlackList.
 * createPage sends currentPage, a fixed pageSize and bt through PostRequest.SendJson with codes 3
 * and 45. parseResponse hands the reply to parseList, which yields a model only for code 1.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.mys.object.BlackList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class BlackListRequest extends ApiRequest {
    /**
     * Values for createPage's type argument, which is sent as bt; createPage does not check type
     * against them, so for example 7 is sent unchanged.
     */
    public static final int BT_ALL = 0;
    public static final int BT_MUTUAL = 1;
    public static final int BT_FOLLOWING = 2;
    public static final int BT_FOLLOWER = 3;
    public static final int BT_OTHER = 4;

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseList(httpResponse, json);
    }

    public BlackListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * refresh, page and type are all passed through from the caller; only pageSize is fixed.
     */
    public static BlackListRequest  createPage(boolean refresh, int page, int type, BaseRequestWrapper.ResponseListener<BlackList> listener) {
        HashMap<String, String> params = new HashMap<>();

        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("currentPage", page);
        // Ten items per page, not taken from the caller.
        jsonParams.addProperty("pageSize", 10);
        jsonParams.addProperty("bt", type);

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 45, jsonParams.toString())));

        return new RequestBuilder<BlackListRequest>()
                .method(RequestHelper.MODE_POST)
                .params(params.toString())
                .refresh(refresh)
                .listener(listener)
                .build(BlackListRequest.class);
    }

    @Nullable
    protected BlackList parseList(Response httpResponse, @NonNull JsonObject json) throws Exception {
        BlackList result = null;
        // Any code other than 1 gives null, and a reply without code throws because get returns
        // null.
        if(json.get("code").getAsInt() == 1){
            JsonObject jsonData = json.getAsJsonObject("data");
            result = mGson.fromJson(jsonData, new TypeToken<BlackList>(){}.getType());
        }
        return result;
    }
}
