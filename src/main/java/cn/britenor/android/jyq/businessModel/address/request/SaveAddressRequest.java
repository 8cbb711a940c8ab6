/*
 * Builds a POST request that saves a postal address and turns the reply into a success marker.
 * saveAddress copies the region ids, the street text, the contact name and mobile, the isReceipt
 * flag and the street id into one JSON object, which then goes through PostRequest.SendJson under
 * the key data. parseResponse forwards the root to parseSaveResponse, which only reports whether
 * code equals 1.
 */
package cn.britenor.android.jyq.businessModel.address.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class SaveAddressRequest extends ApiRequest {

    public SaveAddressRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 保存地址
     */
    public static SaveAddressRequest saveAddress(int countryId, int provinceId, int cityId, int areaId, String address,
                                                 String senderName, String senderMobile, int isReceipt, int streetId,
                                                 BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        // Every argument is added as its own JSON property, with ints boxed. Strings go in as
        // given, and a null one becomes a JSON null.
        HashMap<String, String> params = new HashMap<>();
        JsonObject obj = new JsonObject();
        obj.addProperty("countryId", Integer.valueOf(countryId));
        obj.addProperty("provinceId", Integer.valueOf(provinceId));
        obj.addProperty("cityId", Integer.valueOf(cityId));
        obj.addProperty("areaId", Integer.valueOf(areaId));
        obj.addProperty("address", address);
        obj.addProperty("senderName", senderName);
        obj.addProperty("senderMobile", senderMobile);
        obj.addProperty("isReceipt", Integer.valueOf(isReceipt));
        // The streetId argument is sent under the key "streeId".
        obj.addProperty("streeId", Integer.valueOf(streetId));
        // This request passes 3 and 21 to SendJson, together with the address JSON.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 21, obj.toString())));

        // The body is the map's toString text, and cache is always cleared.
        return new RequestBuilder<SaveAddressRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SaveAddressRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseSaveResponse(response, rootObject);
    }

    protected NoDataResponse parseSaveResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        // Success yields a new NoDataResponse with code 1, and no other field from the reply is
        // read.
        if (rootObject.get("code").getAsInt() == 1) {
            NoDataResponse list = new NoDataResponse();
            list.setCode(1);
            return list;
        }
        // Any other code yields null. A reply without a code key throws out of parseResponse.
        return null;
    }

}
