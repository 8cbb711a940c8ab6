/*
 * Sends the admin request that silences a user for a given time and reports whether the server
 * accepted it. gagUser packs the target uid, a type and a duration into JSON and wraps it through
 * SendJson. It then builds a POST request in which the caller chooses whether the cache is
 * cleared. parseResponse forwards the reply to parseNoDataResponse, which checks only the code.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：Master后台禁言用户
 */
public class GagUser extends ApiRequest {

    /**
     * gagUser sends whatever gagTime it receives, so this value takes effect only when a caller
     * passes it.
     */
    public static final int GAG_DURATION = 30;// 禁言持续时长
    /**
     * Candidate values for the type argument; gagUser forwards type unchecked, so any int reaches
     * the server.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    public GagUser(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {

        return parseNoDataResponse(response, element);
    }

    /**
     * 禁言用户
     *
     * @param clearCache
     * @param attUid
     * @param type
     * @param gagTime
     * @param listener
     * @return
     */
    public static GagUser gagUser(boolean clearCache, int attUid, int type, int gagTime, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        Map<String, String> paramsMap = new HashMap<>();

        JsonObject data = new JsonObject();


        // For attUid 9, TYPE_FIRST and gagTime 30 the payload is {"attUid":9,"type":1,"gagTime":30}.
        data.addProperty("attUid", attUid);
        data.addProperty("type", type);
        data.addProperty("gagTime", gagTime);

        paramsMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 1000, data.toString())));

        // clearCache is passed straight through, unlike the delete requests, which always pass
        // true.
        GagUser gagUser = (GagUser) new RequestBuilder()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(paramsMap.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(GagUser.class);

        return gagUser;
    }


    /**
     * 解析无数据的返回结果
     */
    protected NoDataResponse parseNoDataResponse(okhttp3.Response response, @NonNull JsonObject element)
            throws Exception {

        NoDataResponse noDataResponse = null;

        // A missing "code" makes getAsInt throw rather than return null.
        int code = element.get("code").getAsInt();

        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);

        }
        // Null here means the code did not match Code.CODE_SUCCESS.
        return noDataResponse;
    }

}
