/*
 * Requests one page of information entries and maps the reply into an InformationList.
 * buildRequest takes both currentPage and pageSize from the caller, adds lastDay, wraps the JSON
 * through PostRequest.SendJson with the codes 5 and 21, and sends it under the key data as a POST
 * body. parseResponse passes the reply to parseInformationList, which keeps the data object only
 * on code 1.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.object.InformationList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

public class InformationListRequest extends ApiRequest {
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseInformationList(response, jsonObject);
    }

    public InformationListRequest(RequestBuilder request) {
        super(request);
    }

    /**
     * pageSize is sent unchecked, so zero or a negative value reaches the server as is. For 1, 10
     * and lastDay "d" the inner JSON is {"currentPage":1,"pageSize":10,"lastDay":"d"}.
     */
    public static InformationListRequest buildRequest(boolean absolute, int currentPage, int pageSize,
                                                      String lastDay,
                                                      BaseRequestWrapper.ResponseListener<InformationList> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject  jsonObject = new JsonObject();
        jsonObject.addProperty("currentPage",currentPage);
        jsonObject.addProperty("pageSize",pageSize);
        jsonObject.addProperty("lastDay",lastDay);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                5, 21,
                jsonObject.toString())));
        // The body is the map's toString text {data=...}; absolute only sets setClearCache.
        return (InformationListRequest) new RequestBuilder<InformationListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(absolute)
                .setListener(listener)
                .build(InformationListRequest.class);
    }

    protected InformationList parseInformationList(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        InformationList informationList = null;
        // A missing code field makes get return null and getAsInt throw; any code but 1 returns
        // null without touching data.
        if (jsonObject.get("code").getAsInt()==1){
            JsonObject dataObject = jsonObject.getAsJsonObject("data");
           informationList = mGson.fromJson(dataObject,new TypeToken<InformationList>(){}.getType());
        }
        return informationList;
    }
}
