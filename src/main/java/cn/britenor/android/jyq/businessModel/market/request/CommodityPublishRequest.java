/*
 * Publishes a commodity as a POST and parses the created item from the reply. sendCommodityPublish
 * copies fourteen fields into a JsonObject, passes the text to PostRequest.SendJson with the
 * arguments 10 and 1, and sends the map string "{data=...}" with caching chosen by the caller.
 * parseResponse calls parseCommodityItem, which maps the "data" object to a CommodityListItem only
 * when the code equals Code.CODE_SUCCESS and returns null in every other case.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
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
 * 自定义商品发布
 */
public class CommodityPublishRequest extends ApiRequest {
    /**
     * The class comment pairs 1 with goods and 2 with shops; these are constants for callers, and
     * this class never reads them.
     */
    public static final int VALUE_ONE = 1;//1,商品，2,商铺
    public static final int VALUE_TWO = 2;//1,商品，2,商铺
    public CommodityPublishRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * Unlike the create request, the listener comes second here, and price and postFee are doubles
     * while gainPrice stays a string.
     */
    public static CommodityPublishRequest sendCommodityPublish(boolean shouldCache, BaseRequestWrapper.ResponseListener<CommodityListItem> responseListener,
                                                               int commId, String title, String remark, int addressId,int isFreeShipping,
                                                               int commodityPhase, double price, String picUrl,String mainUrl,String phasePicUrl,
                                                               String flawDesc, double postFee,String gainPrice, int releaseType
                                                               ) {
        Map<String, String> data = new HashMap<>();
        JsonObject requestJson = new JsonObject();
        requestJson.addProperty("commId", commId);
        requestJson.addProperty("title", title);
        requestJson.addProperty("remark", remark);
        requestJson.addProperty("addressId", addressId);
        requestJson.addProperty("isFreeShipping", isFreeShipping);
        requestJson.addProperty("commodityPhase", commodityPhase);
        // A double is stored as a JSON number, so price 12.5 is sent as 12.5 and postFee 0 as 0.0,
        // whereas gainPrice "12.5" is sent as a quoted string.
        requestJson.addProperty("price", price);
        requestJson.addProperty("picUrl", picUrl);
        requestJson.addProperty("mainUrl", mainUrl);
        requestJson.addProperty("phasePicUrl", phasePicUrl);
        // A null flawDesc, phasePicUrl, picUrl or mainUrl is written as JSON null, not omitted.
        requestJson.addProperty("flawDesc", flawDesc);
        requestJson.addProperty("postFee", postFee);
        requestJson.addProperty("gainPrice", gainPrice);
        requestJson.addProperty("releaseType", releaseType);
        // The JSON goes through SendJson and then object2Json before it is wrapped under "data".
        data.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 1, requestJson.toString())));
        RequestBuilder builder = new RequestBuilder();
        return (CommodityPublishRequest) builder.urlType(RequestHelper.MODE_POST).params(data.toString()).shouldCache(shouldCache).listener(responseListener).build(CommodityPublishRequest.class);
    }


    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        // The reply is always read as one CommodityListItem.
        return parseCommodityItem(response,jsonObject);
    }

    protected CommodityListItem parseCommodityItem(okhttp3.Response response,@NonNull JsonObject jsonObject) throws Exception {
        CommodityListItem commodityListItem =  null;
        // A missing "code" key makes getAsInt fail on null, and the exception propagates out of
        // parseResponse.
        int code = jsonObject.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){ //返回成功
            JsonObject data = jsonObject.getAsJsonObject("data");
            // The anonymous TypeToken captures the target type for the inherited mGson; if "data"
            // is absent, fromJson gets null and returns null.
            Type type = new TypeToken<CommodityListItem>() {
            }.getType();
            commodityListItem = mGson.fromJson(data, type);
        }
        return commodityListItem;
    }
}
