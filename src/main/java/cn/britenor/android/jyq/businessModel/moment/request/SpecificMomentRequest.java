/*
 * Fetches a page of SpecificMomentObj results filtered by type, sort and an exchgState value.
 * fetchSpecificMoment posts those fields plus caller-chosen paging through PostRequest.SendJson.
 * parseResponse delegates to parseData, which converts the data object on a success code and
 * returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.moment.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.moment.object.SpecificMomentObj;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;
import okhttp3.Response;

import java.util.HashMap;

/**
 * 精选集说
 */
public class SpecificMomentRequest extends ApiRequest {

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject json) throws Exception {
        return parseData(response, json);
    }

    public SpecificMomentRequest(RequestBuilder builder) {
        super(builder);
    }


    /**
     * Unlike the other list requests, pageSize comes from the caller, so both paging values pass
     * through unchanged: for example, currentPage 2 with pageSize 10.
     */
    public static SpecificMomentRequest fetchSpecificMoment(boolean clearCache, int type, int sortType, int exchgState, int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<SpecificMomentObj> listener){
        HashMap<String, Object> args = new HashMap<>();
        JsonObject json = new JsonObject();
        // All five values are added as numbers with no range checks, so a zero or negative
        // pageSize reaches the server as is.
        json.addProperty("type",type);
        json.addProperty("sortType",sortType);
        json.addProperty("exchgState",exchgState);
        json.addProperty("pageSize",pageSize);
        json.addProperty("currentPage",currentPage);
        args.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 18, json.toString())));
        // clearCache is passed straight to the builder.
        return (SpecificMomentRequest) new RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(args.toString()).setClearCache(clearCache).setListener(listener).build(SpecificMomentRequest.class);
    }



    protected SpecificMomentObj parseData(Response response, @NonNull JsonObject json) throws Exception {
        SpecificMomentObj rt = null;
        int code = json.get("code").getAsInt();
        // Non-success codes return null without reading data.
        if (code == Code.CODE_SUCCESS) {
            final JsonObject dataJson = json.getAsJsonObject("data");
            rt = mGson.fromJson(dataJson, new TypeToken<SpecificMomentObj>() {
            }.getType());
        }
        return rt;
    }
}
