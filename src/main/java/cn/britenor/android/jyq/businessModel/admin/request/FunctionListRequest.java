/*
 * Fetches the list of admin functions and turns the reply's "data" array into a List of Function
 * objects. getFunctionList builds a POST request with no JSON payload of its own. parseResponse
 * forwards the reply to parseFunctionList, which deserialises the array with the inherited mGson
 * only when the code signals success.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.Function;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionListRequest extends ApiRequest {

    public FunctionListRequest(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {
        return parseFunctionList(response,element);
    }

    /**
     * Master后台功能列表
     * @param listener
     * @return
     */
    public static FunctionListRequest getFunctionList(BaseRequestWrapper.ResponseListener<List<Function>> listener)
    {
        Map<String,String> paramsMap=new HashMap<>();

        // No JSON object is built here; the payload argument is an empty string.
        paramsMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 1009, "")));

        // Unlike the other admin requests here, setAbsoluteUrl is not called, so the builder's
        // default applies.
        FunctionListRequest getQueueResRequest = (FunctionListRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(paramsMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(FunctionListRequest.class);

        return getQueueResRequest;
    }

    /**
     * 功能列表
     * @param response
     * @param element
     * @return
     * @throws Exception
     */
    protected List<Function> parseFunctionList(okhttp3.Response response, @NonNull JsonObject element) throws Exception{

        List<Function> functions = null;

        int code = element.get("code").getAsInt();

        if (code == Code.CODE_SUCCESS) {

            // getAsJsonArray casts the member, so a "data" value that is an object or a primitive
            // throws ClassCastException.
            com.google.gson.JsonArray object = element.getAsJsonArray("data");

            // The anonymous TypeToken subclass keeps the List<Function> element type at runtime;
            // with plain List.class Gson would have no element type to map to.
            functions = mGson.fromJson(object, new TypeToken<List<Function>>() {
            }.getType());
        }
        // Null for any non-success code.
        return functions;
    }

}
