/*
 * Fetches a paged list of one content type and reads it as a CommodityList. sendCommodityTypeList
 * sends type, currentPage and pageSize through PostRequest.SendJson with the arguments 10 and 42,
 * and always turns caching on. parseResponse passes the reply to parseCommodityList, which maps
 * "data" only when the code equals Code.CODE_SUCCESS.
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
 * 商品类型列表(公告)
 */
public class CommodityTypeListRequest extends ApiRequest {
    public static final int VALUE_ONE = 1;//1，系统公告，
    public static final int VALUE_TWO = 2;//2，宣传图
    public static final int VALUE_THREE = 3;//3，物化配置
    public CommodityTypeListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 商品类型列表(公告)
     * @param type 1，系统公告，2，宣传图 ,3,物化配置
     * @param currentPage  当前页数
     * @param pageSize  页数
     */
    public static CommodityTypeListRequest sendCommodityTypeList(int type, int currentPage, int pageSize,
                                                            BaseRequestWrapper.ResponseListener<CommodityList> responseListener) {
        // For type 1, page 1 and size 10, the request JSON is
        // {"type":1,"currentPage":1,"pageSize":10}; it is then wrapped as "{data=...}".
        Map<String, String> data = new HashMap<>();
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("type", type);
        requestJson.addProperty("currentPage", currentPage);
        requestJson.addProperty("pageSize", pageSize);
        data.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 42, requestJson.toString())));
        RequestBuilder builder = new RequestBuilder();
        // Caching is fixed to true, unlike sendCommodityList, where the caller chooses.
        return (CommodityTypeListRequest) builder.urlType(RequestHelper.MODE_POST).params(data.toString()).shouldCache(true).listener(responseListener).build(CommodityTypeListRequest.class);
    }




    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        // Replies are parsed into the same CommodityList type that the commodity list request
        // uses.
        return parseCommodityList(response,jsonObject);
    }

    /**
     * 商品列表数据对象
     */
    protected CommodityList parseCommodityList(okhttp3.Response response,@NonNull JsonObject jsonObject) throws Exception {
        CommodityList commodityList = null;
        // A reply without "code" makes getAsInt run on null and throw.
        int code = jsonObject.get("code").getAsInt();
        // On a failure code the method returns null, so the listener sees null.
        if(code == Code.CODE_SUCCESS){ //返回成功
            JsonObject data = jsonObject.getAsJsonObject("data");
            Type type = new TypeToken<CommodityList>() {
            }.getType();
            // If "data" is absent, getAsJsonObject returns null and fromJson turns that into null.
            commodityList = mGson.fromJson(data, type);
        }
        return commodityList;
    }




}
