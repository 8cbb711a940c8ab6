/*
 * Fetches a Realize object for a uid with one POST request. requestRealize builds {"uid":n},
 * passes its text to PostRequest.SendJson with the numbers 3 and 95, wraps the object2Json output
 * under "data" and builds a request of this class. parseResponse forwards each reply to
 * parseRealize.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.character.object.Realize;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 志向
 */
public class RealizeRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, JsonObject jsonObject) throws Exception {
        return parseRealize(response, jsonObject);
    }

    public RealizeRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * 按 uid 查询志向
     */
    public static RealizeRequest requestRealize(int uid, BaseRequestWrapper.ResponseListener<Realize> listener) {

        HashMap<String, String> params = new HashMap<>();

        JsonObject res = new JsonObject();

        // Example: uid 42 gives the parameter text {"uid":42}.
        res.addProperty("uid", uid);

        String string = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 95, res.toString()));

        params.put("data", string);

        return new RequestBuilder<RealizeRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(RealizeRequest.class);
    }


    protected Realize parseRealize(Response response, JsonObject jsonObject) throws Exception {

        Realize object = null;

        int code = jsonObject.get("code").getAsInt();

        // Only Code.CODE_SUCCESS leads to parsing. Every other code returns null, so a null
        // Realize can mean a server-side failure.
        if (code == Code.CODE_SUCCESS) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            // The TypeToken gives the inherited mGson the Realize type. A missing "data" yields
            // null from both getAsJsonObject and fromJson, and a non-object "data" throws
            // ClassCastException.
            object = mGson.fromJson(data, new TypeToken<Realize>() {
            }.getType());
        }

        return object;
    }
}
