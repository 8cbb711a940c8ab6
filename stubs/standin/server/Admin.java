/*
 * Part of the stand-in for the app's own server (see StubServer). The real server's hosts are left
 * out of the code and no registry serves it; this stand-in is written from the app's requests and
 * parsers alone.
 *
 * Admin holds the named operations of the platform admin's screens: the report lists (2/1006: each
 * report of one kind with what was reported as `target`, the reporter as `user` and the reason and time
 * as `item`), the welcome picture that a super admin sets (2/217, answered by 2/181), the review decisions (13/1010:
 * a deletion hides the post, goods or community from everyone), bans on speaking or buying (3/1000) and refused
 * withdrawals (9/1003).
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
        return "reportPage".equals(op) || "welcomeSave".equals(op) || "decide".equals(op) || "gag".equals(op)
                || "refuseWithdraw".equals(op);
    }

    static JsonElement run(Engine g, String op, JsonObject p, JsonObject me) {
        if ("decide".equals(op)) {
            // 13/1010: a review decision on a post (type 2), goods (4) or community (6); contentStatus 3 deletes it for
            // everyone, any later decision (a recovery) gives it back
            JsonObject r = p.deepCopy();
            g.owner(r, me);
            r.addProperty("createTime", System.currentTimeMillis());
            g.insert("report", r);
            int type = (int) num(p.get("type"));
            JsonObject t = g.find(type == 2 ? "dynamic" : type == 4 ? "goods" : type == 6 ? "community" : "-", "id", p.get("targetId"));
            if (t != null) {
                t.addProperty("adminDeleted", num(p.get("contentStatus")) == 3 ? 1 : 0);
                if (type == 2) {
                    t.addProperty("isRecommend", num(p.get("contentStatus")) == 1 ? 1 : 0);    // recommended (5/50 lists them)
                }
            }
            return null;
        } else if ("gag".equals(op)) {
            // 3/1000: type 1 bans the user from speaking, 2 from buying, for gagTime minutes; each ban is kept apart
            JsonObject u = g.user((int) num(p.get("attUid")));
            if (u == null) {
                throw new Engine.Fail(2, "no such user");
            }
            String ban = num(p.get("type")) == 2 ? "buy" : "speak";
            u.addProperty(ban + "BanUntil", System.currentTimeMillis() + (long) (num(p.get("gagTime")) * 60000));
            u.addProperty(ban + "BanMinutes", (int) num(p.get("gagTime")));
            return null;
        } else if ("refuseWithdraw".equals(op)) {
            // 9/1003: an admin refuses a pending withdrawal with a remark; the amount goes back to the user's balance
            JsonObject w = g.find("withdraw", "id", p.get("id"));
            if (w == null || num(w.get("status")) != 0) {
                throw new Engine.Fail(2, "no such pending withdrawal");
            }
            w.add("remark", p.get("remark"));
            w.addProperty("status", 2);
            w.addProperty("statusName", "已拒绝");
            w.addProperty("refuseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            JsonObject u = g.user((int) num(w.get("uid")));
            if (u != null) {
                u.addProperty("balance", num(u.get("balance")) + num(w.get("amount")));
            }
            return null;
        } else if ("welcomeSave".equals(op)) {
            // the sent picture list (empty: none) becomes the welcome banners
            JsonArray banners = new JsonArray();
            for (JsonElement x : Engine.ids(p.get("picList"))) {
                if (x.isJsonObject() && !str(x.getAsJsonObject(), "url", "").isEmpty()) {
                    JsonObject b = new JsonObject();
                    b.addProperty("id", banners.size() + 1);
                    JsonObject at = new JsonObject();
                    at.add("url", x.getAsJsonObject().get("url"));
                    g.urls(at);     // the upload's object key, as this server's address the start screen loads
                    b.add("bannerUrl", at.get("url"));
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
