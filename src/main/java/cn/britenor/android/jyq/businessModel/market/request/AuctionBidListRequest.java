/*
 * Fetches one page of bids for a single goods item. requestAuctionBids packs the item id and page
 * number into JSON and passes it with two fixed integers through PostRequest.SendJson. It then
 * builds a POST request whose listener expects an AcutionBidList. When the reply arrives,
 * parseResponse hands it to parseAuctionBidList.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.AcutionBidList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class AuctionBidListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseAuctionBidList(response, jsonObject);
    }

    public AuctionBidListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 拍卖出价列表
     *
     * @param pid          商品id
     */
    public static AuctionBidListRequest requestAuctionBids(int pid, int currentPage, BaseRequestWrapper.ResponseListener<AcutionBidList> listener) {
        Map<String, String> requestData = new HashMap<>();
        JsonObject hJson = new JsonObject();
        hJson.addProperty("pid", pid);//商品id
        hJson.addProperty("currentPage", currentPage);//当前页
        // The payload sits under the single key data, and the body is the map's toString, so it
        // takes the form {data=...} with the converted SendJson result after the equals sign.
        requestData.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                10, 44, hJson.toString())));
        return new RequestBuilder<AuctionBidListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestData.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(AuctionBidListRequest.class);
    }

    /**
     * Only a code of 1 produces a value: the data object is mapped onto AcutionBidList by the
     * inherited mGson. Any other code returns null.
     */
    protected AcutionBidList parseAuctionBidList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        AcutionBidList baseResponse = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            baseResponse = mGson.fromJson(data, new TypeToken<AcutionBidList>() {
            }.getType());
        }
        return baseResponse;
    }
}
