/*
 * Sets the state of one join application on the server and reports the reply as a NoDataResponse.
 * sendJoinState posts the application id and state through PostRequest.SendJson with 2 and 129,
 * adding an isRemove flag for one state value. parseNoData maps the data object only when the code
 * is 1.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.community.objectenum.JoinStateEnum;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 设置入群申请状态
 */
public class JoinApplyStateRequest extends ApiRequest {

    public JoinApplyStateRequest(RequestBuilder builder){
        super(builder);
    }

    /**
     * applyState is compared against JoinStateEnum indexes and is sent under the key state, not
     * applyState.
     */
    public static JoinApplyStateRequest sendJoinState(int applyId, int applyState, BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener){
        HashMap<String,String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("applyId", applyId);
        jsonObject.addProperty("state", applyState);
        // Only the EXPIRED index adds isRemove 1; for applyId 4 in that state the payload is
        // {"applyId":4,"state":<EXPIRED index>,"isRemove":1}. Every other state sends only applyId
        // and state.
        if(applyState == JoinStateEnum.EXPIRED.getIndex())
            jsonObject.addProperty("isRemove",1);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 129,jsonObject.toString())));
        return new RequestBuilder<JoinApplyStateRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(JoinApplyStateRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseNoData(response,json);
    }

    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject json) throws Exception {
        NoDataResponse noDataResponse = null;
        // Unlike the other NoDataResponse parsers here, this one builds the result from the "data"
        // object (an empty one when it is absent), not from the top-level code and msg. It returns
        // null unless the code is 1.
        if (json.get("code").getAsInt() == 1) {
            // Testing isJsonObject first avoids getAsJsonObject, which would throw on a primitive
            // or array. For {"code":1,"data":true} the mapping runs on {} instead.
            JsonObject dataJson = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : new JsonObject();
            noDataResponse = (NoDataResponse) mGson.fromJson(dataJson, new TypeToken<NoDataResponse>() {}.getType());
        }
        return noDataResponse;
    }

}
