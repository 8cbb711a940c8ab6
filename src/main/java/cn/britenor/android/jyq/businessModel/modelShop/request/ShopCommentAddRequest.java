/*
 * Posts a new shop comment and turns the server reply into a ModelShopCommentsItem. send packs
 * contents, storeId, comId and picList into one JSON object, wraps it under code 62 through
 * PostRequest.SendJson and builds a cache-clearing POST. parseResponse then passes the reply to
 * parseComment, which reads the item only on success.
 */
package cn.britenor.android.jyq.businessModel.modelShop.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopCommentsItem;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.utils.http.Code;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * ShopCommentAddRequest
 *  功能：增加评论
 *  CODE MAP
 *  62 增加评论
 *
 */
public class ShopCommentAddRequest extends ApiRequest{

    /**
     *  增加评论
     * @param contents
     * @param storeId
     * @param comId
     * @param picList
     * @param listener
     * @return
     */
    public static ShopCommentAddRequest send(String contents,int storeId,int comId,
                                             String picList, BaseRequestWrapper.ResponseListener<ModelShopCommentsItem> listener) {
        Map<String, String> heads = new HashMap<String, String>();

        int code = 62;

        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("contents", contents);
        jsonObject.addProperty("storeId", storeId);
        jsonObject.addProperty("comId", comId);
        // picList goes in as one string property, so any list must already be serialized by the
        // caller; a null string becomes a JSON null.
        jsonObject.addProperty("picList", picList);

        heads.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2,
                code, jsonObject.toString())));

        return new ApiRequest.RequestBuilder<ShopCommentAddRequest>().setMethod(RequestHelper.MODE_POST).setBody(heads.toString()).
                setClearCache(true).setListener(listener).build(ShopCommentAddRequest.class);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseComment(response, jsonObject);
    }

    public ShopCommentAddRequest(RequestBuilder builder) {
        super(builder);
    }

    protected ModelShopCommentsItem parseComment(Response response, @NonNull JsonObject jsonObject) throws Exception {
        ModelShopCommentsItem recordList = null;
        // Any code other than Code.CODE_SUCCESS leaves recordList null, so the listener gets null
        // instead of an item.
        int code = jsonObject.get("code").getAsInt();;
        if (code == Code.CODE_SUCCESS) {
            final JsonObject data = jsonObject.getAsJsonObject("data");
            // The anonymous TypeToken subclass gives Gson the full target type. A missing data
            // field gives a null JsonObject, and Gson returns null for a null element, so success
            // without data also yields null.
            recordList = mGson.fromJson(data, new TypeToken<ModelShopCommentsItem>() {}.getType());
        }
        return recordList;
    }

}
