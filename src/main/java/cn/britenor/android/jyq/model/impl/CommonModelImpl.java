/*
 * Serves the shared region lookups and the app-update flow. The country list is a bare POST to its
 * own endpoint. The province, city and area lookups and the version check each put one field in a
 * JSON object and pass it as a string to PostRequest.SendJson with a pair of numeric codes.
 * JSONUtils serializes the result into a single data parameter, which is posted to the common
 * AppAction endpoint. APK download and its cancellation pass straight through to HttpRequst.
 */
package cn.britenor.android.jyq.model.impl;

import android.content.Context;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.model.ICommonModel;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.HttpParams;
import cn.britenor.android.jyq.utils.http.HttpRequst;
import cn.britenor.android.jyq.utils.http.HttpResponHandler;
import cn.britenor.android.jyq.utils.http.ParamUtils;

/**
 * 公共类
 */
public class CommonModelImpl implements ICommonModel {
    public Context context;

    @Override
    public void getCountryData(Context mcontext, HttpResponHandler handler) {
        HttpRequst.post(mcontext, "https://www.server.example/api/AppAction/api/district/getCountryList", handler);
    }

    @Override
    public void getProvinceData(Context mcontext, int countryId, HttpResponHandler handler) {
        JsonObject postJson = new JsonObject();
        // Integer.valueOf selects the Number overload, so the id is stored as a JSON number; e.g.
        // countryId 3 gives {"countryId":3}.
        postJson.addProperty("countryId", Integer.valueOf(countryId));
        HttpParams params = ParamUtils.getParams();
        // SendJson's result is serialized by object2Json, so the server gets the lookup JSON
        // nested inside the one form field named data.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(mcontext, 2, 4, postJson.toString())));

        HttpRequst.post(mcontext, "https://www.server.example/api/AppAction", params, handler);
    }

    @Override
    public void getCityData(Context mcontext, int provinceId, HttpResponHandler handler) {
        JsonObject postJson = new JsonObject();
        postJson.addProperty("provinceId",Integer.valueOf(provinceId));
        HttpParams params = ParamUtils.getParams();
        // This is the same wrapping as getProvinceData; only the field name and the second code,
        // 5, differ.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(mcontext, 2, 5, postJson.toString())));
        HttpRequst.post(mcontext, "https://www.server.example/api/AppAction", params, handler);
    }

    @Override
    public void getAreaData(Context mcontext, int cityId, HttpResponHandler handler) {
        JsonObject postJson = new JsonObject();
        postJson.addProperty("cityId",Integer.valueOf(cityId));
        HttpParams params = ParamUtils.getParams();
        // This is the same wrapping again, with cityId and second code 6.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(mcontext, 2, 6, postJson.toString())));
        HttpRequst.post(mcontext, "https://www.server.example/api/AppAction", params, handler);
    }


    @Override
    public void update(Context mcontext, String versionNo, HttpResponHandler httpResponHandler) {
        JsonObject postJson = new JsonObject();
        // 2, 18 is the version check UpdateVersionRequest sends, with the version as natureNo.
        postJson.addProperty("natureNo", versionNo);
        HttpParams params = ParamUtils.getParams();
        // Here the value is a String, so natureNo goes out as a JSON string, e.g. "1.2.0", not as
        // a number.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(mcontext, 2, 18, postJson.toString())));
        HttpRequst.post(mcontext, "https://www.server.example/api/AppAction", params, httpResponHandler);
    }

    @Override
    public void downloadApk(Context context, String[] filePath, HttpResponHandler handler, String adkPath) {
        // adkPath is handed to HttpRequst.get before filePath, the reverse of this method's
        // parameter order.
        HttpRequst.get(context, adkPath, filePath, handler);
    }

    @Override
    public void cancelDownload(Context context) {
        HttpRequst.cancelDownload(context);
    }
}
