/*
 * Adds or removes a collection entry and reports the server's code and message. submitCollect
 * sends id, operType and collType wrapped by PostRequest.SendJson with codes 10 and 9. The caller
 * chooses whether the request is cached. parseResponse forwards the reply to parseData, which
 * wraps the outcome in a NoDataResponse.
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

public class CollectOperRequest extends ApiRequest {

    /**
     * These are the operType values passed to submitCollect: 1 adds the entry and 2 removes it.
     */
    public static final int OPER_TYPE_ADD = 1;
    public static final int OPER_TYPE_REMOVE = 2;

    /**
     * These are the collType values passed to submitCollect, saying whether id names a goods item,
     * a shop or something else.
     */
    public static final int COLL_TYPE_GOODS = 1;
    public static final int COLL_TYPE_SHOP = 2;
    public static final int COLL_TYPE_OTHER = 3;

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        return parseData(response, result);
    }

    public CollectOperRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CollectOperRequest submitCollect(boolean enableCache, BaseRequestWrapper.ResponseListener<NoDataResponse> listener,
                                                   int id, int operType, int collType) {
        Map<String, String> param = new HashMap<>();
        JsonObject data = new JsonObject();
        data.addProperty("id",id);
        data.addProperty("operType",operType);
        data.addProperty("collType",collType);
        param.put("data", JSONUtils.object2Json(PostRequest.SendJson(
                MyApplication.getContext(), 10, 9,data.toString()
        )));
        return new RequestBuilder<CollectOperRequest>()
                .setType(RequestHelper.MODE_POST)
                .setParams(param.toString())
                .setEnableCache(enableCache)
                .setListener(listener)
                .create(CollectOperRequest.class);
    }

    /**
     * Unlike the list parsers, this builds a NoDataResponse for every reply, successful or not,
     * copying both code and msg. Both members must be present: get returns null for a missing key,
     * and the chained getAsInt or getAsString call then throws.
     */
    protected NoDataResponse parseData(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(result.get("code").getAsInt());
        noDataResponse.setMsg(result.get("msg").getAsString());
        return noDataResponse;
    }

}
