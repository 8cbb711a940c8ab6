/*
 * Fetches the list of report items for a dynamic and returns them as a List of
 * DynamicdetailsReportItem. buildRequest sends an empty JSON object, wrapped by
 * PostRequest.SendJson with the codes 2 and 23, as the data entry of a POST body. parseResponse
 * routes the reply to parseReportList, which reads data as an array only when code is 1.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.object.DynamicdetailsReportItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicReportListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseReportList(response, jsonObject);
    }

    public DynamicReportListRequest(RequestBuilder request) {
        super(request);
    }

    public static DynamicReportListRequest buildRequest(boolean absolute,
                                                        BaseRequestWrapper.ResponseListener<List<DynamicdetailsReportItem>> listener) {
        Map<String, String> params = new HashMap<>();

        // Left empty, so the string passed on is {}; the request carries no page or filter values.
        JsonObject jsonObject = new JsonObject();

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                2, 23,
                jsonObject.toString())));
        return (DynamicReportListRequest) new RequestBuilder<DynamicReportListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(absolute)
                .setListener(listener)
                .build(DynamicReportListRequest.class);
    }

    /**
     * Returns null when code is not 1, so callers must tell that apart from an empty list.
     */
    protected List<DynamicdetailsReportItem> parseReportList(okhttp3.Response response, @NonNull JsonObject jsonObject) throws Exception {
        List<DynamicdetailsReportItem> reportItems = null;
        if (jsonObject.get("code").getAsInt()==1){
            // getAsJsonArray throws if data is present but is not an array. The TypeToken subclass
            // keeps the List element type so Gson builds DynamicdetailsReportItem objects and not
            // plain maps.
            JsonArray dataArray = jsonObject.getAsJsonArray("data");
            reportItems = mGson.fromJson(dataArray,new TypeToken<List<DynamicdetailsReportItem>>(){}.getType());
        }
        return reportItems;
    }
}
