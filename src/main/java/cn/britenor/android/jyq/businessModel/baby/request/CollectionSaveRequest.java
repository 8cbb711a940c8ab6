/*
 * Creates or updates a collection record and returns the saved BaseCollectionObject. The full
 * request method sends model, category, audit state, picture list and name, and adds collectionId
 * only when it is positive. The shorter overload fills audit state with 0 and both name and
 * picture list with empty strings. Both forms POST the wrapped JSON as the body with cache
 * clearing forced on. parseData reads "data" only when "code" is 1.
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

public class CollectionSaveRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        return parseData(response, rootElement);
    }

    public CollectionSaveRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 添加记录
     */
    public static CollectionSaveRequest request(int categoryId, String model,int collectionId,int auditState,String modelName,String picList,BaseRequestWrapper.ResponseListener<BaseCollectionObject> listener) {
        HashMap<String, String> heads = new HashMap<>();
        JsonObject headJson = new JsonObject();
        headJson.addProperty("model",model);
        headJson.addProperty("categoryId",categoryId);
        headJson.addProperty("auditState",auditState);
        // picList goes out as one string value, so a list of pictures must already be encoded into
        // that string.
        headJson.addProperty("picList",picList);
        headJson.addProperty("modelName",modelName);
        // only an existing record carries its id
        if (collectionId > 0) {
            headJson.addProperty("collectionId",collectionId);
        }

        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 89, headJson.toString())));

        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder();
        // Cache clearing is fixed at true here, while the fetch requests take it as a parameter.
        requestBuilder.setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).setClearCache(true).setListener(listener);
        return (CollectionSaveRequest) requestBuilder.build(CollectionSaveRequest.class);
    }

    /**
     * For example, request(3, "m", 0, l) sends auditState 0, empty modelName and picList, and no
     * collectionId, because 0 is not positive.
     */
    public static CollectionSaveRequest request(int categoryId, String model,int collectionId,BaseRequestWrapper.ResponseListener<BaseCollectionObject> listener) {
        return request(categoryId,model,collectionId,0,"","",listener);

    }



    protected BaseCollectionObject parseData(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        BaseCollectionObject responseData = null;
        // A missing "code" member makes getAsInt throw, and any code other than 1 gives the
        // listener null.
        if (rootElement.get("code").getAsInt()==1) {
            JsonObject dataObj = rootElement.getAsJsonObject("data");
            responseData = mGson.fromJson(dataObj, new TypeToken<BaseCollectionObject>() {
            }.getType());
        }
        return responseData;
    }
}
