/*
 * Fetches one page of the refund list and maps the reply's "data" into a RefundList.
 * fetchRefundList sends currentPage and a page size, and the caller chooses whether the builder
 * caches. parseResponse converts data with the mGson field from ApiRequest only when the code
 * equals Code.CODE_SUCCESS, and returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.returnGoods.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.returnGoods.object.RefundList;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * @ClassName: RefundListRequest
 * @Description: 查询退款单列表
 */
public class RefundListRequest extends ApiRequest<RefundList> {

    public RefundListRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 查询退款单列表
     */
    public static RefundListRequest fetchRefundList(boolean cache,
                                                    int currentPage, int pageSize, BaseRequestWrapper.ResponseListener<RefundList> listener) {
        Map<String, String> parames = new HashMap<String, String>();
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", currentPage);
        // Negative sizes fall back to ten, so -1 sends 10. Zero and positive values such as 20
        // pass through unchanged. currentPage is sent without any check.
        data.addProperty("pageSize", pageSize < 0 ? 10 : pageSize);
        // SendJson receives the fixed numbers 11 and 19.
        parames.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 11, 19, data.toString())));

        return (RefundListRequest) new RequestBuilder().setRequestType(RequestHelper.MODE_POST)
                .setParams(parames.toString()).setCache(cache).setListener(listener)
                .build(RefundListRequest.class);
    }

    @Override
    protected RefundList parseResponse(Response response, @NonNull JsonObject jsonObject)
            throws Exception {
        RefundList result = null;
        int code = jsonObject.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            // Missing data leaves dataJson null, so the result is null. A data value that is not
            // an object throws a ClassCastException.
            JsonObject dataJson = jsonObject.getAsJsonObject("data");
            Type listType = new TypeToken<RefundList>() {
            }.getType();
            result = mGson.fromJson(dataJson, listType);
        }
        return result;
    }

}
