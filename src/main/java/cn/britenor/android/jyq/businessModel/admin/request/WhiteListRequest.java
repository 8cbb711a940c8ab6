/*
 * Fetches one page of the whitelist, twenty entries per page, and parses the data object into a
 * WhiteList. getWhiteList encodes currentPage and the fixed page size through PostRequest.SendJson
 * into the data parameter. It then builds an absolute-URL POST that always clears the cache.
 * parseResponse forwards the reply JSON to parseWhiteList.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.WhiteList;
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

public class WhiteListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
        return parseWhiteList(response, jsonObject);
    }

    public WhiteListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static WhiteListRequest getWhiteList(int currentPage, BaseRequestWrapper.ResponseListener<WhiteList> responseListener) {
        HashMap<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currentPage", currentPage);
        // Page size is fixed at 20, so callers choose only the page.
        jsonObject.addProperty("pageSize", 20);
        Object s = PostRequest.SendJson(MyApplication.getContext(), 3, 111, jsonObject.toString());
        params.put("data", JSONUtils.object2Json(s));
        RequestBuilder<WhiteList> requestBuilder = new RequestBuilder<WhiteList>();
        requestBuilder.setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener);
        return requestBuilder.build(WhiteListRequest.class);
    }


    protected WhiteList parseWhiteList(Response response, JsonObject jsonObject) throws Exception {
        WhiteList whiteList = null;
        int code = jsonObject.get("code").getAsInt();
        // Only Code.CODE_SUCCESS produces a WhiteList, and any other code returns null.
        if (code == Code.CODE_SUCCESS) {
            JsonObject json2 = jsonObject.getAsJsonObject("data");
            whiteList = mGson.fromJson(json2, new TypeToken<WhiteList>() {
            }.getType());


        }
        return whiteList;
    }


}
