/*
 * Fetches one record by dynamicId and parses the reply's data object into a Dynamicdetails.
 * createRequest posts the wrapped JSON with the cache flag fixed at true, and parseResponse sends
 * each reply through parseDetails.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.object.Dynamicdetails;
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

public class DynamicDetailsRequest extends ApiRequest {

    public DynamicDetailsRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    public static DynamicDetailsRequest createRequest(int dynamicId, BaseRequestWrapper.ResponseListener<Dynamicdetails> listener) {

        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId", dynamicId);
        // For dynamicId 42 the text handed to PostRequest.SendJson with 5 and 11 is
        // {"dynamicId":42}. Its object2Json output becomes the single "data" entry.
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 11, jsonObject.toString())));

        return new RequestBuilder<DynamicDetailsRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DynamicDetailsRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseDetails(response, jsonElement);
    }

    protected Dynamicdetails parseDetails(Response response, @NonNull JsonObject jsonElement) throws Exception {
        Dynamicdetails details = null;
        // A reply without a numeric code throws here. Any code other than Code.CODE_SUCCESS
        // returns null without touching data.
        int code = jsonElement.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            // On success, data must be a JSON object, because getAsJsonObject fails on any other
            // JSON type. The inherited mGson then maps its fields through the TypeToken's type.
            JsonObject jsonObject = jsonElement.getAsJsonObject("data");
            details = mGson.fromJson(jsonObject, new TypeToken<Dynamicdetails>() {

            }.getType());
        }
        return details;
    }


}
