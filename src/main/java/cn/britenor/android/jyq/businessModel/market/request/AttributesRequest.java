/*
 * Fetches the attribute list for a category, optionally narrowed by collection and goods, and
 * parses it into a list of BasicAttributesObj. The factory builds a small JSON payload, passes it
 * through PostRequest.SendJson, and posts the map's string form as the body. Parsing reads "data"
 * as an array and maps it only when "code" is 1; otherwise it returns null.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.BasicAttributesObj;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class AttributesRequest extends ApiRequest<List<BasicAttributesObj>> {
    public AttributesRequest(RequestBuilder builder) {
        super(builder);
    }

    public static AttributesRequest requestAttributes(int categoryId, int collectionId, int goodsId,
                                                      BaseRequestWrapper.ResponseListener<List<BasicAttributesObj>> listener) {
        HashMap<String, String> headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("categoryId", categoryId);
        // Ids of zero or below leave the key out entirely rather than sending 0:
        // requestAttributes(5, 0, 12, l) sends {"categoryId":5,"goodsId":12}.
        if (collectionId>0) {
            jsonObject.addProperty("collectionId", collectionId);
        }
        if (goodsId>0) {
            jsonObject.addProperty("goodsId", goodsId);
        }
        headers.put("data", JSONUtils.object2Json(
                PostRequest.SendJson(MyApplication.getContext(), 2, 88, jsonObject.toString())));

        // headers.toString() uses HashMap's format, so the body is the text {data=...} with the
        // serialised SendJson result after the equals sign.
        return (AttributesRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setShowProgress(true)
                .setListener(listener).build(AttributesRequest.class);
    }

    @Override
    protected List<BasicAttributesObj> parseResponse(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        return parseAttributes(okResponse, jsonResponse);
    }

    protected List<BasicAttributesObj> parseAttributes(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        List<BasicAttributesObj> basicAttributesList = null;
        if (jsonResponse.get("code").getAsInt() == 1) {
                JsonArray array = jsonResponse.getAsJsonArray("data");
                // The TypeToken keeps the element type of the List, which a plain List.class would
                // lose to erasure, so Gson builds BasicAttributesObj items.
                Type type = new TypeToken<List<BasicAttributesObj>>() {
                }.getType();
                basicAttributesList = mGson.fromJson(array, type);
        }
        return basicAttributesList;
    }
}
