/*
 * Fetches one item's detail by id and maps a successful reply into BabyDetailNew. fetchDetail does
 * not serialize the data map into a body: it hands the map to setHeaders and sets no method on the
 * builder. It lets the caller choose clearCache through reFecth. parseResponse forwards to
 * parseDetail, which returns null for any code other than a success.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.baby.object.BabyDetailNew;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class BabyDetailRequest extends ApiRequest{
    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        return parseDetail(response, json);
    }

    public BabyDetailRequest(RequestBuilder builder) {
        super(builder);
    }

    public static BabyDetailRequest fetchDetail(boolean reFecth,BaseRequestWrapper.ResponseListener<BabyDetailNew> listener, int babyId,int pageSize){
        BabyDetailRequest request = null;
        Map headers = new HashMap<>();
        JsonObject jo = new JsonObject();
        jo.addProperty("id", babyId);
        // pageSize comes from the caller here, while the list requests in this package fix it at
        // 20.
        jo.addProperty("pageSize", pageSize);
        Object sendJson = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 1, jo.toString()));
        headers.put("data", sendJson);
        // The listener is typed for BabyDetailNew, which is what parseDetail returns, so the two
        // types must change together.
        request = (BabyDetailRequest) new RequestBuilder().clearCache(reFecth).setListener(listener).setHeaders(headers)
                .build(BabyDetailRequest.class);
        return request;
    }

    protected BabyDetailNew parseDetail(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        BabyDetailNew detail = null;
        int code = json.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){
            JsonObject jo = json.getAsJsonObject("data");
            Type type = new TypeToken<BabyDetailNew>() {}.getType();
            // A missing data member yields null here, because Gson returns null for a null
            // element.
            detail = (BabyDetailNew)mGson.fromJson(jo, type);
        }
        return detail;
    }
}
