/*
 * Builds a POST request for one page of feedback and parses the reply into a FeedbackList.
 * fetchFeedback puts the page number and a page size into JSON, passes it through
 * PostRequest.SendJson, serializes the returned map and sends it as the data entry of the body.
 * ApiRequest then calls parseResponse, which delegates to parseFeedbackList.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.FeedbackList;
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

public class FeedbackListRequest extends ApiRequest {

    public FeedbackListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static FeedbackListRequest fetchFeedback(boolean clear, int currentPage, BaseRequestWrapper.ResponseListener<FeedbackList> listener) {
        HashMap<String, String> map = new HashMap<>();
        JsonObject encrypt3 = new JsonObject();
        encrypt3.addProperty("currentPage", currentPage);
        // The page size is fixed at 20, so page 2 sends {"currentPage":2,"pageSize":20}.
        encrypt3.addProperty("pageSize", 20);
        Map<String, String> resultMap = PostRequest.SendJson(MyApplication.getContext(), 3, 1001, encrypt3.toString());
        String data = JSONUtils.object2Json(resultMap);
        map.put("data", data);
        return new RequestBuilder<FeedbackListRequest>()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clear)
                .setListener(listener)
                .build(FeedbackListRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {

        return parseFeedbackList(httpResponse,jsonObject);
    }

    protected FeedbackList parseFeedbackList(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception{
        FeedbackList result = null;
        // Only code 1 is parsed. The data member must be a JSON object, otherwise getAsJsonObject
        // throws. Other codes return null, and a missing code member throws.
        if(jsonObject.get("code").getAsInt()==1){
            JsonObject obj = jsonObject.getAsJsonObject("data");
            Type userListType = new TypeToken<FeedbackList>() {}.getType();
            result = mGson.fromJson(obj,userListType);
        }
        return result;
    }
}
