/*
 * Sends a paged attribute search and turns a successful reply into a BaseAttributeList.
 * searchAttributes packs the caller's model, keyword and page into a JSON payload, wraps it
 * through PostRequest.SendJson, and sends it as a POST body. The clean flag goes to clearCache.
 * parseResponse, the ApiRequest override, only forwards to parseAttributes, which decodes the data
 * member when the code is a success and returns null for any other code.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.BaseAttributeList;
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

public class AttributeSearchRequest extends ApiRequest{
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        return parseAttributes(response, json);
    }

    public AttributeSearchRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * @param model         宝贝模式
     * @param keyword       查询关键字
     * @param currentPage   当前页
     */
    public static AttributeSearchRequest searchAttributes(boolean clean,String model,String keyword,final int currentPage, BaseRequestWrapper.ResponseListener<BaseAttributeList> listener){
        AttributeSearchRequest request = null;
        Map headers = new HashMap<>();
        JsonObject jo = new JsonObject();
        jo.addProperty("currentPage", currentPage);
        jo.addProperty("keyword", keyword);
        jo.addProperty("model", model);
        // The page size is fixed at 20, so callers choose only the page. currentPage is sent as
        // given, with no check on its range.
        jo.addProperty("pageSize", 20);
        // SendJson gets the application context, a fixed integer pair and the payload string. Its
        // result is serialized again by JSONUtils.object2Json before it goes into the map under
        // data.
        Object sendJson = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 99, jo.toString()));
        headers.put("data", sendJson);
        request = (AttributeSearchRequest) new ApiRequest.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .clearCache(clean)
                .setListener(listener)
                .build(AttributeSearchRequest.class);
        return request;
    }

    protected BaseAttributeList parseAttributes(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        BaseAttributeList dataResponse = null;
        // The reply must carry a numeric code. A missing member makes get return null and getAsInt
        // throw, so the exception leaves parseResponse instead of a null result.
        int code = json.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){
            JsonObject jo = json.getAsJsonObject("data");
            Type type = new TypeToken<BaseAttributeList>() {}.getType();
            // A missing data member makes getAsJsonObject yield null, and Gson returns null for a
            // null element, so the result is still null. A data value that is not an object
            // throws.
            dataResponse = (BaseAttributeList)mGson.fromJson(jo, type);
        }
        return dataResponse;
    }
}
