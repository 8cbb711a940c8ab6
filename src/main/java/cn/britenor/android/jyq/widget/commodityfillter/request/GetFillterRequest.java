/*
 * Builds and parses the POST call that fetches the Filter groups for one screen. createRequest
 * packs source, categoryId, selector and shopState into a JSON object, wraps it with
 * PostRequest.SendJson and puts the result under "data". parseResponse turns the reply's "data"
 * array into Filter objects, but only when "code" reports success.
 */
package cn.britenor.android.jyq.widget.commodityfillter.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.commodityfillter.object.Filter;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 获取商品筛选器的接口
 */
public class GetFillterRequest extends ApiRequest<List<Filter>> {

    /**
     * 1,市场精选页
     */
    public static final int SOURCE_TYPE_HOMEPAGE = 1;
    /**
     * 2,微圈商品库
     */
    public static final int SOURCE_TYPE_COMMUNITY = 2;
    /**
     * 3,市场商品
     */
    public static final int SOURCE_TYPE_MARKET = 3;
    /**
     * 4,我的店铺
     */
    public static final int SOURCE_TYPE_SHOP = 4;
    /**
     * 5,收藏库
     */
    public static final int SOURCE_TYPE_COLLECTION_LIB = 5;

    /**
     * Takes the configured builder; createRequest gets an instance by passing this class to
     * build().
     */
    public GetFillterRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 创建对象
     *
     * @param source     请求接口的场景，1 市场精选 2 微圈商品库 3 市场商品 4 我的店铺 5 收藏库
     * @param categoryId 分类Id
     * @param selector   用户的选择标签
     * @param mListener  请求结果回调
     */
    @SuppressWarnings("unchecked")
    public static GetFillterRequest createRequest(int source, int categoryId, String selector, BaseRequestWrapper.ResponseListener<List<Filter>> mListener) {
        // Delegates with shopState 0, so callers without a shop state send 0 for it.
        return createRequest(source, categoryId, selector, 0, mListener);
    }

    /**
     * Only builds the request; the caller must still call sendRequest() on the result, as
     * CommodityFillter does.
     */
    @SuppressWarnings("unchecked")
    public static GetFillterRequest createRequest(int source, int categoryId, String selector, int shopState, BaseRequestWrapper.ResponseListener<List<Filter>> mListener) {
        JsonObject object = new JsonObject();
        object.addProperty("categoryId", categoryId);// 分类Id
        object.addProperty("source", source);
        object.addProperty("selector", selector);
        object.addProperty("shopState", shopState);
        Map<String, String> requstString = new HashMap<>();
        // The JSON text is wrapped by PostRequest.SendJson with the application context and two
        // fixed arguments, then serialized by JSONUtils before it becomes the "data" entry.
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 177, object.toString()));
        requstString.put("data", data);
        return new RequestBuilder<GetFillterRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requstString.toString())
                .setClearCache(true)
                .setListener(mListener)
                .build(GetFillterRequest.class);
    }

    @Override
    protected List<Filter> parseResponse(Response response, @NonNull JsonObject rootObj) throws Exception {
        List<Filter> list;
        // Any code other than Code.CODE_SUCCESS yields a null list rather than an exception, so
        // the listener must handle null; CommodityFillter re-shows only for a non-null list.
        int code = rootObj.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {// 请求成功
            JsonElement dataElement = rootObj.get("data");
            // The anonymous TypeToken keeps the generic element type at runtime, so Gson builds
            // Filter objects; a missing "data" member makes Gson return null.
            list = mGson.fromJson(dataElement, new TypeToken<List<Filter>>() {
            }.getType());
        } else {
            list = null;
        }
        return list;
    }


}
