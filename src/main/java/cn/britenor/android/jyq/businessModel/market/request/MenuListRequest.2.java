package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MenuListRequest extends ApiRequest<List<MenuObject>> {
    /**
     * Maps each top-level menu to its Gson-parsed children, or to null. collectMenus fills it and
     * parseMenuList reads it.
     */
    private HashMap<MenuObject, Object> menuChildren = new HashMap<>();

    public MenuListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static MenuListRequest requestMenuList(boolean showProgress, String model, int categoryId,
                                                  BaseRequestWrapper.ResponseListener<List<MenuObject>> listener) {
        HashMap<String, String> headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("model", model);
        jsonObject.addProperty("categoryId", categoryId);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 91, jsonObject.toString())));

        return (MenuListRequest) new RequestBuilder()
                .setMethod(2)
                .setBody(headers.toString())
                .setShowProgress(showProgress)
                .setListener(listener).build(MenuListRequest.class);
    }

    @Override
    protected List<MenuObject> parseResponse(okhttp3.t okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        return parseMenuList(okResponse, jsonResponse);
    }

    /**
     * Parses the top level by hand. "id" and "name" are required and throw if absent, while "cId"
     * and "type" are optional. Every element must be a JSON object. Deeper levels are parsed by
     * Gson into List<MenuObject>.
     */
    private void collectMenus(JsonArray jsonArray) {
        if (jsonArray != null) {
            for (int i = 0, len = jsonArray.size(); i < len; i++) {
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                if (jsonObject != null) {
                    MenuObject menuObject = new MenuObject();
                    int id = jsonObject.get("id").getAsInt();
                    menuObject.setId(id);
                    menuObject.setName(jsonObject.get("name").getAsString());
                    if (jsonObject.get("cId")!=null) {
                        menuObject.setCategoryId(jsonObject.get("cId").getAsInt());
                    }
                    if (jsonObject.get("type")!=null) {
                        menuObject.setType(jsonObject.get("type").getAsInt());
                    }
                    JsonArray children = jsonObject.getAsJsonArray("children");
                    if (children != null) {
                        Type type = new TypeToken<List<MenuObject>>() {
                        }.getType();
                        // Children are only stored here. parseMenuList attaches them when it
                        // copies the keys out.
                        menuChildren.put(menuObject, mGson.fromJson(children, type));
                    } else {
                        menuChildren.put(menuObject, null);
                    }
                }
            }
        }
    }

    /**
     * Returns null when "code" is not 1 or "data" is absent. An empty "data" array gives an empty
     * list.
     */
    protected List<MenuObject> parseMenuList(okhttp3.t okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        if (jsonResponse.get("code").getAsInt() == 1) {
            List<MenuObject> menuList = new ArrayList<>();
            JsonArray array = jsonResponse.getAsJsonArray("data");
            if (array != null) {
                collectMenus(array);
                // HashMap iteration order is not defined, so the list is collected first and then
                // sorted by id.
                Set<Map.Entry<MenuObject, Object>> set = menuChildren.entrySet();
                for (Map.Entry<MenuObject, Object> entry : set) {
                    if (entry != null) {
                        MenuObject key = entry.getKey();
                        // The value is either the Gson list or null, so leaf menus get null
                        // children, not an empty list.
                        key.setChildren((List<MenuObject>) entry.getValue());
                        menuList.add(key);
                    }
                }
                Collections.sort(menuList, new MenuIdComparator());
                return menuList;
            }
        }
        return null;
    }

    /**
     * Sorts ascending by id. It compares rather than subtracts, so ids far apart, such as
     * -2000000000 and 2000000000, cannot overflow into the wrong sign.
     */
    class MenuIdComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            MenuObject menuObject1 = (MenuObject) o1;
            MenuObject menuObject2 = (MenuObject) o2;
            int menuId1 = menuObject1.getId();
            int menuId2 = menuObject2.getId();
            if (menuId1 > menuId2) {
                return 1;
            } else if (menuId1 < menuId2) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
