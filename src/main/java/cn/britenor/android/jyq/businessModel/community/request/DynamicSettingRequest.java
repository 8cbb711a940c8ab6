/*
 * Sets or clears a flag on a post, chosen by mode, and returns the server's code and message.
 * setDynamicFlag picks both the interface number and the JSON field from mode before wrapping the
 * payload with SendJson. Here SendJson's first number is 5 rather than the 2 used by the other
 * requests in this package. parseResponse routes to parseDynamicResult.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

public class DynamicSettingRequest extends ApiRequest {

    /**
     * Mode values for setDynamicFlag. MODE_DEFAULT falls into the default branch, as does any
     * value not listed.
     */
    public static final int MODE_DEFAULT = 1;

    /**
     * 精
     */
    public static final int MODE_GOOD = 2;

    /**
     * 置顶
     */
    public static final int MODE_TOP = 3;

    /**
     * Values meant for isOn; they are sent as given and never checked.
     */
    public static final int STATE_ON = 1;

    public static final int STATE_OFF = 0;

    public DynamicSettingRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 动态设置精/置顶
     *
     * @param isOn         是否开启
     */
    public static DynamicSettingRequest setDynamicFlag(int dynamicId, int mode,
                                                       int isOn,
                                                       BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        // The value 29 is kept for MODE_DEFAULT or any unlisted mode. In that case only dynamicId
        // is sent and isOn is ignored.
        int interfaceCode = 29;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dynamicId", dynamicId);

        switch (mode) {
            case MODE_GOOD:
                interfaceCode = 30;
                jsonObject.addProperty("isGood", isOn);
                break;

            case MODE_TOP:
                // For example, mode MODE_TOP with isOn STATE_ON sends interface 31 and
                // {"dynamicId":id,"isTop":1}.
                interfaceCode = 31;
                jsonObject.addProperty("isTop", isOn);
                break;

            default:

                break;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                5, interfaceCode, jsonObject.toString())));

        RequestBuilder builder = new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener);
        return (DynamicSettingRequest) builder.build(DynamicSettingRequest.class);
    }

    @Override
    protected Object parseResponse(okhttp3.Response response,
                                   @NonNull JsonObject jsonObject) throws Exception {
        return parseDynamicResult(response, jsonObject);
    }

    protected NoDataResponse parseDynamicResult(okhttp3.Response response,
                                                @NonNull JsonObject jsonObject) throws Exception {
        NoDataResponse result = new NoDataResponse();
        // Code and msg are read for every reply, so a failed setting still reaches the caller with
        // its message.
        result.setCode(jsonObject.get("code").getAsInt());
        result.setMsg(jsonObject.get("msg").getAsString());
        return result;
    }


}
