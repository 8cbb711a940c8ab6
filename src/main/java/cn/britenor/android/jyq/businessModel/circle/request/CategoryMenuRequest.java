/*
 * Builds a POST request for a category menu list and parses the reply into MenuObject items. The
 * shorter loadMenus overloads pass down to the five-argument one, filling in an empty category and
 * a category id of 0. That overload puts the type into both categoryType and source, adds
 * categoryId only when it is positive, wraps the JSON with PostRequest.SendJson and serializes it
 * under the data key. parseResponse hands the reply to parseMenus. With code 1, parseMenus
 * converts the data array with the inherited Gson and stores the list in AppCache as the market
 * menu list.
 */
package cn.britenor.android.jyq.businessModel.circle.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class CategoryMenuRequest extends ApiRequest {

    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;
    public final static int TYPE_3 = 3;

    public CategoryMenuRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObj) throws Exception {
        return parseMenus(response, jsonObj);
    }

    /**
     * 加载分类列表
     */
    public static CategoryMenuRequest loadMenus(boolean cacheFirst, int type, BaseRequestWrapper.ResponseListener<List<MenuObject>> responseListener) {
        return loadMenus(cacheFirst, type, "", responseListener);
    }

    /**
     * 加载分类列表
     */
    public static CategoryMenuRequest loadMenus(boolean cacheFirst, int type, String category, BaseRequestWrapper.ResponseListener<List<MenuObject>> responseListener) {
        return loadMenus(cacheFirst, type, category, 0, responseListener);
    }

    /**
     * 加载分类列表, categoryId 大于 0 时才发送
     */
    public static CategoryMenuRequest loadMenus(boolean cacheFirst, int type, String category, int categoryId, BaseRequestWrapper.ResponseListener<List<MenuObject>> responseListener) {
        Map<String, String> sendParams = new HashMap<>();
        JsonObject requestjson = new JsonObject();
        requestjson.addProperty("categoryType", type);//类型
        requestjson.addProperty("source", type);//类型
        requestjson.addProperty("category", category);
        // A categoryId of 0 or below leaves the key out instead of sending 0. For example,
        // loadMenus(true, 2, "", 0, l) sends only categoryType 2, source 2 and an empty category.
        if (categoryId > 0) {
            requestjson.addProperty("categoryId", categoryId);
        }

        Object requestString = PostRequest.SendJson(MyApplication.getContext(), "2.0", 2, 168, requestjson.toString());
        sendParams.put("data", JSONUtils.object2Json(requestString));

        // cacheFirst comes from the caller here, whereas CircleListRequest always sets it to true.
        RequestBuilder builder = new RequestBuilder()
                .method(RequestHelper.MODE_POST)
                .params(sendParams.toString())
                .cacheFirst(cacheFirst)
                .listener(responseListener);
        // The cast holds only if build returns an instance of the class it is given.
        return (CategoryMenuRequest) builder.build(CategoryMenuRequest.class);
    }

    protected List<MenuObject> parseMenus(Response response, @NonNull JsonObject jsonObj) throws Exception {
        List<MenuObject> menuList = null;
        // Any code other than 1 returns null and leaves the cached menu list unchanged. A reply
        // with no code field makes get return null, so getAsInt throws, and the exception leaves
        // through parseResponse.
        if (jsonObj.get("code").getAsInt() == 1) {
            // getAsJsonArray throws if data is present but is not an array.
            JsonArray dataElement = jsonObj.getAsJsonArray("data");
            Type type = new TypeToken<List<MenuObject>>() {
            }.getType();
            menuList = mGson.fromJson(dataElement, type);
            // Overwritten on every successful parse whatever type or category was asked for, so
            // the cache holds the last menu list loaded.
            AppCache.getInstance().setMarketMenuList(menuList);
        }
        return menuList;
    }


}
