/*
 * Fetches a shop's category list for use after a commodity is published. The factory takes no
 * parameters and sends an empty payload through PostRequest.SendJson with two fixed integers as a
 * POST request. The reply flows from parseResponse into parseShopCategoryAfterPublish, which
 * yields a ShopCategoryAfterPublishCommodity for the listener.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.expandableMenu.object.ShopCategoryAfterPublishCommodity;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 描述：发布商品后获取店铺种类列表
 */
public class ShopCategoryAfterPublishRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseShopCategoryAfterPublish(response, jsonObject);
    }

    public ShopCategoryAfterPublishRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 发布商品后获取店铺种类列表
     */
    public static ShopCategoryAfterPublishRequest requestShopCategoryAfterPublish(BaseRequestWrapper.ResponseListener<ShopCategoryAfterPublishCommodity> listener) {
        Map<String, String> requestData = new HashMap<>();
        // No JsonObject is built here; the empty string is passed as the payload, so the request
        // carries no fields of its own beyond whatever SendJson adds.
        requestData.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                10, 48, "")));
        return new RequestBuilder<ShopCategoryAfterPublishRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestData.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(ShopCategoryAfterPublishRequest.class);
    }

    /**
     * Only code 1 yields a value: the data object is mapped onto ShopCategoryAfterPublishCommodity
     * by the inherited mGson. Any other code returns null, and a reply lacking code makes the
     * chained getAsInt throw.
     */
    protected ShopCategoryAfterPublishCommodity parseShopCategoryAfterPublish(Response response, @NonNull JsonObject jsonObject) throws Exception {
        ShopCategoryAfterPublishCommodity baseResponse = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            baseResponse = mGson.fromJson(data, new TypeToken<ShopCategoryAfterPublishCommodity>() {
            }.getType());
        }
        return baseResponse;
    }
}
