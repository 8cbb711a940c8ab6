/*
 * Builds the request for one page of items filtered by category, folder, file and library type,
 * and decodes the reply into a TreasureListObject. getTreasureList collects the filters into a
 * JsonObject, wraps it with PostRequest.SendJson under "data" and configures a POST. parseResponse
 * passes the JSON to parseTreasureList, which maps the "data" object with the inherited mGson.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.TreasureListObject;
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

public class TreasureListRequest extends ApiRequest{
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseTreasureList(response,jsonObject);
    }

    public TreasureListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Every filter is sent unchanged, even when it is zero; only babyId is left out when it is not
     * positive. isClear sets cache clearing.
     */
    public static TreasureListRequest getTreasureList(boolean isClear,int categoryId,int folderId,int fileId,int libType,int currentPage,int babyId,BaseRequestWrapper.ResponseListener<TreasureListObject> listener){
        Map<String,String> headers = new HashMap<>();
        JsonObject object = new JsonObject();
        // For example, babyId 3 adds "uid":3, while babyId 0 omits "uid" and sends only the other
        // filters.
        if(babyId > 0){
            object.addProperty("uid",babyId);
        }
        object.addProperty("categoryId", categoryId);
        object.addProperty("folderId", folderId);
        object.addProperty("fileId", fileId);
        object.addProperty("libType", libType);
        object.addProperty("currentPage", currentPage);
        // pageSize is fixed at 20, so paging is driven by currentPage alone.
        object.addProperty("pageSize", 20);
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 30, object.toString())));
        TreasureListRequest request = (TreasureListRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setClearCache(isClear)
                .setListener(listener)
                .build(TreasureListRequest.class);
        return request;
    }

    protected TreasureListObject parseTreasureList(Response response, @NonNull JsonObject jsonObject) throws Exception {
        TreasureListObject object = null;
        // Only code 1 yields a TreasureListObject; any other code returns null. A missing "code"
        // makes getAsInt throw on the null that get returns.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            object = mGson.fromJson(data, new TypeToken<TreasureListObject>() {
            }.getType());

        }
        return object;
    }
}
