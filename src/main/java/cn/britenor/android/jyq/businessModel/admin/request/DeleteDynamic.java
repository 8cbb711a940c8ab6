/*
 * Requests deletion of one dynamic from the admin side and reads the reply. deleteDynamic puts the
 * id into a JSON object, runs it through PostRequest.SendJson with a fixed integer pair, and
 * builds a cache-clearing POST request whose listener is typed for NoDataResponse. parseResponse
 * defers to parseNoDataResponse, which checks only the reply's code.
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
 * 功能：master后台删除动态
 */
public class DeleteDynamic extends ApiRequest {

    public DeleteDynamic(RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {

        return parseNoDataResponse(response, element);
    }

    /**
     * 删除用户动态
     *
     * @param dynamicId
     * @param listener
     * @return
     */
    public static DeleteDynamic deleteDynamic(int dynamicId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        Map<String, String> paramsMap = new HashMap<>();

        JsonObject data = new JsonObject();

        // The id is sent as a JSON number, so 7 becomes {"dynamicId":7}.
        data.addProperty("dynamicId", dynamicId);

        // JSONUtils.object2Json turns SendJson's result back into text before it is put under the
        // single "data" key.
        paramsMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 1001, data.toString())));

        // The cast holds only if build returns an instance of the class it is given, so the class
        // argument and the cast must change together.
        DeleteDynamic deleteDynamic = (DeleteDynamic) new RequestBuilder()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(paramsMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(DeleteDynamic.class);

        return deleteDynamic;
    }


    /**
     * 解析无数据的返回结果
     */
    protected NoDataResponse parseNoDataResponse(okhttp3.Response response, @NonNull JsonObject element)
            throws Exception {

        NoDataResponse noDataResponse = null;

        int code = element.get("code").getAsInt();

        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();
            // Only the code is set; msg is left at NoDataResponse's default, unlike the parsers
            // that copy response.message().
            noDataResponse.setCode(1);

        }
        return noDataResponse;
    }

}
