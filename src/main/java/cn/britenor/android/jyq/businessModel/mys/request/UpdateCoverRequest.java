/*
 * Changes the personal homepage cover. updateCover puts the picture list text and a cover type
 * into a JSON payload, passes it to PostRequest.SendJson with the fixed numbers 3 and 15, and
 * posts the result. parseResponse turns the reply into a NoDataResponse that carries only code and
 * msg.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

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

/*
 * 更新个人主页封面
 */
public class UpdateCoverRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseNoDataResponse(httpResponse, json);
    }

    public UpdateCoverRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 更新封面
     *
     * @param picList  图片列表 JSON 文本
     * @param type     封面类型（1、2）
     * @param listener Listener
     * @return Request
     */
    public static UpdateCoverRequest updateCover(String picList, int type, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonObject();
        // picList is added as a string property, so a JSON array passed in as text arrives as one
        // quoted string value, not a nested array; a null picList becomes JSON null.
        object.addProperty("picList", picList);
        // type is not checked here: any int, not only 1 or 2, is sent.
        object.addProperty("type", type);
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                3, 15, object.toString());
        map.put("data", JSONUtils.object2Json(jsonObject));
        return new RequestBuilder<UpdateCoverRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(UpdateCoverRequest.class);
    }

    /**
     * Only "code" and "msg" are read; any other field in the reply is ignored.
     */
    protected NoDataResponse parseNoDataResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        NoDataResponse response = new NoDataResponse();
        // A missing code or msg makes get return null and the call throw, and a JSON null msg
        // throws as well. Judging success from code is left to the caller.
        response.setCode(json.get("code").getAsInt());
        response.setMsg(json.get("msg").getAsString());
        return response;
    }
}
