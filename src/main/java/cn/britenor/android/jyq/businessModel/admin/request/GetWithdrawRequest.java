/*
 * Fetches a single withdrawal record by id and decodes it into a WithdrawListItem. requestWithdraw
 * wraps {"id":id} through PostRequest.SendJson and stores the JSON form of the result under the
 * key data. It posts the map's toString output to an absolute URL, clearing the cache only when
 * the caller asks. parseResponse passes the reply on to parseWithdraw.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.WithdrawListItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class GetWithdrawRequest extends ApiRequest {

    public GetWithdrawRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * clearCache is passed straight to the builder, and id is the only payload field, so id 15
     * gives the payload text {"id":15}.
     */
    public static GetWithdrawRequest requestWithdraw(boolean clearCache, int id, BaseRequestWrapper.ResponseListener<WithdrawListItem> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);

        Object data = PostRequest.SendJson(MyApplication.getContext(), 9, 1001, jsonObject.toString());

        map.put("data", JSONUtils.object2Json(data));

        return (GetWithdrawRequest) new RequestBuilder().setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(GetWithdrawRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, JsonObject jsonObject) throws Exception {
        return parseWithdraw(httpResponse,jsonObject);
    }
    /**
     * Code 1 decodes the data object through a TypeToken of WithdrawListItem. Any other code
     * returns null, and a missing code key throws from getAsInt.
     */
    protected WithdrawListItem parseWithdraw(Response response, JsonObject jsonObject) throws Exception {
        WithdrawListItem Data = null;
        int code = jsonObject.get("code").getAsInt();
        switch (code) {
            case 1:
                JsonObject data = jsonObject.getAsJsonObject("data");
                Data = mGson.fromJson(data, new TypeToken<WithdrawListItem>() {
                }.getType());
                break;
        }

        return Data;
    }


}
