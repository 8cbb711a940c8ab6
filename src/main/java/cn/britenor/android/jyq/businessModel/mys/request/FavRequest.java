/*
 * Sends a favourites model string to the server and returns its code and msg as a NoDataResponse.
 * createByFavs first turns an id-to-Fav map into JSON array text with serializeFavs, then
 * createByModel puts that text under model and wraps it through PostRequest.SendJson with codes 2
 * and 85. parseNoData copies code and msg without checking them, so a refused request still yields
 * a response object.
 */
package cn.britenor.android.jyq.businessModel.mys.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.ApiRequest.RequestBuilder;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class FavRequest extends ApiRequest {
    /**
     * Candidate values for a Fav's type; serializeFavs copies getType() as it is and does not
     * compare it with these.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_MOMENT = 3;
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_ARTICLE = 2;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_AUDIO = 5;
    public static final int TYPE_LINK = 6;
    public static final int TYPE_TOPIC = 7;

    @Override
    protected Object parseResponse(Response httpResponse, @NonNull JsonObject json) throws Exception {
        return parseNoData(httpResponse, json);
    }

    public FavRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * model is sent as given, including the empty string that serializeFavs returns for a null
     * map.
     */
    public static FavRequest createByModel(String model, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("model", model);

        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 85, jsonParams.toString())));

        return new RequestBuilder<FavRequest>()
                .method(RequestHelper.MODE_POST)
                .params(map.toString())
                .refresh(true)
                .listener(listener)
                .build(FavRequest.class);
    }

    public static FavRequest createByFavs(HashMap<Integer, Fav> map, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        return createByModel(serializeFavs(map), listener);
    }

    @Nullable
    protected NoDataResponse parseNoData(Response httpResponse, @NonNull JsonObject json) throws Exception {
        NoDataResponse result = new NoDataResponse();
        // A missing code or msg member throws rather than producing a partial response.
        result.setCode(json.get("code").getAsInt());
        result.setMsg(json.get("msg").getAsString());
        return result;
    }

    public static String serializeFavs(HashMap<Integer, Fav> favs) {
        // A null map gives an empty string, whereas an empty map gives "[]".
        if (favs == null)
            return "";
        else {
            JsonArray list = new JsonArray();
            // HashMap iteration order is unspecified, so array order need not match insertion
            // order; for example, a map holding 7 to a Fav of type 2 gives [{"id":7,"type":2}].
            for (Map.Entry<Integer, Fav> entry : favs.entrySet()) {
                JsonObject json = new JsonObject();
                int key = entry.getKey();
                // A null Fav value throws at getType and stops the whole serialization.
                Fav fav = entry.getValue();
                json.addProperty("id", key);
                json.addProperty("type", fav.getType());

                list.add(json);
            }

            return list.toString();
        }
    }
}
