/*
 * Builds a POST request that sends a reply with target id, type, text and picture list, and turns
 * the answer into a NoDataResponse. send packs the four fields into an envelope from
 * PostRequest.SendJson, stored under the key data. parseResult copies code and msg whatever the
 * code is, so failure replies still come back as an object rather than null.
 */
package cn.britenor.android.jyq.businessModel.common.request;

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

public class ReplyRequest extends ApiRequest {
    public ReplyRequest(RequestBuilder builder) {
        super(builder);
    }
    /**
     * Named value for type; send does not check what it is given.
     */
    public static final int TYPE_ONE=1;
    /**
     * 发送回复
     * @param targetId 目标ID
     * @param type 类型
     * @param responseListener 监听
     * @return
     */
    public static ReplyRequest send(int targetId, int type, String content, String picList,
                                    BaseRequestWrapper.ResponseListener<NoDataResponse> responseListener) {
        Map<String, String> params = new HashMap<String, String>();
        JsonObject param =new JsonObject();
        param.addProperty("targetId" , targetId);
        param.addProperty("type" , type);
        param.addProperty("content" , content);
        // A null content or picList is added as JSON null by JsonObject.addProperty.
        param.addProperty("picList" , picList);
        // The envelope is built by SendJson from 2, 84 and the inner JSON text.
        params.put("data" , JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 84, param.toString())));
        ReplyRequest request = new RequestBuilder<NoDataResponse>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(ReplyRequest.class);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject body) throws Exception {
        return parseResult(response, body);
    }
    protected NoDataResponse parseResult(Response response, @NonNull JsonObject body) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        // No code check here: code 0 gives an object with code 0 and the server's msg. A missing
        // msg field makes getAsString throw.
        noDataResponse.setCode(body.get("code").getAsInt());
        noDataResponse.setMsg(body.get("msg").getAsString());
        return noDataResponse;
    }
}
