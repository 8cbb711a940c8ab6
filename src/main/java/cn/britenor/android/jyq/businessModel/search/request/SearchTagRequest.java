/*
 * Requests search tags for a numeric type and parses a successful reply into a SearchTagObject.
 * searchTags wraps {"type":n} with PostRequest.SendJson using the arguments 13 and 3, stores it
 * under "data", and posts HashMap.toString as the body with cache clearing on. parseResponse hands
 * the reply to parseSearchTags.
 */
package cn.britenor.android.jyq.businessModel.search.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.search.object.SearchTagObject;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class SearchTagRequest extends ApiRequest {
    /**
     * Type values 1 to 14 are passed through unchanged in the "type" field, and nothing here
     * checks that a caller stays in that range.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject data) throws Exception {
        return parseSearchTags(response, data);
    }

    public SearchTagRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }


    public static SearchTagRequest searchTags(
                                              int type,
                                              BaseRequestWrapper.ResponseListener<SearchTagObject> responseListener) {


        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("type", type);

        HashMap<String, Object> params = new HashMap<String, Object>();
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 13, 3, jsonData.toString()));
        params.put("data", data);
        return new RequestBuilder<SearchTagRequest>()
                .setMethod(RequestHelper.MODE_POST).setBody(params.toString())
                .setClearCache(true).setListener(responseListener).build(SearchTagRequest.class);


    }

    protected SearchTagObject parseSearchTags(Response response, @NonNull JsonObject data) throws Exception {
        SearchTagObject searchTagObject = null;
        JsonObject jsonObj = null;
        // As in the other parsers, a missing code field makes getAsInt throw.
        int code = data.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            jsonObj = data.getAsJsonObject("data");
            // The TypeToken names a non-generic class, so this is equivalent to passing
            // SearchTagObject.class.
            searchTagObject = mGson.fromJson(jsonObj, new com.google.gson.reflect.TypeToken<SearchTagObject>() {
            }.getType());

        }
        // Null for any code other than CODE_SUCCESS.
        return searchTagObject;


    }
}
