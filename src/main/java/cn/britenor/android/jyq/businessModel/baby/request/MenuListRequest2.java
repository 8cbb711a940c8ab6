/*
 * Fetches a list of MenuObject entries for a category string. The full request method sends that
 * string as "category" in the wrapped POST body, and the shorter overload sends an empty string.
 * parseResponse forwards to parseData, which reads "data" as an array only when "code" is 1 and
 * otherwise returns null.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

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

import java.util.HashMap;
import java.util.List;

public class MenuListRequest2 extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        return parseData(response, rootElement);
    }

    public MenuListRequest2(RequestBuilder builder) {
        super(builder);
    }

    public static MenuListRequest2 request(boolean clearCache, String variety, BaseRequestWrapper.ResponseListener<List<MenuObject>> listener) {
        HashMap<String, String> heads = new HashMap<>();
        JsonObject headJson = new JsonObject();
        // A null variety is stored by Gson as a JSON null, so the server receives "category":null
        // rather than an empty string.
        headJson.addProperty("category", variety);
        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 90, headJson.toString())));

        ApiRequest.RequestBuilder requestBuilder = new RequestBuilder();
        // Cache clearing comes from the caller, and the body is the map's toString form,
        // {data=<wrapped json>}.
        requestBuilder.setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).setClearCache(clearCache).setListener(listener);
        return (MenuListRequest2) requestBuilder.build(MenuListRequest2.class);
    }


    /**
     * For example, request(true, l) behaves exactly like request(true, "", l).
     */
    public static MenuListRequest2 request(boolean clearCache, BaseRequestWrapper.ResponseListener<List<MenuObject>> listener) {
        return request(clearCache, "", listener);
    }




    protected List<MenuObject> parseData(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        List<MenuObject> menuObjectList = null;
        // A missing "code" member makes getAsInt throw. A "data" value that is not an array makes
        // getAsJsonArray throw.
        if (rootElement.get("code").getAsInt()==1) {
            JsonArray dataArray = rootElement.getAsJsonArray("data");
            menuObjectList = mGson.fromJson(dataArray, new TypeToken<List<MenuObject>>() {
            }.getType());
        }
        return menuObjectList;
    }
}
