/*
 * Builds a cache-first POST request for the circles of a given source and turns a reply with code
 * 1 into CircleObject items. loadCircles wraps the source in JSON through PostRequest.SendJson,
 * stores the result as JSON under the data key and builds the request with RequestBuilder.
 * parseResponse delegates to parseCircles.
 */
package cn.britenor.android.jyq.businessModel.circle.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.circle.object.CircleObject;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class CircleListRequest extends ApiRequest {

    public CircleListRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObj) throws Exception {
        return parseCircles(response,jsonObj);
    }

    /**
     * 圈子列表
     *
     * @param source 圈子类型
     */
    public static CircleListRequest loadCircles(int source, BaseRequestWrapper.ResponseListener<List<CircleObject>> responseListener) {
        Map<String, String> sendParams = new HashMap<>();
        JsonObject requestjson = new JsonObject();
        requestjson.addProperty("source", source);
        // Unlike the CategoryMenuRequest call, this SendJson call takes no string argument before
        // the two numbers.
        Object requestString = PostRequest.SendJson(MyApplication.getContext(), 3, 58, requestjson.toString());
        sendParams.put("data", JSONUtils.object2Json(requestString));

        RequestBuilder builder = new RequestBuilder()
                .method(RequestHelper.MODE_POST)
                .params(sendParams.toString())
                .cacheFirst(true)
                .listener(responseListener);
        return (CircleListRequest) builder.build(CircleListRequest.class);
    }

    protected List<CircleObject> parseCircles(Response response, @NonNull JsonObject jsonObj) throws Exception {
        List<CircleObject> circleList = null;
        // Any other code returns null, so listeners must check for null, as the settings presenter
        // does.
        if (jsonObj.get("code").getAsInt() == 1) {
            // A missing or JSON-null data field gives a null list rather than an empty one.
            JsonElement dataElement = jsonObj.get("data");
            Type type = new TypeToken<List<CircleObject>>() {
            }.getType();
            circleList = mGson.fromJson(dataElement, type);
        }
        return circleList;
    }
}
