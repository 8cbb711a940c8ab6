/*
 * Wraps one shared default Gson to turn JSON into an object of a given class, and any object back
 * into JSON.
 */
package cn.britenor.android.jyq.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 描述:  json object工具
 */
public class JSONUtils {

    private static Gson gson = new GsonBuilder().create();

    public static <T> T json2Object(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String object2Json(Object object) {
        return gson.toJson(object);
    }

}
