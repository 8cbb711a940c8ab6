/*
 * Fetches the info entries for one character, sending a materialList string with its id, and maps
 * the reply's data array to a List of CharacterInfoData. fetchCharacterInfoList builds the payload
 * and the POST request with the caller's listener. parseResponse forwards the parsed reply to
 * parseCharacterInfoList.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.character.object.CharacterInfoData;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 获取角色信息数据列表
 */
public class CharacterInfoListRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, JsonObject json) throws Exception {
        return parseCharacterInfoList(response, json);
    }

    public CharacterInfoListRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CharacterInfoListRequest fetchCharacterInfoList(int personageId, String materialList, final BaseRequestWrapper.ResponseListener<List<CharacterInfoData>> listener) {
        Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        json.addProperty("personageId", personageId);
        // materialList is stored as a JSON string, so text such as [1,2] is sent quoted as
        // "materialList":"[1,2]", not as a nested array; null becomes JSON null.
        json.addProperty("materialList", materialList);

        // The numbers 3 and 88 go to SendJson as given, and its serialized result becomes the only
        // entry of the map whose toString form is the body.
        Object req = PostRequest.SendJson(MyApplication.getContext(), 3, 88, json.toString());
        params.put("data", JSONUtils.object2Json(req));
        return new CharacterInfoListRequest.RequestBuilder<CharacterInfoListRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CharacterInfoListRequest.class);
    }

    protected List<CharacterInfoData> parseCharacterInfoList(Response response, JsonObject json) throws Exception {
        List<CharacterInfoData> list = null;
        // Code 1 gives the list and any other code null; an empty data array gives an empty list,
        // and a missing code makes getAsInt throw.
        if (json.get("code").getAsInt() == 1) {
            JsonArray dataArray = json.getAsJsonArray("data");
            list = mGson.fromJson(dataArray, new TypeToken<List<CharacterInfoData>>() {
            }.getType());
        }
        return list;
    }
}
