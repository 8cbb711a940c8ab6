/*
 * Fetches one page of admin content of a given type and status and decodes it into a
 * DataListObject whose elements match that type. requestContentList picks an element class from
 * type, builds the paging payload, wraps it through PostRequest.SendJson and attaches the element
 * class to the built request with setReturnCompareType. parseContentList compares the typeOfT it
 * receives against the same three classes to choose the generic TypeToken that Gson decodes with.
 * The type switch here and the class checks in the parser must stay in step. A type added in one
 * place and not the other decodes to null.
 */
package cn.britenor.android.jyq.businessModel.admin.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.object.CommodityForAdmin;
import cn.britenor.android.jyq.businessModel.admin.object.CommunityForAdmin;
import cn.britenor.android.jyq.businessModel.admin.object.DataListObject;
import cn.britenor.android.jyq.businessModel.admin.object.DynamicForAdmin;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class GetContentListRequest extends ApiRequest {

    public GetContentListRequest(RequestBuilder builder) {
        super(builder);
    }

    public static GetContentListRequest requestContentList(boolean clearCache, int type, int contentStatus, int currentPage
            , BaseRequestWrapper.ResponseListener<DataListObject> listener) {
        // element class of the returned list, chosen by content type
        Class returnCompareType = null;
        // Types other than 2, 4 and 6 match no case. returnCompareType then stays null, and the
        // request is still built and returned.
        switch (type){
            case 2:
                returnCompareType = DynamicForAdmin.class;
                break;
            case 4:
                returnCompareType = CommodityForAdmin.class;
                break;
            case 6:
                returnCompareType = CommunityForAdmin.class;
                break;
        }


        JsonObject json = new JsonObject();
        json.addProperty("type",type);
        json.addProperty("contentStatus",contentStatus);
        // The page size is fixed at 20, and currentPage is passed through unchanged with no lower
        // bound check. Page 3 therefore asks for the third block of 20 items as the server counts
        // pages.
        json.addProperty("pageSize",20);
        json.addProperty("currentPage",currentPage);

        Map<String, String> map = new HashMap<>();
        Object data = PostRequest.SendJson(MyApplication.getContext(), 13, 1009, json.toString());
        map.put("data", JSONUtils.object2Json(data));

        // No setAbsoluteUrl(true) call is made here, so the builder's default URL handling
        // applies. The body is the {data=<json>} text from HashMap.toString.
        GetContentListRequest request =  (GetContentListRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(map.toString())
                .setClearCache(clearCache)
                .setListener(listener)
                .build(GetContentListRequest.class);
        // The element class is attached after build, so the caller receives a request that already
        // carries it.
        request.setReturnCompareType(returnCompareType);
        return request;
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject, Object typeOfT) throws Exception {
        return parseContentList(response, jsonObject, typeOfT);
    }

    /**
     * For code 1, Gson decodes the data object into a DataListObject of the element class matching
     * typeOfT. typeOfT is tested with == against Class objects, so only those exact three classes
     * match. Any other code, or any other typeOfT, leaves the result null.
     */
    protected DataListObject parseContentList(Response response, @NonNull JsonObject jsonObject,Object typeOfT) throws Exception {
        DataListObject Data = null;
        int code = jsonObject.get("code").getAsInt();
        switch (code) {
            case 1:
                JsonObject data = jsonObject.getAsJsonObject("data");
                if(typeOfT ==DynamicForAdmin.class) {
                    Data = mGson.fromJson(data, new TypeToken<DataListObject<DynamicForAdmin>>() {
                    }.getType());
                }else if(typeOfT ==CommodityForAdmin.class){
                    Data = mGson.fromJson(data, new TypeToken<DataListObject<CommodityForAdmin>>() {
                    }.getType());
                }else if(typeOfT ==CommunityForAdmin.class){
                    Data = mGson.fromJson(data, new TypeToken<DataListObject<CommunityForAdmin>>() {
                    }.getType());
                }
                break;
        }

        return Data;
    }

}
