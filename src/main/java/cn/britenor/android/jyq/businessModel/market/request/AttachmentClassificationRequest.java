/*
 * Asks the server for attachment classification data and turns a successful reply into an
 * AttachmentClassificationData. The factory passes an empty JSON payload and a key from
 * PreferenceStore through PostRequest.SendJson, then puts the serialised result in the headers
 * under "data". Parsing maps the reply's "data" object with the inherited Gson instance only when
 * "code" is 1.
 */
package cn.britenor.android.jyq.businessModel.market.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.market.object.AttachmentClassificationData;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class AttachmentClassificationRequest extends ApiRequest<AttachmentClassificationData> {


    public AttachmentClassificationRequest(RequestBuilder builder) {
        super(builder);
    }

    public static AttachmentClassificationRequest requestAttachmentClassification(BaseRequestWrapper.ResponseListener<AttachmentClassificationData> listener) {
        HashMap<String, String> headers = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // SendJson receives "{}" here, plus a fifth argument read from PreferenceStore on each
        // call; no other factory in this package passes one.
        headers.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 10, 17, jsonObject.toString(), PreferenceStore.getAttachmentClassificationKey())));

        // The map is handed to setHeaders rather than flattened into a body, and no method is set,
        // so the builder's default applies.
        return (AttachmentClassificationRequest) new RequestBuilder()
                .setHeaders(headers)
                .setShowProgress(true)
                .setListener(listener).build(AttachmentClassificationRequest.class);
    }

    @Override
    protected AttachmentClassificationData parseResponse(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        return parseAttachmentClassification(okResponse, jsonResponse);
    }

    protected AttachmentClassificationData parseAttachmentClassification(okhttp3.Response okResponse, @NonNull JsonObject jsonResponse) throws Exception {
        AttachmentClassificationData attachmentClassificationData = null;
        // Any other code yields null; a reply without "code" makes get return null and getAsInt
        // throw.
        if (jsonResponse.get("code").getAsInt() == 1) {

            JsonObject array = jsonResponse.getAsJsonObject("data");
            Type type = new TypeToken<AttachmentClassificationData>() {
            }.getType();
            attachmentClassificationData = mGson.fromJson(array, type);
        }
        return attachmentClassificationData;
    }
}
