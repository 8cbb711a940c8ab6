/*
 * Fetches one page of comments and parses it into a BabyDetailComments. The static request method
 * puts cpId, brand, release and paging values into a JSON object, wraps that through
 * PostRequest.SendJson and stores the result under the "data" header. The builder then creates the
 * instance from its class. When the response arrives, parseResponse hands the root object to
 * parseData, which reads "data" only when "code" equals 1 and otherwise gives the listener null.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDetailComments;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * 宝贝详情评论列表
 */
public class BabyCommentsRequest2 extends ApiRequest {


    /**
     * Routes the base class's untyped parse hook to parseData, so the listener receives a
     * BabyDetailComments.
     */
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        return parseData(response, rootElement);
    }

    public BabyCommentsRequest2(RequestBuilder builder) {
        super(builder);
    }

    public static BabyCommentsRequest2 request(boolean clearCache,
                                               final int cpId,
                                               int brandId,
                                               int releaseId,
                                               int currentPage,
                                               BaseRequestWrapper.ResponseListener<BabyDetailComments> listener) {
        HashMap<String, String> heads = new HashMap<>();
        JsonObject headJson = new JsonObject();
        headJson.addProperty("cpId", cpId);
        // A value of -1 means no brand, and it is sent as 0 so the key is always present. For
        // example, brandId -1 gives "brandId":0 and 7 gives 7. releaseId below follows the same
        // rule.
        if (brandId != -1) {
            headJson.addProperty("brandId", brandId);
        } else {
            headJson.addProperty("brandId", 0);
        }
        if (releaseId != -1) {
            headJson.addProperty("releaseId", releaseId);
        } else {
            headJson.addProperty("releaseId", 0);
        }
        headJson.addProperty("currentPage", currentPage);
        // Page size is fixed at 10, and currentPage passes through unchanged, so the caller steps
        // the page number itself.
        headJson.addProperty("pageSize", 10);

        // The wrapped payload travels as a request header rather than a body, and no method is set
        // on the builder here.
        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 35, headJson.toString())));

        ApiRequest.RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setHeaders(heads).setClearCache(clearCache).setListener(listener);
        return (BabyCommentsRequest2) requestBuilder.build(BabyCommentsRequest2.class);
    }



    protected BabyDetailComments parseData(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        BabyDetailComments languageResponse = null;
        // If the root has no "code" member, get returns null and getAsInt throws. Any code other
        // than 1 leaves the result null.
        if (rootElement.get("code").getAsInt()==1) {
            JsonObject dataObj = rootElement.getAsJsonObject("data");
            languageResponse = mGson.fromJson(dataObj, new TypeToken<BabyDetailComments>() {
            }.getType());
        }
        return languageResponse;
    }
}
