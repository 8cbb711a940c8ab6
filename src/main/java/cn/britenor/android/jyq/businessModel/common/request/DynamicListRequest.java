/*
 * Builds a paged POST request for the dynamic list and parses the reply into a DynamicList.
 * getDynamicList puts dType and currentPage into JSON and passes it through PostRequest.SendJson
 * with fixed numeric arguments. It then stores the JSONUtils form of the result under data and
 * uses the map's string form as the body. parseResponse forwards to parseDynamicList, which maps
 * the data object with the inherited mGson only when code is 1.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import okhttp3.Response;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class DynamicListRequest extends ApiRequest<DynamicList> {

    @Override
    protected DynamicList parseResponse(@Nullable Response response, @NonNull JsonObject jsonResponse) throws Exception {
        return parseDynamicList(response, jsonResponse);
    }

    public DynamicListRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * Sends only dType and currentPage, with no pageSize field. clearCache goes to setClearCache
     * unchanged.
     */
    public static DynamicListRequest getDynamicList(boolean clearCache, int dType, int currentPage,
                                                     BaseRequestWrapper.ResponseListener<DynamicList> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject param = new JsonObject();
        // Both values are sent unchanged. Example: dType 2 and currentPage 1 produce
        // {"dType":2,"currentPage":1} before wrapping.
        param.addProperty("dType", dType);
        param.addProperty("currentPage", currentPage);


        Object re = PostRequest.SendJson(
                MyApplication.getContext(), 5, 19, param.toString()
        );
        params.put("data", JSONUtils.object2Json(re));
        return new RequestBuilder<DynamicListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(DynamicListRequest.class);
    }


    protected DynamicList parseDynamicList(@Nullable Response response, @NonNull JsonObject dataObject) throws Exception{
        DynamicList currentData = null;
        // For any other code, the data member is not read and null is returned. If the code member
        // is missing, the call throws instead.
        if(dataObject.get("code").getAsInt() == 1) {
            // getAsJsonObject throws if data is present but is not an object, for example an
            // array. If data is missing, Gson's fromJson receives null and returns null.
            JsonObject dataJson = dataObject.getAsJsonObject("data");
            Type type = new TypeToken<DynamicList>() {
            }.getType();
            currentData = mGson.fromJson(dataJson, type);
        }
        return currentData;
    }
}
