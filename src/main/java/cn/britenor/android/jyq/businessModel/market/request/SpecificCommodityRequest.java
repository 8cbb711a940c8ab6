/*
 * Loads one page of items tied to a product id and parses it into a SpecificCommodityObj. The
 * factory puts type, page size, current page and product id into a JSON payload and passes it
 * through PostRequest.SendJson. It then posts the map's string form, with progress display set by
 * the caller. A reply is mapped from its "data" object only when "code" is 1.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.SpecificCommodityObj;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class SpecificCommodityRequest extends ApiRequest<SpecificCommodityObj> {

    public SpecificCommodityRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Arguments run productId, type, currentPage, pageSize, while the payload adds them in a
     * different order; keys, not order, carry the meaning.
     */
    public static SpecificCommodityRequest requestSpecificCommodity(boolean showProgress,
                                                                    int productId, int type,
                                                                    int currentPage, int pageSize,
                                                                    BaseRequestWrapper.ResponseListener<SpecificCommodityObj> listener) {
        HashMap<String, String> headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("currentPage", currentPage);
        jsonObject.addProperty("productId", productId);
        // SendJson's result is serialised by JSONUtils.object2Json and stored under "data", which
        // setBody then sends as the text {data=...}.
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 20, jsonObject.toString())));

        return (SpecificCommodityRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setShowProgress(showProgress)
                .setListener(listener).build(SpecificCommodityRequest.class);
    }

    @Override
    protected SpecificCommodityObj parseResponse(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        return parseSpecificCommodity(okResponse, jsonResponse);
    }

    protected SpecificCommodityObj parseSpecificCommodity(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        SpecificCommodityObj scObj = null;
        // For any code other than 1 the method returns null; with code 1 and no "data" field,
        // getAsJsonObject yields null and Gson returns null too.
        if (jsonResponse.get("code").getAsInt() == 1) {
            JsonObject array = jsonResponse.getAsJsonObject("data");
            Type type = new TypeToken<SpecificCommodityObj>() {
            }.getType();
            scObj = mGson.fromJson(array, type);
        }
        return scObj;
    }
}
