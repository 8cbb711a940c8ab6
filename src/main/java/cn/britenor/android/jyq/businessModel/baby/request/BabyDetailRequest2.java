/*
 * Builds the request that loads the detail of one item and decodes the reply into a BabyDetailNew.
 * getBabyDetail sends the id and a fixed page size through the SendJson overload that takes an
 * extra string argument. It then configures a POST. parseResponse routes the JSON to
 * parseBabyDetail, which maps "data" with the inherited mGson when the code is 1.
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

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class BabyDetailRequest2 extends ApiRequest{
    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonObject) throws Exception {
        return parseBabyDetail(response,jsonObject);
    }

    public BabyDetailRequest2(RequestBuilder builder) {
        super(builder);
    }

    /**
     * id is sent under the key "treasureId" with pageSize fixed at 10. No page number is sent, so
     * each call asks for the same view.
     */
    public static BabyDetailRequest2 getBabyDetail(boolean clear,int id,BaseRequestWrapper.ResponseListener<BabyDetailNew> listener){
        Map<String,String> headers = new HashMap<>();
        JsonObject object = new JsonObject();
        object.addProperty("treasureId", id);
        object.addProperty("pageSize", 10);
        // This call uses the five-argument SendJson, passing a string before the two integers,
        // unlike the other requests here, which use the four-argument form.
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(),"2.0", 6, 1, object.toString())));

        BabyDetailRequest2 request = (BabyDetailRequest2) new BabyDetailRequest2.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .setClearCache(clear)
                .setListener(listener)
                .build(BabyDetailRequest2.class);
        return request;
    }
    protected BabyDetailNew parseBabyDetail(Response response, @NonNull JsonObject jsonObject) throws Exception {
        BabyDetailNew object = null;
        // Any code other than 1 returns null. A missing "code" field makes getAsInt throw on the
        // null that get returns.
        if (jsonObject.get("code").getAsInt() == 1) {
            JsonObject data = jsonObject.getAsJsonObject("data");
            object = mGson.fromJson(data, new TypeToken<BabyDetailNew>() {}.getType());
        }
        return object;
    }
}
