/*
 * Fetches the currency list as a List<CurrencyObject>. request sends an empty JSON object, wrapped
 * by PostRequest.SendJson, as the POST body, and the caller chooses cache clearing. parseResponse
 * forwards to parseData, which reads "data" as an array only when "code" is 1 and otherwise
 * returns null.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.CurrencyObject;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * 币种列表
 */
public class CurrencyListRequest extends ApiRequest {


    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        return parseData(response, rootElement);
    }

    public CurrencyListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CurrencyListRequest request(boolean clearCache,
                                              BaseRequestWrapper.ResponseListener<List<CurrencyObject>> listener) {
        HashMap<String, String> heads = new HashMap<>();
        // The call takes no parameters, so the wrapped payload carries the empty object "{}".
        JsonObject headJson = new JsonObject();


        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 31, headJson.toString())));

        ApiRequest.RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).setClearCache(clearCache).setListener(listener);
        return (CurrencyListRequest) requestBuilder.build(CurrencyListRequest.class);
    }

    protected List<CurrencyObject> parseData(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        List<CurrencyObject> languageResponse = null;
        if (rootElement.get("code").getAsInt()==1) {

            // If "data" is absent this gives null and fromJson returns null. If "data" is present
            // but not an array, the cast inside getAsJsonArray throws.
            JsonArray dataArray = rootElement.getAsJsonArray("data");
            // The TypeToken keeps the element type, so Gson builds CurrencyObject items rather
            // than generic maps.
            languageResponse = mGson.fromJson(dataArray, new TypeToken<List<CurrencyObject>>() {
            }.getType());
        }
        return languageResponse;
    }

}
