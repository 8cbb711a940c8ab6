/*
 * Fetches the vote history of one show. requestHistoryVotes sends the caller's aid and the show id
 * through PostRequest.SendJson as the single "data" value, in a POST that always clears the cache.
 * The reply's data array is parsed into a list of HistoryShowVoteList when code is 1.
 */
package cn.britenor.android.jyq.businessModel.babyshow.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.babyshow.object.HistoryShowVoteList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 历史投票列表
 */
public class HistoryShowVoteRequest extends ApiRequest {
    public HistoryShowVoteRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * loginAid goes out under the key "aid", the same key other requests fill from the function
     * cache.
     */
    public static HistoryShowVoteRequest requestHistoryVotes(int loginAid, int showId, BaseRequestWrapper.ResponseListener<List<HistoryShowVoteList>> callback) {

        Map<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("aid", loginAid);
        jsonObject.addProperty("showId", showId);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 24,
                jsonObject.toString())));

        return (HistoryShowVoteRequest) new HistoryShowVoteRequest.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(callback)
                .build(HistoryShowVoteRequest.class);

    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonResult) throws Exception {
        return parseHistoryVotes(response, jsonResult);
    }

    /**
     * Code other than 1 returns null rather than an empty list, while code 1 with an empty data
     * array gives an empty list. A non-array data makes getAsJsonArray throw.
     */
    protected List<HistoryShowVoteList> parseHistoryVotes(Response response, @NonNull JsonObject result) throws Exception {
        List<HistoryShowVoteList> votes = null;
        if (result.get("code").getAsInt() == 1) {
            JsonArray jsonArray = result.getAsJsonArray("data");

            Type listType = new TypeToken<List<HistoryShowVoteList>>() {
            }.getType();
            List<HistoryShowVoteList> historyVoteLists = mGson.fromJson(jsonArray, listType);
            votes = historyVoteLists;
        }

        return votes;
    }

}
