/*
 * Sends a new commodity listing to the server as a POST and reads back only a status code and
 * message. sendCommodityCreate copies its fourteen arguments into a Gson JsonObject and passes
 * that text to PostRequest.SendJson with the fixed arguments 10 and 15. It then converts the
 * result to JSON with JSONUtils.object2Json, stores it under "data" in a map, and hands the map's
 * string form to a RequestBuilder with caching always on. When the reply arrives, parseResponse
 * turns it into a NoDataResponse whatever the outcome.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 进源圈
 */
public class CommodityCreateRequest extends ApiRequest {

    /**
     * VALUE_ONE and VALUE_TWO are public constants for callers; nothing in this class reads them.
     */
    public static final int VALUE_ONE = 1;//来源端：1，安卓，2，苹果
    public static final int VALUE_TWO = 2 ;//来源端：1，安卓，2，苹果
    public CommodityCreateRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 发布品牌
     * @param title 品牌名
     * @param classId 一级ID
     * @param gainPrice 拿货价格
     * @param price 市场价格
     * @param isFreeShipping 是否免运费（0,免运费，1,不免运费）
     * @param addressId 地址
     * @param picList 图片
     * @param postFee 邮费
     * @param stock 货品容量
     * @param scaleId 档口、代购、经销团队 编号，
     * @param brandId 是否自定义 ,0,非自定义标签，不为，0，自定义
     */
    public static CommodityCreateRequest sendCommodityCreate(String title, String cover, int classId, String gainPrice,
                                                               String price, int isFreeShipping, int addressId,
                                                            String picList, String remark, String postFee,int stock, int scaleId,
                                                            int brandId, int releaseType, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        // The body sent is this map's toString(), not JSON: with the single entry it reads
        // "{data=<json text>}", and any extra key would appear in HashMap order.
        Map<String, String> data = new HashMap<>();
        JsonObject requestJson = new JsonObject();
        // Gson's addProperty stores a null String as JSON null, so a null title, cover, remark,
        // picList or price is sent as null, not left out; the prices and postFee travel as
        // strings, while stock and the ids are JSON numbers.
        requestJson.addProperty("title", title);
        requestJson.addProperty("cover", cover);
        requestJson.addProperty("classId", classId);
        requestJson.addProperty("gainPrice", gainPrice);
        requestJson.addProperty("price", price);
        requestJson.addProperty("isFreeShipping", isFreeShipping);
        requestJson.addProperty("addressId", addressId);
        requestJson.addProperty("picList", picList);
        requestJson.addProperty("remark", remark);
        requestJson.addProperty("postFee", postFee);
        requestJson.addProperty("stock", stock);
        requestJson.addProperty("scaleId", scaleId);
        requestJson.addProperty("brandId", brandId);
        requestJson.addProperty("releaseType", releaseType);
        // SendJson receives the application context and the request JSON, and its result is
        // serialized again by object2Json, so the request JSON ends up nested as text inside the
        // outer value.
        data.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 15, requestJson.toString())));
        RequestBuilder builder = new RequestBuilder();
        // shouldCache is fixed to true here, so callers cannot turn caching off for this request.
        return (CommodityCreateRequest) builder.urlType(RequestHelper.MODE_POST).params(data.toString()).shouldCache(true).listener(responseListener).build(CommodityCreateRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        // Every reply, whether it succeeded or failed, becomes a NoDataResponse, so the listener
        // has to check its code itself.
        return parseNoDataResponse(response,jsonObject);
    }


    /**
     * 解析默认数据
     */
    protected NoDataResponse parseNoDataResponse(okhttp3.Response response,@NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        // Both "code" and "msg" must be present, because Gson's get returns null for a missing key
        // and the following getAsInt or getAsString then throws; the exception leaves through the
        // throws clause.
        noDataResponse.setCode(jsonObject.get("code").getAsInt());
        noDataResponse.setMsg(jsonObject.get("msg").getAsString());
        return noDataResponse;
    }
}
