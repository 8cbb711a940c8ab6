package cn.britenor.android.jyq.widget.commodityfillter.utils;

import cn.britenor.android.jyq.widget.commodityfillter.object.SelectTarget;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * List helpers for the commodity filter.
 */
public class ListUtil {

    /**
     * A new list without repeats (options are equal when their names are), in first-seen order.
     */
    public static List<SelectTarget> removeDuplicate(List<SelectTarget> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * The selector sent to the server: the options' target ids joined by commas, e.g. "3,15".
     */
    public static String getSelectorByList(List<SelectTarget> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (SelectTarget selectTarget : list) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(selectTarget.getTargetId());
            }
        }
        return builder.toString();
    }
}
