/*
 * Part of the stand-in for the app's own server (see StubServer). The real server's hosts are left
 * out of the code and no registry serves it; this stand-in is written from the app's requests and
 * parsers alone.
 *
 * Admin holds the named operations of the platform admin's screens: the report lists (2/1006: each
 * report of one kind with what was reported as `target`, the reporter as `user` and the reason and time
 * as `item`) and the welcome picture that a super admin sets (2/217, answered by 2/181).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static standin.server.Engine.num;
import static standin.server.Engine.str;

final class Admin {

    /** The collection of what a report of each type (2/1006 `type`) names, by its index. */
    private static final String[] TARGETS = {null, null, "dynamic", "comment", "goods", "user"};

    private Admin() {
    }

    static boolean handles(String op) {
        return "reportPage".equals(op) || "welcomeSave".equals(op);
    }

    static JsonElement run(Engine g, String op, JsonObject p, JsonObject me) {
        if ("welcomeSave".equals(op)) {
            // the sent picture list (empty: none) becomes the welcome banners
            JsonArray banners = new JsonArray();
            for (JsonElement x : Engine.ids(p.get("picList"))) {
                if (x.isJsonObject() && !str(x.getAsJsonObject(), "url", "").isEmpty()) {
                    JsonObject b = new JsonObject();
                    b.addProperty("id", banners.size() + 1);
                    b.addProperty("bannerUrl", str(x.getAsJsonObject(), "url", ""));
                    banners.add(b);
                }
            }
            g.refData().add("welcomeBanners", banners);
            return null;
        }
        int type = (int) num(p.get("type"));
        String tc = type > 0 && type < TARGETS.length ? TARGETS[type] : null;
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : g.coll("report")) {
            // 2/60 names the kind as reportType and the reported item as targetId, 2/24 reports a post by dynamicId;
            // the admins' own review decisions (13/1010, contentStatus) are no reports
            boolean post = r.has("dynamicId") && !r.has("reportType");
            int kind = post ? 2 : (int) num(r.get("reportType"));
            JsonObject target = tc == null || kind != type || r.has("contentStatus") ? null
                    : g.find(tc, "id", post ? r.get("dynamicId") : r.get("targetId"));
            if (target == null) {
                continue;
            }
            JsonObject reason = null;
            for (JsonElement x : g.refData().getAsJsonArray("reasons")) {
                if (num(x.getAsJsonObject().get("key")) == num(r.get("itemId"))) {
                    reason = x.getAsJsonObject();
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("content", reason == null ? "" : str(reason, "value", ""));
            item.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                    .format(new Date((long) num(r.get("createTime")))));
            JsonObject row = new JsonObject();
            row.addProperty("id", num(r.get("id")));
            row.add("target", "user".equals(tc) ? g.userView(target, me) : g.view(tc, target, me));
            JsonObject reporter = g.user((int) num(r.get("uid")));
            if (reporter != null) {
                row.add("user", g.userView(reporter, me));
            }
            row.add("item", item);
            rows.add(row);
        }
        Collections.reverse(rows);
        return g.page(null, rows, p, me);
    }
}
