/*
 * Builds the POST request for one page of article dynamics and parses its JSON reply into a
 * DynamicList. requestDynamicList puts currentPage and pageSize into a JSON object and wraps it
 * through PostRequest.SendJson with the values 5 and 51. It then builds an instance of this class
 * carrying the listener. parseResponse hands the reply to parseDynamicList.
 */
package cn.britenor.android.jyq.businessModel.articledynamic.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class ArticleDynamicListRequest extends ApiRequest {

    public ArticleDynamicListRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, JsonObject json) throws Exception {
        return parseDynamicList(response, json);
    }

    public static ArticleDynamicListRequest requestDynamicList(int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        Map<String, Object> params = new HashMap<String, Object>();
        JsonObject json = new JsonObject();

        json.addProperty("currentPage", currentPage);
        json.addProperty("pageSize", pageSize);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 51, json.toString())));

        // The request is only built here; the caller must still send it, as the activity does with
        // sendRequest.
        return (ArticleDynamicListRequest) new ApiRequest.RequestBuilder().setRequestType(RequestHelper.MODE_POST).setParams(params.toString()).setFlag(true).setListener(listener).build(ArticleDynamicListRequest.class);
    }

    protected DynamicList parseDynamicList(Response response, JsonObject json) throws Exception {
        DynamicList mDynamicList = null;
        // The numeric code is turned into a string before it is compared.
        String errorCode = json.get("code").getAsInt() + "";

        // Only code 1 parses the data object; any other code leaves the result null, so callers
        // get null instead of a list.
        if (errorCode.equalsIgnoreCase("1")) {
            mDynamicList = mGson.fromJson(json.getAsJsonObject("data"), new TypeToken<DynamicList>() {
            }.getType());
        }
        return mDynamicList;
    }

}
