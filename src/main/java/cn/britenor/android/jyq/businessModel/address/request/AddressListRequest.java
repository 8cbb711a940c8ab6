/*
 * Builds a paged POST request for the user's saved addresses and parses the reply into one
 * AddressList. requestAddressList puts currentPage and pageSize into JSON, wraps it through
 * PostRequest.SendJson under the key data, and lets the caller choose whether cache is cleared.
 * parseResponse forwards the root to parseAddressList, which reads data as a single object.
 */
package cn.britenor.android.jyq.businessModel.address.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.address.object.AddressList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class AddressListRequest extends ApiRequest {

    public AddressListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 分页获取地址列表，pageSize 小于 0 时按 10 处理
     */
    public static AddressListRequest requestAddressList(boolean clearCache, int currentPage, int pageSize,
                                                        BaseRequestWrapper.ResponseListener<AddressList> listener) {
        JsonObject obj = new JsonObject();
        obj.addProperty("currentPage", Integer.valueOf(currentPage));
        // Only negative sizes are replaced. For example, -5 becomes 10, while 0 is sent as 0.
        obj.addProperty("pageSize", Integer.valueOf(pageSize < 0 ? 10 : pageSize));
        HashMap<String, String> params = new HashMap<String, String>();
        // The arguments 3 and 38 go to SendJson with the paging JSON.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 38, obj.toString())));

        // Unlike the area, city, country and province lookups, clearCache here comes from the
        // caller; the body is still the map's toString.
        return new RequestBuilder<AddressListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(AddressListRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rootObject) throws Exception {
        return parseAddressList(response, rootObject);
    }

    protected AddressList parseAddressList(Response response, @NonNull JsonObject rootObject) throws Exception {
        AddressList list = null;
        // A code other than 1 returns null, and a missing code key throws.
        if (rootObject.get("code").getAsInt() == 1) {
            // getAsJsonObject expects data to be a JSON object. Gson throws if data is an array or
            // a primitive, and gives null if the key is absent.
            JsonObject obj = rootObject.getAsJsonObject("data");
            // The TypeToken names a plain class here, so Gson builds an AddressList directly from
            // the data object.
            list = mGson.fromJson(obj, new com.google.gson.reflect.TypeToken<AddressList>() {
            }.getType());
        }
        return list;
    }

}
