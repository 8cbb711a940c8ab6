/*
 * Builds the POST request for the management menu and turns its JSON reply into MainMenuObject
 * entries. createMenuRequest wraps a source value into the payload. parseResponse hands the reply
 * to parseMenuList, whose result reaches the listener.
 */
package cn.britenor.android.jyq.businessModel.managersetting.request;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuObject;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class ManagerMenuRequest extends ApiRequest {

    /**
     * Values that callers can pass as the source field of the request.
     */
    public static int SOURCE_DEFAULT = 0;
    public static int SOURCE_SERVER = 1;
    public static int SOURCE_LOCAL = 2;

    @Override
    protected Object parseResponse(Response response, JsonObject hs) throws Exception {
        return parseMenuList(response, hs);
    }

    public ManagerMenuRequest(RequestBuilder builder) {
        super(builder);
    }

    public static ManagerMenuRequest createMenuRequest(int source, BaseRequestWrapper.ResponseListener<List<MainMenuObject>> responseListener) {
        JsonObject json = new JsonObject();
        // The source value becomes the only field of the inner JSON, which SendJson wraps before
        // it is serialised under the data key.
        json.addProperty("source", source);

        Map<String, String> map = new HashMap<>();
        map.put("data", JSONUtils.object2Json(PostRequest.SendJson(
                MyApplication.getContext(), 2, 194, json.toString())));

        // The request is sent as a POST, with the given listener receiving the parsed list.
        return new RequestBuilder<ManagerMenuRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setParams(map.toString())
                .setFlag(true)
                .setListener(responseListener)
                .build(ManagerMenuRequest.class);
    }

    /**
     * Only a reply whose code is 1 is parsed: its data array becomes the list through Gson. Any
     * other code yields null.
     */
    protected List<MainMenuObject> parseMenuList(Response response, JsonObject json) throws Exception {
        List<MainMenuObject> list = null;

        if (json.get("code").getAsInt() == 1) {
            JsonArray jsonDataObj = json.getAsJsonArray("data");
            list = mGson.fromJson(jsonDataObj, new com.google.gson.reflect.TypeToken<List<MainMenuObject>>() {
            }.getType());
        }

        return list;
    }
}
