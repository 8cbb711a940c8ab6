/*
 * Fetches a page of a "specific" listing with a POST and decodes it into a Specific whose content
 * type is chosen by the caller. requestSpecificList sends type and currentPage, and
 * getSpecificClass maps responeType to a class that is stored on the request with
 * setReturnCompareType. The three-argument parseResponse later hands a compareType to
 * parseSpecific, which only knows how to build Specific<DynamicList>.
 */
package cn.britenor.android.jyq.businessModel.banner.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.banner.object.Specific;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Response;

public class SpecificListRequest extends ApiRequest {

    private static final int TYPE_LIST_ONE = 1;
    private static final int TYPE_LIST_TWO = 2;
    private static final int TYPE_LIST_THREE = 2;

    /**
     * The public name that callers pass as responeType to get a DynamicList payload; its value is
     * 1.
     */
    public static final int TYPE_DYNAMIC_LIST = TYPE_LIST_ONE;

    public SpecificListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 根据不同的responeType,解析的返回值不同
     */
    public static SpecificListRequest requestSpecificList(int responeType, int type, int currentPage, BaseRequestWrapper.ResponseListener<Specific> listener) {
        // Only type and currentPage are sent; responeType never reaches the server and only
        // affects how the reply is decoded. SendJson gets the values 5 and 0x12.
        HashMap<String, Object> requestBody = new HashMap<>();
        JsonObject requestJsonData = new JsonObject();
        requestJsonData.addProperty("type", type);
        requestJsonData.addProperty("currentPage", currentPage);
        requestBody.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 0x12, requestJsonData.toString())));
        SpecificListRequest request = new RequestBuilder<SpecificListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requestBody.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(SpecificListRequest.class);
        // For example, responeType 1 stores DynamicList.class, while responeType 2 stores null.
        request.setReturnCompareType(getSpecificClass(responeType));
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject rawResult, Object compareType) throws Exception {
        return parseSpecific(response, rawResult, compareType);
    }

    protected Specific parseSpecific(Response response, @NonNull JsonObject rawResult, Object compareType) throws Exception{
        Specific specific = null;
        // Any code other than 1 returns null.
        if (rawResult.get("code").getAsInt() == 1) {
            JsonObject data = rawResult.getAsJsonObject("data");
            // Only DynamicList is handled, so a null or any other compareType returns null even
            // when the code is 1.
            if (compareType == DynamicList.class){
                Type type = new TypeToken<Specific<DynamicList>>(){}.getType();
                specific = mGson.fromJson(data, type);
            }
        }
        return specific;
    }

    /**
     * Returns DynamicList.class for 1. For 2 and for any other value it returns null, since the
     * TYPE_LIST_TWO case sets nothing.
     */
    public static Object getSpecificClass(int responType) {
        Class classType = null;
        switch (responType) {
            case TYPE_LIST_ONE:
                classType = DynamicList.class;
                break;
            case TYPE_LIST_TWO:
                break;
        }
        return classType;
    }
}
