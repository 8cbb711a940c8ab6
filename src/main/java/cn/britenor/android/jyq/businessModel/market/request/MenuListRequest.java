package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 进源圈
 * 类：[类别列表查询]
 */
public class MenuListRequest extends ApiRequest {
    public MenuListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * The request body is an empty JSON object. The cache key from PreferenceStore is passed to
     * SendJson alongside it.
     */
    public static MenuListRequest sendMenuList(boolean shouldCache, BaseRequestWrapper.ResponseListener<HashMap<MenuObject,Object>> responseListener) {
        Map<String, String> data = new HashMap<>();
        JsonObject requestJson = new JsonObject();
        data.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 86, requestJson.toString(), PreferenceStore.getMarketMenuAllListCacheKey())));
        RequestBuilder builder = new RequestBuilder();
        return (MenuListRequest) builder.urlType(2).params(data.toString()).shouldCache(shouldCache).listener(responseListener).build(MenuListRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.t response, @NonNull JsonObject jsonObject) throws Exception {
        return parseMenuTree(response,jsonObject);
    }

    /**
     * 解析树形图
     */
    protected HashMap<MenuObject,Object> parseMenuTree(okhttp3.t response,@NonNull JsonObject jsonObject) throws Exception{
        // Builds a map from each first-level menu to its children. Returns null when code is not
        // 1, when data or its children array is absent, or when that array is empty. A non-null
        // result always holds at least the root entry added after the loop.
        int code = jsonObject.c("code").j();
        if(code == 1){ //返回成功
            JsonObject data = jsonObject.f("data");
            if(data != null){
                JsonArray children1Array = data.e("children");
                if(children1Array != null){
                    JsonArray children1_Array = children1Array.u();
                    if(children1_Array != null && children1_Array.b() > 0){
                        int children1_size = children1_Array.b();
                        HashMap<MenuObject,Object> map = new HashMap<>();
                        for(int i = 0; i < children1_size; i++){
                            // Elements that yield null here are skipped and get no entry.
                            JsonObject children1_obj = children1_Array.b(i).t();
                            if(children1_obj != null){
                                MenuObject menuObject = new MenuObject();
                                // id, name and isLeaf are read without a null check, unlike the
                                // optional fields below.
                                menuObject.setId(children1_obj.c("id").j());
                                menuObject.setName(children1_obj.c("name").d());
                                if(children1_obj.c("cId") != null) {
                                    menuObject.setCategoryId(children1_obj.c("cId").j());
                                }
                                menuObject.setIsLeaf(children1_obj.c("isLeaf").j());
                                if(children1_obj.c("parentId") != null) {
                                    menuObject.setParentId(children1_obj.c("parentId").j());
                                }
                                if(children1_obj.c("targetId") != null) {
                                    menuObject.setTargetId(children1_obj.c("targetId").j());
                                }
                                if(children1_obj.c("isStandard") != null) {
                                    menuObject.setIsStandard(children1_obj.c("isStandard").j());
                                }
                                // placeHolder is stored as the menu's remark.
                                if(children1_obj.c("placeHolder") != null) {
                                    menuObject.setRemark(children1_obj.c("placeHolder").d());
                                }
                                if(children1_obj.c("hasProperty") != null) {
                                    menuObject.setHasProperty(children1_obj.c("hasProperty").j());
                                }

                                JsonArray children2Array = children1_obj.e("children");
                                if(children2Array != null){
                                    // A menu with a children array maps to the parsed List, and
                                    // one without maps to null, so callers must expect null
                                    // values.
                                    Type type = new TypeToken<List<MenuObject>>() {}.getType();
                                    List<MenuObject> list = mGson.a(children2Array, type);
                                    map.put(menuObject, list);
                                    com.apkfuns.logutils.d.b("MarketFragment, put: "+menuObject.getName()+", size:"+children2Array.b());
                                }else{
                                    map.put(menuObject, null);
                                    com.apkfuns.logutils.d.b("MarketFragment, put: "+menuObject.getName()+", size:"+0);
                                }
                            }
                        }
                        // The root node itself is added as one more key with a null value. A
                        // HashMap keeps no order, so callers cannot rely on where this entry
                        // comes.
                        MenuObject allMenuObject = new MenuObject();
                        allMenuObject.setId(data.c("id").j());
                        allMenuObject.setName(data.c("name").d());
                        // Unlike in the children, the root's targetId is read without a null
                        // check.
                        allMenuObject.setTargetId(data.c("targetId").j());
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
}
