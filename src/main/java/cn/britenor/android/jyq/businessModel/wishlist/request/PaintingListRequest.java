/*
 * Fetches a list of Painting objects for a cache key through a POST request under command 74.
 * fetchPaintings builds the request with a progress indicator on. The overridden parseResponse
 * passes the reply to parsePaintings, which returns either the deserialised list or null.
 */
package cn.britenor.android.jyq.businessModel.wishlist.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.wishlist.object.Painting;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class PaintingListRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parsePaintings(response, json);
    }

    public PaintingListRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    public static PaintingListRequest fetchPaintings(String cacheKey, BaseRequestWrapper.ResponseListener<List<Painting>> listener) {
        JsonObject requestJsonObject = new JsonObject();
        // The key is sent as "cachekey", all in lower case.
        requestJsonObject.addProperty("cachekey", cacheKey);
        int commandIndex = 74;
        HashMap<String, String> params = new HashMap<>();
        // SendJson gets 2, command 74 and the payload string. Its converted result becomes the
        // single "data" entry, and the builder receives that map's toString form.
        Object json = PostRequest.SendJson(MyApplication.getContext(), 2, commandIndex, requestJsonObject.toString());
        params.put("data", JSONUtils.object2Json(json));
        return (PaintingListRequest) new ApiRequest.RequestBuilder<List<Painting>>().method(RequestHelper.MODE_POST).params(params.toString()).showProgress(true).listener(listener).build(PaintingListRequest.class);
    }

    /**
     * Only a code equal to Code.CODE_SUCCESS leads to parsing; any other code returns null, so
     * null marks a reply that did not succeed. On success, "data" is read as a JSON array and
     * turned into List<Painting> by the inherited mGson. The TypeToken subclass keeps the element
     * type that erasure would otherwise lose.
     */
    protected List<Painting> parsePaintings(Response response, @NonNull JsonObject json) throws Exception {
        List<Painting> thePaintings = null;
        int code = json.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonArray data = json.getAsJsonArray("data");
            thePaintings = mGson.fromJson(data, new TypeToken<List<Painting>>() {
            }.getType());
        }
        return thePaintings;
    }
}
