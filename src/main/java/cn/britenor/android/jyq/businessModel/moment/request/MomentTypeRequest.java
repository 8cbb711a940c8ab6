/*
 * Posts a userId, a type and an rt value, wrapped with PostRequest.SendJson using 3 and 44, and
 * copies the reply's code and msg into a NoDataResponse. createRequest fixes the cache flag at
 * true and posts the map's text form as the body. parseResponse passes every reply to
 * parseNoDataResponse. The TYPE_ and RT_ constants name values for the type and rt arguments, and
 * createRequest checks none of them.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 屏蔽或者屏蔽
 */
public class MomentTypeRequest extends ApiRequest {

    /**
     * 恢复启用
     */
    public final static int TYPE_ONE = 1;
    /**
     * 停用或者屏蔽
     */
    public final static int TYPE_TWO = 2;


    /**错误信息或没有错误信息*/
    public final static int RT_ONE=1;
    /**没有盟友*/
    public final static int RT_TWO=2;
    /**没有这个消息*/
    public final static int RT_THREE=3;
    /**你无权操作这条信息*/
    public final static int RT_FOUR=4;
    /**操作过多，请稍后再试*/
    public final static int RT_FIVE=5;
    /**此动态已被删除*/
    public final static int RT_SEVEN=7;

    public MomentTypeRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    /**
     * Each argument is written unchanged into the JSON in the order userId, type, rt; for example
     * {"userId":4,"type":1,"rt":7}.
     */
    public static MomentTypeRequest createRequest(int userId, int type, int rt, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        HashMap<String, String> map = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("rt", rt);
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 44, jsonObject.toString())));

        // The body is the one-entry map's toString: "{data=" plus the wrapped JSON plus "}".
        return new RequestBuilder<MomentTypeRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(MomentTypeRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        return parseNoDataResponse(response, jsonElement);
    }

    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject jsonElement) throws Exception {
        // This method never returns null: failure codes come back inside the result along with the
        // reply's msg. code is read before msg, and if either is missing or not convertible, the
        // getAs call throws out of this method.
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(jsonElement.get("code").getAsInt());
        noDataResponse.setMsg(jsonElement.get("msg").getAsString());

        return noDataResponse;
    }



}
