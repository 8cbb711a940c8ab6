/*
 * Builds a POST request for the country list and parses the reply into a list of AddressCountries.
 * Unlike the other address lookups it has no parameters, so it sends an empty JSON object through
 * PostRequest.SendJson under the key data. parseResponse forwards the root JSON to parseCountries,
 * which only deserializes data when code is 1.
 */
package cn.britenor.android.jyq.businessModel.address.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.address.object.AddressCountries;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

@Deprecated
public class AddressCountryListRequest extends ApiRequest {

    public AddressCountryListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 获取国家列表
     */
    public static AddressCountryListRequest requestCountries(BaseRequestWrapper.ResponseListener<List<AddressCountries>> listener) {
        // No fields are added, so the payload is {}.
        JsonObject obj = new JsonObject();
        HashMap<String, String> params = new HashMap<>();
        // SendJson gets 2 and 3 here, together with that empty object.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 3, obj.toString())));

        // As with the sibling requests, the body is the map's toString and cache clearing is
        // always on.
        return new RequestBuilder<AddressCountryListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(AddressCountryListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseCountries(response, rootObject);
    }

    protected List<AddressCountries> parseCountries(Response response, @NonNull JsonObject rootObject) throws Exception {
        List<AddressCountries> list = null;
        // A failure code yields null. A missing code key throws out of parseResponse instead.
        if (rootObject.get("code").getAsInt() == 1) {
            com.google.gson.JsonElement jsonObj = rootObject.get("data");
            // Gson turns the data element into AddressCountries objects using the element type
            // kept by the TypeToken.
            list = mGson.fromJson(jsonObj, new com.google.gson.reflect.TypeToken<List<AddressCountries>>() {
            }.getType());
        }
        return list;
    }
}
