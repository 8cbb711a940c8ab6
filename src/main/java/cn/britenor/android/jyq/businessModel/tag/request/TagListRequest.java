/*
 * Builds the POST request for one page of a tag's items, and turns the server reply into a
 * TagListObject of the item class that matches the tag type. requestTagList maps tagType 1, 2 or 3
 * to Dynamic, BaseCollectionObject or CommodityListItem, packs the query as JSON and records that
 * class on the request. parseResponse hands the reply to parseList. parseList picks the Gson
 * target type by comparing its class argument with the same three classes.
 */
package cn.britenor.android.jyq.businessModel.tag.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.object.TagListObject;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.http.BaseRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 类描述：话题列表请求
 */
public class TagListRequest extends BaseRequest {
    public final static int TYPE_DYNAMIC = 1;
    public final static int TYPE_COLLECTION = 2;

    public final static int TYPE_COMMODITY = 3;


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json, Object clazz) throws Exception {
        return parseList(response, json, clazz);
    }

    public TagListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 话题列表
     */
    public BaseRequest requestTagList(boolean clearCache, int tagId, String tagName, int tagType, int currentPage, BaseRequestWrapper.ResponseListener<TagListObject> listener) {
        // 根据话题类型决定返回数据的解析类型
        Class returnType = null;
        // Any other tagType leaves returnType null; parseList then matches no branch and returns
        // null.
        switch (tagType) {
            case TYPE_DYNAMIC:
                returnType = Dynamic.class;
                break;
            case TYPE_COLLECTION:
                returnType = BaseCollectionObject.class;
                break;
            case TYPE_COMMODITY:
                returnType = CommodityListItem.class;
                break;
        }

        HashMap<String, Object> params = new HashMap<>();
        JsonObject obj = new JsonObject();
        obj.addProperty("tagId", tagId);
        obj.addProperty("tagName", tagName);
        obj.addProperty("tagType", tagType);
        obj.addProperty("currentPage", currentPage);
        // Pages hold 20 items, and currentPage is sent exactly as given.
        obj.addProperty("pageSize", 20);
        // The JSON text is wrapped by PostRequest.SendJson and stored under the single key "data".
        // The body is the map's toString text, in the form {data=...}.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 107, obj.toString())));
        BaseRequest request = new BaseRequest.Builder<TagListObject>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(TagListRequest.class);
        request.setReturnCompareType(returnType);
        return request;
    }

    protected TagListObject parseList(Response response, @NonNull JsonObject json, Object clazz) throws Exception {
        // A code other than 1 returns null. A reply without a code member makes getAsInt throw,
        // and the exception propagates to the caller.
        if (json.get("code").getAsInt() == 1) {
            JsonObject data = json.getAsJsonObject("data");

            if (clazz == Dynamic.class) {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds the
                // items as Dynamic objects instead of plain maps.
                TypeToken<TagListObject<Dynamic>> token = new TypeToken<TagListObject<Dynamic>>() {
                };
                return mGson.fromJson(data, token.getType());
            } else if (clazz == BaseCollectionObject.class) {
                TypeToken<TagListObject<BaseCollectionObject>> token = new TypeToken<TagListObject<BaseCollectionObject>>() {
                };
                return mGson.fromJson(data, token.getType());
            } else if (clazz == CommodityListItem.class) {
                TypeToken<TagListObject<CommodityListItem>> token = new TypeToken<TagListObject<CommodityListItem>>() {
                };
                return mGson.fromJson(data, token.getType());
            }
        }
        return null;
    }
}
