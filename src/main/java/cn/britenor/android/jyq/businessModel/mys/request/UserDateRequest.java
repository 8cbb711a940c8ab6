/*
 * Sends a date query for a user and returns the server's code and msg as a NoDataResponse. create
 * packs date, attUid, isMy and type into JSON, wraps that through PostRequest.SendJson with codes
 * 3 and 50, and always refreshes. parseNoData reads only code and msg, so any data member in the
 * reply is dropped.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

public class UserDateRequest extends ApiRequest{

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseNoData(httpResponse, json);
    }

    public UserDateRequest(RequestBuilder builder) {
        super(builder);
    }

    public static UserDateRequest  create(String date, int userId, int mine, int type, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> params = new HashMap<>();

        JsonObject jsonParams = new JsonObject();
        // date is sent as the caller's string with no format check, and a null date becomes JSON
        // null.
        jsonParams.addProperty("date", date);
        jsonParams.addProperty("attUid", Integer.valueOf(userId));
        // mine is sent under isMy and userId under attUid, both as plain ints with no range check.
        jsonParams.addProperty("isMy", Integer.valueOf(mine));
        jsonParams.addProperty("type", Integer.valueOf(type));

        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 50, jsonParams.toString())));

        return new RequestBuilder<UserDateRequest>()
                .method(RequestHelper.MODE_POST)
                .params(params.toString())
                .refresh(true)
                .listener(listener)
                .build(UserDateRequest.class);
    }

    @Nullable
    protected NoDataResponse parseNoData(Response httpResponse, @NonNull JsonObject json) throws Exception {
        // A missing code or msg member throws rather than yielding a partial response.
        NoDataResponse result = new NoDataResponse();
        result.setCode(json.get("code").getAsInt());
        result.setMsg(json.get("msg").getAsString());
        return result;
    }
}
