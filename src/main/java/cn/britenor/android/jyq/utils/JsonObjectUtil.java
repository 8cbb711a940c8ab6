/*
 * Builds a Gson JsonObject through put calls and returns its JSON text from toString. Every put
 * skips a null or empty property name and logs it; the String and List puts also skip empty
 * values. Putting the same name twice replaces the earlier value.
 */
package cn.britenor.android.jyq.utils;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonObject;

import java.util.List;

public class JsonObjectUtil {

    private JsonObject object = null;


    public JsonObjectUtil() {
        object = new JsonObject();
    }

    public void put(String property, String value) {
        if (!isPropertyEmpty(property)) {
            if (!TextUtils.isEmpty(value)) {
                object.addProperty(property, value);
            }
        }
    }

    public void put(String property, int value) {
        if (!isPropertyEmpty(property)) {
            object.addProperty(property, value);
        }
    }

    public void put(String property, double value) {
        if (!isPropertyEmpty(property)) {
            object.addProperty(property, value);
        }
    }

    public void put(String property, float value) {
        if (!isPropertyEmpty(property)) {
            object.addProperty(property, value);
        }
    }

    public void put(String property, boolean value) {
        if (!isPropertyEmpty(property)) {
            object.addProperty(property, value);
        }
    }

    public void put(String property, List list) {
        if (!isPropertyEmpty(property)) {
            if (!ObjectUtil.isEmptyList(list)) {
                // The list is serialized and stored as a string value, so a list of a and b under
                // tags gives "tags":"[\"a\",\"b\"]" rather than a nested array.
                object.addProperty(property, JSONUtils.object2Json(list));
            }
        }
    }

    @SuppressWarnings("all")
    public void putForList2JsonObject(String property, List<? extends JsonObject> list) {
        if (!isPropertyEmpty(property)) {
            if (!ObjectUtil.isEmptyList(list)) {
                // Also stored as a string: the list's toString text, not a nested JSON array.
                object.addProperty(property, list.toString());
            }
        }
    }

    @Override
    public String toString() {
        return object.toString();
    }

    private boolean isPropertyEmpty(String property) {
        boolean isEmpty = false;
        if (TextUtils.isEmpty(property)) {
            LogUtils.i("property 不能为空");
            isEmpty = true;
        }
        return isEmpty;
    }
}
