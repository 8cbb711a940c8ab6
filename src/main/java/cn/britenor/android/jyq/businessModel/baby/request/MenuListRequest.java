/*
 * Builds the request for the menu list and decodes the reply into a List of MenuObject.
 * getMenuList sends an empty JsonObject through PostRequest.SendJson under "data" as a POST with
 * cache clearing always on. parseResponse routes the JSON to parseMenuList, which reads "data" as
 * an array.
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
import java.util.Map;

import okhttp3.Response;

@Deprecated
public class MenuListRequest extends ApiRequest{
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseMenuList(response,jsonObject);
    }

    public MenuListRequest(RequestBuilder builder) {
        super(builder);
    }


    public static MenuListRequest getMenuList(BaseRequestWrapper.ResponseListener<List<MenuObject>> listener){
        Map<String,String> headers = new HashMap<>();
        // The object stays empty, so every call sends the same payload; SendJson's two integers
        // alone set this request apart.
        JsonObject object = new JsonObject();
            headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 94, object.toString())));
        MenuListRequest request = (MenuListRequest) new MenuListRequest.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(MenuListRequest.class);
        return request;
    }

    protected List<MenuObject> parseMenuList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        List<MenuObject> object = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            // "data" must be an array here. A code other than 1 skips parsing and returns null.
            JsonArray data = jsonObject.getAsJsonArray("data");
            // The TypeToken subclass keeps the MenuObject element type, so Gson builds MenuObject
            // items instead of generic maps.
            object = mGson.fromJson(data, new TypeToken<List<MenuObject>>() {}.getType());
        }
        return object;
    }
}
