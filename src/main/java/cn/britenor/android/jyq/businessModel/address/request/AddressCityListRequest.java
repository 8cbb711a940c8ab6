/*
 * Builds a POST request for the cities of one province and parses the reply into a list of
 * AddressCity. requestCities sends {"provinceId": n}, wrapped by PostRequest.SendJson and
 * serialized under the key data. parseResponse hands the root JSON to parseCities, which returns a
 * list only for a success code.
 */
package cn.britenor.android.jyq.businessModel.address.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.address.object.AddressCity;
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
public class AddressCityListRequest extends ApiRequest {

    public AddressCityListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 根据省份获取相应的城市列表
     */
    public static AddressCityListRequest requestCities(int provinceId, BaseRequestWrapper.ResponseListener<List<AddressCity>> listener) {
        JsonObject obj = new JsonObject();
        obj.addProperty("provinceId", Integer.valueOf(provinceId));
        HashMap<String, String> params = new HashMap<>();
        // The arguments 2 and 5 are what this request passes to SendJson, next to the province
        // JSON string.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 5, obj.toString())));

        // setBody receives the map's toString text, {data=...}. Cache is always cleared, so a
        // second call for the same province does not reuse an earlier reply.
        return new RequestBuilder<AddressCityListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(AddressCityListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseCities(response, rootObject);
    }

    protected List<AddressCity> parseCities(Response response, @NonNull JsonObject rootObject) throws Exception {
        List<AddressCity> list = null;
        // A code other than 1 gives null rather than an empty list, so listeners need to handle
        // null. A reply without a code key makes getAsInt throw.
        if (rootObject.get("code").getAsInt() == 1) {
            com.google.gson.JsonElement jsonObj = rootObject.get("data");
            // The data element is read as a JSON array of cities; the TypeToken carries
            // List<AddressCity> to Gson.
            list = mGson.fromJson(jsonObj, new com.google.gson.reflect.TypeToken<List<AddressCity>>() {
            }.getType());
        }
        return list;
    }
}
