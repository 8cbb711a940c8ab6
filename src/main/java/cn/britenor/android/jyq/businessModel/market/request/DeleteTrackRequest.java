/*
 * Deletes browsing-track entries on the server, either the given ids or all of them. deleteTracks
 * puts the ids string and the delete type into JSON, wraps it through PostRequest.SendJson and
 * builds a POST request. parseNoData turns the reply into a NoDataResponse carrying only the code
 * and message.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 描述：删除足迹
 */
public class DeleteTrackRequest extends ApiRequest {

    /**
     * SOURCE retention means the annotation is dropped at compile time and never reaches the class
     * file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface deleteType {
    }

    /**
     * These constants hold the values meant for the deleteType argument of deleteTracks.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_SELECTED = 1;

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    public DeleteTrackRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 删除足迹
     */
    public static DeleteTrackRequest deleteTracks(boolean shouldCache, String ids, int deleteType, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> requestData = new HashMap<>();
        JsonObject hJson = new JsonObject();
        hJson.addProperty("ids", ids);
        // The delete type is sent under the key isAll, so TYPE_ALL yields "isAll":0 and
        // TYPE_SELECTED yields "isAll":1.
        hJson.addProperty("isAll", deleteType);
        requestData.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                10, 22, hJson.toString())));
        return new RequestBuilder<DeleteTrackRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestData.toString())
                .setClearCache(shouldCache)
                .setListener(listener)
                .build(DeleteTrackRequest.class);
    }

    /**
     * Builds a result for any code, not only 1, so the listener sees failures with their message.
     * The reply must contain both code and msg, since an absent key makes get return null and the
     * chained call throw.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse baseResponse = new NoDataResponse();
        baseResponse.setCode(jsonObject.get("code").getAsInt());
        baseResponse.setMsg(jsonObject.get("msg").getAsString());
        return baseResponse;
    }
}
