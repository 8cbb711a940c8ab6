/*
 * Fetches a list of Dynamic entries and hands the listener a List<Dynamic>. sendDynamicList posts
 * {"count":n} through PostRequest.SendJson with 5 and 47. parseDynamicList maps the data array
 * through a TypeToken so the element type survives erasure.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class RecentDynamicListRequest extends ApiRequest{

    public RecentDynamicListRequest(RequestBuilder builder){
        super(builder);
    }

    public static RecentDynamicListRequest sendDynamicList(int count, BaseRequestWrapper.ResponseListener<List<Dynamic>> responseListener){
        HashMap<String,String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // count is passed through as given. The server's reply, not this code, decides how many
        // items arrive, and nothing here trims the list to count.
        jsonObject.addProperty("count", count);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 47,jsonObject.toString())));
        return new RequestBuilder<RecentDynamicListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(RecentDynamicListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseDynamicList(response,json);
    }

    /**
     * Returns null for any code other than 1, so callers must test for null rather than for an
     * empty list. With code 1, data must be a JSON array or getAsJsonArray throws. The TypeToken
     * keeps the List<Dynamic> type so each element maps to Dynamic.
     */
    protected List<Dynamic> parseDynamicList(Response response, @NonNull JsonObject json) throws Exception {
        List<Dynamic> dynamics = null;
        if (json.get("code").getAsInt() == 1) {
            JsonArray data = json.getAsJsonArray("data");
            dynamics = (List<Dynamic>) mGson.fromJson(data, new TypeToken<List<Dynamic>>() {
            }.getType());
        }
        return dynamics;
    }
}
