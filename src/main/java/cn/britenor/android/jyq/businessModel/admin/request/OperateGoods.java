/*
 * Performs an admin operation on a goods item, with a reason, and reports whether the server
 * accepted it. operateGoods collects five values into one JSON object, wraps it through SendJson
 * and builds a cache-clearing POST request. parseResponse hands each reply to parseNoDataResponse,
 * which turns a success code into a NoDataResponse and any other code into null.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：操作商品（master后台）
 */
public class OperateGoods extends ApiRequest {

    /**
     * Candidate values for operateType; operateGoods sends the argument unchecked.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    public OperateGoods(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {

        return parseNoDataResponse(response, element);
    }

    /**
     * 操作商品
     *
     * @param goodsId
     * @param operateType
     * @param reasonId
     * @param reasonDetail
     * @param isAllCommunity
     * @param listener
     * @return
     */
    public static OperateGoods operateGoods(int goodsId, int operateType, int reasonId, String reasonDetail, int isAllCommunity, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        Map<String, String> paramsMap = new HashMap<>();

        JsonObject data = new JsonObject();


        // Example: goodsId 12, operateType TYPE_SECOND, reasonId 4, reasonDetail "fake" and
        // isAllCommunity 1 give
        // {"goodsId":12,"operateType":2,"reasonId":4,"reasonDetail":"fake","isAllCommunity":1},
        // with keys in the order they were added.
        data.addProperty("goodsId", goodsId);
        data.addProperty("operateType", operateType);
        data.addProperty("reasonId", reasonId);
        data.addProperty("reasonDetail", reasonDetail);
        // isAllCommunity is an int, not a boolean, so it goes out as a JSON number.
        data.addProperty("isAllCommunity", isAllCommunity);

        paramsMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 46, data.toString())));

        // setClearCache(true) is fixed regardless of the operation type.
        OperateGoods operateGoods = (OperateGoods) new RequestBuilder()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(paramsMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(OperateGoods.class);

        return operateGoods;
    }


    /**
     * 解析无数据的返回结果
     */
    protected NoDataResponse parseNoDataResponse(okhttp3.Response response, @NonNull JsonObject element)
            throws Exception {

        NoDataResponse noDataResponse = null;

        // Reads only "code"; a reply without it throws a NullPointerException from getAsInt.
        int code = element.get("code").getAsInt();

        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);

        }
        return noDataResponse;
    }

}
