/*
 * Sends the shop's free-shipping settings to the server and turns the reply into a Postage.
 * sendFreightConfig builds the request body and hands it to RequestBuilder, which constructs this
 * class. parseResponse, the ApiRequest override, delegates to parseData.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.mys.object.Postage;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/*
 * 包邮设置保存
 */
public class FreightConfigRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseData(httpResponse, json);
    }

    public FreightConfigRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 保存包邮设置
     *
     * @param postageJson Postage 的 JSON 文本
     * @param listener    Listener
     * @return Request
     */
    public static FreightConfigRequest sendFreightConfig(String postageJson, BaseRequestWrapper.ResponseListener<Postage> listener) {
        // The steps run in order: wrap the settings under key postage, pass that JSON text with
        // the fixed numbers 10 and 57 to PostRequest.SendJson, put the result through
        // JSONUtils.object2Json into the map under data, then send the map's toString form, which
        // reads {data=...}.
        Map<String, String> map = new HashMap<>();
        JsonObject object = new JsonObject();
        // JsonParser.parse turns postageJson into a tree so that it nests as an object, not as a
        // quoted string. Malformed text throws here, before any request is built.
        object.add("postage", new JsonParser().parse(postageJson));
        Object jsonObject = PostRequest.SendJson(MyApplication.getContext(),
                10, 57, object.toString());
        map.put("data", JSONUtils.object2Json(jsonObject));
        return new RequestBuilder<FreightConfigRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(FreightConfigRequest.class);
    }

    /**
     * Code 1 gives the saved postage settings read from "data"; any other code gives null.
     */
    protected Postage parseData(Response httpResponse, @NonNull JsonObject json) throws Exception {
        Postage result = null;
        // Even with code 1, the result is null when data is absent, JSON null or an array. A reply
        // without code throws instead, because get returns null.
        if (json.get("code").getAsInt() == 1 && json.has("data") && json.get("data").isJsonObject()) {
            JsonObject data = json.getAsJsonObject("data");
            result = mGson.fromJson(data, new TypeToken<Postage>() {
            }.getType());
        }
        return result;
    }
}
