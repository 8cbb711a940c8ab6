/*
 * Builds a POST request for the provinces of one country and parses the reply into a list of
 * AddressProvince. requestProvinces sends {"countryId": n}, wrapped by PostRequest.SendJson and
 * stored under the key data. parseResponse passes the root JSON to parseProvinces, which
 * deserializes data only when code is 1.
 */
package cn.britenor.android.jyq.businessModel.address.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.address.object.AddressProvince;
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
public class AddressProvinceListRequest extends ApiRequest {

    public AddressProvinceListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 根据国家ID获取相应的省份列表
     */
    public static AddressProvinceListRequest requestProvinces(int countryId, BaseRequestWrapper.ResponseListener<List<AddressProvince>> listener) {
        JsonObject obj = new JsonObject();
        obj.addProperty("countryId", Integer.valueOf(countryId));
        HashMap<String, String> params = new HashMap<>();
        // This request passes 2 and 4 to SendJson, together with the country JSON string.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 4, obj.toString())));

        // The body is the map's toString text, {data=...}, and cache is always cleared, so each
        // call asks the server again.
        return new RequestBuilder<AddressProvinceListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(AddressProvinceListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseProvinces(response, rootObject);
    }

    protected List<AddressProvince> parseProvinces(Response response, @NonNull JsonObject rootObject) throws Exception {
        List<AddressProvince> list = null;
        // A code other than 1 gives null, not an empty list. A missing code key makes getAsInt
        // throw, and the exception leaves through parseResponse.
        if (rootObject.get("code").getAsInt() == 1) {
            com.google.gson.JsonElement jsonObj = rootObject.get("data");
            // The TypeToken carries List<AddressProvince>, so each array element in data becomes
            // an AddressProvince.
            list = mGson.fromJson(jsonObj, new com.google.gson.reflect.TypeToken<List<AddressProvince>>() {
            }.getType());
        }
        return list;
    }
}
