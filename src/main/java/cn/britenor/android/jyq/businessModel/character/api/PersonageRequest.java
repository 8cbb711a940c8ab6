/*
 * Sends a public-figure id in a POST request and reports only the reply's status. requestPersonage
 * builds {"personageId":n}, passes its text to PostRequest.SendJson with the numbers 3 and 94, and
 * stores the serialized result under "data" in the body map. The result type is NoDataResponse,
 * and parseNoData reads only "code" and "msg". Any record the server returns in the reply is
 * therefore not kept.
 */
package cn.britenor.android.jyq.businessModel.character.api;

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

public class PersonageRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    public PersonageRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * 查询公众人物
     */
    public static PersonageRequest requestPersonage(int personageId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        HashMap<String, String> params = new HashMap<>();

        JsonObject res = new JsonObject();

        // Example: personageId 8 gives {"personageId":8} before SendJson wraps it.
        res.addProperty("personageId", personageId);

        String string = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 94, res.toString()));

        params.put("data", string);

        return new RequestBuilder<PersonageRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(PersonageRequest.class);
    }


    protected NoDataResponse parseNoData(Response response, JsonObject jsonObject) throws Exception {

        NoDataResponse result = new NoDataResponse();

        // Without a "code" or "msg" key, get returns null and the getAs call throws, and that
        // exception leaves parseResponse.
        result.setCode(jsonObject.get("code").getAsInt());

        result.setMsg(jsonObject.get("msg").getAsString());

        return result;
    }
}
