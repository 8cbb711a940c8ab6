/*
 * Fetches one collection entry as a BaseCollectionObject with a POST. request maps its parameters
 * to server keys (efdId to collectionId, parentId to categoryId, type to targetType) and wraps the
 * JSON with PostRequest.SendJson. It then sends the map as the body. parseResponse forwards to
 * parseData, which reads "data" only when "code" is 1 and otherwise returns null.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class CollectionRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        return parseData(response, rootElement);
    }

    public CollectionRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CollectionRequest request(boolean clearCache, int efdId, int parentId,int type,BaseRequestWrapper.ResponseListener<BaseCollectionObject> listener) {
        HashMap<String, String> heads = new HashMap<>();
        JsonObject headJson = new JsonObject();
        headJson.addProperty("collectionId", efdId);
        headJson.addProperty("categoryId",parentId);
        headJson.addProperty("targetType", type);

        // This SendJson overload takes the string "2.0" ahead of the two numbers, unlike the other
        // requests in this package.
        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),"2.0", 2, 42, headJson.toString())));
        ApiRequest.RequestBuilder requestBuilder = new RequestBuilder();
        // The body is the HashMap's toString form, so the text sent is {data=<wrapped json>}, not
        // a JSON object. Cache clearing is left to the caller.
        requestBuilder.setClearCache(clearCache).setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).setListener(listener);
        return (CollectionRequest) requestBuilder.build(CollectionRequest.class);
    }

    protected BaseCollectionObject parseData(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        BaseCollectionObject efdDetailObject = null;
        // A missing "code" member makes getAsInt throw, and any code other than 1 yields null.
        if (rootElement.get("code").getAsInt()==1) {
            JsonObject dataObj = rootElement.getAsJsonObject("data");
            efdDetailObject = mGson.fromJson(dataObj, new TypeToken<BaseCollectionObject>() {
            }.getType());
        }
        return efdDetailObject;
    }

}
