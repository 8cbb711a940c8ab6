/*
 * Fetches one page of reported items of a given kind and parses the data object into a ReportList
 * whose element type matches that kind. getReportList maps the type constant to an entity class
 * and sends type, page and a fixed page size of 20. It then stores the class on the built request
 * with setReturnCompareType. The three-argument parseResponse override takes a returnCompareType
 * argument, which parseReportList compares against the same four classes to pick a TypeToken. The
 * class chosen at build time thus decides what Gson creates at parse time.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.ReportList;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import okhttp3.Response;

public class ReportListRequest<T> extends ApiRequest {
    /**
     * Report kinds accepted by getReportList, each mapped to one entity class; for example,
     * TYPE_COMMENT (3) selects Comment.
     */
    public static final int TYPE_DYNAMIC = 2;
    public static final int TYPE_COMMENT = 3;
    public static final int TYPE_COMMODITY = 4;
    public static final int TYPE_USER = 5;


    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject, Object returnCompareType) throws Exception {
        return parseReportList(response, jsonObject, returnCompareType);
    }

    public ReportListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static ReportListRequest getReportList(boolean isClearCache, int type, int currentPage,
                                                  BaseRequestWrapper.ResponseListener<ReportList> responseListener) {
        // A type outside the four constants leaves this null. The request is still sent, but
        // parseReportList then matches no branch and returns null even on success.
        Class returnCompareType = null;
        switch (type) {
            case TYPE_DYNAMIC:
                returnCompareType = Dynamic.class;
                break;
            case TYPE_COMMENT:
                returnCompareType = Comment.class;
                break;
            case TYPE_COMMODITY:
                returnCompareType = CommodityListItem.class;
                break;
            case TYPE_USER:
                returnCompareType = User.class;
                break;
        }


        HashMap<String, String> params = new HashMap<>();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("currentPage", currentPage);
        // Page size is fixed at 20 here, and currentPage is passed through unchanged.
        jsonObject.addProperty("pageSize", 20);
        Object s = PostRequest.SendJson(MyApplication.getContext(), 2, 1006, jsonObject.toString());
        params.put("data", JSONUtils.object2Json(s));

        RequestBuilder<ReportList> requestBuilder = new RequestBuilder<ReportList>();
        // The caller's isClearCache decides the cache flag here, where most sibling builders
        // always pass true.
        requestBuilder.setAbsoluteUrl(true)
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(isClearCache)
                .setListener(responseListener);
        ReportListRequest request = requestBuilder.build(ReportListRequest.class);
        // Must run after build, because the class is stored on the request instance itself.
        // parseReportList's comparison relies on a class being passed back in.
        request.setReturnCompareType(returnCompareType);
        return request;
    }


    protected ReportList parseReportList(Response response, @NonNull JsonObject jsonObject, Object returnCompareType) throws Exception {
        ReportList<T> reportList = null;
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonObject json2 = jsonObject.getAsJsonObject("data");
            // Classes are compared by identity with ==, so only these exact four classes match and
            // anything else falls through to null. Each branch needs its own anonymous TypeToken
            // because Java erases the generic argument at runtime.
            if (returnCompareType == Dynamic.class) {
                reportList = mGson.fromJson(json2, new TypeToken<ReportList<Dynamic>>() {
                }.getType());
            } else if (returnCompareType == Comment.class) {

                reportList = mGson.fromJson(json2, new TypeToken<ReportList<Comment>>() {
                }.getType());
            } else if (returnCompareType == CommodityListItem.class) {
                reportList = mGson.fromJson(json2, new TypeToken<ReportList<CommodityListItem>>() {
                }.getType());
            } else if (returnCompareType == User.class) {
                reportList = mGson.fromJson(json2, new TypeToken<ReportList<User>>() {
                }.getType());
            }
        }
        return reportList;
    }


}
