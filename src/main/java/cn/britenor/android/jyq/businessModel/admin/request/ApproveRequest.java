/*
 * Builds and parses the admin approve call for a single item id. requestApprove puts the id into a
 * JSON object and passes its text through PostRequest.SendJson with two fixed numeric arguments.
 * It stores the JSON form of that result under the key data in a map and hands the map's toString
 * output to RequestBuilder as an absolute-URL POST body. The reply comes back through
 * parseResponse, which delegates to parseNoData.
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

public class ApproveRequest extends ApiRequest {

    public ApproveRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * clearCache is forwarded unchanged to the builder, and the id is the only payload field, so
     * for id 42 the payload text is {"id":42}.
     */
    public static ApproveRequest requestApprove(boolean clearCache, int dynamicOrCommodityId
            , BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id",dynamicOrCommodityId);

        Object data = PostRequest.SendJson(MyApplication.getContext(), 10, 1000, jsonObject.toString());

        map.put("data", JSONUtils.object2Json(data));

        // HashMap.toString renders the single entry as {data=<json>}, and that string, not a JSON
        // document, becomes the request body.
        return (ApproveRequest) new RequestBuilder().setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(ApproveRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(httpResponse, jsonObject);
    }

    /**
     * Only a reply code of 1 produces a NoDataResponse, carrying that code. Any other code returns
     * null. A reply without a code key makes Gson's get return null, so getAsInt throws a
     * NullPointerException out of the parser.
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
