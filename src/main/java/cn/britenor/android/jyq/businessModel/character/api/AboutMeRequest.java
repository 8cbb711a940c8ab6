/*
 * Sends the about-me text, picture list and community id list in one POST request and turns the
 * reply into a NoDataResponse. updateAboutMe puts the three strings into a JsonObjectUtil and
 * passes its text to PostRequest.SendJson with the numbers 3 and 93. It serializes that result
 * with JSONUtils.object2Json and stores it under the "data" key of the body map. parseResponse
 * then hands every reply to parseNoData.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.JsonObjectUtil;

import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.Response;

/**
 * 更新修改 关于我
 */
public class AboutMeRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseNoData(response, jsonObject);
    }

    public AboutMeRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * 编辑或修改我的关于我
     */
    public static AboutMeRequest updateAboutMe(String aboutMe, String aboutMePicList, String communityIdList, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {

        JsonObjectUtil jsonObjectUtil = new JsonObjectUtil();

        jsonObjectUtil.put("aboutMe", aboutMe);

        jsonObjectUtil.put("aboutMePicList", aboutMePicList);

        jsonObjectUtil.put("communityIdList", communityIdList);

        HashMap<String, String> params = new HashMap<>();

        String string = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 3, 93, jsonObjectUtil.toString()));

        params.put("data", string);

        // params.toString() uses HashMap's own format, so the body text is {data=...} with the
        // serialized envelope inside, not JSON or form encoding.
        return new RequestBuilder<AboutMeRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(AboutMeRequest.class);
    }


    protected NoDataResponse parseNoData(Response response, @NonNull JsonObject jsonObject) throws Exception {

        NoDataResponse result = new NoDataResponse();

        // Only "code" and "msg" are copied. If either key is missing, get returns null and the
        // getAs call throws, and that exception leaves parseResponse.
        result.setCode(jsonObject.get("code").getAsInt());

        result.setMsg(jsonObject.get("msg").getAsString());

        return result;
    }
}
