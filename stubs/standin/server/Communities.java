/*
 * Part of the stand-in for the app's own server (see StubServer). The real server's hosts are left
 * out of the code and no registry serves it; this stand-in is written from the app's requests and
 * parsers alone.
 *
 * Communities holds the named operations that derive a community's views from the stored communities,
 * member records (joinState, roleId, joinTime, quitTime), posts, banners and orders: the caller's
 * communities grouped by membership (2/128, less the gone records he deleted, 2/145; one group whole, 2/146) and in the caller's own order (2/190, 2/191), the
 * recommended and nearby lists (2/122, 2/184: by the caller's location, the common query parameters
 * latitude / longitude), the community home's banner and topic block (5/46), the statistics (2/172,
 * 2/174, 2/175) with the paid join fees behind the fee-income figure (11/47) and the manager menu, answered to the community's president and admins only (2/194).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static standin.server.Engine.num;
import static standin.server.Engine.str;

final class Communities {

    /** How far (km) a community may be from the caller to count as nearby. */
    private static final double NEAR_KM = 50;

    private Communities() {
    }

    static boolean handles(String op) {
        return "myGroups".equals(op) || "groupPage".equals(op) || "dropRecords".equals(op) || "joinedList".equals(op) || "communityOrder".equals(op)
                || "communityPage".equals(op) || "nearInfo".equals(op) || "communityHeader".equals(op)
                || "communityData".equals(op) || "managerMenu".equals(op) || "memberCard".equals(op)
                || "memberUsers".equals(op) || "noticeRemind".equals(op) || "noticeDetail".equals(op) || "joinFees".equals(op);
    }

    static JsonElement run(Engine g, String op, JsonObject e, JsonObject p, JsonObject me, JsonObject env) {
        int myId = me == null ? 0 : (int) num(me.get("id"));
        int cid = me == null ? 0 : (int) num(me.get("currentCid"));
        if ("myGroups".equals(op)) {
            // 2/128: joined (1), applied (2) and gone (refused, expired, quit, removed) communities, less the records he deleted
            JsonObject out = new JsonObject();
            String[] names = {"joinList", "applyList", "goneList"};
            JsonArray[] lists = {new JsonArray(), new JsonArray(), new JsonArray()};
            for (JsonObject m : g.coll("member")) {
                JsonObject c = g.find("community", "id", m.get("communityId"));
                if (num(m.get("uid")) == myId && c != null && group(m) >= 0) {
                    lists[group(m)].add(g.view("community", c, me));
                }
            }
            for (int i = 0; i < 3; i++) {
                out.add(names[i], lists[i]);
            }
            out.addProperty("joinCount", lists[0].size());
            out.addProperty("applyCount", lists[1].size());
            out.addProperty("examCount", lists[1].size());
            out.addProperty("goneCount", lists[2].size());
            return out;
        } else if ("groupPage".equals(op)) {
            // 2/146: the whole of one of the caller's groups of 2/128, by the group's type (0 joined, 1 pending, 2 just seen)
            List<JsonObject> sel = new ArrayList<JsonObject>();
            for (JsonObject m : g.coll("member")) {
                JsonObject c = g.find("community", "id", m.get("communityId"));
                if (num(m.get("uid")) == myId && c != null && group(m) >= 0 && group(m) == (int) num(p.get("type"))) {
                    sel.add(c);
                }
            }
            return g.page("community", sel, p, me);
        } else if ("dropRecords".equals(op)) {
            // 2/145: the caller deletes his own gone records (refused, expired, quit, removed) from "just seen": that of
            // communityId (type 1 / 3), or all of them (communityId 0, type 2); the communities stay as they are
            int n = 0;
            for (JsonObject m : g.coll("member")) {
                int state = (int) num(m.get("joinState"));
                if (num(m.get("uid")) == myId && state > 2 && state != 6
                        && (num(p.get("communityId")) == 0 || num(m.get("communityId")) == num(p.get("communityId")))) {
                    m.addProperty("recordDropped", 1);
                    n++;
                }
            }
            if (n == 0 && num(p.get("communityId")) != 0) {
                throw new Engine.Fail(2, "not found");
            }
            return null;
        } else if ("communityOrder".equals(op)) {
            // 2/191: the caller's communities in the order given (a JSON list of ids)
            List<JsonElement> ids = Engine.ids(p.get("idList"));
            for (JsonObject m : g.coll("member")) {
                for (int i = 0; i < ids.size(); i++) {
                    if (num(m.get("uid")) == myId && num(m.get("communityId")) == num(ids.get(i))) {
                        m.addProperty("sort", i + 1);
                    }
                }
            }
            return null;
        } else if ("joinedList".equals(op)) {
            // 2/190: the communities the caller joined, in the order 2/191 kept (new ones first)
            List<JsonObject> sel = g.select("community", e, p, me);
            sel.sort(java.util.Comparator.comparingDouble(c -> mine(g, (int) num(c.get("id")), myId)));
            JsonArray a = new JsonArray();
            for (JsonObject c : sel) {
                a.add(g.view("community", c, me));
            }
            return a;
        } else if ("communityPage".equals(op)) {
            // 2/122: isNearbyOnly 1 lists the communities near the caller; else every community, the
            // first page headed by the nearby row (isNearby 1, its communities as communityInfoList)
            List<JsonObject> near = new ArrayList<JsonObject>();
            for (JsonObject c : g.coll("community")) {
                if (near(c, env)) {
                    near.add(0, c);
                }
            }
            if (num(p.get("isNearbyOnly")) == 1) {
                JsonObject pg = g.page("community", near, p, me);
                for (JsonElement c : pg.getAsJsonArray("data")) {
                    c.getAsJsonObject().addProperty("distanceStr", String.format(Locale.US, "%.1fkm", km(c.getAsJsonObject(), env)));
                }
                return pg;
            }
            JsonObject pg = g.page("community", g.select("community", e, p, me), p, me);
            if (num(pg.get("currentPage")) == 1 && env != null && env.has("latitude")) {
                JsonObject row = new JsonObject();
                row.addProperty("isNearby", 1);
                JsonArray info = new JsonArray();
                int from = near.isEmpty() ? 0 : (int) Math.max(0, num(p.get("count")) - 1) * 4 % near.size();
                for (int i = from; i < near.size() && i < from + 4; i++) {
                    info.add(g.view("community", near.get(i), me));
                }
                row.add("communityInfoList", info);
                JsonArray data = new JsonArray();
                data.add(row);
                data.addAll(pg.getAsJsonArray("data"));
                pg.add("data", data);
            }
            return pg;
        } else if ("nearInfo".equals(op)) {
            // 2/184: how many communities are near the caller
            int n = 0;
            for (JsonObject c : g.coll("community")) {
                n += near(c, env) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalStr", n + " communities nearby");
            o.addProperty("iconType", 1);
            return o;
        } else if ("communityHeader".equals(op)) {
            // 5/46: the current community's released home banners (slot 1) and its topics (posts of dType 33)
            JsonObject module = new JsonObject();
            JsonArray items = new JsonArray();
            for (JsonObject b : g.coll("banner")) {
                if (num(b.get("cid")) == cid && num(b.get("source")) == 1 && num(b.get("isDraft")) == 0) {
                    JsonObject item = new JsonObject();
                    item.add("id", b.get("id"));
                    item.addProperty("name", str(b, "name", ""));
                    item.addProperty("protocol", str(b, "protocol", ""));
                    JsonElement cover = b.get("cover");
                    item.addProperty("logoUrl", cover != null && cover.isJsonObject() ? str(cover.getAsJsonObject(), "url", "") : "");
                    items.add(item);
                }
            }
            module.addProperty("type", 1);
            module.add("list", items);
            JsonArray topics = new JsonArray();
            for (JsonObject d : g.coll("dynamic")) {
                if (num(d.get("cid")) == cid && num(d.get("dType")) == 33) {
                    topics.add(g.view("dynamic", d, me));
                }
            }
            JsonObject o = new JsonObject();
            o.add("dbModule", module);
            o.add("topicList", topics);
            o.addProperty("topicCount", topics.size());
            o.addProperty("isTopicOn", 1);
            return o;
        } else if ("memberCard".equals(op)) {
            // 2/140: the user's membership of exactly that community (0: none); without one, the user alone (no rel)
            JsonObject m = member(g, (int) num(p.get("communityId")), (int) num(p.get("userId")));
            if (m != null && num(p.get("communityId")) != 0) {
                // with the community's config: the card shows its group lines by showGroups (CommunityConfig's 0 where it keeps none)
                JsonObject card = g.view("member", m, me);
                JsonObject c = g.find("community", "id", m.get("communityId"));
                JsonElement config = c == null ? null : c.get("config");
                card.add("config", config != null && config.isJsonObject() ? config.deepCopy() : new JsonObject());
                return card;
            }
            JsonObject u = g.user((int) num(p.get("userId")));
            if (u == null) {
                throw new Engine.Fail(2, "no such user");
            }
            JsonObject card = new JsonObject();
            card.add("user", g.userView(u, me));
            return card;
        } else if ("memberUsers".equals(op)) {
            // 3/72: the current community's members who joined (type 1, by joinTime) or quit (type 2, by quitTime), newest first
            String field = num(p.get("type")) == 2 ? "quitTime" : "joinTime";
            List<JsonObject> in = new ArrayList<JsonObject>();
            for (JsonObject m : g.coll("member")) {
                if (num(m.get("communityId")) == cid && num(m.get(field)) > 0 && num(m.get("roleId")) != 3 && g.user((int) num(m.get("uid"))) != null) {
                    in.add(m);
                }
            }
            in.sort((a, b) -> Double.compare(num(b.get(field)), num(a.get(field))));
            List<JsonObject> users = new ArrayList<JsonObject>();
            for (JsonObject m : in) {
                users.add(g.userView(g.user((int) num(m.get("uid"))), me));
            }
            return g.page(null, users, p, me);
        } else if ("joinFees".equals(op)) {
            // 11/47 with a type (the fee-income figure's screen): the current community's paid join fees (type-7 orders, as
            // the figure sums them), newest first, each (with its payer, user, as made) with its payment time as text
            List<JsonObject> paid = paidFees(g, cid, 0, Long.MAX_VALUE);
            paid.sort((a, b) -> Double.compare(num(b.get("paymentTime")), num(a.get("paymentTime"))));
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject o : paid) {
                JsonObject v = g.view("order", o, me);
                v.addProperty("paymentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date((long) num(o.get("paymentTime")))));
                rows.add(v);
            }
            return g.page(null, rows, p, me);
        } else if ("noticeRemind".equals(op)) {
            // 2/158 (sent as a community is entered, before 2/155 names it; it names none): the newest announcement
            // (isAttention 0) and rules (isAttention 1) by others, in the communities the caller is a member of, that he
            // was not yet shown; each is shown once
            JsonObject out = new JsonObject();
            for (JsonObject n : g.coll("notice")) {
                JsonObject mine = member(g, (int) num(n.get("cid")), myId);
                if (mine == null || num(mine.get("joinState")) != 1) {
                    continue;
                }
                String slot = num(n.get("isAttention")) == 1 ? "notice" : "announce";
                boolean shown = false;
                for (JsonObject r : g.coll("noticeShown")) {
                    shown |= num(r.get("uid")) == myId && num(r.get("tid")) == num(n.get("id"));
                }
                if (num(n.get("uid")) != myId && !shown) {
                    out.add(slot, g.view("notice", n, me));
                }
            }
            for (String slot : new String[]{"announce", "notice"}) {
                if (out.has(slot)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("uid", myId);
                    r.add("tid", out.getAsJsonObject(slot).get("id"));
                    g.insert("noticeShown", r);
                }
            }
            return out;
        } else if ("noticeDetail".equals(op)) {
            // 2/150: a notice with the caller's role in its community (the detail's manage entry)
            JsonObject n = g.find("notice", "id", p.get("id"));
            if (n == null) {
                throw new Engine.Fail(2, "not found");
            }
            if (me != null) {
                // the caller has read it (its readed mark), kept once
                g.coll("noticeRead").removeIf(r -> num(r.get("uid")) == myId && num(r.get("tid")) == num(n.get("id")));
                JsonObject r = new JsonObject();
                r.addProperty("uid", myId);
                r.add("tid", n.get("id"));
                g.insert("noticeRead", r);
            }
            JsonObject v = g.view("notice", n, me);
            JsonObject m = member(g, (int) num(n.get("cid")), myId);
            v.addProperty("roleId", m == null || num(m.get("joinState")) != 1 ? 0 : (int) num(m.get("roleId")));
            return v;
        } else if ("communityData".equals(op)) {
            return data(g, str(e, "kind", ""), (int) num(p.get("type")), cid);
        }
        // 2/194: the manager menu, to a president or admin of the current community only
        JsonObject m = member(g, cid, myId);
        boolean manager = m != null && num(m.get("joinState")) == 1 && (num(m.get("roleId")) == 2 || num(m.get("roleId")) == 3);
        JsonElement menus = g.refData().get(str(e, "ref", "managerMenus"));
        return manager && menus != null ? menus.deepCopy() : new JsonArray();
    }

    /**
     * 2/172 (kind head): the community's totals; 2/174 (kind type): the figures the community chose
     * (refdata configs, configType 5, as 2/166 saved them) for today (type 1) or this month (2), with the
     * day or month before as "last"; 2/175 (kind total): all who joined and quit.
     */
    private static JsonElement data(Engine g, String kind, int type, int cid) {
        if ("total".equals(kind)) {
            JsonObject t = new JsonObject();
            t.addProperty("incrNum", String.valueOf(count(g, cid, "joinTime", 0, Long.MAX_VALUE)));
            t.addProperty("quiteNum", String.valueOf(count(g, cid, "quitTime", 0, Long.MAX_VALUE)));
            return t;
        }
        JsonArray out = new JsonArray();
        if ("head".equals(kind)) {
            int members = 0;
            int posts = 0;
            for (JsonObject m : g.coll("member")) {
                members += num(m.get("communityId")) == cid && num(m.get("joinState")) == 1 ? 1 : 0;
            }
            for (JsonObject d : g.coll("dynamic")) {
                posts += num(d.get("cid")) == cid ? 1 : 0;
            }
            out.add(figure("社员总数", members, -1, ""));
            out.add(figure("动态总数", posts, -1, ""));
            for (JsonElement f : out) {
                // each total's picture (refdata communityDataIcons)
                f.getAsJsonObject().add("icon", g.refData().getAsJsonObject("communityDataIcons").get(f.getAsJsonObject().get("item").getAsString()));
            }
            return out;
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int unit = type == 2 ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
        if (type == 2) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        long start = c.getTimeInMillis();
        c.add(unit, -1);
        long before = c.getTimeInMillis();
        JsonElement groups = g.refData().get("configs");
        for (JsonElement ge : groups == null ? new JsonArray() : groups.getAsJsonArray()) {
            if (num(ge.getAsJsonObject().get("configType")) != 5) {
                continue;
            }
            for (JsonElement ie : ge.getAsJsonObject().getAsJsonArray("configList")) {
                JsonObject item = ie.getAsJsonObject();
                int code = (int) num(item.get("code"));
                int on = (int) num(item.get("value"));
                for (JsonObject saved : g.coll("config")) {
                    if (num(saved.get("communityId")) == cid && num(saved.get("configType")) == 5 && num(saved.get("code")) == code) {
                        on = (int) num(saved.get("value"));
                    }
                }
                if (on != 1) {
                    continue;
                }
                String name = str(item, "name", "");
                if (code == 3) {
                    out.add(figure(name, fees(g, cid, start, Long.MAX_VALUE), fees(g, cid, before, start),
                            "mobase://CommunityDataJoinMoneyActivity?type=" + code));
                } else {
                    String field = code == 1 ? "joinTime" : "quitTime";
                    out.add(figure(name, count(g, cid, field, start, Long.MAX_VALUE), count(g, cid, field, before, start),
                            "mobase://CommunityDataMemberActivity?type=" + code));
                }
            }
        }
        return out;
    }

    private static JsonObject figure(String item, double current, double last, String protocol) {
        JsonObject f = new JsonObject();
        f.addProperty("item", item);
        f.addProperty("color", "#333333");
        f.addProperty("current", String.format(Locale.US, current % 1 == 0 ? "%.0f" : "%.2f", current));
        if (last >= 0) {
            f.addProperty("last", String.format(Locale.US, last % 1 == 0 ? "%.0f" : "%.2f", last));
        }
        f.addProperty("protocol", protocol);
        return f;
    }

    /** Members of the community whose time field (joinTime, quitTime) falls in [from, to); not its president, who made it. */
    static int count(Engine g, int cid, String field, long from, long to) {
        int n = 0;
        for (JsonObject m : g.coll("member")) {
            long t = (long) num(m.get(field));
            n += num(m.get("communityId")) == cid && t > 0 && t >= from && t < to && num(m.get("roleId")) != 3 ? 1 : 0;
        }
        return n;
    }

    /** Entry fees (paid orders of type 7) the community received in [from, to). */
    private static double fees(Engine g, int cid, long from, long to) {
        double sum = 0;
        for (JsonObject o : paidFees(g, cid, from, to)) {
            sum += num(o.get("totalPrice"));
        }
        return sum;
    }

    /** The community's join fees (type-7 orders) paid in [from, to): what the fee-income figure sums and its list (11/47) shows. */
    private static List<JsonObject> paidFees(Engine g, int cid, long from, long to) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : g.coll("order")) {
            long t = (long) num(o.get("paymentTime"));
            if (num(o.get("communityId")) == cid && num(o.get("orderType")) == 7 && t >= from && t < to && t > 0) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The "新圈友" card (dType 39) that heads the caller's current community's street once a member joined: its newest
     * joined member (joinTime, as 3/72 lists them); the card opens the new-members list. Null before anyone joined.
     */
    static JsonObject newMembersCard(Engine g, JsonObject me) {
        int cid = me == null ? 0 : (int) num(me.get("currentCid"));
        JsonObject newest = null;
        for (JsonObject m : g.coll("member")) {
            if (cid != 0 && num(m.get("communityId")) == cid && num(m.get("joinState")) == 1 && num(m.get("joinTime")) > 0 && num(m.get("roleId")) != 3
                    && g.user((int) num(m.get("uid"))) != null && (newest == null || num(m.get("joinTime")) >= num(newest.get("joinTime")))) {
                newest = m;
            }
        }
        if (newest == null) {
            return null;
        }
        JsonObject u = g.userView(g.user((int) num(newest.get("uid"))), me);
        JsonObject card = new JsonObject();
        card.addProperty("dType", 39);
        card.addProperty("title", "新圈友");
        card.add("userName", u.get("userName"));
        card.add("headUrl", u.get("headUrl"));
        card.addProperty("timeDesc", new java.text.SimpleDateFormat("MM-dd HH:mm", Locale.US).format(new java.util.Date((long) num(newest.get("joinTime")))));
        return card;
    }

    static JsonObject member(Engine g, int cid, int uid) {
        for (JsonObject m : g.coll("member")) {
            if (uid != 0 && num(m.get("communityId")) == cid && num(m.get("uid")) == uid) {
                return m;
            }
        }
        return null;
    }

    /** The caller's own place for a community in his list (2/191), -1 when he never ordered it. */
    private static double mine(Engine g, int cid, int uid) {
        JsonObject m = member(g, cid, uid);
        return m == null || !m.has("sort") ? -1 : num(m.get("sort"));
    }

    /** Whether the community lies within NEAR_KM of the caller's location (common query parameters). */
    private static boolean near(JsonObject c, JsonObject env) {
        return env != null && env.has("latitude") && c.has("latitude") && c.has("longitude") && km(c, env) <= NEAR_KM;
    }

    private static double km(JsonObject c, JsonObject env) {
        double la1 = Math.toRadians(num(env.get("latitude")));
        double la2 = Math.toRadians(num(c.get("latitude")));
        double dLo = Math.toRadians(num(c.get("longitude")) - num(env.get("longitude")));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Whether the user is president or admin (roleId 3 / 2) of the community an item belongs to. */
    static boolean manages(Engine g, JsonObject item, int uid) {
        List<JsonElement> cids = new ArrayList<JsonElement>();
        cids.add(item.get("cid"));
        cids.add(item.get("communityId"));
        for (JsonElement cat : Engine.ids(item.get("categoryList"))) {
            cids.add(cat.isJsonObject() ? cat.getAsJsonObject().get("communityId") : null);
        }
        for (JsonElement c : cids) {
            JsonObject m = c == null ? null : member(g, (int) num(c), uid);
            if (m != null && num(c) > 0 && num(m.get("joinState")) == 1 && (num(m.get("roleId")) == 2 || num(m.get("roleId")) == 3)) {
                return true;
            }
        }
        return false;
    }

    /** The sort key of a member's name: Latin letters upper-cased (the member list's letter index). */
    static String pinyin(String name) {
        return name == null ? "" : name.toUpperCase(Locale.ROOT);
    }

    /** The group of 2/128 a member record falls in: 0 joined, 1 applied, 2 gone (refused, expired, quit, removed); -1 none (no record, 6, or deleted). */
    private static int group(JsonObject m) {
        int state = (int) num(m.get("joinState"));
        return state == 0 || state == 6 || num(m.get("recordDropped")) != 0 ? -1 : state == 1 ? 0 : state == 2 ? 1 : 2;
    }

}
