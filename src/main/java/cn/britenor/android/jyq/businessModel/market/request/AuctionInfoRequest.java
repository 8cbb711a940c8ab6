/*
 * Submits goods details and reports back the server's code and message as a NoDataResponse. Three
 * overloads converge on the six-argument factory. One sends only a goods id with empty strings,
 * one sends content with goods id 0, and the full one sends both. Every call posts all five
 * fields, whatever their values, as the map's string form.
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

public class AuctionInfoRequest extends ApiRequest<NoDataResponse> {

    public AuctionInfoRequest(RequestBuilder builder) {
        super(builder);
    }

    public static AuctionInfoRequest submitGoodsInfo(int goodsId,
                                                     BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        // Sends by id only: goods, categoryList, picList and flawPicList go out as empty strings,
        // not omitted.
        return submitGoodsInfo(goodsId, "", "", "", "", listener);
    }

    public static AuctionInfoRequest submitGoodsInfo(String goods, String categoryList, String picList, String flawPicList,
                                                     BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        // Goods id 0 is sent as a real value, since the full factory adds goodsId unconditionally.
        return submitGoodsInfo(0, goods, categoryList, picList, flawPicList, listener);
    }

    public static AuctionInfoRequest submitGoodsInfo(int goodsId, String goods, String categoryList, String picList, String flawPicList,
                                                     BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("goodsId", goodsId);
        jsonObject.addProperty("goods", goods);
        jsonObject.addProperty("categoryList", categoryList);
        jsonObject.addProperty("picList", picList);
        jsonObject.addProperty("flawPicList", flawPicList);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 61, jsonObject.toString())));

        return (AuctionInfoRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setShowProgress(true)
                .setListener(listener).build(AuctionInfoRequest.class);
    }

    @Override
    protected NoDataResponse parseResponse(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        return parseNoDataResponse(okResponse, jsonResponse);
    }

    /**
     * Unlike the data-returning requests, a response is built for every code, so the listener can
     * read a failure message. Both "code" and "msg" must be present, or get returns null and the
     * getAs call throws.
     */
    protected NoDataResponse parseNoDataResponse(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        NoDataResponse response = new NoDataResponse();
        response.setCode(jsonResponse.get("code").getAsInt());
        response.setMsg(jsonResponse.get("msg").getAsString());
        return response;
    }
}
