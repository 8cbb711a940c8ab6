/*
 * Fetches one page of community messages and turns the data block into a CommunityMsgList.
 * requestMsgList sends type, currentPage and a fixed pageSize of 10 through PostRequest.SendJson
 * with the pair 2, 136, as a cached POST. parseResponse hands off to parseMsgList, which yields an
 * object only when the reply code equals Code.CODE_SUCCESS and null otherwise.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.object.CommunityMsgList;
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
 * 社群消息列表
 */
public class CommunityMsgListRequest extends ApiRequest {
    public CommunityMsgListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * pageSize is always 10, so callers choose only which page, through currentPage; type is
     * passed through unchecked.
     */
    public static CommunityMsgListRequest requestMsgList(int type, int currentPage, BaseRequestWrapper.ResponseListener<CommunityMsgList> responseListener) {


        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("pageSize", 10);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 136, jsonObject.toString())));
        return new RequestBuilder<CommunityMsgListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(map.toString())
                .setCache(true)
                .setListener(responseListener)
                .build(CommunityMsgListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseMsgList(response, jsonElement);
    }

    /**
     * Any non-success code gives null rather than an exception, so listeners must handle a null
     * result. On a success code with no "data" key, getAsJsonObject returns null and Gson's
     * fromJson also returns null. A "data" value that is not an object throws ClassCastException
     * instead.
     */
    protected CommunityMsgList parseMsgList(Response response, @NonNull JsonObject jsonElement) throws Exception {
        CommunityMsgList result = null;
        int code = jsonElement.get("code").getAsInt();

        if (code == Code.CODE_SUCCESS) {
            JsonObject jData = jsonElement.getAsJsonObject("data");
            result = mGson.fromJson(jData, new TypeToken<CommunityMsgList>() {
            }.getType()); //把json数据转换成对象
        }
        return result;

    }
}
