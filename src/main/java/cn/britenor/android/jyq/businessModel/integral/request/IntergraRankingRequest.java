/*
 * Builds and parses the POST request for an integral ranking list. Each static factory fixes the
 * source value (1, 2 or 3) and the rank type, then calls create. create wraps the JSON parameters
 * with PostRequest.SendJson and sends them as the string form of a one-entry map under the key
 * data. On reply, parseResponse hands the JSON to parseRanking, which turns the data element into
 * a list of IntergraRankingItem.
 */
package cn.britenor.android.jyq.businessModel.integral.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.integral.object.IntergraRankingItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class IntergraRankingRequest extends ApiRequest {

    /**
     * Values for the source parameter; createDefault, createForCircle and createForCircleType use
     * them in that order.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    /**
     * Values meant for the rankType argument of create and the two circle factories.
     */
    public static final int RANK_TYPE_ONE = 1;
    public static final int RANK_TYPE_TWO = 2;
    public static final int RANK_TYPE_THREE = 3;

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject gson) throws Exception {
        return this.parseRanking(response, gson);
    }

    public IntergraRankingRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Sends source 1 with rank type 0 and no sltCid.
     */
    public static IntergraRankingRequest createDefault(BaseRequestWrapper.ResponseListener<List<IntergraRankingItem>> responseListener) {
        return create(TYPE_ONE, 0, 0, responseListener);
    }

    public static IntergraRankingRequest createForCircle(int rankType, BaseRequestWrapper.ResponseListener<List<IntergraRankingItem>> responseListener) {
        return create(TYPE_TWO, rankType, 0, responseListener);
    }

    public static IntergraRankingRequest createForCircleType(int rankType,
                                                             BaseRequestWrapper.ResponseListener<List<IntergraRankingItem>> responseListener) {
        return create(TYPE_THREE, rankType, 0, responseListener);
    }

    public static IntergraRankingRequest create(int source, int rankType, int sltCid,
                                                BaseRequestWrapper.ResponseListener<List<IntergraRankingItem>> responseListener) {
        JsonObject params = new JsonObject();
        params.addProperty("source", source);
        params.addProperty("rankType", rankType);
        // sltCid is added only when it is non-zero, so 0 leaves it out; every factory above passes
        // 0.
        if (sltCid != 0) {
            params.addProperty("sltCid", sltCid);
        }
        Map<String, String> map = new HashMap<>();
        // The parameter object is turned into text, passed to SendJson together with the fixed
        // values 3 and 63, and the result is turned into JSON again.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 63, params.toString())));
        // The body is the HashMap's toString of its single entry, so it has the form {data=...}.
        return (IntergraRankingRequest) new RequestBuilder().setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString()).setClearCache(true)
                .setListener(responseListener)
                .build(IntergraRankingRequest.class);
    }

    /**
     * Returns null unless code is 1. With code 1, the data element is read as a JSON array of
     * IntergraRankingItem using the inherited mGson.
     */
    protected List<IntergraRankingItem> parseRanking(Response response, @NonNull JsonObject gson) throws Exception {
        List<IntergraRankingItem> list = null;
        if (gson.get("code").getAsInt() == 1) {
            JsonElement hData = gson.get("data");
            list = mGson.fromJson(hData, new com.google.gson.reflect.TypeToken<List<IntergraRankingItem>>() {
            }.getType());
        }
        return list;
    }
}
