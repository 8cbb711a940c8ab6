/*
 * Sends an isMinusSF setting for a withdrawal record and decodes the reply's data into a
 * WithdrawListItem. requestSetFee wraps the id and flag through PostRequest.SendJson and stores
 * the JSON form of the result under the key data. It posts the map's toString output to an
 * absolute URL, clearing the cache only when the caller asks. parseResponse passes the reply to
 * parseWithdraw.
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

public class SetWithdrawFeeRequest extends ApiRequest {

    public SetWithdrawFeeRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * isMinusSF is an int passed through unchanged, and clearCache goes straight to the builder.
     * For id 4 and isMinusSF 1 the payload text is {"id":4,"isMinusSF":1}.
     */
    public static SetWithdrawFeeRequest requestSetFee(boolean clearCache, int id, int isMinusSF
            , BaseRequestWrapper.ResponseListener<WithdrawListItem> listener) {
        Map<String, String> map = new HashMap<>();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("isMinusSF", isMinusSF);

        Object data = PostRequest.SendJson(MyApplication.getContext(), 9, 1002, jsonObject.toString());

        map.put("data", JSONUtils.object2Json(data));

        // The body is the {data=<json>} string that HashMap.toString produces for the single
        // entry.
        return (SetWithdrawFeeRequest) new RequestBuilder().setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(SetWithdrawFeeRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, JsonObject jsonObject) throws Exception {
        return parseWithdraw(httpResponse, jsonObject);
    }

    /**
     * Code 1 decodes the data object into a WithdrawListItem through a TypeToken. Any other code
     * returns null, and a missing data key also yields null from Gson's fromJson.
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
