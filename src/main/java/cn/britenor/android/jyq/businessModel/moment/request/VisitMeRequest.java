/*
 * Loads visitor statistics and one page of visitors, returning them as a VisitMe. buildRequest
 * picks one of two request codes from a boolean and sends currentPage and pageSize as JSON,
 * wrapped by PostRequest.SendJson with the code 3, under the key data of a POST body.
 * parseResponse calls parseVisitMe, which builds VisitMe field by field instead of mapping it in
 * one step.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.mys.object.VisitMe;
import cn.britenor.android.jyq.businessModel.mys.object.VisitorList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

public class VisitMeRequest extends ApiRequest {
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseVisitMe(response, jsonObject);
    }

    public VisitMeRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static VisitMeRequest buildRequest(boolean type, boolean absolute, int currentPage, int pageSize,
                                              BaseRequestWrapper.ResponseListener<VisitMe> listener) {
        Map<String, String> params = new HashMap<>();
        // The boolean chooses the second code passed to SendJson: true sends 49 and false sends
        // 48, while the JSON fields stay the same.
        int postType = type?49:48;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currentPage",currentPage);
        jsonObject.addProperty("pageSize",pageSize);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                3, postType,
                jsonObject.toString())));
        // absolute only sets setClearCache; the body is the map's toString text {data=...}.
        return (VisitMeRequest) new RequestBuilder<VisitMeRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(absolute)
                .setListener(listener)
                .build(VisitMeRequest.class);
    }


    protected VisitMe parseVisitMe(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        VisitMe visitMe = null;
        // On any code but 1 the result is null. On code 1, data must hold the two counts and a
        // page object, or the getAsInt and getAsJsonObject calls throw.
        if (jsonObject.get("code").getAsInt()==1){
            JsonObject dataObject = jsonObject.getAsJsonObject("data");
            visitMe = new VisitMe();
            visitMe.setCurDateVisitCount(dataObject.get("curDateVisitCount").getAsInt());
            visitMe.setHistoryVisitCount(dataObject.get("historyVisitCount").getAsInt());
            JsonObject pageObject = dataObject.getAsJsonObject("page");
            // Only the nested page object is mapped by Gson, into VisitorList; the two counts were
            // copied by hand above.
            visitMe.setVisitorList((VisitorList) mGson.fromJson(pageObject,new TypeToken<VisitorList>(){}.getType()));
        }
        return visitMe;
    }
}
