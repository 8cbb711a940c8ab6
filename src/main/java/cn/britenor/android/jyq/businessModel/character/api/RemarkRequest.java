/*
 * Sets a remark on a person id with one POST request and parses the reply into a NoDataResponse.
 * setRemark puts "psnId" and "remark" into a JSON object and passes its text to
 * PostRequest.SendJson with the numbers 3 and 117. It stores the serialized result under "data" in
 * the body map and builds a request of this class. parseResponse forwards each reply to
 * parseNoData.
 */
package cn.britenor.android.jyq.businessModel.character.api;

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

import okhttp3.Response;

/**
 * 设置备注
 */
public class RemarkRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    public RemarkRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 备注名称
     */
    public static RemarkRequest setRemark(int psnId, String remark, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        JsonObject res = new JsonObject();

        res.addProperty("psnId", psnId);

        // Example: setRemark(5, "Tom", listener) produces {"psnId":5,"remark":"Tom"}. addProperty
        // stores a null remark as JsonNull rather than skipping the key.
        res.addProperty("remark", remark);

        HashMap<String, String> params = new HashMap<>();

        String string = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 117, res.toString()));

        params.put("data", string);

        // The body is HashMap.toString of the single "data" entry, so it reads {data=...}.
        return new RequestBuilder<RemarkRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(RemarkRequest.class);
    }


    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject jsonObject) throws Exception {

        NoDataResponse result = new NoDataResponse();

        // Only "code" and "msg" are kept. If either is missing, get returns null and the getAs
        // call throws.
        result.setCode(jsonObject.get("code").getAsInt());

        result.setMsg(jsonObject.get("msg").getAsString());

        return result;
    }
}
