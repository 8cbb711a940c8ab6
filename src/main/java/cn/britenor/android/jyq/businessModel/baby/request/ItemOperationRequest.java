/*
 * Posts an operation on one item, identified by id, category and type, and reports completion with
 * a NoDataResponse. The wrapped JSON goes in the POST body with cache clearing always on.
 * parseData ignores the response root, so the listener receives a new, empty NoDataResponse
 * whatever "code" the server returns.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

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

public class ItemOperationRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {
        return parseData(response, rootElement);
    }

    public ItemOperationRequest(RequestBuilder builder) {
        super(builder);
    }

    public static ItemOperationRequest request(int cpId, int parentId, int type, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        HashMap<String, String> heads = new HashMap<>();
        JsonObject headJson = new JsonObject();
        // cpId is sent under "id" and parentId under "categoryId".
        headJson.addProperty("id", cpId);
        headJson.addProperty("categoryId", parentId);
        headJson.addProperty("type", type);

        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 34, headJson.toString())));
        RequestBuilder requestBuilder = new RequestBuilder();
        // The body is the map's toString form, {data=<wrapped json>}.
        requestBuilder.setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).setClearCache(true).setListener(listener);
        return (ItemOperationRequest) requestBuilder.build(ItemOperationRequest.class);
    }

    protected NoDataResponse parseData(okhttp3.Response response, @NonNull JsonObject rootElement) throws Exception {

        // No fields are copied from the response, so callers cannot read the server's code or
        // message from this object.
        NoDataResponse noDataResponse = new NoDataResponse();
        return noDataResponse;
    }

}
