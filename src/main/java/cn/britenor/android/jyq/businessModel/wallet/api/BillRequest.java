/*
 * Requests one page of bills and parses the reply into a Bill. requestBills sends {"currentPage":
 * page, "pageSize": 10} wrapped by PostRequest.SendJson under the key "data" as a POST whose body
 * is the map's toString text. The caller decides through clearCache whether cached results are
 * dropped. parseResponse passes the reply JSON to parseBill.
 */
package cn.britenor.android.jyq.businessModel.wallet.api;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.wallet.object.Bill;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class BillRequest extends ApiRequest {

    public BillRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BillRequest requestBills(boolean clearCache, int page, BaseRequestWrapper.ResponseListener<Bill> listener) {
        JsonObject params = new JsonObject();
        params.addProperty("currentPage", page);
        // The page size is fixed at 10, so callers choose only the page number.
        params.addProperty("pageSize", 10);

        HashMap<String, String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 9, 8, params.toString())));
        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clearCache)
                .setListener(listener);
        return (BillRequest) builder.build(BillRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseBill(response, json);
    }

    protected Bill parseBill(Response response, @NonNull JsonObject json) throws Exception {
        Bill bill = null;
        // A code of 1 deserializes "data" into a Bill, and any other code returns null. If the
        // code is 1 but "data" is absent, getAsJsonObject returns null and Gson also returns null.
        // A missing "code" throws from getAsInt.
        if(json.get("code").getAsInt()==1) {
            JsonObject data = json.getAsJsonObject("data");
            bill = mGson.fromJson(data, new TypeToken<Bill>() {
            }.getType());
        }
        return bill;
    }

}
