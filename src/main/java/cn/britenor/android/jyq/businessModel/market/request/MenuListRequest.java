/*
 * Queries category menus in two reply shapes and routes each to its own parser. sendMenuList posts
 * an empty JSON object together with the market-menu cache key and expects a tree, which
 * parseMenuTree turns into a map from each first-level menu to its child list, plus one extra
 * entry for the root. requestMenuList posts model and categoryId and sets menuListReply, so
 * parseResponse calls parseMenuList instead. parseMenuList lets collectMenus fill the menuChildren
 * field from the "data" array, attaches each menu's children, and sorts the result by id. The flag
 * is the only state telling the two replies apart.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.utils.http.Code;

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

/**
 * 进源圈
 * 类：[类别列表查询]
 */
public class MenuListRequest extends ApiRequest {
    /**
     * Filled by collectMenus and read by parseMenuList: each key is a menu from the reply array,
     * and its value is that menu's parsed child list, or null when the menu has no "children" key.
     */
    private HashMap<MenuObject, Object> menuChildren = new HashMap<>();

    /**
     * Set by requestMenuList: its reply is a list of menus (data array), read by parseMenuList;
     * the sendMenuList reply is a tree (data object), read by parseMenuTree.
     */
    private boolean menuListReply;

    public MenuListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * The request JSON is empty ("{}"); only the cache key passed to SendJson varies.
     */
    public static MenuListRequest sendMenuList(boolean shouldCache, BaseRequestWrapper.ResponseListener<HashMap<MenuObject,Object>> responseListener) {
        Map<String, String> data = new HashMap<>();
        JsonObject requestJson = new JsonObject();
        // This call uses the five-argument SendJson, adding PreferenceStore's market-menu cache
        // key after the arguments 2 and 86.
        data.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 86, requestJson.toString(), PreferenceStore.getMarketMenuAllListCacheKey())));
        RequestBuilder builder = new RequestBuilder();
        return (MenuListRequest) builder.urlType(RequestHelper.MODE_POST).params(data.toString()).shouldCache(shouldCache).listener(responseListener).build(MenuListRequest.class);
    }

    /**
     * 型号列表：按 model 和 categoryId 查询
     */
    public static MenuListRequest requestMenuList(boolean showProgress, String model, int categoryId,
                                                  BaseRequestWrapper.ResponseListener<List<MenuObject>> listener) {
        // Although named headers, this map becomes the POST body through setBody, as "{data=...}".
        HashMap<String, String> headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("model", model);
        jsonObject.addProperty("categoryId", categoryId);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 91, jsonObject.toString())));

        // This path uses the setMethod, setBody, setShowProgress and setListener builder calls and
        // sets no shouldCache value, while sendMenuList uses urlType, params and shouldCache.
        MenuListRequest request = (MenuListRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setShowProgress(showProgress)
                .setListener(listener).build(MenuListRequest.class);
        // The flag is set on the built instance, and parseResponse reads it later to choose
        // parseMenuList.
        request.menuListReply = true;
        return request;
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        // The parser is chosen by how the request was created, not by the content of the reply.
        if (menuListReply) {
            return parseMenuList(jsonObject);
        }
        return parseMenuTree(response,jsonObject);
    }

    /**
     * 解析树形图
     */
    protected HashMap<MenuObject,Object> parseMenuTree(okhttp3.Response response,@NonNull JsonObject jsonObject) throws Exception{
        // Returns null when the code is not Code.CODE_SUCCESS, "data" is missing, "children" is
        // missing, or the children array is empty; a missing "code" throws instead.
        int code = jsonObject.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){ //返回成功
            JsonObject data = jsonObject.getAsJsonObject("data");
            if(data != null){
                JsonArray children1Array = data.getAsJsonArray("children");
                if(children1Array != null){
                    // Calling getAsJsonArray on a JsonArray returns that same array, so
                    // children1_Array and children1Array are one object, and the null check only
                    // matters for the size test.
                    JsonArray children1_Array = children1Array.getAsJsonArray();
                    if(children1_Array != null && children1_Array.size() > 0){
                        int children1_size = children1_Array.size();
                        HashMap<MenuObject,Object> map = new HashMap<>();
                        for(int i = 0; i < children1_size; i++){
                            // Each child must be a JSON object, because getAsJsonObject throws for
                            // anything else.
                            JsonObject children1_obj = children1_Array.get(i).getAsJsonObject();
                            if(children1_obj != null){
                                MenuObject menuObject = new MenuObject();
                                // "id", "name" and "isLeaf" are required and throw when missing;
                                // the other keys below are copied only when present.
                                menuObject.setId(children1_obj.get("id").getAsInt());
                                menuObject.setName(children1_obj.get("name").getAsString());
                                if(children1_obj.get("cId") != null) {
                                    menuObject.setCategoryId(children1_obj.get("cId").getAsInt());
                                }
                                menuObject.setIsLeaf(children1_obj.get("isLeaf").getAsInt());
                                if(children1_obj.get("parentId") != null) {
                                    menuObject.setParentId(children1_obj.get("parentId").getAsInt());
                                }
                                if(children1_obj.get("targetId") != null) {
                                    menuObject.setTargetId(children1_obj.get("targetId").getAsInt());
                                }
                                if(children1_obj.get("isStandard") != null) {
                                    menuObject.setIsStandard(children1_obj.get("isStandard").getAsInt());
                                }
                                if(children1_obj.get("placeHolder") != null) {
                                    // The "placeHolder" text is stored through setRemark.
                                    menuObject.setRemark(children1_obj.get("placeHolder").getAsString());
                                }
                                if(children1_obj.get("hasProperty") != null) {
                                    menuObject.setHasProperty(children1_obj.get("hasProperty").getAsInt());
                                }

                                // The next level is mapped as a whole by the inherited mGson into
                                // List<MenuObject>, not by the field-by-field copying above, so
                                // its fields follow MenuObject's Gson mapping.
                                JsonArray children2Array = children1_obj.getAsJsonArray("children");
                                if(children2Array != null){
                                    Type type = new TypeToken<List<MenuObject>>() {}.getType();
                                    List<MenuObject> list = mGson.fromJson(children2Array, type);
                                    map.put(menuObject, list);
                                    com.apkfuns.logutils.LogUtils.d("MarketFragment, put: "+menuObject.getName()+", size:"+children2Array.size());
                                }else{
                                    // A menu with no "children" key is still stored, with null as
                                    // its value, so callers must allow a null child list.
                                    map.put(menuObject, null);
                                    com.apkfuns.logutils.LogUtils.d("MarketFragment, put: "+menuObject.getName()+", size:"+0);
                                }
                            }
                        }
                        // After the loop, the "data" object itself is added as one more key with a
                        // null value; its "id", "name" and "targetId" are required. For example,
                        // three first-level children give a map of up to four entries.
                        MenuObject allMenuObject = new MenuObject();
                        allMenuObject.setId(data.get("id").getAsInt());
                        allMenuObject.setName(data.get("name").getAsString());
                        allMenuObject.setTargetId(data.get("targetId").getAsInt());
                        map.put(allMenuObject,null);
                        return map;
                    }else{
                        return null;
                    }
                }else{
                    return null;
                }
            }else {
                return null;
            }
        }else{
            return null;
        }
    }

    /**
     * Adds one menuChildren entry for each object in the array, copying "id" and "name" (both
     * required) and the optional "cId" and "type"; a null array adds nothing.
     */
    private void collectMenus(JsonArray jsonArray) {
        if (jsonArray != null) {
            for (int i = 0, len = jsonArray.size(); i < len; i++) {
                // A non-object element makes getAsJsonObject throw, which ends the parse.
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
                        // Children are converted by Gson into List<MenuObject>, which is the type
                        // parseMenuList later casts to.
                        menuChildren.put(menuObject, mGson.fromJson(children, type));
                    } else {
                        menuChildren.put(menuObject, null);
                    }
                }
            }
        }
    }

    /**
     * The success test here compares the code with the literal 1; any other code, or a missing
     * "data" array, returns null.
     */
    protected List<MenuObject> parseMenuList(@NonNull JsonObject jsonResponse) throws Exception {
        if (jsonResponse.get("code").getAsInt() == 1) {
            List<MenuObject> menuList = new ArrayList<>();
            // "data" has to be an array here, while the tree reply carries an object.
            JsonArray array = jsonResponse.getAsJsonArray("data");
            if (array != null) {
                collectMenus(array);
                // HashMap iteration order is unspecified, so the list built from these entries
                // only gets a stable order from the sort below.
                Set<Map.Entry<MenuObject, Object>> set = menuChildren.entrySet();
                for (Map.Entry<MenuObject, Object> entry : set) {
                    if (entry != null) {
                        MenuObject key = entry.getKey();
                        // The cast is unchecked; every value comes from collectMenus as a
                        // List<MenuObject> or null, and null children stay null on the menu.
                        key.setChildren((List<MenuObject>) entry.getValue());
                        menuList.add(key);
                    }
                }
                // Ids are sorted ascending, so menus with ids 7, 3 and 5 come out as 3, 5, 7.
                Collections.sort(menuList, new MenuIdComparator());
                return menuList;
            }
        }
        return null;
    }

    /**
     * A raw Comparator that casts both arguments to MenuObject and orders them by id: comparing
     * ids 7 and 3 returns 1, so 3 sorts first, and equal ids return 0.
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
