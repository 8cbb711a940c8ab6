/*
 * Builds POST requests that fetch countries, provinces or cities, and parses each reply into a
 * list of SelectedAddressItem. The three static loaders pass a level key and a parent id to
 * Request. Request maps the key to a type id, adds the parent id to a JSON body, wraps that body
 * through PostRequest.SendJson and builds the request. When the response arrives, parseResponse
 * hands the JSON to parseList, which reads the data array only when code is 1.
 */
package cn.britenor.android.jyq.businessModel.addressSelect.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.addressSelect.object.SelectedAddressItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class AreaListRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseList(response, json);
    }

    public AreaListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * Level keys passed to Request, which compares them case-insensitively.
     */
    private static final String STATE_COUNTRIES = "state_countries";
    private static final String STATE_PROVINCE = "state_province";
    private static final String STATE_CITY = "state_city";

    public static AreaListRequest loadCountries(BaseRequestWrapper.ResponseListener<List<SelectedAddressItem>> responseListener) {
        // Countries have no parent, so the id 0 passed here is never added to the body.
        return Request(STATE_COUNTRIES, 0, responseListener);
    }

    public static AreaListRequest loadProvinces(int countryId, BaseRequestWrapper.ResponseListener<List<SelectedAddressItem>> responseListener) {
        return Request(STATE_PROVINCE, countryId, responseListener);
    }

    public static AreaListRequest loadCities(int provinceId, BaseRequestWrapper.ResponseListener<List<SelectedAddressItem>> responseListener) {
        return Request(STATE_CITY, provinceId, responseListener);
    }

    private static AreaListRequest Request(String fileName, int pindex, BaseRequestWrapper.ResponseListener<List<SelectedAddressItem>> responseListener) {
        // If the key matched none of the three levels, this would stay 0 with an empty body.
        // Request is private, and each of the three callers passes one of the three keys.
        int TypeId = 0;
        JsonObject jsonObject = new JsonObject();
        if (fileName.equalsIgnoreCase(STATE_COUNTRIES)) {
            TypeId = 3;
        } else if (fileName.equalsIgnoreCase(STATE_PROVINCE)) {
            TypeId = 4;
            jsonObject.addProperty("countryId", Integer.valueOf(pindex));
        } else if (fileName.equalsIgnoreCase(STATE_CITY)) {
            TypeId = 5;
            jsonObject.addProperty("provinceId", Integer.valueOf(pindex));
        }
        Map<String, String> parms = new HashMap<>();
        // The inner JSON string is passed to PostRequest.SendJson along with the application
        // context, 2 and the type id. The result is serialized again and stored under the "data"
        // key.
        parms.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, TypeId, jsonObject.toString())));

        RequestBuilder<List<SelectedAddressItem>> builder = new RequestBuilder<>();
        // The body text is the map's toString form, {data=...}, and the caller's listener receives
        // the parsed list.
        builder.setMethod(RequestHelper.MODE_POST).setBody(parms.toString()).setClearCache(true).setListener(responseListener);
        return (AreaListRequest) builder.build(AreaListRequest.class);
    }

    protected List<SelectedAddressItem> parseList(Response response, @NonNull JsonObject json) throws Exception {
        List<SelectedAddressItem> list = null;
        // Any code other than 1 returns null instead of a list. If the "code" field is missing,
        // json.get returns null and getAsInt throws, and that exception leaves parseResponse.
        if (json.get("code").getAsInt() == 1) {
            JsonElement jsonElement = json.get("data");
            // The anonymous TypeToken subclass captures the generic List type that Gson needs to
            // build SelectedAddressItem elements.
            list = mGson.fromJson(jsonElement, new TypeToken<List<SelectedAddressItem>>() {
            }.getType());
        }
        return list;
    }

}
