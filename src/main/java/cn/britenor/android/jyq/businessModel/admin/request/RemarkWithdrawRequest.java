/*
 * Attaches a remark to a withdrawal record and reports success without a payload. requestRemark
 * puts id and remark into a JSON object, wraps its text through PostRequest.SendJson and stores
 * the JSON form of the result under the key data. It posts the map's toString output to an
 * absolute URL. The reply goes from parseResponse to parseNoData, which returns a NoDataResponse
 * only for code 1.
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

public class RemarkWithdrawRequest extends ApiRequest {

    public RemarkWithdrawRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * For id 7 and remark "ok" the payload text is {"id":7,"remark":"ok"}. A null remark is stored
     * by Gson's addProperty as JSON null, so the key is still sent.
     */
    public static RemarkWithdrawRequest requestRemark(boolean clearCache, int id, String remark
            , BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("remark", remark);

        Object data = PostRequest.SendJson(MyApplication.getContext(), 9, 1003, jsonObject.toString());

        map.put("data", JSONUtils.object2Json(data));

        // The body is the {data=<json>} string that HashMap.toString produces for the one entry.
        return (RemarkWithdrawRequest) new RequestBuilder().setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(RemarkWithdrawRequest.class);
    }

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(httpResponse,jsonObject);
    }
    /**
     * Success is code 1 only, and any other code returns null. Only the code is set, and no
     * message is copied from the HTTP response.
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
