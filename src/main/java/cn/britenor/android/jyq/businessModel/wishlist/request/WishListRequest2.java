/*
 * Builds a POST request for one page of wishes and parses the reply into a WishList.
 * requestWishList puts the filters into a JSON body, wraps that body through PostRequest.SendJson,
 * and hands it to the shared RequestBuilder. parseResponse then turns a success-coded reply's data
 * object into WishList and returns null for any other code.
 */
package cn.britenor.android.jyq.businessModel.wishlist.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.wishlist.object.WishList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class WishListRequest2 extends ApiRequest {
    /**
     * Values for the "type" filter: 1 for the user's own wishes, 2 for all wishes.
     */
    public final static int TYPE_MINE = 1;
    public final static int TYPE_ALL = 2;

    public final static int SORT_TYPE_DEFAULT = 2;

    /**
     * Values for "hasEntity"; request always sends HAS_ENTITY_NO.
     */
    public final static int HAS_ENTITY_NO = 0;
    public final static int HAS_ENTITY_YES = 1;

    /**
     * Base unit of the page size; each request asks for four times this value, 20 items.
     */
    public final static int PAGE_SIZE_LIMIT = 5;

    public WishListRequest2(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Shorthand that uses the default sort and hasEntity 0, leaving only page and type to the
     * caller.
     */
    public static WishListRequest2 request(boolean isRefresh, int page, int type, BaseRequestWrapper.ResponseListener<WishList> listener) {
        return requestWishList(isRefresh, page, type, SORT_TYPE_DEFAULT, HAS_ENTITY_NO, listener);
    }

    public static WishListRequest2 requestWishList(boolean isRefresh, int page, int type, int sortType, int hasEntity, BaseRequestWrapper.ResponseListener<WishList> listener) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("sortType", sortType);
        jsonObject.addProperty("currentPage", page);
        // Example: with PAGE_SIZE_LIMIT 5 the server is asked for 20 items per page.
        jsonObject.addProperty("pageSize", PAGE_SIZE_LIMIT * 4);

        jsonObject.addProperty("hasEntity", hasEntity);
        HashMap<String, String> mParams = new HashMap<>();
        // The JSON body is wrapped by PostRequest.SendJson and placed under "data", and the map is
        // passed to params in its toString form, {data=...}.
        mParams.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 77, jsonObject.toString())));

        return new RequestBuilder<WishListRequest2>()
                .method(RequestHelper.MODE_POST).params(mParams.toString())
                .refresh(isRefresh)
                .listener(listener)
                .build(WishListRequest2.class);
    }

    @Override
    protected WishList parseResponse(Response okHttpResponse, @NonNull JsonObject entity) throws Exception {
        WishList wishList = null;
        int code = entity.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            wishList = mGson.fromJson(entity.getAsJsonObject("data"), new TypeToken<WishList>() {
            }.getType());
        }
        return wishList;
    }
}
