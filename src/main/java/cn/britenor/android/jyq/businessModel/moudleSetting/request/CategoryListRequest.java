/*
 * Builds the POST request that fetches a category list and parses the reply into Category objects.
 * requestCategoryList puts the filter fields into a JSON object and wraps it with
 * PostRequest.SendJson. It stores the result under the key data and uses the map's string form as
 * the body, with caching cleared. The caller still has to send the returned request, as
 * AddCategoryActivity does with sendRequest. parseResponse delegates to parseCategoryList, which
 * maps the data array only when the server code is success.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * 获取 开业分类列表
 */
public class CategoryListRequest extends ApiRequest {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * @param categoryType 分类类型
     * @param categoryId 父分类id，小于0时不传
     * @param uid 用户id，大于0时才传
     * @param listener 回调
     */
    public static CategoryListRequest requestCategoryList(int categoryType, int categoryId, int uid,BaseRequestWrapper.ResponseListener<List<Category>> listener){
        JsonObject data = new JsonObject();
        data.addProperty("categoryType", categoryType);
        // categoryId 0 is sent; only negative values are left out.
        if (categoryId >=0){
            data.addProperty("categoryId", categoryId);
        }
        // uid is sent only when positive, so passing 0 leaves the key out.
        if (uid > 0){
            data.addProperty("uid", uid);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 168, data.toString())));
        // The body is HashMap.toString, so it has the form {data=<json>} rather than being JSON
        // itself.
        return new RequestBuilder<CategoryListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CategoryListRequest.class);
    }

    public CategoryListRequest(RequestBuilder<CategoryListRequest> requestBuilder) {
        super(requestBuilder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return  parseCategoryList(response, jsonObject);
    }

    protected List<Category> parseCategoryList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        // Stays null for any code other than CODE_SUCCESS, and callers must treat that as failure.
        // A reply without a code field throws at get("code").
        List<Category> categoryList = null;
        final int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS){
            JsonArray gsonObject = jsonObject.getAsJsonArray("data");
            categoryList = mGson.fromJson(gsonObject, new TypeToken<List<Category>>(){}.getType());

        }
        return categoryList;
    }
}
