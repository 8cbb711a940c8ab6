/*
 * Requests the detail of one bill by id and turns the reply into a BillDetail. requestBillDetail
 * wraps {"id": id} through PostRequest.SendJson, stores the serialized result under the key
 * "data", and builds a POST that always clears the cache. parseResponse hands the reply JSON to
 * parseBillDetail, which yields the BillDetail type the listener is declared for.
 */
package cn.britenor.android.jyq.businessModel.wallet.api;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.wallet.object.BillDetail;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class BillDetailRequest extends ApiRequest {

    public BillDetailRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BillDetailRequest requestBillDetail(int id,BaseRequestWrapper.ResponseListener<BillDetail> listener){
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        HashMap<String, String> map = new HashMap<>();
        // setBody receives the map's toString text, which has the form {data=...}.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 9, 11, params.toString())));
        RequestBuilder builder = new RequestBuilder()
            .setMethod(RequestHelper.MODE_POST)
            .setBody(map.toString())
            .setClearCache(true)
            .setListener(listener);
        return (BillDetailRequest) builder.build(BillDetailRequest.class);

    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseBillDetail(response, json);
    }

    protected BillDetail parseBillDetail(Response response, @NonNull JsonObject json) throws Exception {
        BillDetail bill = null;
        // Only a code of 1 yields a BillDetail, and any other code returns null. A reply without
        // "code" makes get return null, so getAsInt throws and the exception leaves this method.
        if(json.get("code").getAsInt()==1) {
            JsonObject data = json.getAsJsonObject("data");
            bill = mGson.fromJson(data, new TypeToken<BillDetail>() {
            }.getType());
        }
        return bill;


    }
}
