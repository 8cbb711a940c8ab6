/*
 * Requests the market's main menu entries with a POST request and parses a successful reply into a
 * list of MenuObject. requestMenus builds no JSON fields and passes an empty string payload to
 * PostRequest.SendJson with two fixed numbers. It stores the serialized result under a "data" key
 * and uses the map's string form as the body. parseResponse hands each reply to parseMenus, which
 * reads a JSON array.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import okhttp3.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询买卖主菜单接口
 */
public class MenuListRequest2 extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseMenus(response, rootObject);
    }

    public MenuListRequest2(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 查询买卖主菜单接口
     */
    public static MenuListRequest2 requestMenus(BaseRequestWrapper.ResponseListener<List<MenuObject>> listener) {
        // This factory takes only a listener, with no parameters and no cache choice.
        Map<String, Object> headers = new HashMap<>();

        Object result = PostRequest.SendJson(MyApplication.getContext(), 5, 49, "");
        headers.put("data", JSONUtils.object2Json(result));

        // setClearCache is always passed true for this request.
        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)// 设置请求方式
                .setBody(headers.toString()) // 设置请求参数
                .setClearCache(true) // 是否清除缓存
                .setListener(listener); // 设置接口回调
        MenuListRequest2 request = (MenuListRequest2) builder.build(MenuListRequest2.class); // 生成请求
        return request;
    }

    protected List<MenuObject> parseMenus(Response response, @NonNull JsonObject rootObject) throws Exception {
        List<MenuObject> data = null;
        // A code other than 1 returns null, not an empty list.
        if (1 == rootObject.get("code").getAsInt()) {
            // The "data" element is cast to an array, so an object in its place throws a
            // ClassCastException.
            JsonArray jsonArray = rootObject.getAsJsonArray("data");
            // The anonymous TypeToken keeps the MenuObject element type, so each entry becomes a
            // MenuObject instead of a generic map.
            TypeToken typeToken = new TypeToken<List<MenuObject>>() {
            };
            data =  mGson.fromJson(jsonArray, typeToken.getType());
        }
        return data;
    }
}
