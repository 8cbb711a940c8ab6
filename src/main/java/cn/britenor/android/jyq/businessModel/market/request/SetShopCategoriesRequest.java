/*
 * Uploads the list of category ids linked to a goods id. setShopCategories builds the payload with
 * org.json and fixes up the list's serialized form before PostRequest.SendJson wraps it with codes
 * 10 and 45. It then sends the result as a cached POST. parseResponse delegates to parseData,
 * which copies code and msg into a NoDataResponse whatever the outcome.
 */
package cn.britenor.android.jyq.businessModel.market.request;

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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>简要说明：上传商铺经营类目
 */

public class SetShopCategoriesRequest extends ApiRequest {

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        return parseData(response, result);
    }

    public SetShopCategoriesRequest(RequestBuilder builder) {
        super(builder);
    }

    public static SetShopCategoriesRequest setShopCategories(int goodsId, List<Integer> shopCategoryList, BaseRequestWrapper.ResponseListener<NoDataResponse> listener) {
        Map<String, String> param = new HashMap<>();
        // org.json's put declares JSONException, hence the try. If the list is written as its
        // quoted toString, a goodsId of 5 and a list of 3 and 7 give
        // {"goodsId":5,"shopCategoryList":"[3, 7]"}. The two replace calls below turn this into
        // {"goodsId":5,"shopCategoryList":[3, 7]}.
        JSONObject data = new JSONObject();
        try {
            data.put("goodsId", goodsId);
            data.put("shopCategoryList", shopCategoryList);
        } catch (Exception e) {
        }

        // the list is serialized as a quoted string; strip the quotes so it becomes a JSON array
        param.put("data", JSONUtils.object2Json(PostRequest.SendJson(
                MyApplication.getContext(), 10, 45,
                data.toString().replace("\"[", "[").replace("]\"", "]")
        )));
        // Caching is fixed on for this request, as it also is for the auth-state, category-icon
        // and comm-type requests.
        return new RequestBuilder<SetShopCategoriesRequest>()
                .setType(RequestHelper.MODE_POST)
                .setParams(param.toString())
                .setEnableCache(true)
                .setListener(listener)
                .create(SetShopCategoriesRequest.class);
    }

    /**
     * The outcome is reported for every reply, not only on code 1. Both code and msg must be
     * present in the result, or the chained getAs call throws.
     */
    protected NoDataResponse parseData(okhttp3.Response response, @NonNull JsonObject result) throws Exception {
        NoDataResponse noDataResponse = new NoDataResponse();
        noDataResponse.setCode(result.get("code").getAsInt());
        noDataResponse.setMsg(result.get("msg").getAsString());
        return noDataResponse;
    }

}
