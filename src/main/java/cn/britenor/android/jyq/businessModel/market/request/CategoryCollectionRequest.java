/*
 * Queries one page of the user's collected goods within a category. requestCategoryCollection
 * packs the category, optional keyword, selector and paging into JSON and wraps it through
 * SendJson with 2 and 92. It then sends the printed parameter map as a POST body. The reply's
 * "data" object becomes a BaseCollectionList only when the code is 1; otherwise the parse returns
 * null.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Desc   商品分类收藏查询
 */
public class CategoryCollectionRequest extends ApiRequest {

    public static CategoryCollectionRequest requestCategoryCollection(boolean isRefresh, int categoryId, String keyword, String selector, int currentPage,
                                                                      int pageSize,
                                                                      BaseRequestWrapper.ResponseListener<BaseCollectionList> listener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        json.addProperty("categoryId", categoryId);
        // A null keyword leaves the key out of the payload entirely rather than sending it empty.
        if (keyword != null) json.addProperty("keyword", keyword);
        // The selector has no such guard; Gson's addProperty stores a null String as JSON null, so
        // the key is always present.
        json.addProperty("selector", selector);
        json.addProperty("currentPage", currentPage);
        json.addProperty("pageSize", pageSize);
        // This call uses the group number 2, not the 10 used by most sibling market requests.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 92, json.toString())));
        return new CategoryCollectionRequest.RequestBuilder<CategoryCollectionRequest>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .refresh(isRefresh)
                .listener(listener)
                .build(CategoryCollectionRequest.class);
    }

    protected BaseCollectionList parseCollectionList(Response response, @NonNull JsonObject json) throws Exception {
        BaseCollectionList responseWrapper = null;
        // Only code 1 is treated as success; any other value returns null with the msg dropped.
        if (json.get("code").getAsInt() == 1) {
            JsonObject data = json.getAsJsonObject("data");
            // The anonymous TypeToken subclass captures BaseCollectionList as the target type for
            // Gson.
            responseWrapper = mGson.fromJson(data, new TypeToken<BaseCollectionList>() {
            }.getType());
        }
        return responseWrapper;
    }

    public CategoryCollectionRequest(CategoryCollectionRequest.RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseCollectionList(response, json);
    }
}
