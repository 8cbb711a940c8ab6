/*
 * Sends a single category id and reads back only a code and a message. requestCategory wraps the
 * id through SendJson with 10 and 49 and builds a POST from the printed parameter map. Refresh is
 * always on. parseNoDataResponse copies the reply's code and msg into a NoDataResponse, whatever
 * the outcome.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Desc 商品分类的请求类
 */
public class CategoryRequest extends ApiRequest {

    /***
     *  商品的分类请求
     * @param categoryId    分类的id
     * @param listener
     */
    public static CategoryRequest requestCategory(int categoryId
            , BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        json.addProperty("categoryId", categoryId);
        // The payload is just the category id; SendJson receives it with the numbers 10 and 49.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 49, json.toString())));

        return new CategoryRequest.RequestBuilder<CategoryRequest>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .refresh(true)
                .listener(listener)
                .build(CategoryRequest.class);
    }

    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse responseWrapper = new NoDataResponse();
        // Both "code" and "msg" must be in the reply; a missing key makes get return null and the
        // chained call throw.
        responseWrapper.setCode(json.get("code").getAsInt());
        responseWrapper.setMsg(json.get("msg").getAsString());
        return responseWrapper;
    }

    public CategoryRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        // Delegates so every reply becomes a NoDataResponse.
        return parseNoDataResponse(response, json);
    }
}
