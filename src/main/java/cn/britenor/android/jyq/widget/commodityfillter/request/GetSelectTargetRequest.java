/*
 * Builds and parses the POST call that fetches the SelectTarget tags of one selector type for a
 * category. createRequest packs source, selectorType, selector and categoryId into JSON and wraps
 * it with PostRequest.SendJson. parseResponse maps the reply's "data" array to SelectTarget
 * objects when "code" reports success and returns null otherwise.
 */
package cn.britenor.android.jyq.widget.commodityfillter.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.commodityfillter.object.SelectTarget;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 根据类目id，获取标签集合接口
 */
public class GetSelectTargetRequest extends ApiRequest<List<SelectTarget>> {

    /**
     * Takes the configured builder; createRequest gets an instance by passing this class to
     * build().
     */
    public GetSelectTargetRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * 创建对象
     *
     * @param source       请求接口的场景 1 首页 2 微圈好货 3 市场好货 4 我的店铺 5 收藏库
     * @param selectorType 选择标签集合的类型
     * @param selector     用户的选择标签
     * @param categoryId   分类Id
     * @param mListener    请求结果回调
     */
    @SuppressWarnings("unchecked")
    public static GetSelectTargetRequest createRequest(int source, int selectorType, String selector,
                                                       int categoryId, BaseRequestWrapper.ResponseListener<List<SelectTarget>> mListener) {
        JsonObject object = new JsonObject();
        object.addProperty("source", source);
        object.addProperty("selectorType", selectorType);
        object.addProperty("selector", selector);
        object.addProperty("categoryId", categoryId);
        Map<String, String> requstString = new HashMap<>();
        // Wrapped the same way as the filter request, but with a different second numeric argument
        // to SendJson.
        String data = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 178, object.toString()));
        requstString.put("data", data);
        // Only built here; nothing is sent until the caller invokes sendRequest() on the returned
        // object.
        return new RequestBuilder<GetSelectTargetRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(requstString.toString())
                .setClearCache(true)
                .setListener(mListener)
                .build(GetSelectTargetRequest.class);
    }

    @Override
    protected List<SelectTarget> parseResponse(Response response, @NonNull JsonObject rootObj) throws Exception {
        List<SelectTarget> list;
        // A non-success code hands the listener null instead of throwing, so callers must check
        // for null.
        int code = rootObj.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {// 请求成功
            JsonElement dataElement = rootObj.get("data");
            // The TypeToken keeps the List<SelectTarget> element type at runtime; an absent "data"
            // member gives null.
            list = mGson.fromJson(dataElement, new TypeToken<List<SelectTarget>>() {
            }.getType());
        } else {
            list = null;
        }
        return list;
    }
}
