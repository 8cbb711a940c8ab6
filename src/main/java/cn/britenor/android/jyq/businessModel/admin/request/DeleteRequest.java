/*
 * Builds and parses the admin delete call for a single item id. requestDelete wraps {"id":id}
 * through PostRequest.SendJson and stores the JSON form of the result under the key data. It sends
 * the map's toString output as an absolute-URL POST body with the cache always cleared. Replies
 * pass from parseResponse to parseNoData.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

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
import java.util.Map;

import okhttp3.Response;

public class DeleteRequest extends ApiRequest {

    public DeleteRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * No clearCache parameter is taken here, and the builder is always given true, unlike
     * ApproveRequest, which lets the caller choose.
     */
    public static DeleteRequest requestDelete(int dynamicOrCommodityId
            , BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id",dynamicOrCommodityId);

        Object data = PostRequest.SendJson(MyApplication.getContext(), 5, 1000, jsonObject.toString());

        map.put("data", JSONUtils.object2Json(data));

        // The body string has the form {data=<json>} because it comes from HashMap.toString on a
        // one-entry map.
        return (DeleteRequest) new RequestBuilder().setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DeleteRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(httpResponse, jsonObject);
    }

    /**
     * Returns a NoDataResponse holding code 1 only when the reply's code is 1. Every other code
     * yields null. A reply lacking the code key throws when getAsInt is called on Gson's null.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse commonResponse = null;
        int code = jsonObject.get("code").getAsInt();
        switch (code) {
            case 1:
                commonResponse = new NoDataResponse();
                commonResponse.setCode(code);
                break;
        }

        return commonResponse;
    }
}
