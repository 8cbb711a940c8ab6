/*
 * Posts an idle item through the deprecated release path and reads back the item the server
 * created. sendCommodityRelease puts category, model, goods, both picture lists, releaseType and
 * treasureId into a JsonObject, wraps it through PostRequest.SendJson with the arguments 10 and
 * 33, and always asks for caching. parseCommodityItem returns a CommodityListItem only for a
 * Code.CODE_SUCCESS reply that carries "data", and null otherwise.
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
 * 发布闲置，已经弃用
 */
@Deprecated
public class CommodityReleaseRequest extends ApiRequest {

    /**
     * VALUE_ONE and VALUE_TWO match the documented releaseType values 1 and 2.
     */
    public static final int VALUE_ONE = 1;//来源端：1，安卓，2，苹果
    public static final int VALUE_TWO = 2;//来源端：1，安卓，2，苹果
    /**
     * VALUE_THREE is 1 and VALUE_FOUR is 0, the documented treasureId values; VALUE_THREE has the
     * same value as VALUE_ONE, so the name, not the number, tells which field it belongs to.
     */
    public static final int VALUE_THREE = 1;//是否自定义标签：1，自定义，0，不自定义
    public static final int VALUE_FOUR = 0;//是否自定义标签：1，自定义，0，不自定义
    public CommodityReleaseRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 发布闲置
     * @param category 分类
     * @param model 型号
     * @param goods 货品
     * @param picList 图片
     * @param flawPicList 图片
     * @param releaseType 来源端：1，安卓，2，苹果
     * @param treasureId 是否自定义标签：1，自定义，0，不自定义
     */
    public static CommodityReleaseRequest sendCommodityRelease(String category, String model, String goods, String picList,
                                                               String flawPicList,int releaseType, int treasureId,BaseRequestWrapper.ResponseListener<CommodityListItem> responseListener) {
        Map<String, String> data = new HashMap<>();
        JsonObject requestJson = new JsonObject();
        // All five text fields are passed as strings, and a null one becomes JSON null.
        requestJson.addProperty("category", category);
        requestJson.addProperty("model", model);
        requestJson.addProperty("goods", goods);
        requestJson.addProperty("picList",picList);
        requestJson.addProperty("flawPicList",flawPicList);
        requestJson.addProperty("releaseType", releaseType);
        requestJson.addProperty("treasureId", treasureId);
        // The request JSON is passed through SendJson and object2Json and stored as the only
        // entry, so the parameters read "{data=...}".
        data.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 33, requestJson.toString())));
        RequestBuilder builder = new RequestBuilder();
        // Caching is always requested for this call.
        return (CommodityReleaseRequest) builder.urlType(RequestHelper.MODE_POST).params(data.toString()).shouldCache(true).listener(responseListener).build(CommodityReleaseRequest.class);
    }


    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCommodityItem(response,jsonObject);
    }

    protected CommodityListItem parseCommodityItem(okhttp3.Response response,@NonNull JsonObject jsonObject) throws Exception {
        CommodityListItem commodityListItem =  null;
        // A missing "code" key throws here, because get returns null.
        int code = jsonObject.get("code").getAsInt();
        // Any other code leaves commodityListItem null, and that null is what the listener
        // receives.
        if(code == Code.CODE_SUCCESS){ //返回成功
            JsonObject data = jsonObject.getAsJsonObject("data");
            Type type = new TypeToken<CommodityListItem>() {
            }.getType();
            // If "data" is missing, Gson receives null and returns null, so a success with no data
            // still gives null.
            commodityListItem = mGson.fromJson(data, type);
        }
        return commodityListItem;
    }
}
