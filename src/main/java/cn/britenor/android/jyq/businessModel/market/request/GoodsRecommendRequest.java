/*
 * Turns the recommended flag on or off for one goods item and reads back only a code and a
 * message. requestGoodsRecommend places the goods id and flag in JSON and wraps them through
 * SendJson with 10 and 59. It sends the printed parameter map as a POST with refresh always on.
 * parseNoDataResponse copies the reply's code and msg into a NoDataResponse.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * TYPE_ON and TYPE_OFF are the two isRec values this class defines for callers to pass.
 */
public class GoodsRecommendRequest extends ApiRequest {

    /**
     * 取消推荐
     */
    public static final int TYPE_OFF = 0;
    /**
     * 推荐
     */
    public static final int TYPE_ON = 1;

    /**
     * 推荐商品
     *
     * @param goodsId  商品id
     * @param isRec    是否推荐(1:是)
     * @param listener
     */
    public static GoodsRecommendRequest requestGoodsRecommend(int goodsId, int isRec, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject json = new JsonObject();
        json.addProperty("goodsId", goodsId);
        // isRec is forwarded unchecked, so values other than TYPE_ON (1) and TYPE_OFF (0) reach
        // the payload unchanged.
        json.addProperty("isRec", isRec);
        // SendJson receives the payload with the numbers 10 and 59.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 59, json.toString())));

        return new GoodsRecommendRequest.RequestBuilder<GoodsRecommendRequest>()
                .method(RequestHelper.MODE_POST)
                .body(params.toString())
                .refresh(true)
                .listener(listener)
                .build(GoodsRecommendRequest.class);
    }

    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse responseWrapper = new NoDataResponse();
        // Both keys must be present in the reply; a missing one makes get return null and the
        // chained call throw.
        responseWrapper.setCode(json.get("code").getAsInt());
        responseWrapper.setMsg(json.get("msg").getAsString());
        return responseWrapper;
    }

    public GoodsRecommendRequest(GoodsRecommendRequest.RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        // Every reply becomes a NoDataResponse, success or not.
        return parseNoDataResponse(response, json);
    }
}
