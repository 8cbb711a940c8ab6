/*
 * Part of the stand-in for the app's own server (see StubServer). The real server's hosts are left
 * out of the code and no registry serves it; this stand-in is written from the app's requests and
 * parsers alone.
 *
 * Accounts: the operations of pairs.json that are more than a plain collection operation:
 * accounts and sessions, verification codes, third-party bindings, passwords, the OSS credentials,
 * community joining, the cart, orders and the wallet. Payments answer unpaid unless a test has
 * called StubServer.setPaymentsSucceed(true).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Engine.num;
import static standin.server.Engine.str;

final class Accounts {

    private Accounts() {
    }

    static JsonElement run(Engine g, String op, JsonObject e, JsonObject p, JsonObject me, JsonObject env) {
        if ("login".equals(op)) {
            return login(g, p);
        } else if ("register".equals(op)) {
            return register(g, e, p);
        } else if ("sendCode".equals(op)) {
            String mobile = str(p, "mobile", me == null ? "" : str(me, "mobile", ""));
            if (mobile.isEmpty()) {
                throw new Engine.Fail(2, "mobile number missing");
            }
            g.newCode(mobile);
            return null;
        } else if ("verifyCode".equals(op)) {
            checkCode(g, p);
            return null;
        } else if ("bindTp".equals(op)) {
            checkCode(g, p);
            JsonObject u = g.userByMobile(str(p, "mobile", ""));
            if (u != null) {
                tp(u).addProperty(str(p, "tpType", ""), str(p, "tpToken", ""));
            }
            return bound(u != null);
        } else if ("boundData".equals(op)) {
            return bound(byTp(g, p) != null);
        } else if ("bindMe".equals(op)) {
            tp(me).addProperty(str(p, "tpType", ""), str(p, "tpToken", ""));
            return bound(true);
        } else if ("unbindTp".equals(op)) {
            tp(me).remove(str(p, "tpType", ""));
            return new JsonPrimitive(1);
        } else if ("changePassword".equals(op)) {
            if (!str(p, "oldPassword", "").equals(str(me, "password", ""))) {
                throw new Engine.Fail(2, "the old password is wrong");
            }
            me.addProperty("password", str(p, "newsPassword", ""));
            return null;
        } else if ("setPassword".equals(op)) {
            me.addProperty("password", str(p, "password", ""));
            return null;
        } else if ("checkPassword".equals(op)) {
            return new JsonPrimitive(str(p, "password", "").equals(str(me, "password", "")) ? 1 : 0);
        } else if ("transPwd".equals(op)) {
            return new JsonPrimitive(me.has("transPwd") && str(p, "transPwd", "").equals(str(me, "transPwd", "")));
        } else if ("setTransPwd".equals(op)) {
            String pw = str(p, "transPwd", str(p, "password", ""));
            me.addProperty("transPwd", pw);
            return new JsonPrimitive(true);
        } else if ("hasTransPwd".equals(op)) {
            return new JsonPrimitive(me != null && me.has("transPwd"));
        } else if ("updateMe".equals(op)) {
            return updateMe(g, e, p, me);
        } else if ("sts".equals(op)) {
            JsonObject s = new JsonObject();
            s.addProperty("access_key_id", "standin-" + g.randomText(8));
            s.addProperty("access_key_secret", g.randomText(24));
            s.addProperty("secret_token", g.randomText(32));
            s.addProperty("expir", Engine.utc(System.currentTimeMillis() + 3600 * 1000L));
            s.addProperty("endpoint", g.base + "/oss");
            s.addProperty("bucketName", StubServer.BUCKET);
            return s;
        } else if ("join".equals(op)) {
            return join(g, p, me);
        } else if ("cart".equals(op)) {
            return cart(g, p, me);
        } else if ("cartCount".equals(op)) {
            for (JsonElement x : Engine.ids(p.get("productInfo"))) {
                if (!x.isJsonObject()) {
                    continue;
                }
                JsonObject o = x.getAsJsonObject();
                for (JsonObject c : g.coll("cart")) {
                    if (num(c.get("uid")) == num(me.get("id")) && (num(c.get("pid")) == num(o.get("pid"))
                            || num(c.get("id")) == num(o.get("id")) || num(c.get("pid")) == num(o.get("id")))
                            && (!o.has("styleId") || num(c.get("styleId")) == num(o.get("styleId")))) {
                        c.addProperty("count", num(o.has("count") ? o.get("count") : o.get("selectCount")));
                    }
                }
            }
            return null;
        } else if ("submitOrder".equals(op)) {
            return submitOrder(g, p, me);
        } else if ("pay".equals(op)) {
            return pay(g, e, p, me);
        } else if ("wallet".equals(op)) {
            JsonObject w = new JsonObject();
            w.addProperty("balance", num(me.get("balance")));
            w.addProperty("amount", num(me.get("balance")));
            w.addProperty("totalAmount", num(me.get("balance")));
            w.addProperty("hasTransPwd", me.has("transPwd") ? 1 : 0);
            w.addProperty("isSetPwd", me.has("transPwd") ? 1 : 0);
            return w;
        } else if ("withdraw".equals(op) || "transfer".equals(op)) {
            double amount = num(p.get("amount"));
            if (!me.has("transPwd") || !str(p, "transPwd", "").equals(str(me, "transPwd", ""))) {
                throw new Engine.Fail(2, "wrong payment password");
            }
            if (amount <= 0 || amount > num(me.get("balance"))) {
                throw new Engine.Fail(2, "insufficient balance");
            }
            JsonObject to = null;
            if ("transfer".equals(op)) {
                to = g.userByMobile(str(p, "mobile", ""));
                if (to == null) {
                    throw new Engine.Fail(2, "no user with that mobile number");
                }
            }
            me.addProperty("balance", num(me.get("balance")) - amount);
            bill(g, me, -amount, "transfer".equals(op) ? "transfer" : "withdraw", p);
            if (to != null) {
                to.addProperty("balance", num(to.get("balance")) + amount);
                bill(g, to, amount, "transfer", p);
            } else {
                JsonObject w = p.deepCopy();
                w.remove("transPwd");
                w.addProperty("state", 0);
                g.owner(w, me);
                g.insert("withdraw", w);
            }
            return null;
        }
        throw new Engine.Fail(2, "stand-in server: unknown operation " + op);
    }

    private static JsonElement login(Engine g, JsonObject p) {
        JsonObject u;
        if (p.has("tpType") && p.has("tpToken")) {
            u = byTp(g, p);
            if (u == null) {
                throw new Engine.Fail(2, "this account is not bound yet");
            }
        } else {
            u = g.userByMobile(str(p, "mobile", ""));
            if (u == null || !str(p, "password", "").equals(str(u, "password", ""))) {
                throw new Engine.Fail(2, "wrong mobile number or password");
            }
        }
        return session(g, u);
    }

    static JsonObject session(Engine g, JsonObject u) {
        String t = g.newToken(u);
        JsonObject v = g.ownView(u);
        v.addProperty("token", t);
        return v;
    }

    static JsonElement register(Engine g, JsonObject e, JsonObject p) {
        String mobile = str(p, "mobile", "");
        JsonObject u = g.userByMobile(mobile);
        if (p.has("tpType") && u != null) {
            // binding a third-party account to an existing number (RegisterRequest2.bindThirdParty)
            tp(u).addProperty(str(p, "tpType", ""), str(p, "tpToken", ""));
            return session(g, u);
        }
        if (mobile.isEmpty()) {
            throw new Engine.Fail(2, "mobile number missing");
        }
        if (u != null) {
            throw new Engine.Fail(2, "this mobile number is already registered");
        }
        if (p.has("code")) {
            checkCode(g, p);
        }
        u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("nationCode", str(p, "nationCode", "86"));
        u.addProperty("password", str(p, "password", ""));
        u.addProperty("nickname", "");
        u.addProperty("head", "");
        u.addProperty("sex", 0);
        u.addProperty("signature", "");
        u.addProperty("birthday", "");
        u.addProperty("role", 0);
        u.addProperty("privacy", 0);
        u.addProperty("isPersonage", 0);
        u.addProperty("isIdentified", 0);
        u.addProperty("isAuth", 0);
        u.addProperty("isInvited", 0);
        u.addProperty("pritLevel", 0);
        u.addProperty("balance", 0);
        u.addProperty("rnd", g.randomText(6));
        u.addProperty("createTime", System.currentTimeMillis());
        g.insert("user", u);
        int id = (int) num(u.get("id"));
        u.addProperty("imAcct", "im" + id);
        u.addProperty("imPwd", g.randomText(12));
        u.addProperty("userid", String.valueOf(id));
        if (p.has("tpType")) {
            tp(u).addProperty(str(p, "tpType", ""), str(p, "tpToken", ""));
        }
        JsonObject rest = p.deepCopy();
        for (String k : new String[]{"mobile", "password", "code", "tpType", "tpToken", "nationCode"}) {
            rest.remove(k);
        }
        profile(g, u, rest);
        return "object".equals(str(e, "shape", "")) ? session(g, u) : null;
    }

    private static JsonElement updateMe(Engine g, JsonObject e, JsonObject p, JsonObject me) {
        JsonObject rest = p.deepCopy();
        if (rest.has("newsMobile")) {
            if (p.has("code")) {
                JsonObject c = new JsonObject();
                c.addProperty("mobile", str(p, "newsMobile", ""));
                c.add("code", p.get("code"));
                checkCode(g, c);
            }
            if (g.userByMobile(str(p, "newsMobile", "")) != null) {
                throw new Engine.Fail(2, "this mobile number is already registered");
            }
            rest.add("mobile", rest.remove("newsMobile"));
        }
        for (String k : new String[]{"userId", "code", "token", "password", "transPwd", "id", "balance", "role"}) {
            rest.remove(k);
        }
        profile(g, me, rest);
        return g.ownView(me);
    }

    /** Copies profile fields, in the names the app's User reads (nickname, head, avatar). */
    private static void profile(Engine g, JsonObject u, JsonObject f) {
        if (f.has("nickName")) {
            f.add("nickname", f.remove("nickName"));
        }
        if (f.has("headUrl")) {
            f.add("head", f.remove("headUrl"));
        }
        g.urls(f);
        JsonElement av = f.get("avatar");
        if (av != null && av.isJsonArray() && av.getAsJsonArray().size() > 0) {
            av = av.getAsJsonArray().get(0);
            f.add("avatar", av);
        }
        if (av != null && av.isJsonObject() && av.getAsJsonObject().has("url")) {
            f.addProperty("head", str(av.getAsJsonObject(), "url", ""));
        } else if (av != null && av.isJsonPrimitive() && !av.getAsString().isEmpty()) {
            JsonObject tmp = new JsonObject();
            tmp.add("url", av);
            g.urls(tmp);
            f.add("head", tmp.get("url"));
            f.add("avatar", tmp);
        }
        for (Map.Entry<String, JsonElement> en : f.entrySet()) {
            u.add(en.getKey(), en.getValue());
        }
    }

    private static void checkCode(Engine g, JsonObject p) {
        String sent = g.lastCode(str(p, "mobile", ""));
        if (sent == null) {
            throw new Engine.Fail(2, "no verification code was sent to this number");
        }
        if (!sent.equals(str(p, "code", ""))) {
            throw new Engine.Fail(2, "wrong verification code");
        }
    }

    private static JsonObject tp(JsonObject u) {
        if (!u.has("tp") || !u.get("tp").isJsonObject()) {
            u.add("tp", new JsonObject());
        }
        return u.getAsJsonObject("tp");
    }

    private static JsonObject byTp(Engine g, JsonObject p) {
        String type = str(p, "tpType", "");
        String token = str(p, "tpToken", "");
        for (JsonObject u : g.coll("user")) {
            if (u.has("tp") && token.equals(str(u.getAsJsonObject("tp"), type, null))) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject bound(boolean exists) {
        JsonObject b = new JsonObject();
        b.addProperty("isExists", exists ? 1 : 0);
        b.addProperty("boundStatus", exists ? 1 : 0);
        return b;
    }

    /** 2/124: join a community; entry type 1 joins at once, 2/3 waits for approval, 4 needs payment. */
    private static JsonElement join(Engine g, JsonObject p, JsonObject me) {
        int cid = (int) num(p.get("communityId"));
        JsonObject c = g.find("community", "id", new JsonPrimitive(cid));
        if (c == null) {
            throw new Engine.Fail(2, "no such community");
        }
        int entry = (int) num(p.get("entryType"));
        if (entry == 0) {
            entry = (int) num(c.get("entryType"));
        }
        if (entry == 4 && !g.paymentsSucceed) {
            throw new Engine.Fail(2, "this community charges a fee; the payment is not completed");
        }
        JsonObject m = null;
        for (JsonObject x : g.coll("member")) {
            if (num(x.get("communityId")) == cid && num(x.get("uid")) == num(me.get("id"))) {
                m = x;
            }
        }
        if (m == null) {
            m = new JsonObject();
            m.addProperty("communityId", cid);
            m.addProperty("cid", cid);
            m.addProperty("roleId", 1);
            g.owner(m, me);
            g.insert("member", m);
        }
        m.addProperty("joinState", entry == 2 || entry == 3 ? 2 : 1);
        m.addProperty("joinTime", System.currentTimeMillis());
        m.addProperty("remark", str(p, "remark", ""));
        if (p.has("imgs")) {
            m.add("imgs", p.get("imgs"));
        }
        return null;
    }

    /** 10/24: the cart as ShoppingCart, one entry per seller with its goods in pdList. */
    private static JsonElement cart(Engine g, JsonObject p, JsonObject me) {
        Map<Integer, JsonObject> bySeller = new LinkedHashMap<Integer, JsonObject>();
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject c : g.coll("cart")) {
            if (num(c.get("uid")) == num(me.get("id"))) {
                mine.add(0, c);
            }
        }
        for (JsonObject c : mine) {
            JsonObject goods = g.find("goods", "id", c.get("pid"));
            int seller = goods == null ? 0 : (int) num(goods.get("uid"));
            JsonObject grp = bySeller.get(seller);
            if (grp == null) {
                grp = new JsonObject();
                JsonObject su = g.user(seller);
                JsonObject u = new JsonObject();
                u.addProperty("id", seller);
                u.addProperty("nickname", su == null ? "" : str(su, "nickname", ""));
                u.addProperty("head", su == null ? "" : str(su, "head", ""));
                grp.add("user", u);
                grp.add("pdList", new JsonArray());
                grp.addProperty("isExpired", 0);
                bySeller.put(seller, grp);
            }
            JsonObject pd = new JsonObject();
            pd.add("id", c.get("pid"));
            pd.add("cartId", c.get("id"));
            pd.add("styleId", c.get("styleId"));
            pd.addProperty("selectCount", num(c.get("count")));
            if (goods != null) {
                pd.add("title", goods.get("title"));
                pd.addProperty("price", num(goods.get("price")));
                pd.addProperty("oldPrice", num(goods.get("price")));
                pd.addProperty("stock", num(goods.get("stock")));
                pd.addProperty("commodityPhase", num(goods.get("commodityPhase")));
                JsonElement pic = goods.has("mainPic") ? goods.get("mainPic") : goods.get("cover");
                if (pic != null) {
                    pd.add("mainPic", pic);
                }
            } else {
                pd.addProperty("loseMessage", "this item is no longer available");
            }
            grp.getAsJsonArray("pdList").add(pd);
        }
        return g.page(null, new ArrayList<JsonObject>(bySeller.values()), p, me);
    }

    /** 11/1: one order per seller entry of detail, unpaid; its goods leave the cart. */
    private static JsonElement submitOrder(Engine g, JsonObject p, JsonObject me) {
        JsonArray out = new JsonArray();
        JsonObject address = g.find("address", "id", p.get("addressId"));
        for (JsonElement d : Engine.ids(p.get("detail"))) {
            if (!d.isJsonObject()) {
                continue;
            }
            JsonObject so = d.getAsJsonObject();
            JsonObject o = new JsonObject();
            JsonArray items = new JsonArray();
            double total = 0;
            int seller = (int) num(so.get("userId"));
            for (JsonElement it : Engine.ids(so.get("items"))) {
                if (!it.isJsonObject()) {
                    continue;
                }
                JsonObject ci = it.getAsJsonObject();
                JsonObject goods = g.find("goods", "id", ci.get("pid"));
                int count = Math.max(1, (int) num(ci.get("num")));
                double price = goods != null ? num(goods.get("price")) : num(ci.get("amount")) / count;
                if (goods != null && seller == 0) {
                    seller = (int) num(goods.get("uid"));
                }
                JsonObject line = new JsonObject();
                line.add("pid", ci.get("pid"));
                line.addProperty("count", count);
                line.addProperty("unitPrice", price);
                line.addProperty("originPrice", price);
                line.addProperty("title", goods == null ? str(ci, "name", "") : str(goods, "title", ""));
                if (goods != null && goods.has("cover")) {
                    line.add("cover", goods.get("cover"));
                }
                line.addProperty("buyerId", num(me.get("id")));
                line.addProperty("sellerId", seller);
                items.add(line);
                total += price * count;
                List<JsonObject> cart = g.coll("cart");
                for (JsonObject c : new ArrayList<JsonObject>(cart)) {
                    if (num(c.get("uid")) == num(me.get("id")) && Engine.eq(c.get("pid"), ci.get("pid"))) {
                        cart.remove(c);
                    }
                }
            }
            double post = num(so.get("totalPostFee"));
            o.add("items", items);
            o.addProperty("orderType", num(p.has("orderType") ? p.get("orderType") : so.get("orderType")));
            o.addProperty("orderState", 1);
            o.addProperty("buyerId", num(me.get("id")));
            o.addProperty("buyerUserName", str(me, "nickname", ""));
            o.addProperty("buyerRemark", str(so, "remark", ""));
            o.addProperty("sellerId", seller);
            JsonObject su = g.user(seller);
            o.addProperty("sellerUserName", su == null ? "" : str(su, "nickname", ""));
            o.addProperty("postFee", post);
            o.addProperty("totalPrice", total + post);
            o.addProperty("totalNum", items.size());
            o.addProperty("createTime", System.currentTimeMillis());
            o.addProperty("addressId", num(p.get("addressId")));
            if (address != null) {
                o.add("address", address.deepCopy());
            }
            g.insert("order", o);
            o.addProperty("orderNum", orderNo(o));
            for (JsonElement l : items) {
                l.getAsJsonObject().addProperty("orderId", num(o.get("id")));
                l.getAsJsonObject().addProperty("orderNum", str(o, "orderNum", ""));
                l.getAsJsonObject().addProperty("orderState", 1);
            }
            out.add(o.deepCopy());
        }
        if (out.size() == 0) {
            throw new Engine.Fail(2, "nothing to order");
        }
        return out;
    }

    static String orderNo(JsonObject o) {
        return new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date())
                + String.format(java.util.Locale.US, "%06d", (int) num(o.get("id")));
    }

    /**
     * Every payment (wallet, Alipay/WeChat prepay, recharge, deposits, tips, paid joining, fees):
     * unpaid unless StubServer.setPaymentsSucceed(true); paid marks the order and writes a bill.
     */
    private static JsonElement pay(Engine g, JsonObject e, JsonObject p, JsonObject me) {
        if (!g.paymentsSucceed) {
            throw new Engine.Fail(2, "the payment was not completed");
        }
        if (Engine.bool(e, "needTransPwd")
                && (!me.has("transPwd") || !str(p, "transPwd", "").equals(str(me, "transPwd", "")))) {
            throw new Engine.Fail(2, "wrong payment password");
        }
        double amount = num(p.has("amount") ? p.get("amount") : p.get("totalFee"));
        String no = str(p, "orderNo", "");
        JsonObject order = no.isEmpty() ? null : g.find("order", "orderNum", new JsonPrimitive(no));
        if (order != null) {
            order.addProperty("orderState", 2);
            order.addProperty("paymentTime", System.currentTimeMillis());
            for (JsonElement line : Engine.ids(order.get("items"))) {
                if (line.isJsonObject()) {
                    line.getAsJsonObject().addProperty("orderState", 2);
                }
            }
            if (amount == 0) {
                amount = num(order.get("totalPrice"));
            }
            if (num(order.get("communityId")) > 0 && num(order.get("orderType")) == 7) {
                // paid joining or renewal: the payer becomes a member
                JsonObject j = new JsonObject();
                j.add("communityId", order.get("communityId"));
                j.addProperty("entryType", 1);
                join(g, j, me);
            }
        }
        if (Engine.bool(e, "recharge")) {
            me.addProperty("balance", num(me.get("balance")) + amount);
            bill(g, me, amount, "recharge", p);
        } else {
            bill(g, me, -amount, "pay", p);
        }
        if (e.has("answer")) {
            JsonObject a = e.getAsJsonObject("answer").deepCopy();
            a.addProperty("orderNo", no);
            a.addProperty("totalFee", amount);
            return a;
        }
        return null;
    }

    private static void bill(Engine g, JsonObject u, double amount, String kind, JsonObject p) {
        JsonObject b = new JsonObject();
        b.addProperty("amount", amount);
        b.addProperty("title", kind);
        b.addProperty("type", kind);
        b.addProperty("orderNo", str(p, "orderNo", ""));
        b.addProperty("balance", num(u.get("balance")));
        b.addProperty("createTime", System.currentTimeMillis());
        b.addProperty("uid", num(u.get("id")));
        b.addProperty("userId", num(u.get("id")));
        g.insert("bill", b);
    }
}
