/*
 * Asks the server for a single count with no parameters and hands the listener an Integer.
 * sendPendingCount passes an empty payload string, not a serialized JsonObject, to
 * PostRequest.SendJson with 2 and 182. parseCount reads data as an int.
 */
package cn.britenor.android.jyq.businessModel.community.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 获取圈子待审核数量
 */
public class PendingCountRequest extends ApiRequest {

    public final static int STATE_OFF = 0;//关闭
    public final static int STATE_ON = 1;//打开

    public PendingCountRequest(RequestBuilder builder) {
        super(builder);
    }

    public static PendingCountRequest sendPendingCount(BaseRequestWrapper.ResponseListener<Integer> responseListener){
        HashMap<String,String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 182,"")));
        return new RequestBuilder<PendingCountRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(PendingCountRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseCount(response,json);
    }

    /**
     * {"code":1,"data":3} gives 3, while any other code gives 0, which looks the same as a real
     * count of zero. With code 1, a non-numeric data member throws.
     */
    protected Integer parseCount(Response response, @NonNull JsonObject json) throws Exception {
        int count = 0;
        if (json.get("code").getAsInt() == 1) {
            count = json.get("data").getAsInt();
        }
        return count;
    }

}
