/*
 * Builds a POST request that fetches banners for one position and turns the reply into a list of
 * Banner objects. requestBanners puts the position into a JSON body, wraps it with
 * PostRequest.SendJson and hands it to the builder. parseResponse then delegates to parseBanners.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 获取banner图
 */
public class BannerRequest extends ApiRequest {

    /**
     * These are the positions accepted by requestBanners. The chosen value is sent as the position
     * field and also selects the code and cache key passed to SendJson.
     */
    public static final int POSITION_FIRST  = 0;
    public static final int POSITION_SECOND = 1;
    public static final int POSITION_THIRD  = 2;

    public BannerRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BannerRequest requestBanners(boolean forceReload, int bannerType, BaseRequestWrapper.ResponseListener<List<Banner>> listener) {
        Map<String , Object> params = new HashMap<>();
        // Only POSITION_THIRD changes this value. Position 2 sends 181, while 0, 1 or any other
        // int sends 1.
        int c_type = 1;
        if(bannerType==POSITION_THIRD){
            c_type = 181;
        }
        JsonObject data = new JsonObject();
        data.addProperty("position", bannerType);

        // Position 0 takes the data cache key and position 2 the welcome-photo key. Position 1 and
        // any unlisted value leave the key as the empty string.
        String cacheKey = "";
        switch (bannerType) {
            case POSITION_FIRST:
                cacheKey = PreferenceStore.getDataCacheKey();
                break;
            case POSITION_SECOND:
                break;
            case POSITION_THIRD:
                cacheKey = PreferenceStore.getWelcomePhotoDataCacheKey();
                break;
        }
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, c_type, data.toString(), cacheKey)));

        // The map's toString form, "{data=...}", is what reaches setParams. forceReload is passed
        // through as the caller gave it.
        return new RequestBuilder<BannerRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(params.toString())
                .setForceReload(forceReload)
                .setListener(listener)
                .build((Class<? super BannerRequest>) BannerRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseBanners(response, jsonObject);
    }

    /**
     * Returns null unless the reply's code member equals 1. Otherwise the data array is read by
     * Gson into a List of Banner through a TypeToken, because a plain class literal cannot carry
     * the element type.
     */
    protected List<Banner> parseBanners(Response response, @NonNull JsonObject jsonObject) throws Exception {
        List<Banner> banners = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonArray data = jsonObject.getAsJsonArray("data");
            Type listType = new TypeToken<List<Banner>>() {
            }.getType();
            banners = mGson.fromJson(data, listType);
        }
        return banners;
    }
}
