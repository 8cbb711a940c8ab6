/*
 * Stores a list of share types as a Gson JSON string under one preferences key and reads it back.
 */
package cn.britenor.android.jyq.preferences;

import android.util.Log;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.utils.pre.PreferencesUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

/**
 * 本地保存分享类型列表
 */

public class ShareListPreference {
    public static String SHARE_TYPE_KEY = "sharetype";

    public static void saveShareList(List<Double> list) {
        // A null or empty list is skipped, so the previously stored list stays in place.
        if(list==null || list.size()==0){
            return;
        }
        String shareJson = new Gson().toJson(list);
        PreferencesUtils.putString(MyApplication.getContext(), SHARE_TYPE_KEY, shareJson);
        Log.v("tag","saveShareList 成功");
    }

    public static List<Double> getShareList() {
        List<Double> shareList = null;
        try {
            String menuJson = PreferencesUtils.getString(MyApplication.getContext(), SHARE_TYPE_KEY, "");
            // Parsing into the raw List type makes Gson produce a Double for each number, and an
            // empty stored string gives null.
            shareList = (new Gson().fromJson(menuJson,List.class));
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            Log.v("tag","getShareList 异常");
        }
        // This log line also runs after a caught parse error, when null is returned.
        Log.v("tag","getShareList 成功");
        return shareList;
    }
}
