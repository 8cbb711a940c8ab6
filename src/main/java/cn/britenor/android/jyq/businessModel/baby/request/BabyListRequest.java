package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.a.a_2;
import com.google.gson.h;

import java.util.HashMap;
import java.util.Map;

import okhttp3.t;

/**
 * Loads the baby list for a target. No token is passed to SendJson here, unlike BabyMainRequest.
 */
public class BabyListRequest extends ApiRequest {

    public BabyListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BabyListRequest requestList(boolean clearCache,int type, int targetId,
                                              int userId, int categoryType,BaseRequestWrapper.ResponseListener<MyBabyList> listener) {
        Map<String, String> headers = new HashMap<>();

        h json = new h();

        json.a("type", type);
        json.a("targetId", targetId);
        json.a("categoryType",categoryType);
        // A userId of 0 is left out. The type, targetId and categoryType fields are always sent,
        // even when they are 0.
        if (userId != 0) {
            json.a("userId",userId);
        }

        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 17, json.toString())));

        ApiRequest request = new ApiRequest.RequestBuilder<MyBabyList>()
                .setBody(headers.toString())
                .setMethod(2)
                .setClearCache(clearCache)
                .setListener(listener)
                .build(BabyListRequest.class);

        return (BabyListRequest) request;
    }

    @Override
    protected Object parseResponse(t response, @NonNull h json) throws Exception {
        return parseList(response, json);
    }

    protected MyBabyList parseList(t response, @NonNull h json)
            throws Exception{
        MyBabyList object = null;

        // Only code 1 is parsed; otherwise null is returned.
        if(json.c("code").j() == 1) {
            h data = json.f("data");

            object = mGson.a(data,new a_2<MyBabyList>(){}.getType());
        }

        return object;
    }
}
