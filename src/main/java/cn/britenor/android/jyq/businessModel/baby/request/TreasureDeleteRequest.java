/*
 * Deletes one item by id and reports the server's code and message as a NoDataResponse.
 * deleteTreasure puts treasureId into the payload, wraps it through PostRequest.SendJson, and
 * passes the map to setHeaders with clearCache(true). parseResult copies code and msg without
 * checking for success, so the listener must judge the outcome from the code.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class TreasureDeleteRequest extends ApiRequest{

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        return parseResult(response, json);
    }

    public TreasureDeleteRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * @param id    宝贝ID
     */
    public static TreasureDeleteRequest deleteTreasure(int id,BaseRequestWrapper.ResponseListener<NoDataResponse> listener){
        TreasureDeleteRequest request = null;
        Map headers = new HashMap<>();
        JsonObject jo = new JsonObject();
        // The id goes out under treasureId, whereas TreasureReportRequest sends its id under the
        // key id.
        jo.addProperty("treasureId", id);
        Object sendJson = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 23, jo.toString()));
        headers.put("data", sendJson);
        request = (TreasureDeleteRequest) new ApiRequest.RequestBuilder()
                .setHeaders(headers)
                .clearCache(true)
                .setListener(listener)
                .build(TreasureDeleteRequest.class);
        return request;
    }

    protected NoDataResponse parseResult(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        // A new NoDataResponse is filled for every reply, success or not, so unlike the list
        // parsers this never returns null.
        NoDataResponse dataResponse = new NoDataResponse<>();
        dataResponse.setCode(json.get("code").getAsInt());
        // Both code and msg must be present. A missing member makes get return null and the
        // accessor throw, and a JSON null msg throws on getAsString.
        dataResponse.setMsg(json.get("msg").getAsString());
        return dataResponse;
    }
}
