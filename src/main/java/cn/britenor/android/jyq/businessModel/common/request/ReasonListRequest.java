/*
 * Fetches the list of reasons for one reason type and parses the reply into a List of Reason.
 * getReasonList sends only reasonType, wrapped through PostRequest.SendJson and JSONUtils under
 * the key data, as a POST with cache clearing fixed at true. parseResponse forwards to
 * parseReasonList. Unlike the object-based parsers beside it, that method expects data to be a
 * JSON array and maps it with a TypeToken for List<Reason>.
 */
package cn.britenor.android.jyq.businessModel.common.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import okhttp3.Response;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获得理由列表
 */
public class ReasonListRequest extends ApiRequest<List<Reason>> {

    /**
     * getReasonList sends reasonType exactly as the caller gives it and never checks it against
     * these constants.
     */
    public static final int REASON_CODE_200 = 200;
    public static final int REASON_CODE_2 = 2;
    public static final int REASON_CODE_4 = 4;
    public static final int REASON_CODE_3 = 3;
    public static final int REASON_CODE_7 = 7;

    public static final int REASON_CODE_101 = 101;
    public static final int REASON_CODE_102 = 102;
    public static final int REASON_CODE_103 = 103;
    public static final int REASON_CODE_104 = 104;
    public static final int REASON_CODE_105 = 105;
    public static final int REASON_CODE_106 = 106;
    public static final int REASON_CODE_107 = 107;
    public static final int REASON_CODE_108 = 108;


    @Override
    protected List<Reason> parseResponse(@Nullable Response response, @NonNull JsonObject jsonResponse) throws Exception {
        return parseReasonList(response, jsonResponse);
    }

    public ReasonListRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * 获得理由列表
     */
    public static ReasonListRequest getReasonList(int reasonType,
                                                  BaseRequestWrapper.ResponseListener<List<Reason>> listener) {
        Map<String, String> params = new HashMap<>();

        JsonObject param = new JsonObject();
        // This is the only field in the payload. It carries no paging fields, so no page number or
        // size is sent.
        param.addProperty("reasonType", reasonType);


        Object re = PostRequest.SendJson(
                MyApplication.getContext(), 2, 55, param.toString()
        );
        params.put("data", JSONUtils.object2Json(re));
        return new RequestBuilder<ReasonListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(ReasonListRequest.class);
    }


    protected List<Reason> parseReasonList(@Nullable Response response, @NonNull JsonObject dataObject) throws Exception{
        List<Reason> currentData = null;
        // Any code other than 1 returns null rather than an empty list, so callers see null for a
        // failed reply and an empty list only when the server sends [].
        if(dataObject.get("code").getAsInt() == 1) {
            // getAsJsonArray throws if data is an object. If data is missing, get gives null, and
            // Gson's fromJson(JsonElement, Type) returns null for that.
            JsonArray dataJson = dataObject.getAsJsonArray("data");
            // A TypeToken is needed because List<Reason>.class cannot be written. The anonymous
            // subclass keeps the element type at run time.
            Type type = new TypeToken<List<Reason>>() {
            }.getType();
            currentData = mGson.fromJson(dataJson, type);
        }
        return currentData;
    }
}
