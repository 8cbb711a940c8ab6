/*
 * Builds the request for a list of circles and decodes the reply into a List of CircleObject.
 * getCircleList adds a user filter only for a positive id. It wraps the JsonObject with
 * PostRequest.SendJson under "data" and configures a POST. parseResponse passes the decoded JSON
 * to parseCircleList, which reads "data" as an array.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class CircleListRequest extends ApiRequest{
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseCircleList(response,jsonObject);
    }

    public CircleListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CircleListRequest getCircleList(boolean clear, int babyId, BaseRequestWrapper.ResponseListener<List<CircleObject>> listener){
        Map<String,String> headers = new HashMap<>();
        JsonObject object = new JsonObject();
        // The filter is added only for a positive babyId. For example, babyId 5 sends
        // {"userId":5}, while 0 or a negative id sends an empty object {} with no user filter. The
        // id is sent under "userId", not under a baby key.
        if(babyId > 0){
            object.addProperty("userId", babyId);
        }
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 29, object.toString())));
        CircleListRequest request = (CircleListRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setClearCache(clear)
                .setListener(listener)
                .build(CircleListRequest.class);
        return request;
    }

    protected List<CircleObject> parseCircleList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        List<CircleObject> object = null;
        if (jsonObject.get("code").getAsInt() == 1) {
            // Here "data" must be a JSON array. getAsJsonArray would fail if the server sent an
            // object there.
            JsonArray data = jsonObject.getAsJsonArray("data");
            // The anonymous TypeToken subclass keeps the List<CircleObject> element type through
            // erasure. Without it, Gson would build generic maps instead of CircleObject elements.
            object = mGson.fromJson(data, new TypeToken<List<CircleObject>>() {}.getType());
        }
        return object;
    }
}
