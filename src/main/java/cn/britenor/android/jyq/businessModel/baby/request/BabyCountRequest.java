/*
 * Asks for a count within one collection and category and reads it back as an Integer. fetchCount
 * always calls clearCache(true) and POSTs the cpId and categoryId payload. parseCount, reached
 * through parseResponse, falls back to 0 when the reply is not a success or has no readable count.
 */
package cn.britenor.android.jyq.businessModel.baby.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class BabyCountRequest extends ApiRequest{

    @Override
    protected Object parseResponse(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        return parseCount(response, json);
    }

    public BabyCountRequest(ApiRequest.RequestBuilder builder) {
        super(builder);
    }

    public static BabyCountRequest fetchCount(int collectionId,int type,BaseRequestWrapper.ResponseListener<Integer> listener){
        BabyCountRequest request = null;
        Map headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // The collectionId argument is sent under the key cpId, not collectionId.
        jsonObject.addProperty("cpId", collectionId);
        jsonObject.addProperty("categoryId", type);
        Object sendJson = JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 6, 12, jsonObject.toString()));
        headers.put("data", sendJson);
        request = (BabyCountRequest) new ApiRequest.RequestBuilder()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(headers.toString())
                .clearCache(true)
                .setListener(listener)
                .build(BabyCountRequest.class);
        return request;
    }

    protected Integer parseCount(okhttp3.Response response, @NonNull JsonObject json) throws Exception {
        // Because the count starts at 0, a failed code, a missing count or a non-numeric count all
        // return 0, never null. A real zero and these cases look the same to the listener.
        Integer count = 0;
        int code = json.get("code").getAsInt();
        if(code == Code.CODE_SUCCESS){
            // data is read outside the try. If the member is missing, get returns null and the
            // call throws out of parseCount rather than returning 0.
            JsonObject jo = json.get("data").getAsJsonObject();
            try{
                // Only this read is guarded. Its exception is printed and swallowed, which leaves
                // count at 0.
                count = jo.get("count").getAsInt();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return count;
    }
}
