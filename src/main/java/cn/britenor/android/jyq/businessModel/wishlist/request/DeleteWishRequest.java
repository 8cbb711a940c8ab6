/*
 * Builds the POST request that sends a wish id and maps the reply to a NoDataResponse with its
 * code and message. The command number depends on a flag read from the CommunitySpanHelper
 * singleton at the moment deleteWish runs.
 */
package cn.britenor.android.jyq.businessModel.wishlist.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 删除愿望
 */

public class DeleteWishRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoData(response, json);
    }

    public DeleteWishRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    public static DeleteWishRequest deleteWish(int wishId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> params = new HashMap<>();
        // The flag is read on every call and not cached. isUserCodeInvalid() returning true gives
        // command 1004, false gives 83, and that choice goes to SendJson below.
        int command = CommunitySpanHelper.getInstance().isUserCodeInvalid() ? 1004 : 83;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("wishId", wishId);
        // SendJson receives 2, the chosen command and {"wishId": id}. Its result, converted by
        // JSONUtils.object2Json, is stored under "data", and the builder takes the map's toString
        // form with a progress indicator on.
        Object json = PostRequest.SendJson(MyApplication.getContext(),2,command,jsonObject.toString());
        params.put("data", JSONUtils.object2Json(json));
        return (DeleteWishRequest) new ApiRequest.RequestBuilder<NoDataResponse>().method(RequestHelper.MODE_POST).params(params.toString()).showProgress(true).listener(listener).build(DeleteWishRequest.class);
    }

    /**
     * Reads code and msg without any condition. If either member is absent, get returns null and
     * the getAs call throws.
     */
    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(json.get("code").getAsInt());
        noDataResponse.setMsg(json.get("msg").getAsString());
        return noDataResponse;
    }
}
