/*
 * Sends an operation on one goods item and reports the outcome as a NoDataResponse.
 * requestGoodsOperate puts operateType, goodsId and reasonId into the body, wraps it through
 * PostRequest.SendJson with codes 10 and 46, and forces a reload. parseResponse passes the reply
 * to parseNoData.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class GoodsOperateRequest extends ApiRequest {

    public GoodsOperateRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * All three ints are sent as given. reasonId is always included, so a caller with no reason
     * still has to supply a value.
     */
    public static GoodsOperateRequest requestGoodsOperate(int operateType, int goodsId, int reasonId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        Map<String , Object> params = new HashMap<>();
        JsonObject data = new JsonObject();
        data.addProperty("operateType", operateType);
        data.addProperty("goodsId", goodsId);
        data.addProperty("reasonId", reasonId);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 46, data.toString())));
        return new RequestBuilder<GoodsOperateRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(params.toString())
                .setForceReload(true)
                .setListener(listener)
                .build((Class<? super GoodsOperateRequest>) GoodsOperateRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    /**
     * Unlike the other parsers in this package, this one maps the whole reply object onto
     * NoDataResponse, not its data member. It does so only when code is 1; any other code yields
     * null.
     */
    protected NoDataResponse parseNoData(Response response, JsonObject jsonObject) throws Exception {
        NoDataResponse noDataResponse = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            Type type = new TypeToken<NoDataResponse>() {
            }.getType();
            noDataResponse = mGson.fromJson(jsonObject, type);
        }
        return noDataResponse;
    }
}
