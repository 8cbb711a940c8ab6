/*
 * Part of the stand-in for the app's own server (see StubServer). The real server's hosts are left
 * out of the code and no registry serves it; this stand-in is written from the app's requests and
 * parsers alone.
 *
 * Credit holds the named operations around trades between two users: order evaluations (12/1 write,
 * 12/2 edit, 12/3 lists, 12/4 statistics), another user's credit summary (3/51) with the caller's
 * remark on them (3/52), and a shop's VIP levels (10/34 list, 10/35 save) and customer discounts (10/37).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static standin.server.Engine.num;
import static standin.server.Engine.str;

final class Credit {

    private Credit() {
    }

    static boolean handles(String op) {
        return op.startsWith("appraise") || op.startsWith("vip") || "userCredit".equals(op) || "userRemark".equals(op);
    }

    static JsonElement run(Engine g, String op, JsonObject p, JsonObject me) {
        if (me == null) {
            throw new Engine.Fail(4, "please log in first");
        }
        int myId = (int) num(me.get("id"));
        if ("appraise".equals(op)) {
            return appraise(g, p, me);
        } else if ("appraiseEdit".equals(op)) {
            for (JsonObject a : g.coll("appraise")) {
                if (num(a.get("id")) == num(p.get("id")) && num(a.get("fromUid")) == myId) {
                    a.addProperty("level", (int) num(p.get("level")));
                    a.addProperty("remark", str(p, "remark", ""));
                    a.addProperty("isAnonymous", (int) num(p.get("isAnonymous")));
                    a.addProperty("isModify", 1);
                    return null;
                }
            }
            throw new Engine.Fail(2, "no such evaluation");
        } else if ("appraiseList".equals(op)) {
            int uid = num(p.get("attUserId")) > 0 ? (int) num(p.get("attUserId")) : myId;
            List<JsonObject> rows = rows(g, uid, (int) num(p.get("type")));
            Collections.reverse(rows);
            return g.page(null, rows, p, me);
        } else if ("appraiseStats".equals(op)) {
            return stats(g, num(p.get("attUserId")) > 0 ? (int) num(p.get("attUserId")) : myId);
        } else if ("userRemark".equals(op)) {
            remarkItem(g, myId, (int) num(p.get("attUid")), true).addProperty("remark", str(p, "remark", ""));
            return null;
        } else if ("userCredit".equals(op)) {
            return userCredit(g, (int) num(p.has("attUid") ? p.get("attUid") : p.get("wxUid")), me);
        } else if ("vipLevels".equals(op)) {
            return levels(g, myId);
        } else if ("vipModel".equals(op)) {
            JsonElement model = p.get("model");
            if (model == null || !model.isJsonArray()) {
                throw new Engine.Fail(2, "model missing");
            }
            List<JsonObject> all = g.coll("vip");
            all.removeIf(v -> num(v.get("uid")) == myId);
            int level = 0;
            for (JsonElement x : model.getAsJsonArray()) {
                JsonObject m = x.getAsJsonObject();
                JsonObject v = new JsonObject();
                v.addProperty("id", (int) num(m.get("id")));
                v.addProperty("uid", myId);
                v.addProperty("level", ++level);
                v.addProperty("levelDesc", str(m, "levelDesc", ""));
                v.addProperty("discount", num(m.get("discount")));
                v.addProperty("price", num(m.get("price")));
                v.addProperty("amount", (int) num(m.get("amount")));
                g.insert("vip", v);
            }
            return null;
        } else if ("vipDiscount".equals(op)) {
            int uid = (int) num(p.has("uid") ? p.get("uid") : p.get("wxUid"));
            JsonObject c = null;
            for (JsonObject x : g.coll("vipCustomer")) {
                if (num(x.get("uid")) == myId && num(x.get("attUid")) == uid) {
                    c = x;
                }
            }
            if (c == null) {
                c = new JsonObject();
                c.addProperty("uid", myId);
                c.addProperty("attUid", uid);
                g.insert("vipCustomer", c);
            }
            c.addProperty("discount", num(p.get("discount")));
            return null;
        }
        throw new Engine.Fail(2, "stand-in server: unknown operation " + op);
    }

    /** 12/1: one evaluation row per evaluated order line; the caller is that order's buyer or seller. */
    private static JsonElement appraise(Engine g, JsonObject p, JsonObject me) {
        JsonObject d = p.has("detail") && p.get("detail").isJsonObject() ? p.getAsJsonObject("detail") : p;
        JsonObject order = null;
        for (JsonObject o : g.coll("order")) {
            if (str(o, "orderNum", "").equals(str(d, "orderNum", "-"))) {
                order = o;
            }
        }
        if (order == null) {
            throw new Engine.Fail(2, "no such order");
        }
        int myId = (int) num(me.get("id"));
        boolean byBuyer = num(order.get("buyerId")) == myId;
        if (!byBuyer && num(order.get("sellerId")) != myId) {
            throw new Engine.Fail(2, "not your order");
        }
        JsonObject buyer = g.user((int) num(order.get("buyerId")));
        JsonObject seller = g.user((int) num(order.get("sellerId")));
        JsonArray lines = d.has("oieList") && d.get("oieList").isJsonArray() ? d.getAsJsonArray("oieList") : new JsonArray();
        for (JsonElement x : lines) {
            JsonObject it = x.getAsJsonObject();
            JsonObject line = new JsonObject();
            if (order.has("items") && order.get("items").isJsonArray()) {
                for (JsonElement l : order.getAsJsonArray("items")) {
                    if (num(l.getAsJsonObject().get("id")) == num(it.get("itemId"))) {
                        line = l.getAsJsonObject();
                    }
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("orderNum", str(order, "orderNum", ""));
            a.addProperty("itemId", (int) num(it.get("itemId")));
            a.addProperty("level", num(it.get("level")) == 0 ? 1 : (int) num(it.get("level")));
            a.addProperty("remark", str(it, "remark", ""));
            a.add("picList", it.has("picList") ? it.get("picList") : new JsonArray());
            a.addProperty("title", str(line, "title", ""));
            JsonObject goods = g.find("goods", "id", line.get("pid"));
            a.addProperty("phase", goods == null ? 0 : (int) num(goods.get("phase")));     // the goods' 成色 (瑕疵 label)
            if (byBuyer && line.has("pid")) {
                // a buyer's evaluation is one of the goods' evaluations (12/11 by pid)
                a.add("pid", line.get("pid"));
            }
            if (line.has("cover")) {
                a.add("cover", line.get("cover"));
            }
            a.addProperty("fromUid", myId);
            a.addProperty("toUid", (int) num(order.get(byBuyer ? "sellerId" : "buyerId")));
            a.addProperty("byBuyer", byBuyer ? 1 : 0);
            a.addProperty("isAnonymous", (int) num(d.get("isAnonymous")));
            a.addProperty("isModify", 0);
            a.addProperty("buyerUserName", buyer == null ? "" : str(buyer, "nickname", ""));
            a.addProperty("sellerUserName", seller == null ? "" : str(seller, "nickname", ""));
            if (buyer != null) {
                a.add("buyerUserInfo", g.userView(buyer, me));
            }
            if (seller != null) {
                a.add("sellerUserInfo", g.userView(seller, me));
            }
            if (byBuyer && d.has("use")) {
                a.add("use", d.get("use"));
            }
            a.addProperty("createTime", System.currentTimeMillis());
            g.insert("appraise", a);
        }
        order.addProperty("evaluateType", (int) num(order.get("evaluateType")) | (byBuyer ? 1 : 2));
        return null;
    }

    /** Evaluation rows of a user by list type: 1 received as buyer, 2 received as seller, 3 given to sellers, 4 given to buyers. */
    private static List<JsonObject> rows(Engine g, int uid, int type) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject a : g.coll("appraise")) {
            boolean byBuyer = num(a.get("byBuyer")) == 1;
            boolean to = num(a.get("toUid")) == uid;
            boolean from = num(a.get("fromUid")) == uid;
            if ((type == 1 && to && !byBuyer) || (type == 2 && to && byBuyer) || (type == 3 && from && byBuyer)
                    || (type == 4 && from && !byBuyer)) {
                out.add(a);
            }
        }
        return out;
    }

    static JsonObject stats(Engine g, int uid) {
        JsonObject s = new JsonObject();
        String[] sides = {"buyer", "seller"};
        for (int i = 0; i < 2; i++) {
            int[] n = new int[4];
            for (JsonObject a : rows(g, uid, i + 1)) {
                int level = (int) num(a.get("level"));
                n[level >= 1 && level <= 3 ? level : 1]++;
            }
            int total = n[1] + n[2] + n[3];
            s.addProperty(sides[i] + "GoodsCount", n[1]);
            s.addProperty(sides[i] + "MiddlesCount", n[2]);
            s.addProperty(sides[i] + "BadsCount", n[3]);
            s.addProperty(sides[i] + "TotalCount", total);
            s.addProperty(sides[i] + "GoodRate", rate(n[1], total));
        }
        s.addProperty("giveSellerCount", rows(g, uid, 3).size());
        s.addProperty("giveBuyerCount", rows(g, uid, 4).size());
        return s;
    }

    private static String rate(int good, int total) {
        return total == 0 ? "100%" : Math.round(good * 100.0 / total) + "%";
    }

    /** 3/51: what the caller sees of another user as a trading party. */
    private static JsonObject userCredit(Engine g, int uid, JsonObject me) {
        JsonObject u = g.user(uid);
        if (u == null) {
            throw new Engine.Fail(2, "no such user");
        }
        int myId = (int) num(me.get("id"));
        JsonObject s = stats(g, uid);
        JsonObject c = new JsonObject();
        c.add("user", g.userView(u, me));
        c.add("buyerGoodRate", s.get("buyerGoodRate"));
        c.add("buyerGoodsCount", s.get("buyerGoodsCount"));
        c.add("sellerGoodRate", s.get("sellerGoodRate"));
        c.add("sellerGoodsCount", s.get("sellerGoodsCount"));
        int given = 0;
        int givenGood = 0;
        for (int type = 3; type <= 4; type++) {
            for (JsonObject a : rows(g, uid, type)) {
                given++;
                givenGood += num(a.get("level")) <= 1 ? 1 : 0;
            }
        }
        c.addProperty("giveOtherGoodRate", rate(givenGood, given));
        int bought = 0;
        double spent = 0;
        int inMine = 0;
        int inHis = 0;
        int myShopAmount = 0;
        double myShopPrice = 0;
        for (JsonObject o : g.coll("order")) {
            int buyer = (int) num(o.get("buyerId"));
            int seller = (int) num(o.get("sellerId"));
            if (buyer == uid) {
                bought++;
                spent += num(o.get("totalPrice"));
            }
            if (buyer == uid && seller == myId) {
                inMine++;
                if (num(o.get("orderState")) == 5) {
                    myShopAmount++;
                    myShopPrice += num(o.get("totalPrice"));
                }
            }
            if (buyer == myId && seller == uid) {
                inHis++;
            }
        }
        c.addProperty("unitPrice", bought == 0 ? 0 : spent / bought);
        c.addProperty("inMyShopCount", inMine);
        c.addProperty("inHisShopCount", inHis);
        JsonObject r = remarkItem(g, myId, uid, false);
        c.addProperty("remark", r == null ? "" : str(r, "remark", ""));
        JsonArray levels = levels(g, myId);
        double set = 0;
        for (JsonObject x : g.coll("vipCustomer")) {
            if (num(x.get("uid")) == myId && num(x.get("attUid")) == uid) {
                set = num(x.get("discount"));
            }
        }
        if (levels.size() > 0 || set > 0) {
            // the customer's level in the caller's shop: the highest whose trade amount and count he reached
            String levelDesc = "";
            double discount = 10;
            for (JsonElement x : levels) {
                JsonObject v = x.getAsJsonObject();
                if (myShopPrice >= num(v.get("price")) && myShopAmount >= num(v.get("amount"))) {
                    levelDesc = str(v, "levelDesc", "");
                    discount = num(v.get("discount"));
                }
            }
            if (set > 0 && set < discount) {
                discount = set;
            }
            JsonObject vip = new JsonObject();
            vip.addProperty("levelDesc", levelDesc);
            vip.addProperty("vipDesc", (levelDesc + " " + (discount < 10 ? discount + "折" : "")).trim());
            vip.addProperty("discountSpec", discount);
            vip.addProperty("amount", myShopAmount);
            vip.addProperty("price", myShopPrice);
            c.add("vipLevel", vip);
        }
        return c;
    }

    /**
     * The discount in tenths (10: none) that a seller's shop gives a buyer: the highest VIP level whose
     * finished orders' count and amount he reached, or the lower one the seller gave him (10/37).
     */
    static double discount(Engine g, int sellerId, int buyerId) {
        int count = 0;
        double amount = 0;
        for (JsonObject o : g.coll("order")) {
            if (num(o.get("buyerId")) == buyerId && num(o.get("sellerId")) == sellerId && num(o.get("orderState")) == 5) {
                count++;
                amount += num(o.get("totalPrice"));
            }
        }
        double discount = 10;
        for (JsonElement x : levels(g, sellerId)) {
            JsonObject v = x.getAsJsonObject();
            if (amount >= num(v.get("price")) && count >= num(v.get("amount")) && num(v.get("discount")) > 0) {
                discount = num(v.get("discount"));
            }
        }
        for (JsonObject x : g.coll("vipCustomer")) {
            if (num(x.get("uid")) == sellerId && num(x.get("attUid")) == buyerId && num(x.get("discount")) > 0) {
                discount = Math.min(discount, num(x.get("discount")));
            }
        }
        return discount;
    }

    /** The caller's VIP levels, lowest first. */
    private static JsonArray levels(Engine g, int myId) {
        JsonArray out = new JsonArray();
        for (JsonObject v : g.coll("vip")) {
            if (num(v.get("uid")) == myId) {
                out.add(v);
            }
        }
        return out;
    }

    private static JsonObject remarkItem(Engine g, int myId, int attUid, boolean make) {
        for (JsonObject r : g.coll("userRemark")) {
            if (num(r.get("uid")) == myId && num(r.get("attUid")) == attUid) {
                return r;
            }
        }
        if (!make) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.addProperty("uid", myId);
        r.addProperty("attUid", attUid);
        r.add("remark", new JsonPrimitive(""));
        return g.insert("userRemark", r);
    }
}
