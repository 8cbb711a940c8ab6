/*
 * Fetches the groups for a c and an a id and turns the reply into a list of Group objects.
 * requestGroups builds and returns the request, which the caller still has to send. parseResponse,
 * the hook this class overrides, delegates the reply to parseGroups.
 */
package cn.britenor.android.jyq.businessModel.function.request;

import android.support.annotation.NonNull;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.function.object.Group;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.Code;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

public class FunctionGroupRequest extends ApiRequest {

    public FunctionGroupRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    @Override
    protected Object parseResponse(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        return parseGroups(response, jsonRoot);
    }

    public static FunctionGroupRequest requestGroups(int cid, int aid,
                                                     BaseRequestWrapper.ResponseListener<List<Group>> listener) {
        // The ids go into a JSON object that PostRequest.SendJson wraps with the fixed 2 and 114
        // arguments; the result is serialised again and placed under the key data.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", cid);
        jsonObject.addProperty("aid", aid);
        HashMap<String, Object> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2
                , 114, jsonObject.toString())));
        // The body is HashMap.toString output, so it has the form {data=...} rather than JSON.
        return (FunctionGroupRequest) new RequestBuilder().setMethod(RequestHelper.MODE_POST).setBody(map.toString())
                .setClearCache(true).setListener(listener).build(FunctionGroupRequest.class);
    }

    protected List<Group> parseGroups(Response response, @NonNull JsonObject jsonRoot) throws Exception {
        List<Group> list = null;
        // A reply without code makes get return null and this line throw, and the exception
        // propagates out of parseResponse.
        int code = jsonRoot.get("code").getAsInt();
        if (code == Code.CODE_SUCCESS) {
            JsonArray jsonElementData = jsonRoot.getAsJsonArray("data");
            // The anonymous TypeToken subclass keeps the generic List<Group> type that Gson needs
            // at runtime; any code other than success returns null.
            Type type = new com.google.gson.reflect.TypeToken<List<Group>>() {
            }.getType();
            list = mGson.fromJson(jsonElementData, type);
        }
        return list;

    }
}
