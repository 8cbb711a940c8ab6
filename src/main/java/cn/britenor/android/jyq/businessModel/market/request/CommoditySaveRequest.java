/*
 * Saves a commodity by posting its fields to the server. Two factory methods build the same
 * payload and both wrap it with PostRequest.SendJson using codes 10 and 2.
 * saveCommodityWithCategories adds three category ids and takes the listener as its last argument.
 * parseResponse forwards the reply to parseData, which reports only success, as a NoDataResponse
 * with code 1, or null.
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

public class CommoditySaveRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        return parseData(response, result);
    }

    public CommoditySaveRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Several arguments go out under different JSON keys. shopId becomes addressId, mailFree
     * becomes isFreeShipping, status becomes commodityPhase, detailUrl becomes phasePicUrl and
     * defect becomes flawDesc. mailingFee becomes postFee, count becomes stock and reason becomes
     * gainPrice. A caller must pass values that match the keys, not the parameter names.
     */
    public static CommoditySaveRequest saveCommodity(boolean enableCache, BaseRequestWrapper.ResponseListener<NoDataResponse> listener,
                                                     int id, int commId, String title, String remark, int shopId, int mailFree,
                                                     int status, double price, String picUrl, String mainUrl,
                                                     String detailUrl, String defect, double mailingFee, int count, String reason) {
        Map<String, String> param = new HashMap<>();
        JsonObject data = new JsonObject();

        data.addProperty("id",id);
        data.addProperty("commId",commId);
        data.addProperty("title", title);
        data.addProperty("remark", remark);
        data.addProperty("addressId", shopId);
        data.addProperty("isFreeShipping", mailFree);
        data.addProperty("commodityPhase", status);
        // price and postFee are written as JSON numbers from doubles. For example, a price of 12.5
        // is sent as 12.5.
        data.addProperty("price", price);
        data.addProperty("picUrl", picUrl);
        data.addProperty("mainUrl", mainUrl);
        data.addProperty("phasePicUrl", detailUrl);
        data.addProperty("flawDesc", defect);
        data.addProperty("postFee", mailingFee);
        data.addProperty("stock", count);
        data.addProperty("gainPrice", reason);

        param.put("data", JSONUtils.object2Json(PostRequest.SendJson(
                MyApplication.getContext(), 10, 2, data.toString()
        )));
        return new RequestBuilder<CommoditySaveRequest>()
                .setType(RequestHelper.MODE_POST)
                .setParams(param.toString())
                .setEnableCache(enableCache)
                .setListener(listener)
                .create(CommoditySaveRequest.class);
    }




    /**
     * Builds the same fifteen keys as saveCommodity, followed by classId, scaleId and brandId from
     * goodsClassId, goodsScaleId and goodsBrandId. Unlike saveCommodity, the listener comes last
     * in the argument list. Any change to the shared keys has to be made in both methods, because
     * each builds its payload separately.
     */
    public static CommoditySaveRequest saveCommodityWithCategories(boolean enableCache, int id, int commId, String title, String remark, int shopId, int mailFree,
                                                     int status, double price, String picUrl, String mainUrl,
                                                     String detailUrl, String defect, double mailingFee, int count, String reason,
                                                     int goodsClassId, int goodsScaleId, int goodsBrandId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> param = new HashMap<>();
        JsonObject data = new JsonObject();

        data.addProperty("id",id);
        data.addProperty("commId",commId);
        data.addProperty("title", title);
        data.addProperty("remark", remark);
        data.addProperty("addressId", shopId);
        data.addProperty("isFreeShipping", mailFree);
        data.addProperty("commodityPhase", status);
        data.addProperty("price", price);
        data.addProperty("picUrl", picUrl);
        data.addProperty("mainUrl", mainUrl);
        data.addProperty("phasePicUrl", detailUrl);
        data.addProperty("flawDesc", defect);
        data.addProperty("postFee", mailingFee);
        data.addProperty("stock", count);
        data.addProperty("gainPrice", reason);
        data.addProperty("classId", goodsClassId);
        data.addProperty("scaleId", goodsScaleId);
        data.addProperty("brandId", goodsBrandId);

        param.put("data", JSONUtils.object2Json(PostRequest.SendJson(
                MyApplication.getContext(), 10, 2, data.toString()
        )));
        return new RequestBuilder<CommoditySaveRequest>()
                .setType(RequestHelper.MODE_POST)
                .setParams(param.toString())
                .setEnableCache(enableCache)
                .setListener(listener)
                .create(CommoditySaveRequest.class);
    }
    /**
     * Returns a NoDataResponse with code 1 only on success. Any other code gives null, and the
     * server's msg is dropped, unlike the delete and collect parsers, which copy msg for every
     * reply.
     */
    protected NoDataResponse parseData(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        NoDataResponse noDataResponse = null;

        if (result.get("code").getAsInt() == 1) { // 成功
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);
        }
        return noDataResponse;
    }

}
