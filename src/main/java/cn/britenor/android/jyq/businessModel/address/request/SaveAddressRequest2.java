/*
 * Sends one address record with its region ids, text address, contact name and mobile, receipt
 * flag and street id, and reports the outcome as a NoDataResponse. saveAddress copies these values
 * into one JSON object, wraps it through PostRequest.SendJson and builds a POST request around the
 * result. When the reply arrives, parseResponse hands it to parseNoData.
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 添加地址（带街道信息）
 */
public class SaveAddressRequest2 extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull com.google.gson.JsonObject jsonObject) throws Exception {
        return parseNoData(response,jsonObject);
    }

    public SaveAddressRequest2(RequestBuilder builder) {
        super(builder);
    }

    public static SaveAddressRequest2 saveAddress(int id, int countryId, int provinceId, int cityId, int areaId, String address,
            String senderName, String senderMobile, int isReceipt, int streetId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener)
    {
        Map<String, String> map = new HashMap<>();
        com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
        // Every parameter except the listener becomes one property. A null address, senderName or
        // senderMobile is written as JSON null by Gson.
        jsonObject.addProperty("id",id);
        jsonObject.addProperty("countryId",countryId);
        jsonObject.addProperty("provinceId",provinceId);
        jsonObject.addProperty("cityId",cityId);
        jsonObject.addProperty("areaId",areaId);
        jsonObject.addProperty("address",address);
        jsonObject.addProperty("senderName",senderName);
        jsonObject.addProperty("senderMobile",senderMobile);
        jsonObject.addProperty("isReceipt",isReceipt);
        // The street id is sent under the key streeId as spelled here, so changing the key changes
        // what the server receives.
        jsonObject.addProperty("streeId",streetId);

        // SendJson gets the fixed numbers 3 and 22 here, while AddressReceiptRequest passes 3 and
        // 39 with the same context argument.
        map.put("data",JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),3,22,jsonObject.toString())));

        // As in the other requests, the body is the map's toString form, {data=...}.
        return new RequestBuilder<SaveAddressRequest2>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SaveAddressRequest2.class);
    }

    protected NoDataResponse parseNoData(Response response, @NonNull com.google.gson.JsonObject jsonObject) throws Exception {
        NoDataResponse data = null;
        // Code 1 is the only success. Any other code returns null, and a missing code field makes
        // get return null so getAsInt throws.
        if(jsonObject.get("code").getAsInt() == 1) {
            data = new NoDataResponse();
            data.setCode(1);
        }
        return data;
    }
}
