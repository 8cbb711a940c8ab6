/*
 * Sets a dynamic's isPics value from the admin side. setDynamicPics builds a JSON payload with the
 * dynamic id and flag, wraps it through SendJson and posts it with a caller-chosen clearCache.
 * parseResponse sends the reply to parseNoDataResponse, which reports success as a NoDataResponse
 * with code 1 and anything else as null.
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
 * 功能：设置动态主图（master后台）
 */
public class SetDynamicPics extends ApiRequest {

    /**
     * Same values as the flags in SetDynamicGood but declared separately; pass them as isPics.
     */
    public static final int FLAG_OFF = 0;
    public static final int FLAG_ON = 1;

    public SetDynamicPics(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {

        return parseNoDataResponse(response, element);
    }

    /**
     * 动态中添加主图
     *
     * @param clearCache
     * @param dynamicId
     * @param isPics
     * @param listener
     * @return
     */
    public static SetDynamicPics setDynamicPics(boolean clearCache, int dynamicId, int isPics, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        Map<String, String> paramsMap = new HashMap<>();

        JsonObject data = new JsonObject();


        // dynamicId 7 with FLAG_OFF gives {"dynamicId":7,"isPics":0}.
        data.addProperty("dynamicId", dynamicId);
        data.addProperty("isPics", isPics);

        // The SendJson result is serialised by object2Json and stored as the only "data" entry of
        // the body map.
        paramsMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 1003, data.toString())));

        // clearCache passes through unchanged, so the caller decides it for each request.
        SetDynamicPics setDynamicPics = (SetDynamicPics) new RequestBuilder()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(paramsMap.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(SetDynamicPics.class);

        return setDynamicPics;
    }


    /**
     * 解析无数据的返回结果
     */
    protected NoDataResponse parseNoDataResponse(okhttp3.Response response, @NonNull JsonObject element)
            throws Exception {

        NoDataResponse noDataResponse = null;

        // Reads only "code"; if it is absent, getAsInt throws and nothing is returned.
        int code = element.get("code").getAsInt();

        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            noDataResponse.setCode(1);

        }
        // Null for every code other than Code.CODE_SUCCESS.
        return noDataResponse;
    }

}
