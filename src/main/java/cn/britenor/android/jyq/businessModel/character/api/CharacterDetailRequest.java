/*
 * Loads one character's details and turns the reply's data object into a Character. fetchCharacter
 * sends the personage string and the isSubmit number, then builds the POST request with the
 * caller's listener. parseResponse hands the parsed JSON to parseCharacter.
 */
package cn.britenor.android.jyq.businessModel.character.api;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.character.object.Character;
import cn.britenor.android.jyq.http.ApiRequest;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.RequestHelper;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class CharacterDetailRequest extends ApiRequest {
    @Override
    protected Object parseResponse(Response response, JsonObject json) throws Exception {
        return parseCharacter(response, json);
    }

    public CharacterDetailRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public static CharacterDetailRequest fetchCharacter(String personage, int isSubmit, final BaseRequestWrapper.ResponseListener<Character> listener) {
        Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        // personage goes in as a JSON string and isSubmit as a number, so ("7", 1) gives
        // {"personage":"7","isSubmit":1}; Gson writes a null personage as JSON null.
        json.addProperty("personage", personage);
        json.addProperty("isSubmit", isSubmit);

        // The numbers 3 and 87 go to SendJson unchanged, and its result is serialized into the
        // single data entry of the body map.
        Object req = PostRequest.SendJson(MyApplication.getContext(), 3, 87, json.toString());
        params.put("data", JSONUtils.object2Json(req));
        return new CharacterDetailRequest.RequestBuilder<CharacterDetailRequest>()
                .setMethod(RequestHelper.MODE_POST)
                .setBody(params.toString())
                .setClearCache(true)
                .setListener(listener)
                .build(CharacterDetailRequest.class);
    }

    protected Character parseCharacter(Response response, JsonObject json) throws Exception {
        Character character = null;
        // Code 1 means success and any other code returns null.
        if (json.get("code").getAsInt() == 1) {
            // getAsJsonObject casts data to an object, so an array there throws
            // ClassCastException; a missing data gives null, and fromJson then returns null.
            JsonObject data = json.getAsJsonObject("data");
            character = mGson.fromJson(data, new TypeToken<Character>() {
            }.getType());
        }
        return character;
    }

}
