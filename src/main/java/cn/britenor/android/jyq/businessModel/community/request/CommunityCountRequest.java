/*
 * Asks the server for a count tied to one community and hands the listener an Integer. The factory
 * posts {"communityId":...} wrapped by PostRequest.SendJson with 2 and 126, and parseCount reads
 * the number straight from the data member.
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
 * 获取圈子人数
 */
public class CommunityCountRequest extends ApiRequest{

    public CommunityCountRequest(RequestBuilder builder) {
        super(builder);
    }

    public static CommunityCountRequest sendMemberCount(int communityId, BaseRequestWrapper.ResponseListener<Integer> responseListener){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("communityId", communityId);
        HashMap<String,String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 126,jsonObject.toString())));
        return new RequestBuilder<CommunityCountRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(responseListener)
                .build(CommunityCountRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseCount(response,json);
    }

    /**
     * A reply {"code":1,"data":25} gives 25, while any other code gives 0, so a caller cannot tell
     * a failed call from a real count of zero. With code 1, data must be a JSON primitive holding
     * an int, or getAsInt throws.
     */
    protected Integer parseCount(Response response, @NonNull JsonObject json) throws Exception {
        int count = 0;
        if (json.get("code").getAsInt() == 1) {
            count = json.get("data").getAsInt();
        }
        return count;
    }
}
