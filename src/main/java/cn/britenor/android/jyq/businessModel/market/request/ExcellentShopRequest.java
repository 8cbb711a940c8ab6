/*
 * Fetches a list of shops filtered by a single type value and parses it into an ExcellentShopList.
 * The type is the only payload field; it goes through PostRequest.SendJson, and the map's string
 * form becomes the POST body. Only a reply whose "code" is 1 is mapped from its "data" object; any
 * other returns null.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.ExcellentShopList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ExcellentShopRequest extends ApiRequest<ExcellentShopList> {

    public ExcellentShopRequest(RequestBuilder builder) {
        super(builder);
    }

    public static ExcellentShopRequest requestExcellentShops(boolean showProgress, int type,
                                                             BaseRequestWrapper.ResponseListener<ExcellentShopList> listener) {
        HashMap<String, String> headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // The type is forwarded unchanged with no range check, so whatever int the caller passes
        // reaches the server.
        jsonObject.addProperty("type", type);
        headers.put("data", JSONUtils.object2Json(
                PostRequest.SendJson(MyApplication.getContext(), 10, 18, jsonObject.toString())));

        return (ExcellentShopRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setShowProgress(showProgress)
                .setListener(listener).build(ExcellentShopRequest.class);
    }

    @Override
    protected ExcellentShopList parseResponse(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        return parseExcellentShops(okResponse, jsonResponse);
    }

    protected ExcellentShopList parseExcellentShops(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        ExcellentShopList excellentShopList = null;
        // get("code") returns null when the field is absent, so such a reply throws here rather
        // than yielding null.
        if (jsonResponse.get("code").getAsInt() == 1) {
            JsonObject array = jsonResponse.getAsJsonObject("data");
            // The TypeToken resolves to the plain class, so Gson fills ExcellentShopList from the
            // fields of the "data" object.
            Type type = new TypeToken<ExcellentShopList>() {
            }.getType();
            excellentShopList = mGson.fromJson(array, type);
        }
        return excellentShopList;
    }
}
