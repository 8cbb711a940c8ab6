/*
 * Sends a follow request for one user id and returns the server's code, message and an integer
 * result. follow packs attUid and type into JSON, wraps it through PostRequest.SendJson and
 * JSONUtils under the key data, and builds a POST request. parseResponse forwards to parseNoData.
 * That method keeps every reply regardless of code and falls back to -1 when the data member
 * cannot be read as an int.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 圈子关注
 */
public class FollowRequest extends ApiRequest<NoDataResponse<Integer>> {

    /**
     * follow sends type as given and never checks it against these values.
     */
    public static final int TYPE_REASON_A = 1;
    public static final int TYPE_REASON_B = 2;
    @Override
    protected NoDataResponse<Integer> parseResponse(@Nullable Response response, @NonNull JsonObject jsonResponse) throws Exception {
        return parseNoData(response,jsonResponse);
    }

    public FollowRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * The clearCache flag goes to setClearCache unchanged. The body is the HashMap's toString
     * form, "{data=...}", holding the single data entry, not a JSON object.
     */
    public static FollowRequest follow(boolean clearCache, int attUid,
                                       int type,
                                       BaseRequestWrapper.ResponseListener<NoDataResponse<Integer>> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject param = new JsonObject();
        // Both ids go into the payload unchanged, in the order attUid then type.
        param.addProperty("attUid", attUid);
        param.addProperty("type", type);

        Object re = PostRequest.SendJson(
                MyApplication.getContext(), 3, 11, param.toString()
        );
        params.put("data", JSONUtils.object2Json(re));
        return new RequestBuilder<FollowRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(FollowRequest.class);
    }


    /**
     * code and msg must both exist. If either is missing, get returns null and the call after it
     * throws, which escapes this method, unlike a failure on data.
     */
    protected NoDataResponse<Integer> parseNoData(@Nullable Response response, @NonNull JsonObject dataObject) throws Exception{
        NoDataResponse<Integer> entity = new NoDataResponse<>();
        entity.setCode(dataObject.get("code").getAsInt());
        entity.setMsg(dataObject.get("msg").getAsString());
        // Example: data 5 stores 5. If data is absent, get returns null and a NullPointerException
        // follows. If data is "abc" or an object, getAsInt throws. In both failure cases -1 is
        // stored, and a real -1 from the server looks the same.
        try {
            entity.setData(dataObject.get("data").getAsInt());
        }catch (Exception e){
            entity.setData(-1);
        }
        return entity;
    }
}
