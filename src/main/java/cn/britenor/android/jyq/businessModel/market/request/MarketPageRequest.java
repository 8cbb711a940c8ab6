/*
 * Loads the market home page data and parses it into a MarketPageObj. sendMarketPage sends
 * pageSize and source through PostRequest.SendJson with the arguments 10 and 19, wraps the result
 * as "{data=...}", and lets the caller choose caching. parseResponse delegates to parseMarketPage,
 * which maps the "data" object only when the code equals Code.CODE_SUCCESS and otherwise returns
 * null.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.MarketPageObj;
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
 * 市场首页接口
 */
public class MarketPageRequest extends ApiRequest {

    /**
     * VALUE_ONE and VALUE_TWO are the documented values for the source argument.
     */
    public static final int VALUE_ONE = 1;//安卓系统来源
    public static final int VALUE_TWO = 2;//苹果系统来源
    public MarketPageRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 市场首页接口
     * @param shouldCache 是否要缓存
     * @param pageSize 页数
     * @param source 系统来源：1，安卓系统，2，苹果系统
     */
    public static MarketPageRequest sendMarketPage(boolean shouldCache, int pageSize,int source,
                                                   BaseRequestWrapper.ResponseListener<MarketPageObj> responseListener) {
        // For pageSize 10 and source VALUE_ONE, the request JSON is {"pageSize":10,"source":1}.
        Map<String, String> data = new HashMap<>();
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("pageSize", pageSize);
        requestJson.addProperty("source", source);
        // The SendJson result is serialized by object2Json and stored as the map's only entry.
        data.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 19, requestJson.toString())));
        RequestBuilder builder = new RequestBuilder();
        return (MarketPageRequest) builder.urlType(RequestHelper.MODE_POST).params(data.toString()).shouldCache(shouldCache).listener(responseListener).build(MarketPageRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseMarketPage(response,jsonObject);
    }

    protected MarketPageObj parseMarketPage(okhttp3.Response response,@NonNull JsonObject jsonObject) throws Exception {
        MarketPageObj marketPageObj = null;
        // A missing "code" key throws, because getAsInt is called on null.
        int code = jsonObject.get("code").getAsInt();
        // Any code other than success returns null to the listener.
        if(code == Code.CODE_SUCCESS){ //返回成功
            JsonObject data = jsonObject.getAsJsonObject("data");
            Type type = new TypeToken<MarketPageObj>() {
            }.getType();
            // If "data" is absent, Gson gets null and returns null, so success without data also
            // gives null.
            marketPageObj = mGson.fromJson(data, type);
        }
        return marketPageObj;
    }
}
