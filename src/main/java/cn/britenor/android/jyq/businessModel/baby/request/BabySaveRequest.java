/*
 * Saves an item with the given category, collection, attributes and picture ids, and returns the
 * server's copy as BabyDetailNew. saveBaby writes every argument into one JSON payload, wraps it
 * through PostRequest.SendJson and POSTs it with clearCache(true). saveBasic reuses saveBaby with
 * empty strings and an audit state of 0, so only the two ids carry data. Replies go through
 * parseResponse to parseBaby, which decodes data on a success code and returns null otherwise.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDetailNew;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class BabySaveRequest extends ApiRequest{

    public static final int SAVE_MODE_NEW = 0;
    public static final int SAVE_MODE_UPDATE = 1;
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        return parseBaby(response, json);
    }

    public BabySaveRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    /**
     * 保存宝贝
     * @param categoryId    宝贝大分类
     * @param model         宝贝类型
     * @param collectionId  宝贝收藏ID（小分类）
     * @param treasure      具体宝贝属性
     * @param picList       图片Id列表
     * @param modelName     模型名称
     */
    public static BabySaveRequest saveBaby(int categoryId,String model ,
                                           int collectionId, String treasure,
                                           String picList,String flawPicList,int auditState,String modelName,
                                           BaseRequestWrapper.ResponseListener<BabyDetailNew> listener){
        // flawPicList and auditState have no javadoc entry. Both are sent as given. picList and
        // flawPicList are plain strings, so the caller must format any list into text before
        // passing it.
        BabySaveRequest request = null;
        Map headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // addProperty writes a null String as JSON null, while the empty strings from saveBasic go
        // out as "".
        jsonObject.addProperty("categoryId", categoryId);
        jsonObject.addProperty("model", model);
        jsonObject.addProperty("collectionId", collectionId);
        jsonObject.addProperty("treasure", treasure);
        jsonObject.addProperty("picList", picList);
        jsonObject.addProperty("auditState", auditState);
        jsonObject.addProperty("flawPicList", flawPicList);
        jsonObject.addProperty("modelName", modelName);
        // The envelope uses the same context argument as the other requests here, with its own
        // fixed integer pair. It is stored under the single key data.
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),
                6, 27, jsonObject.toString())));
        request = (BabySaveRequest) new RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .clearCache(true)
                .setListener(listener)
                .build(BabySaveRequest.class);
        return request;
    }

    public static BabySaveRequest saveBasic(int categoryId,
                                           int collectionId,
                                           BaseRequestWrapper.ResponseListener<BabyDetailNew> listener){
        // Example: saveBasic(3, 8, l) sends categoryId 3, collectionId 8 and auditState 0, with
        // empty strings for model, treasure, picList, flawPicList and modelName.
        return saveBaby(categoryId,"",
                collectionId,"",
                "","",0,"",listener);
    }

    protected BabyDetailNew parseBaby(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        BabyDetailNew dataResponse = null;
        int code = json.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){
            JsonObject jo = json.getAsJsonObject("data");
            Type type = new TypeToken<BabyDetailNew>() {}.getType();
            // Only a success code reaches this decode. Any other code leaves dataResponse null,
            // and a missing data member also yields null.
            dataResponse = (BabyDetailNew)mGson.fromJson(jo, type);
        }
        return dataResponse;
    }
}
