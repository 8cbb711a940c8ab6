/*
 * Builds the POST request that saves a category list and reduces the reply to its code and
 * message. requestCategoryModel puts the business type and the list in a JSON object and wraps it
 * through PostRequest.SendJson under the key data, with caching cleared; the caller must still
 * call sendRequest. parseResponse returns a NoDataResponse whatever the code is, so success has to
 * be judged from that code.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 发请 添加分类 /设置分类的请求
 */
public class CategoryModelRequest extends ApiRequest{

    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;

    /**
     * 添加/设置 分类
     * @param categoryType 分类业务类型
     * @param categoryList json类型的分类列表
     */
    public static CategoryModelRequest requestCategoryModel(int categoryType, String categoryList, BaseRequestWrapper.ResponseListener<NoDataResponse> listener ){
        HashMap<String, String> map = new HashMap<>();
        JsonObject data = new JsonObject();
        data.addProperty("categoryType",categoryType);
        // The list is added as a string property, so it travels as an escaped JSON string inside
        // data and not as a nested array.
        data.addProperty("model",categoryList);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 167, data.toString())));
       return  new RequestBuilder<CategoryModelRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CategoryModelRequest.class);
    }


    public CategoryModelRequest(RequestBuilder<CategoryModelRequest> requestBuilder) {
        super(requestBuilder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return  parseNoDataResponse(response, jsonObject);
    }

    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        final NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(jsonObject.get("code").getAsInt());
        // Both code and msg must be present in the reply; if either is missing, get returns null
        // and the call throws.
        noDataResponse.setMsg(jsonObject.get("msg").getAsString());
        return noDataResponse;

    }
}
