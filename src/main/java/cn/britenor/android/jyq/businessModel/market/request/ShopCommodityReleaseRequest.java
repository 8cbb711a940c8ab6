/*
 * Posts an idle item released from a shop and parses the item created. sendShopCommodityRelease
 * sends categoryList, shopCategory, goods, both picture lists, releaseType and treasureId through
 * PostRequest.SendJson with the arguments 10 and 52, wraps the result as "{data=...}", and always
 * turns caching on. parseCommodityItem maps "data" to a CommodityListItem only when the code
 * equals Code.CODE_SUCCESS and returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.market.request;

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
 * 发布闲置
 * 类：[商铺发布闲置]
 */
public class ShopCommodityReleaseRequest extends ApiRequest {
    /**
     * VALUE_ONE and VALUE_TWO match the releaseType values 1 and 2 from the class's own notes.
     */
    public static final int VALUE_ONE = 1;//来源端：1，安卓，2，苹果
    public static final int VALUE_TWO = 2;//来源端：1，安卓，2，苹果
    /**
     * VALUE_THREE (1) and VALUE_FOUR (0) are the treasureId values; VALUE_THREE has the same value
     * as VALUE_ONE.
     */
    public static final int VALUE_THREE = 1;//是否自定义标签：1，自定义，0，不自定义
    public static final int VALUE_FOUR = 0;//是否自定义标签：1，自定义，0，不自定义

    public ShopCommodityReleaseRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 商铺发布闲置
     *
     * @param categoryList 闲置品所属类型（多级：1000-小类）
     * @param shopCategory 商品分类
     * @param goods        货品信息
     * @param picList      正面
     * @param flawPicList  瑕疵
     * @param releaseType  发布类型
     * @param treasureId   是否自定义标签
     */
    public static ShopCommodityReleaseRequest sendShopCommodityRelease(String categoryList,String shopCategory, String goods, String picList,
                                                                   String flawPicList, int releaseType, int treasureId,
                                                                   BaseRequestWrapper.ResponseListener<CommodityListItem> responseListener) {
        Map<String, String> data = new HashMap<>();
        JsonObject requestJson = new JsonObject();
        // categoryList is sent as one string rather than a JSON array, and a null value becomes
        // JSON null.
        requestJson.addProperty("categoryList", categoryList);
        requestJson.addProperty("shopCategory", shopCategory);
        requestJson.addProperty("goods", goods);
        requestJson.addProperty("picList", picList);
        requestJson.addProperty("flawPicList", flawPicList);
        requestJson.addProperty("releaseType", releaseType);
        requestJson.addProperty("treasureId", treasureId);
        // The request JSON goes through SendJson and object2Json, then becomes the "data" entry of
        // the map.
        data.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 52, requestJson.toString())));
        RequestBuilder builder = new RequestBuilder();
        // Caching is fixed to true for every call.
        return (ShopCommodityReleaseRequest) builder.urlType(RequestHelper.MODE_POST).params(data.toString()).shouldCache(true).listener(responseListener).build(ShopCommodityReleaseRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, JsonObject jsonObject) throws Exception {
        return parseCommodityItem(response,jsonObject);
    }

    protected CommodityListItem parseCommodityItem(okhttp3.Response response, JsonObject jsonObject) throws Exception {
        CommodityListItem commodityListItem =  null;
        // A missing "code" key throws, because getAsInt is called on null.
        int code = jsonObject.get("code").getAsInt();
        // Any other code returns null to the listener.
        if(code == Code.CODE_SUCCESS){ //返回成功
            JsonObject data = jsonObject.getAsJsonObject("data");
            Type type = new TypeToken<CommodityListItem>() {
            }.getType();
            // An absent "data" gives null from getAsJsonObject, and Gson then returns null.
            commodityListItem = mGson.fromJson(data, type);
        }
        return commodityListItem;
    }
}
