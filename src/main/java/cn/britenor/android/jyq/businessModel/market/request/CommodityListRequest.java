/*
 * Requests one page of commodities and turns a successful reply into a CommodityList.
 * sendCommodityList sends only currentPage and pageSize, goes through PostRequest.SendJson with
 * the arguments 10 and 21, and lets the caller decide about caching. parseResponse hands the reply
 * to parseCommodityList, which returns null for any code other than Code.CODE_SUCCESS.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.CommodityList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 进源圈
 * 类：[商品列表]
 */
public class CommodityListRequest extends ApiRequest {
    public CommodityListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Both paging values go out unchanged as JSON numbers; for example, page 2 with size 20 sends
     * {"currentPage":2,"pageSize":20}.
     */
    public static CommodityListRequest sendCommodityList(boolean shouldCache, int currentPage, int pageSize,
                                                            BaseRequestWrapper.ResponseListener<CommodityList> responseListener) {
        Map<String, String> data = new HashMap<>();
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("currentPage", currentPage);
        requestJson.addProperty("pageSize", pageSize);
        // The map's toString() wraps the converted SendJson result as "{data=...}", and this
        // string becomes the POST parameters.
        data.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 21, requestJson.toString())));
        RequestBuilder builder = new RequestBuilder();
        return (CommodityListRequest) builder.urlType(RequestHelper.MODE_POST).params(data.toString()).shouldCache(shouldCache).listener(responseListener).build(CommodityListRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommodityList(response,jsonObject);
    }

    /**
     * 商品列表数据对象
     */
    protected CommodityList parseCommodityList(okhttp3.Response response,@NonNull JsonObject jsonObject) throws Exception {
        CommodityList commodityList = null;
        // A reply without a "code" key throws, because get returns null.
        int code = jsonObject.get("code").getAsInt();
        // A failure code gives the listener null rather than an object, so callers tell success
        // from failure by checking for null.
        if(code == Code.CODE_SUCCESS){ //返回成功
            JsonObject data = jsonObject.getAsJsonObject("data");
            // If "data" is missing, getAsJsonObject returns null and Gson's fromJson returns null
            // for a null element, so a successful reply with no data also yields null.
            Type type = new TypeToken<CommodityList>() {
            }.getType();
            commodityList = mGson.fromJson(data, type);
        }
        return commodityList;
    }
}
