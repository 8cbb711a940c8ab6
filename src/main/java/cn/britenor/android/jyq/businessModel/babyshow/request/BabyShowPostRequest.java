/*
 * Publishes a baby-show post and reduces the server reply to a code and a message. sendBabyShow
 * fills a Gson JsonObject from its arguments and adds the current function and group ids from
 * AppCache. It wraps the JSON through PostRequest.SendJson, stores the result as the single "data"
 * value, and builds a POST whose listener gets the reply. parseResponse later turns the reply into
 * a NoDataResponse for that listener.
 */
package cn.britenor.android.jyq.businessModel.babyshow.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.market.object.CategoryOption;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.location.object.Location;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class BabyShowPostRequest extends ApiRequest {

    public BabyShowPostRequest(RequestBuilder builder) {
        super(builder);
    }

    public static final int SHOW_TYPE = 24;

    public static BabyShowPostRequest sendBabyShow(boolean isShowLoading, int dtype, String title, String content, String url,
                                                   String tagList, String video,
                                                   BaseCollectionObject baseCollectionObject,
                                                   String model,
                                                   int auditState,
                                                   int categoryId, int communityId,
                                                   String goodsId, Location location,
                                                   BaseRequestWrapper.ResponseListener<NoDataResponse> callback) {

        Map<String, String> params = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // Only title and content are swapped for "" when null; url, video and tagList are added as
        // given, and Gson stores a null String property as JSON null.
        jsonObject.addProperty("title", title == null ? "" : title);
        jsonObject.addProperty("dType", dtype);
        jsonObject.addProperty("content", content == null ? "" : content);
        jsonObject.addProperty("url", url);
        jsonObject.addProperty("video", video);
        jsonObject.addProperty("tagList", tagList);
        jsonObject.addProperty("communityId", communityId);
        // Longitude, latitude and the address (sent under cityName) are present only when a
        // location is given; otherwise the keys are left out entirely.
        if (location != null) {
            jsonObject.addProperty("longitude", location.getLongitude());
            jsonObject.addProperty("latitude", location.getLatitude());
            jsonObject.addProperty("cityName", location.getAddress());
        }
        // TextUtils.isEmpty is true for both null and "", so in either case no goodsId key is
        // sent.
        if (!TextUtils.isEmpty(goodsId)) {
            jsonObject.addProperty("goodsId", goodsId);
        }
        // The branches are exclusive. A collection object wins, and its CategoryOption supplies
        // categoryId; for example, a null option sends categoryId 0, and the categoryId, model and
        // auditState arguments are ignored. A non-empty model is used only without a collection
        // object. With neither, no targetType or categoryId is sent.
        if (baseCollectionObject != null) {
            jsonObject.addProperty("targetType", 2);
            jsonObject.addProperty("targetId", baseCollectionObject.getId());
            CategoryOption categoryOption = baseCollectionObject.getCategoryOption();
            jsonObject.addProperty("categoryId", categoryOption == null ? 0 : categoryOption.getTargetId());
        } else if (!TextUtils.isEmpty(model)) {
            jsonObject.addProperty("targetType", 2);
            jsonObject.addProperty("categoryId", categoryId);
            jsonObject.addProperty("model", model);
            jsonObject.addProperty("auditState", auditState);
        }
        // With no function cache, both aid and gid are sent as 0 rather than failing.
        int functionId = AppCache.getInstance().getFunctionCache() == null ? 0
                : AppCache.getInstance().getFunctionCache().getFunctionId();
        int groupId = AppCache.getInstance().getFunctionCache() == null ? 0
                : AppCache.getInstance().getFunctionCache().getGroupId();
        jsonObject.addProperty("aid", functionId);
        jsonObject.addProperty("gid", groupId);
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5,
                16, jsonObject.toString())));

        // The body is the map's toString() text, which for this one entry reads {data=<wrapped
        // json>}. The isShowLoading argument is what decides setClearCache.
        return (BabyShowPostRequest) new BabyShowPostRequest.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(isShowLoading)
                .setListener(callback)
                .build(BabyShowPostRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonResult) throws Exception {
        return parseNoDataResponse(response, jsonResult);
    }

    /**
     * Reads only code and msg. If either key is absent, get returns null and the call throws,
     * which propagates through parseResponse.
     */
    protected NoDataResponse parseNoDataResponse(Response response, @NonNull JsonObject result) throws Exception {
        NoDataResponse rsp = new NoDataResponse();
        rsp.setCode(result.get("code").getAsInt());
        rsp.setMsg(result.get("msg").getAsString());
        return rsp;
    }
}
