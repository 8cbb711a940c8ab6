/*
 * Removes one entry from a whitelist on the admin side. removeWhite sends the entry's id inside a
 * SendJson-wrapped payload as a POST request. parseResponse routes each reply to
 * parseNoDataResponse, which returns a NoDataResponse with code 1 on success and null for any
 * other code.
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
 * 功能：移除白名单
 */
public class RemoveWhite extends ApiRequest {


    public RemoveWhite(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {
        return parseNoDataResponse(response, element);
    }

    public static RemoveWhite removeWhite(int whiteId, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> paramsMap = new HashMap<>();

        JsonObject data = new JsonObject();

        // whiteId 8 gives {"whiteId":8} as the text handed to SendJson.
        data.addProperty("whiteId",whiteId);

        paramsMap.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 107, data.toString())));

        // The body is paramsMap.toString(), the map's {key=value} form, with "data" as its only
        // key.
        RemoveWhite removeWhite = (RemoveWhite) new ApiRequest.RequestBuilder()
                .setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(paramsMap.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(RemoveWhite.class);
        return removeWhite;
    }

    protected NoDataResponse parseNoDataResponse(okhttp3.Response response, @NonNull JsonObject element) throws Exception {
        NoDataResponse noDataResponse = null;
        int code = element.get("code").getAsInt();
        // Only the code is set; msg stays at NoDataResponse's default, whereas SetCommunityPrivate
        // also copies response.message().
        if (code == Code.CODE_SUCCESS) {
            noDataResponse = new NoDataResponse();

            noDataResponse.setCode(1);

        }


        // Callers get either null or an object with code 1; no other combination comes out of this
        // method.
        return noDataResponse;
    }
}
