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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
        } else if ("block".equals(op)) {
            return block(g, p, me);
        } else if ("blackDetail".equals(op)) {
            JsonObject b = blackItem(g, me, (int) num(p.get("attUid")), false);
            return b == null ? blackFlags(new JsonObject()) : blackFlags(b);
        } else if ("blackList".equals(op)) {
            List<JsonObject> users = new ArrayList<JsonObject>();
            for (JsonObject b : g.coll("black")) {
                JsonObject u = g.user((int) num(b.get("attUid")));
                if (num(b.get("uid")) == num(me.get("id")) && u != null && blocked(b, String.valueOf((int) num(p.get("bt"))))) {
                    users.add(g.userView(u, me));
                }
            }
            Collections.reverse(users);
            return g.page(null, users, p, me);
        } else if ("orderCounts".equals(op)) {
            return orderCounts(g, me);
        } else if ("companies".equals(op)) {
            return companies(g, e, me);
        } else if ("tpState".equals(op)) {
            JsonObject st = new JsonObject();
            for (String type : new String[]{"1", "2", "3"}) {
                st.addProperty(type, tp(me).has(type) ? 1 : 0);
            }
            return st;
        } else if ("unbindTp".equals(op)) {
            tp(me).remove(str(p, "tpType", ""));
            return new JsonObject();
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
        } else if ("loginPwdOk".equals(op)) {
            // the login password typed before a payment password may be set (CheckAppPasswordActivity)
            return new JsonPrimitive(str(p, "transPwd", "").equals(str(me, "password", "")));
        } else if ("invite".equals(op)) {
            // an invitation code entered: the inviter (whose rnd it is) gets the caller on its invited list
            JsonObject inviter = null;
            for (JsonObject x : g.coll("user")) {
                if (str(x, "rnd", "").equals(str(p, "code", "")) && x != me) {
                    inviter = x;
                }
            }
            if (inviter == null) {
                throw new Engine.Fail(2, "no such invitation code");
            }
            if (num(me.get("isInvited")) == 1) {
                throw new Engine.Fail(2, "an invitation code was entered already");
            }
            me.addProperty("isInvited", 1);
            JsonObject f = new JsonObject();
            f.addProperty("uid", num(inviter.get("id")));
            f.addProperty("userId", num(me.get("id")));
            f.addProperty("nickname", str(me, "nickname", ""));
            f.addProperty("head", str(me, "head", ""));
            f.addProperty("sex", num(me.get("sex")));
            f.addProperty("createTime", System.currentTimeMillis());
            g.insert("inviteFriends", f);
            f.add("id", me.get("id"));
            return null;
        } else if ("depositBack".equals(op)) {
            // a deposit back into the balance (RechargeRequest: type 1 the buyer's bondBalance, 2 the seller's promiseBalance)
            String deposit = num(p.get("type")) == 1 ? "bondBalance" : "promiseBalance";
            double amount = num(p.get("amount"));
            if (amount <= 0 || amount > num(me.get(deposit))) {
                throw new Engine.Fail(2, "no such deposit to withdraw");
            }
            me.addProperty(deposit, num(me.get(deposit)) - amount);
            me.addProperty("balance", num(me.get("balance")) + amount);
            bill(g, me, amount, "deposit", p);
            return null;
        } else if ("hasTransPwd".equals(op)) {
            return new JsonPrimitive(me != null && me.has("transPwd"));
        } else if ("updateMe".equals(op)) {
            return me == null ? null : updateMe(g, e, p, me);     // a guest's (3/9 while registering) only checks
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
        } else if ("leave".equals(op)) {
            return leave(g, p, me);
        } else if ("noticePage".equals(op)) {
            // 2/151: a community's notices as CommunityNoticeBean: the caller's role there, its rules (isAttention 1)
            // as notice and a page of the others
            JsonObject bean = new JsonObject();
            int cid = (int) num(p.get("cid"));
            int role = 0;
            for (JsonObject x : g.coll("member")) {
                if (me != null && num(x.get("communityId")) == cid && num(x.get("uid")) == num(me.get("id"))
                        && num(x.get("joinState")) == 1) {
                    role = (int) num(x.get("roleId"));
                }
            }
            bean.addProperty("roleId", role);
            for (JsonObject x : g.coll("notice")) {
                if (num(x.get("cid")) == cid && num(x.get("isAttention")) == 1) {
                    bean.add("notice", g.view("notice", x, me));
                }
            }
            bean.add("announcement", g.page("notice", g.select("notice", e, p, me), p, me));
            return bean;
        } else if ("memberBlack".equals(op)) {
            // 2/139: a member of the caller's current community gets (type 0) or loses (type 1) a block:
            // blackType 1 speaking, 2 selling, 3 the blacklist (listed by 2/157 as "black")
            int cid = (int) num(me.get("currentCid"));
            for (JsonObject x : g.coll("member")) {
                if (num(x.get("communityId")) == cid && num(x.get("uid")) == num(p.get("userId"))) {
                    JsonArray types = new JsonArray();
                    JsonElement old = x.get("blackTypeList");
                    if (old != null && old.isJsonArray()) {
                        for (JsonElement t : old.getAsJsonArray()) {
                            if (num(t) != num(p.get("blackType"))) {
                                types.add(t);
                            }
                        }
                    }
                    if (num(p.get("type")) == 0) {
                        types.add(p.get("blackType"));
                    }
                    x.add("blackTypeList", types);
                    if (num(p.get("blackType")) == 3) {
                        x.addProperty("black", num(p.get("type")) == 0 ? 1 : 0);
                    }
                    if (num(p.get("blackType")) == 1) {
                        x.addProperty("gagTime", num(p.get("gagTime")));
                    }
                    return null;
                }
            }
            throw new Engine.Fail(2, "not a member");
        } else if ("configList".equals(op)) {
            // 2/165: the setting groups of refdata "configs" (configType / combinationType, 0 or -1 meaning any)
            // with the values the caller's current community saved through 2/166
            JsonArray out = new JsonArray();
            int cid = settingsOwner(me, p);
            JsonElement all = g.refData().get("configs");
            for (JsonElement ge : all == null ? new JsonArray() : all.getAsJsonArray()) {
                JsonObject grp = ge.getAsJsonObject().deepCopy();
                if ((num(p.get("configType")) > 0 && num(p.get("configType")) != num(grp.get("configType")))
                        || (num(p.get("combinationType")) > 0 && num(p.get("combinationType")) != num(grp.get("combinationType")))) {
                    continue;
                }
                for (JsonElement ie : grp.getAsJsonArray("configList")) {
                    JsonObject item = ie.getAsJsonObject();
                    for (JsonObject saved : g.coll("config")) {
                        if (num(saved.get("communityId")) == cid && num(saved.get("configType")) == num(grp.get("configType"))
                                && num(saved.get("code")) == num(item.get("code"))) {
                            item.add("value", saved.get("value"));
                        }
                    }
                }
                out.add(grp);
            }
            JsonObject wrap = new JsonObject();
            wrap.add("configList", out);
            return wrap;
        } else if ("bannerRelease".equals(op)) {
            // 2/161: the banners of one slot (source) of the caller's current community, in the order
            // given (model, without the app's local edit marks); they replace the slot's banners, releaseType 1
            // keeps them as a draft; a custom page (h5Info) with no link gets this server's page as its protocol
            int cid = (int) num(me.get("currentCid"));
            List<JsonObject> all = g.coll("banner");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (num(all.get(i).get("cid")) == cid && num(all.get(i).get("source")) == num(p.get("source"))) {
                    all.remove(i);
                }
            }
            JsonElement model = p.get("model");
            for (JsonElement be : model != null && model.isJsonArray() ? model.getAsJsonArray() : new JsonArray()) {
                JsonObject b = be.getAsJsonObject().deepCopy();
                for (String local : new String[]{"localId", "localPath", "hasChangeUrl", "hasChangeImage", "hasChangePosition"}) {
                    b.remove(local);
                }
                b.addProperty("cid", cid);
                b.addProperty("source", (int) num(p.get("source")));
                b.addProperty("isDraft", num(p.get("releaseType")) == 1 ? 1 : 0);
                b.addProperty("uid", (int) num(me.get("id")));
                if (num(p.get("releaseType")) != 1 && num(b.get("releaseTime")) == 0) {
                    b.addProperty("releaseTime", System.currentTimeMillis());
                }
                g.urls(b);
                g.insert("banner", b);
                if (str(b, "protocol", "").isEmpty() && b.get("h5Info") != null && b.get("h5Info").isJsonObject()) {
                    // a custom page (its title and picture, from SetBannerCustomLinkActivity): this server's page of it
                    b.addProperty("protocol", g.base + "/api/h5/banner.html?id=" + (int) num(b.get("id")));
                }
            }
            return null;
        } else if ("marketOpen".equals(op)) {
            // 2/171: the current community's market opens, with the selling authority chosen
            // (configType 3, code, value, idList) kept as 2/166 keeps a setting; only its president or an admin may
            JsonObject role = Communities.member(g, (int) num(me.get("currentCid")), (int) num(me.get("id")));
            if (role == null || num(role.get("joinState")) != 1 || (num(role.get("roleId")) != 2 && num(role.get("roleId")) != 3)) {
                throw new Engine.Fail(2, "only the president or an admin may open the market");
            }
            run(g, "configSave", e, p, me, env);
            JsonObject opened = g.find("community", "id", new JsonPrimitive((int) num(me.get("currentCid"))));
            if (opened != null) {
                opened.addProperty("isMarketOpen", 1);
            }
            if (p.get("model") != null && p.get("model").isJsonArray()) {
                run(g, "categorySave", e, p, me, env);
            }
            return null;
        } else if ("categorySave".equals(op)) {
            // 2/167 (and the categories sent with 2/171): the list in model becomes the current
            // community's categories of that categoryType, in the order given (ids sent are kept)
            int cid = (int) num(me.get("currentCid"));
            g.coll("category").removeIf(x -> num(x.get("communityId")) == cid && num(x.get("categoryType")) == num(p.get("categoryType")));
            JsonElement model = p.get("model");
            for (JsonElement ce : model != null && model.isJsonArray() ? model.getAsJsonArray() : new JsonArray()) {
                JsonObject cat = ce.getAsJsonObject().deepCopy();
                cat.addProperty("communityId", cid);
                cat.addProperty("categoryType", (int) num(p.get("categoryType")));
                g.urls(cat);
                g.insert("category", cat);
            }
            return null;
        } else if ("depositOrder".equals(op)) {
            // 11/55: a deposit order, priced: type 11 the auction goods' buyer deposit, type 10 the
            // community's deposit (cgFee, as 2/214 keeps it)
            JsonObject order = g.create("order", e, p, me);
            JsonObject goods = g.find("goods", "id", p.get("goodsId"));
            JsonElement auction = goods == null ? null : goods.get("auctionInfo");
            JsonObject cm = g.find("community", "id", p.get("communityId"));
            order.addProperty("totalPrice", num(p.get("orderType")) == 11
                    ? (auction != null && auction.isJsonObject() ? num(auction.getAsJsonObject().get("buyerDeposit")) : 0)
                    : (cm == null ? 0 : num(cm.get("cgFee"))));
            return g.view("order", order, me);
        } else if ("communityFee".equals(op)) {
            // 2/213: a community's auction settings, as 2/214 keeps them on the community: the deposit
            // (cgFee) and whether the reserve price is kept (retainPriceOption, answered as isRetainPriceOn)
            JsonObject fc = g.find("community", "id", new JsonPrimitive((int) num(p.get("communityId"))));
            JsonObject fee = new JsonObject();
            fee.addProperty("cgFee", fc == null ? 0 : num(fc.get("cgFee")));
            fee.addProperty("isRetainPriceOn", fc == null ? 0 : (int) num(fc.get("retainPriceOption")));
            return fee;
        } else if ("configSave".equals(op)) {
            // 2/166: one setting of the caller's current community; the module switches (configType 1)
            // also turn the community's module of that type on or off
            int cid = settingsOwner(me, p);
            JsonObject saved = null;
            for (JsonObject x : g.coll("config")) {
                if (num(x.get("communityId")) == cid && num(x.get("configType")) == num(p.get("configType"))
                        && num(x.get("code")) == num(p.get("code"))) {
                    saved = x;
                }
            }
            if (saved == null) {
                saved = new JsonObject();
                saved.addProperty("communityId", cid);
                g.insert("config", saved);
            }
            for (Map.Entry<String, JsonElement> en : p.entrySet()) {
                saved.add(en.getKey(), en.getValue());
            }
            JsonObject c = g.find("community", "id", new JsonPrimitive(cid));
            if (num(p.get("configType")) == 1 && c != null && c.has("moduleList") && c.get("moduleList").isJsonArray()) {
                for (JsonElement mod : c.getAsJsonArray("moduleList")) {
                    if (num(mod.getAsJsonObject().get("type")) == num(p.get("code"))) {
                        mod.getAsJsonObject().addProperty("isOn", (int) num(p.get("value")));
                    }
                }
            }
            return null;
        } else if ("joinApply".equals(op)) {
            return joinApply(g, p, me);
        } else if ("records".equals(op)) {
            return records(g, p, me);
        } else if ("groupMembers".equals(op)) {
            // 2/134: members (user ids) of the caller's current community join (type 0) or leave (type 1) a group
            int cid = (int) num(me.get("currentCid"));
            for (JsonElement uid : Engine.ids(p.get("ids"))) {
                for (JsonObject x : g.coll("member")) {
                    if (num(x.get("communityId")) == cid && num(x.get("uid")) == num(uid)) {
                        x.addProperty("groupId", num(p.get("type")) == 0 ? (int) num(p.get("groupId")) : 0);
                    }
                }
            }
            return null;
        } else if ("enter".equals(op)) {
            // 2/155: the community the caller is in; later requests that name none go to it; his member record keeps the visit
            if (me != null) {
                me.addProperty("currentCid", (int) num(p.get("communityId")));
                JsonObject m = Communities.member(g, (int) num(p.get("communityId")), (int) num(me.get("id")));
                if (m != null) {
                    m.addProperty("visitTime", System.currentTimeMillis());
                }
            }
            return null;
        } else if ("cart".equals(op)) {
            return cart(g, p, me);
        } else if ("cartAdd".equals(op)) {
            // 10/23: an add that puts the cart's count of the goods' style above its stock left is refused
            double held = Math.max(1, num(p.get("count")));
            for (JsonObject c : g.coll("cart")) {
                held += num(c.get("uid")) == num(me.get("id")) && Engine.eq(c.get("pid"), p.get("pid")) && Engine.eq(c.get("styleId"), p.get("styleId")) ? num(c.get("count")) : 0;
            }
            inStock(g.find("goods", "id", p.get("pid")), p.get("styleId"), held);
            return g.create("cart", e, p, me);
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
        } else if ("orderConfirm".equals(op)) {
            return orderConfirm(g, p, me);
        } else if ("submitOrder".equals(op)) {
            return submitOrder(g, p, me);
        } else if ("orderStep".equals(op)) {
            return orderStep(g, e, p, me);
        } else if ("remindShip".equals(op)) {
            return remindShip(g, p, me);
        } else if ("tracking".equals(op)) {
            return tracking(g, p, me);
        } else if ("applyRefund".equals(op)) {
            // 11/14: a refund of an order line; the line is then refunding before (3) or after (6) shipping. A line whose
            // refund is still open (refused included) has that refund changed, so the seller's answers follow it
            JsonObject[] ol = line(g, p.get("itemId"));
            if (ol == null) {
                throw new Engine.Fail(2, "no such order item");
            }
            JsonObject r = refund(g, p.get("itemId"), true);
            boolean change = r != null;
            if (r == null) {
                r = new JsonObject();
                r.add("itemId", p.get("itemId"));
                g.owner(r, me);
                r.addProperty("createTime", System.currentTimeMillis());
                g.insert("refund", r);
                r.add("itemStateBefore", ol[1].get("itemState"));
                ol[1].addProperty("itemState", num(ol[1].get("itemState")) == 2 ? 3 : 6);
            }
            for (String k : new String[]{"refundType", "reasonId", "remark", "picUrl", "amount", "orderNo"}) {
                if (p.has(k)) {
                    r.add(k, p.get(k));
                }
            }
            r.add("goodsState", p.get("state"));
            r.addProperty("state", 1);
            r.addProperty("sellerDeadline", System.currentTimeMillis() + refundPeriod(g));
            JsonObject row = refundRow(g, r, ol, true, change ? "买家修改了退款申请" : "买家发起了退款申请");
            row.add("remark", p.get("remark"));
            row.add("list", photos(g, p.get("picUrl")));
            return null;
        } else if ("refundStep".equals(op)) {
            // 11/15 the seller refuses (reject), 11/23 agrees to a return with his address (agree), 11/25 the buyer sends
            // the goods back (sent), 11/30 the buyer withdraws his open request (cancel: closed, the line as before it), 11/28
            // either party asks for the platform's customer service (service: 7): the line's newest refund moves on, and the
            // step is kept in its history
            String step = str(e, "step", "");
            JsonObject r = refund(g, p.get("itemId"), "cancel".equals(step));
            JsonObject[] ol = line(g, p.get("itemId"));
            if (r == null || ol == null) {
                throw new Engine.Fail(2, "not found");
            }
            boolean service = "service".equals(step);
            boolean buyer = "sent".equals(step) || "cancel".equals(step) || service && num(ol[0].get("buyerId")) == num(me.get("id"));
            int before = (int) num(r.get("state"));
            r.addProperty("state", "reject".equals(step) ? 2 : "agree".equals(step) ? 3 : "cancel".equals(step) ? 6 : service ? 7 : 4);
            r.addProperty(buyer ? "sellerDeadline" : "buyerDeadline", System.currentTimeMillis() + refundPeriod(g));
            JsonObject row = refundRow(g, r, ol, buyer, "reject".equals(step) ? "卖家拒绝了退款申请" : "agree".equals(step) ? "卖家同意退货"
                    : "cancel".equals(step) ? "买家撤销了退款申请" : service ? (buyer ? "买家" : "卖家") + "申请平台客服介入" : "买家已退货");
            if ("reject".equals(step)) {
                r.add("refuseReasonId", p.get("refuseReasonId"));
                r.add("sellerRemark", p.get("remark"));
                row.addProperty("refuseReason", reasonText(g, "rejectReasons", p.get("refuseReasonId")));
                row.add("remark", p.get("remark"));
                row.add("list", photos(g, p.get("picUrl")));
            } else if ("cancel".equals(step)) {
                ol[1].add("itemState", r.get("itemStateBefore"));
            } else if ("agree".equals(step)) {
                r.add("returnAddressId", p.get("addressId"));
                r.add("sellerRemark", p.get("remark"));
                r.add("returnRemark", p.get("remark"));     // kept apart: the buyer's send-back page shows it
                JsonObject back = g.find("address", "id", p.get("addressId"));
                row.add("address", back == null ? null : g.view("address", back, me));
                row.add("remark", p.get("remark"));
            } else if ("sent".equals(step)) {
                r.add("logisticsId", p.get("logisticsId"));
                r.add("logisticsNumber", p.get("logisticsNumber"));
                row.addProperty("remark", str(p, "logisticsNumber", ""));
            } else if (service) {
                // the asker's standing word: the seller's reason and note (his row is laid out as a refusal), the buyer's note. The
                // seller's reason is his refusal's where one stands, else the state he found the refund in, as his refund list
                // names it
                if (!buyer) {
                    row.addProperty("refuseReason", before == 2 ? reasonText(g, "rejectReasons", r.get("refuseReasonId"))
                            : g.stateName("refundStateNames", "seller", before));
                }
                row.add("remark", r.get(buyer ? "remark" : "sellerRemark"));
            }
            return null;
        } else if ("refunds".equals(op)) {
            return refunds(g, e, p, me);
        } else if ("priceChange".equals(op)) {
            // 11/41: the seller's change kept on the order (its total, itemInfo), and each line itemInfo changes (isDiscount 1 down, 2 up
            // by disTotalPrice from its original, originPrice x count) at its new unitPrice, isModifyPrice 1 (the details strike the original)
            JsonObject o = g.update("order", e, p, me);
            for (JsonElement d : Engine.ids(o.get("itemInfo"))) {
                JsonObject c = d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
                JsonObject[] ol = num(c.get("isDiscount")) > 0 ? line(g, c.get("itemId")) : null;
                if (ol != null && ol[0] == o) {
                    double cut = num(c.get("disTotalPrice")) * (num(c.get("isDiscount")) == 1 ? -1 : 1);
                    ol[1].addProperty("unitPrice", num(ol[1].get("originPrice")) + cut / num(ol[1].get("count")));
                    ol[1].addProperty("isModifyPrice", 1);
                }
            }
            return null;
        } else if ("refundMax".equals(op)) {
            // 11/31: an order line's price with its share of the order's postage
            JsonObject[] ol = line(g, p.get("itemId"));
            JsonObject out = new JsonObject();
            if (ol != null) {
                // what the line cost (its unitPrice, after the seller's price change, 11/41), with its share of the postage;
                // never more than the order's total
                double goods = num(ol[0].get("totalPrice")) - num(ol[0].get("postFee"));
                double own = Math.max(0, num(ol[1].get("unitPrice")) * num(ol[1].get("count")));
                double post = goods > 0 ? Math.round(num(ol[0].get("postFee")) * Math.min(1, own / goods) * 100) / 100.0 : 0;
                double max = Math.min(Math.round((own + post) * 100) / 100.0, num(ol[0].get("totalPrice")));
                out.addProperty("maxRefundAmount", max);
                out.addProperty("postFee", post);
            }
            return out;
        } else if ("pay".equals(op)) {
            return pay(g, e, p, me);
        } else if ("wallet".equals(op)) {
            JsonObject w = new JsonObject();
            w.addProperty("balance", num(me.get("balance")));
            w.addProperty("userId", num(me.get("id")));
            w.addProperty("userName", str(me, "nickname", ""));
            w.addProperty("ableBalance", num(me.get("balance")));
            w.addProperty("heapBalance", num(me.get("balance")) + num(me.get("freezeBalance")) + num(me.get("bondBalance")) + num(me.get("promiseBalance")));
            w.addProperty("freezeBalance", num(me.get("freezeBalance")));
            w.addProperty("bondBalance", num(me.get("bondBalance")));
            w.addProperty("promiseBalance", num(me.get("promiseBalance")));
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
                w.addProperty("createTime", System.currentTimeMillis());
                g.owner(w, me);
                g.insert("withdraw", w);
                // the caller's recent accounts (9/14, deleted by 9/15 apart from the withdrawals): one row per way and account, newest first
                boolean bank = num(p.get("drawingType")) == 2;
                JsonObject a = new JsonObject();
                a.add("drawingType", p.get("drawingType"));
                a.add("account", p.get(bank ? "bankCardNo" : "zfbAccount"));
                a.add("accountName", p.get(bank ? "bankAccount" : "zfbName"));
                g.coll("withdrawAccount").removeIf(x -> num(x.get("uid")) == num(me.get("id")) && Engine.eq(x.get("drawingType"), a.get("drawingType"))
                        && Engine.eq(x.get("account"), a.get("account")));
                g.owner(a, me);
                g.insert("withdrawAccount", a);
            }
            return null;
        }
        if (Communities.handles(op)) {
            return Communities.run(g, op, e, p, me, env);
        }
        if (Credit.handles(op)) {
            return Credit.run(g, op, p, me);
        }
        if (Admin.handles(op)) {
            return Admin.run(g, op, p, me);
        }
        if (Characters.handles(op)) {
            return Characters.run(g, op, p, me);
        }
        throw new Engine.Fail(2, "stand-in server: unknown operation " + op);
    }

    /** Whose settings (2/165, 2/166) are meant: the caller's current community's, or for the character privacy (configType 12) his own (-id). */
    private static int settingsOwner(JsonObject me, JsonObject p) {
        if (me == null) {
            return 0;
        }
        return num(p.get("configType")) == 12 ? -(int) num(me.get("id")) : (int) num(me.get("currentCid"));
    }

    /** Black-list field of each MomentTypeRequest rt: 1 his posts, 2 my posts, 3 his goods, 4 my goods, 7 contact. */
    private static final String[][] BLACK_FIELDS = {{"1", "notLookAtHisDynamic"}, {"2", "notLetHimSeeDynamic"},
            {"3", "notLookAtHisProduct"}, {"4", "notLetHimSeeProduct"}, {"7", "notInteraction"}};

    /** Sets (type 1) or clears (type 2) one black-list flag the caller holds on userId (rt 0: all of them). */
    private static JsonElement block(Engine g, JsonObject p, JsonObject me) {
        JsonObject b = blackItem(g, me, (int) num(p.get("userId")), true);
        String rt = String.valueOf((int) num(p.get("rt")));
        for (String[] f : BLACK_FIELDS) {
            if (f[0].equals(rt) || "0".equals(rt)) {
                b.addProperty(f[1], num(p.get("type")) == 1 ? 1 : 0);
            }
        }
        return null;
    }

    /** The row holds the flag of list bt (1 to 4, as BLACK_FIELDS name them), or any flag for bt 0. */
    private static boolean blocked(JsonObject b, String bt) {
        for (String[] f : BLACK_FIELDS) {
            if ((f[0].equals(bt) || "0".equals(bt)) && num(b.get(f[1])) == 1) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject blackItem(Engine g, JsonObject me, int attUid, boolean make) {
        for (JsonObject b : g.coll("black")) {
            if (num(b.get("uid")) == num(me.get("id")) && (int) num(b.get("attUid")) == attUid) {
                return b;
            }
        }
        if (!make) {
            return null;
        }
        JsonObject b = new JsonObject();
        b.addProperty("uid", num(me.get("id")));
        b.addProperty("attUid", attUid);
        return g.insert("black", b);
    }

    private static JsonObject blackFlags(JsonObject b) {
        JsonObject d = new JsonObject();
        for (String[] f : BLACK_FIELDS) {
            d.addProperty(f[1], (int) num(b.get(f[1])));
        }
        return d;
    }

    /**
     * The caller's orders counted by state, as buyer ("bos", less those he deleted) and as seller ("sos"): 1 waiting for
     * payment, 2 waiting for shipment, 3 partly shipped, 4 waiting for receipt, 5 finished, 6 closed; and
     * the refunds still open (refund state 1 to 4) of their lines.
     */
    private static JsonElement orderCounts(Engine g, JsonObject me) {
        JsonObject out = new JsonObject();
        String[] sides = {"bos", "buyerId", "sos", "sellerId"};
        for (int i = 0; i < sides.length; i += 2) {
            int[] n = new int[7];
            for (JsonObject o : g.coll("order")) {
                int state = (int) num(o.get("orderState"));
                // an order the buyer deleted (11/4) is gone from his lists, so from his counts too
                if (num(o.get(sides[i + 1])) == num(me.get("id")) && state > 0 && state < n.length && (i > 0 || num(o.get("buyerDeleted")) == 0)) {
                    n[state]++;
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("waitingPaymentCount", n[1]);
            c.addProperty("waitingShippedCount", n[2]);
            c.addProperty("separatelyShippedCount", n[3]);
            c.addProperty("waitingReceiptCount", n[4]);
            c.addProperty("finishedCount", n[5]);
            c.addProperty("closeCount", n[6]);
            int refunds = 0;
            for (JsonObject r : g.coll("refund")) {
                JsonObject[] ol = line(g, r.get("itemId"));
                refunds += ol != null && num(ol[0].get(sides[i + 1])) == num(me.get("id"))
                        && num(r.get("state")) != 5 && num(r.get("state")) != 6 ? 1 : 0;     // open: not succeeded nor closed
            }
            c.addProperty("refundCount", refunds);
            out.add(sides[i], c);
        }
        return out;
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
        u.addProperty("privacy", 2);
        u.addProperty("isPersonage", 0);
        u.addProperty("isIdentified", 0);
        u.addProperty("isAuth", 0);
        u.addProperty("isInvited", 0);
        u.addProperty("pritLevel", 0);
        u.addProperty("balance", 0);
        // the invitation code (InputInvitationActivity sends codes of 8 or more characters)
        u.addProperty("rnd", g.randomText(8));
        u.addProperty("createTime", System.currentTimeMillis());
        g.insert("user", u);
        int id = (int) num(u.get("id"));
        // the app reads the user id after the last "_" of an IM account
        u.addProperty("imAcct", "jyq_" + id);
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
        for (Map.Entry<String, JsonElement> m : e.has("map") ? e.getAsJsonObject("map").entrySet() : new JsonObject().entrySet()) {
            if (rest.has(m.getKey())) {
                rest.add(m.getValue().getAsString(), rest.remove(m.getKey()));   // a field the request names otherwise (3/14: type is the privacy)
            }
        }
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
        // a field sent as null was not given; nor was an empty nickname (the profile screen sends
        // one on every save: it sets the nickname on its own, with 3/9)
        for (String k : new ArrayList<String>(rest.keySet())) {
            if (rest.get(k).isJsonNull() || ("nickName".equals(k) && str(rest, k, "").isEmpty())) {
                rest.remove(k);
            }
        }
        profile(g, me, rest);
        return g.ownView(me);
    }

    /** Copies profile fields, in the names the app's User reads (nickname, head, avatar). */
    static void profile(Engine g, JsonObject u, JsonObject f) {
        if (f.has("nickName")) {
            f.add("nickname", f.remove("nickName"));
        }
        if (f.has("headUrl")) {
            f.add("head", f.remove("headUrl"));
        }
        g.urls(f);
        JsonElement cover = f.get("cover");
        if (cover != null && cover.isJsonArray() && cover.getAsJsonArray().size() > 0 && cover.getAsJsonArray().get(0).isJsonObject()) {
            // 3/15 type 2: the list's first photo is the cover, with an id that its praise names (2/96 type 19)
            f.add("cover", cover.getAsJsonArray().get(0));
            f.getAsJsonObject("cover").addProperty("id", g.nextId("cover"));
        }
        JsonElement av = f.get("avatar");
        if (av != null && av.isJsonArray() && av.getAsJsonArray().size() > 0) {
            av = av.getAsJsonArray().get(0);
            f.add("avatar", av);
        }
        if (av != null && av.isJsonPrimitive() && av.getAsString().isEmpty()) {
            f.remove("avatar");     // no new avatar (3/10 sends "" for none): the User keeps its Photo
        } else if (av != null && av.isJsonObject() && av.getAsJsonObject().has("url")) {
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
        // the IM server learns the account's profile with the account and with each change of it
        com.alibaba.mobileim.contact.IYWContactService.addServerProfile(str(u, "imAcct", ""), str(u, "nickname", ""), str(u, "head", ""));
    }

    /** The platform's IM account that the chat's cards come from. */
    static final String SYSTEM_IM = "jyq_system";

    /**
     * A chat card (customizeMsgType 1 trade, 5 / 6 an auction's seller / winner) reaches the user's IM kit from the
     * platform's account, as the app's server sends it through IM; a trade card holds what it shows and its tap opens:
     * the order as 11/2 answers it to him, its step as summary, his side as additional.role (1 buyer, 2 seller).
     */
    static void card(Engine g, JsonObject u, int type, String summary, JsonObject order, int role) {
        if (Fit.load("android.app.Application") == null) {
            return;     // the stand-in runs alone: no app, so no IM stand-in, in this JVM
        }
        JsonObject c = new JsonObject();
        c.addProperty("customizeMsgType", type);
        if (order != null) {
            c.addProperty("summary", summary);
            c.add("message", Fit.fit(g.view("order", order, u), "cn.britenor.android.jyq.businessModel.order.object.OrderItem", false));
            JsonObject additional = new JsonObject();
            additional.addProperty("role", role);
            c.add("additional", additional);
        }
        com.alibaba.mobileim.conversation.YWCustomMessageBody body = new com.alibaba.mobileim.conversation.YWCustomMessageBody();
        body.setContent(c.toString());
        body.setSummary(summary);
        com.alibaba.mobileim.YWAPI.push(str(u, "imAcct", ""), SYSTEM_IM, com.alibaba.mobileim.conversation.YWMessageChannel.createCustomMessage(body));
    }

    /** An order moved on (summary its step): its trade card reaches its seller and its buyer; one with no seller (deposits, fees) has none. */
    static void tradeCards(Engine g, JsonObject o, String summary) {
        JsonObject seller = g.user((int) num(o.get("sellerId")));
        if (seller != null) {
            card(g, seller, 1, summary, o, 2);
            card(g, g.user((int) num(o.get("buyerId"))), 1, summary, o, 1);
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
        m.remove("recordDropped");     // joined or applied again: back on his lists
        m.addProperty("joinTime", System.currentTimeMillis());
        m.addProperty("applyRemark", str(p, "remark", ""));     // the application's message; remark is his card name (2/121)
        if (p.has("imgs")) {
            m.add("imgs", p.get("imgs"));
        }
        if (entry == 2 || entry == 3) {
            // the application goes to the community's president and admins (message type 7)
            JsonObject target = new JsonObject();
            target.addProperty("communityName", str(c, "title", str(c, "name", "")));
            target.addProperty("answer", str(p, "answer", ""));
            for (JsonObject x : g.coll("member")) {
                if (num(x.get("communityId")) == cid && num(x.get("joinState")) == 1
                        && (num(x.get("roleId")) == 2 || num(x.get("roleId")) == 3)) {
                    JsonObject msg = new JsonObject();
                    msg.addProperty("uid", num(x.get("uid")));
                    msg.addProperty("type", 7);
                    msg.addProperty("msgType", 7);
                    msg.addProperty("content", str(p, "remark", ""));
                    msg.addProperty("contentId", num(m.get("id")));
                    msg.addProperty("fieldName", target.get("communityName").getAsString());
                    msg.addProperty("backgroundId", cid);
                    msg.addProperty("target", target.toString());
                    msg.addProperty("time", System.currentTimeMillis());
                    msg.add("userInfo", g.userView(me, null));
                    g.insert("message", msg);
                }
            }
        }
        return null;
    }

    /**
     * 2/129: a manager decides an application (state 1 joined, 3 refused, 4 expired; isRemove drops it):
     * the applications to managers go away and the applicant is told (message type 8, msgType 64 or 65).
     */
    private static JsonElement joinApply(Engine g, JsonObject p, JsonObject me) {
        JsonObject m = g.find("member", "id", p.get("applyId"));
        if (m == null) {
            throw new Engine.Fail(2, "no such application");
        }
        int state = (int) num(p.get("state"));
        if (num(p.get("isRemove")) != 1) {
            m.addProperty("joinState", state);
            m.addProperty("operUid", num(me.get("id")));
            m.addProperty("operTime", System.currentTimeMillis());
        }
        g.coll("message").removeIf(x -> num(x.get("type")) == 7 && num(x.get("contentId")) == num(m.get("id")));
        if (state == 1 || state == 3) {
            JsonObject c = g.find("community", "id", m.get("communityId"));
            JsonObject msg = new JsonObject();
            msg.addProperty("uid", num(m.get("uid")));
            msg.addProperty("type", 8);
            msg.addProperty("msgType", state == 1 ? 64 : 65);
            String name = c == null ? "" : str(c, "title", str(c, "name", ""));
            msg.addProperty("content", (state == 1 ? "Application approved: " : "Application refused: ") + name);
            msg.addProperty("fieldName", name);
            msg.addProperty("backgroundId", num(m.get("communityId")));
            msg.addProperty("time", System.currentTimeMillis());
            g.insert("message", msg);
        }
        // JoinApplyStateRequest reads its NoDataResponse from the data object
        JsonObject done = new JsonObject();
        done.addProperty("code", 1);
        done.addProperty("msg", "OK");
        return done;
    }

    /**
     * 2/141 resId 1 / 2: a community's records, derived from what is stored (no log of manager
     * actions is kept), newest first. resId 1 the content: each post in it by its author, the
     * remark naming it and what managers made of it (on top, essence); resId 2 the people: each member
     * as joined, applied, quit or refused in the community, with the blocks managers gave (its role as roleId); the member is
     * named as the one who acted only where he did (joined, applied, quit).
     */
    private static JsonElement records(Engine g, JsonObject p, JsonObject me) {
        if (num(p.get("resId")) == 3) {
            return applications(g, p, me);
        }
        int cid = (int) num(p.get("communityId"));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject x : g.coll(num(p.get("resId")) == 1 ? "dynamic" : "member")) {
            JsonObject u = g.user((int) num(x.get("uid")));
            if ((num(x.get("cid")) != cid && num(x.get("communityId")) != cid) || u == null) {
                continue;
            }
            JsonObject r = new JsonObject();
            StringBuilder made = new StringBuilder();
            int role = 0;
            for (JsonObject m : g.coll("member")) {
                if (num(m.get("communityId")) == cid && num(m.get("uid")) == num(u.get("id"))) {
                    role = (int) num(m.get("roleId"));
                }
            }
            r.addProperty("roleId", role);
            if (num(p.get("resId")) == 1) {
                made.append(num(x.get("isTop")) == 1 ? " on top" : "").append(num(x.get("isGood")) == 1 ? " essence" : "");
                r.add("user", g.userView(u, me));
                String named = str(x, "title", "").isEmpty() ? str(x, "content", "") : str(x, "title", "");     // the post, as its row names it
                r.addProperty("remark", "Posted·" + named + made);
                r.add("target", g.view("dynamic", x, me));
                r.addProperty("createTime", (long) num(x.get("createTime")));
            } else {
                int state = (int) num(x.get("joinState"));
                String[] states = {"", "Joined", "Applied", "Refused", "Expired", "Quit"};
                JsonElement blocks = x.get("blackTypeList");
                for (JsonElement t : blocks != null && blocks.isJsonArray() ? blocks.getAsJsonArray() : new JsonArray()) {
                    made.append(num(t) == 1 ? " gagged" : num(t) == 2 ? " no selling" : num(t) == 3 ? " blacklisted" : "");
                }
                if (state == 1 || state == 2 || state == 5) {
                    r.add("user", g.userView(u, me));
                }
                r.add("target", g.userView(u, me));
                r.addProperty("operId", state);
                JsonObject in = g.find("community", "id", p.get("communityId"));     // the community he joined, applied to, quit ...
                r.addProperty("remark", (state < states.length ? states[state] : "") + ". " + (in == null ? "" : str(in, "title", "")) + made);
                r.addProperty("createTime", (long) num(x.has("joinTime") ? x.get("joinTime") : x.get("createTime")));
            }
            out.add(r);
        }
        out.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return g.page(null, out, p, me);
    }

    /**
     * 2/141 resId 3: the join applications decided (2/129 keeps who decided) in the communities the
     * caller manages, newest first: the applicant as target with the community's name, the manager
     * who decided as user (his role as roleId), operId 100 where approved, the outcome and the
     * applicant's message as remark.
     */
    private static JsonElement applications(Engine g, JsonObject p, JsonObject me) {
        Map<Long, Integer> roles = new LinkedHashMap<Long, Integer>();
        for (JsonObject m : g.coll("member")) {
            if (num(m.get("joinState")) == 1) {
                roles.put((long) num(m.get("communityId")) << 32 | (long) num(m.get("uid")), (int) num(m.get("roleId")));
            }
        }
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject x : g.coll("member")) {
            long cid = (long) num(x.get("communityId"));
            Integer mine = roles.get(cid << 32 | (long) num(me.get("id")));
            JsonObject u = g.user((int) num(x.get("uid")));
            JsonObject by = g.user((int) num(x.get("operUid")));
            JsonObject c = g.find("community", "id", x.get("communityId"));
            if (mine == null || mine < 2 || u == null || by == null || c == null) {
                continue;
            }
            int state = (int) num(x.get("joinState"));
            Integer role = roles.get(cid << 32 | (long) num(by.get("id")));
            JsonObject r = new JsonObject();
            r.add("user", g.userView(by, me));
            r.add("target", g.userView(u, me));
            r.addProperty("roleId", role == null ? 0 : role);
            r.addProperty("operId", state == 1 ? 100 : state);
            r.addProperty("communityName", str(c, "title", str(c, "name", "")));
            r.addProperty("remark", (state == 1 ? "Approved" : state == 3 ? "Refused" : "Expired") + "·" + str(x, "applyRemark", ""));
            r.addProperty("createTime", (long) num(x.get("operTime")));
            out.add(r);
        }
        out.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return g.page(null, out, p, me);
    }

    /** 2/125 with no item: the caller leaves the community (its member record turns QUIT, 5). */
    private static JsonElement leave(Engine g, JsonObject p, JsonObject me) {
        int cid = (int) num(p.get("communityId"));
        boolean found = false;
        for (JsonObject x : g.coll("member")) {
            if (num(x.get("communityId")) == cid && num(x.get("uid")) == num(me.get("id"))) {
                x.addProperty("joinState", 5);
                x.addProperty("quitTime", System.currentTimeMillis());
                found = true;
            }
        }
        if (!found) {
            throw new Engine.Fail(2, "not a member of this community");
        }
        return null;
    }

    /** 10/24: the cart as ShoppingCart, one entry per seller with its goods in pdList, the lost goods in a last one (isExpired 1); totalNum counts its rows. */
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
            // gone, or not on sale (deleted by its seller, 10/5's state 0, or withdrawn): the lost group
            boolean lost = goods == null || goods.has("state") && num(goods.get("state")) != 1;
            int seller = lost ? -1 : (int) num(goods.get("uid"));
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
                grp.addProperty("isExpired", lost ? 1 : 0);
                bySeller.put(seller, grp);
            }
            JsonObject pd = new JsonObject();
            pd.add("id", c.get("pid"));
            pd.add("cartId", c.get("id"));
            pd.add("styleId", c.get("styleId"));
            pd.addProperty("selectCount", num(c.get("count")));
            if (goods != null) {
                JsonObject st = style(goods, c.get("styleId"));
                pd.add("title", goods.get("title"));
                if (st != goods) {
                    pd.add("styleName", st.get("name"));
                }
                pd.addProperty("price", num(st.get("price")));
                pd.addProperty("oldPrice", num(st.get("price")));
                pd.addProperty("stock", num(st.get("stock")));
                pd.addProperty("commodityPhase", num(goods.get("phase")));
                if (Engine.mainPic(goods) != null) {
                    pd.add("mainPic", Engine.mainPic(goods));
                }
            }
            if (lost) {
                pd.addProperty("expiredState", "商品已失效");     // ShoppingCartItemGoods.loseMessage
            }
            grp.getAsJsonArray("pdList").add(pd);
        }
        if (bySeller.containsKey(-1)) {
            bySeller.put(-1, bySeller.remove(-1));     // the lost group last
        }
        JsonObject pg = g.page(null, new ArrayList<JsonObject>(bySeller.values()), p, me);
        pg.addProperty("totalNum", mine.size());     // the cart's count (its rows, as 2/87's shoppingCartCount), which the cart's title shows
        return pg;
    }

    /**
     * 11/39: the checkout preview (OrderConfirm) of orderInfos [{userId, buyType, ppList [{pid,
     * styleId, count}]}]: one entry per seller with its goods; the count comes from the caller's
     * cart (buyType 1) or the entry (buy now); goods gone or not on sale go to expiredList, answered only when it holds one.
     */
    private static JsonElement orderConfirm(Engine g, JsonObject p, JsonObject me) {
        JsonObject out = new JsonObject();
        JsonArray orders = new JsonArray();
        JsonArray expired = new JsonArray();
        double all = 0;
        for (JsonElement d : Engine.ids(p.get("orderInfos"))) {
            if (!d.isJsonObject()) {
                continue;
            }
            JsonObject info = d.getAsJsonObject();
            JsonArray goodsList = new JsonArray();
            List<JsonObject> parcel = new ArrayList<JsonObject>();
            double total = 0;
            int num = 0;
            int seller = (int) num(info.get("userId"));
            for (JsonElement it : Engine.ids(info.get("ppList"))) {
                if (!it.isJsonObject()) {
                    continue;
                }
                JsonObject pp = it.getAsJsonObject();
                JsonObject goods = g.find("goods", "id", pp.get("pid"));
                int count = (int) num(pp.get("count"));
                for (JsonObject c : g.coll("cart")) {
                    // a cart checkout (buyType 1) sends no counts: the cart's line of that goods and style holds them
                    if (count <= 0 && num(c.get("uid")) == num(me.get("id")) && Engine.eq(c.get("pid"), pp.get("pid"))
                            && num(c.get("styleId")) == num(pp.get("styleId"))) {
                        count = (int) num(c.get("count"));
                    }
                }
                count = Math.max(1, count);
                JsonObject line = new JsonObject();
                line.add("id", pp.get("pid"));
                line.add("styleId", pp.get("styleId"));
                line.addProperty("selectCount", count);
                line.add("title", goods == null ? null : goods.get("title"));
                if (goods == null) {
                    expired.add(line);     // gone
                    continue;
                }
                double price = price(g, goods, pp.get("styleId"), me);
                JsonObject st = style(goods, pp.get("styleId"));     // the style's list price and stock, as the cart's (10/24)
                line.addProperty("price", price);
                line.addProperty("oldPrice", num(st.get("price")));
                line.addProperty("isVipDiscount", price < num(st.get("price")) ? 1 : 0);
                line.addProperty("stock", num(st.get("stock")));
                line.addProperty("postFee", num(goods.get("postFee")));
                line.addProperty("commodityPhase", num(goods.get("phase")));
                if (Engine.mainPic(goods) != null) {
                    line.add("mainPic", Engine.mainPic(goods));
                }
                if (goods.has("state") && num(goods.get("state")) != 1) {
                    expired.add(line);     // not on sale (deleted by its seller, 10/5, or withdrawn): priced and pictured as a live line
                    continue;
                }
                if (seller == 0) {
                    seller = (int) num(goods.get("uid"));
                }
                parcel.add(goods);
                goodsList.add(line);
                total += price * count;
                num += count;
            }
            if (goodsList.size() == 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            JsonObject su = g.user(seller);
            JsonObject u = new JsonObject();
            u.addProperty("id", seller);
            u.addProperty("nickname", su == null ? "" : str(su, "nickname", ""));
            u.addProperty("head", su == null ? "" : str(su, "head", ""));
            o.add("user", u);
            o.add("ppidList", goodsList);
            double post = postage(g, seller, parcel, total, num);
            o.addProperty("goodsTotalAmount", total);
            o.addProperty("postFee", post);
            o.addProperty("logisticsMode", 1);
            o.addProperty("totalAmount", total + post);
            o.addProperty("totalNum", num);
            orders.add(o);
            all += total + post;
        }
        out.addProperty("allAmount", all);
        out.add("orderList", orders);
        if (expired.size() > 0) {
            out.add("expiredList", expired);     // the checkout shows its lost-goods foot for any list sent
        }
        return out;
    }

    /** One parcel per seller (11/39, 11/1): the highest postage of its goods, unless the seller's rule (10/57) frees it. */
    private static double postage(Engine g, int seller, List<JsonObject> parcel, double total, int num) {
        double post = 0;
        for (JsonObject goods : parcel) {
            post = num(goods.get("isFreeShipping")) == 1 ? post : Math.max(post, num(goods.get("postFee")));
        }
        JsonObject rule = null;
        for (JsonObject r : g.coll("postage")) {
            rule = num(r.get("uid")) == seller ? r : rule;
        }
        if (rule != null && (num(rule.get("isCondition1On")) == 1 && total >= num(rule.get("condition1"))
                || num(rule.get("isCondition2On")) == 1 && num >= num(rule.get("condition2"))
                || num(rule.get("isCondition3On")) == 1 && total >= num(rule.get("condition3Price"))
                && num >= num(rule.get("condition3Count")))) {
            post = 0;
        }
        return post;
    }

    /** 11/1: one order per seller entry of detail, unpaid, its postage worked out as 11/39 quotes it; its goods leave the cart. */
    private static JsonElement submitOrder(Engine g, JsonObject p, JsonObject me) {
        Set<Integer> forbidding = g.forbidding(me, "Product");     // sellers who forbade the caller their goods (3/44 rt 4, 禁止购买)
        for (JsonElement d : Engine.ids(p.get("detail"))) {
            for (JsonElement it : d.isJsonObject() ? Engine.ids(d.getAsJsonObject().get("items")) : new ArrayList<JsonElement>()) {
                JsonObject goods = it.isJsonObject() ? g.find("goods", "id", it.getAsJsonObject().get("pid")) : null;
                if (goods != null && forbidding.contains((int) num(goods.get("uid")))) {
                    throw new Engine.Fail(2, "the seller does not let you buy his goods");
                }
                if (goods != null && goods.has("state") && num(goods.get("state")) != 1) {
                    throw new Engine.Fail(2, "the goods are not on sale");     // sold out, withdrawn or deleted, as the cart's lost group
                }
                inStock(goods, it.getAsJsonObject().get("styleId"), Math.max(1, num(it.getAsJsonObject().get("num"))));
            }
        }
        JsonArray out = new JsonArray();
        JsonObject address = g.find("address", "id", p.get("addressId"));
        for (JsonElement d : Engine.ids(p.get("detail"))) {
            if (!d.isJsonObject()) {
                continue;
            }
            JsonObject so = d.getAsJsonObject();
            JsonObject o = new JsonObject();
            JsonArray items = new JsonArray();
            List<JsonObject> parcel = new ArrayList<JsonObject>();
            double total = 0;
            int counted = 0;
            int seller = (int) num(so.get("userId"));
            for (JsonElement it : Engine.ids(so.get("items"))) {
                if (!it.isJsonObject()) {
                    continue;
                }
                JsonObject ci = it.getAsJsonObject();
                JsonObject goods = g.find("goods", "id", ci.get("pid"));
                int count = Math.max(1, (int) num(ci.get("num")));
                double price = goods != null ? price(g, goods, ci.get("styleId"), me) : num(ci.get("amount")) / count;
                if (goods != null && seller == 0) {
                    seller = (int) num(goods.get("uid"));
                }
                if (goods != null) {
                    parcel.add(goods);
                }
                JsonObject line = new JsonObject();
                line.addProperty("id", g.nextId("orderItem"));
                line.add("pid", ci.get("pid"));
                line.add("styleId", ci.get("styleId"));     // the style bought, whose stock pay lowers
                line.addProperty("count", count);
                line.addProperty("itemState", 1);
                line.addProperty("isService", 1);
                line.addProperty("unitPrice", price);
                line.addProperty("originPrice", goods != null ? num(style(goods, ci.get("styleId")).get("price")) : price);
                line.addProperty("title", goods == null ? str(ci, "name", "") : str(goods, "title", ""));
                if (goods != null && goods.has("cover")) {
                    line.add("cover", goods.get("cover"));
                }
                line.addProperty("commodityPhase", goods == null ? 0 : num(goods.get("phase")));     // the order lines' 成色 tag
                line.addProperty("buyerId", num(me.get("id")));
                line.addProperty("sellerId", seller);
                items.add(line);
                total += price * count;
                counted += count;
                List<JsonObject> cart = g.coll("cart");
                for (JsonObject c : new ArrayList<JsonObject>(cart)) {
                    if (num(c.get("uid")) == num(me.get("id")) && Engine.eq(c.get("pid"), ci.get("pid"))) {
                        cart.remove(c);
                    }
                }
            }
            double post = postage(g, seller, parcel, total, counted);
            o.add("items", items);
            o.addProperty("orderType", num(p.has("orderType") ? p.get("orderType") : so.get("orderType")));
            o.addProperty("orderState", 1);
            o.addProperty("buyerId", num(me.get("id")));
            o.addProperty("buyerUserName", str(me, "nickname", ""));
            o.addProperty("buyerRemark", str(so, "remark", ""));
            o.addProperty("sellerId", seller);
            JsonObject su = g.user(seller);
            o.addProperty("sellerUserName", su == null ? "" : str(su, "nickname", ""));
            // both parties' chat accounts (the order details' chat buttons)
            o.add("buyerIMInfo", g.userView(me, me).get("userIMInfo"));
            o.add("buyerUserInfo", g.userView(me, me));
            if (su != null) {
                o.add("sellerIMInfo", g.userView(su, me).get("userIMInfo"));
                o.add("sellerUserInfo", g.userView(su, me));     // the order details show the other party (OrderItem)
            }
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
                l.getAsJsonObject().add("buyerUserName", o.get("buyerUserName"));
                l.getAsJsonObject().add("sellerUserName", o.get("sellerUserName"));
            }
            g.auctionOrder(o);
            tradeCards(g, o, "Order placed");
            out.add(o.deepCopy());
        }
        if (out.size() == 0) {
            throw new Engine.Fail(2, "nothing to order");
        }
        return out;
    }

    /** A goods' price for the buyer: less the VIP discount the seller's shop gives him (Credit.discount). */
    private static double price(Engine g, JsonObject goods, JsonElement styleId, JsonObject me) {
        double d = Credit.discount(g, (int) num(goods.get("uid")), (int) num(me.get("id")));
        return Math.round(num(style(goods, styleId).get("price")) * d * 10) / 100.0;
    }

    /**
     * Refuses a count above the stock left of the goods' style (of the goods without style), as the server refuses goods not on sale;
     * an auction's lot goes to its winner whatever the stock its form sent (none: 0).
     */
    private static void inStock(JsonObject goods, JsonElement styleId, double count) {
        JsonObject st = goods == null || num(goods.get("isAuction")) == 1 ? null : style(goods, styleId);
        if (st != null && st.has("stock") && count > num(st.get("stock"))) {
            throw new Engine.Fail(2, "more than the stock left");
        }
    }

    /** The goods' style of that id (its suiteList entry, numbered by 10/52: name, price, stock), else the goods itself. */
    private static JsonObject style(JsonObject goods, JsonElement styleId) {
        for (JsonElement s : Engine.ids(goods.get("suiteList"))) {
            if (s.isJsonObject() && num(styleId) > 0 && Engine.eq(s.getAsJsonObject().get("id"), styleId)) {
                return s.getAsJsonObject();
            }
        }
        return goods;
    }

    /** The order line with that id and its order, or null. */
    static JsonObject[] line(Engine g, JsonElement itemId) {
        for (JsonObject o : g.coll("order")) {
            for (JsonElement l : Engine.ids(o.get("items"))) {
                if (l.isJsonObject() && Engine.eq(l.getAsJsonObject().get("id"), itemId)) {
                    return new JsonObject[]{o, l.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /**
     * 11/27: the buyer reminds the seller to ship an order that waits to be shipped (2, or 3 partly shipped): a system
     * notice (message type 1) reaches the seller, the order is left as it is but for the time of the reminder, which
     * hides the buyer's remind button (isShowPostMenu).
     */
    private static JsonElement remindShip(Engine g, JsonObject p, JsonObject me) {
        JsonObject o = g.find("order", "id", p.get("orderId"));
        if (o == null || num(o.get("buyerId")) != num(me.get("id"))) {
            throw new Engine.Fail(2, "no such order");
        }
        if (num(o.get("orderState")) != 2 && num(o.get("orderState")) != 3) {
            throw new Engine.Fail(2, "the order is not waiting to be shipped");
        }
        long now = System.currentTimeMillis();
        o.addProperty("remindTime", now);
        JsonObject msg = new JsonObject();
        msg.addProperty("uid", num(o.get("sellerId")));
        msg.addProperty("type", 1);
        msg.addProperty("msgType", 1);
        msg.addProperty("content", str(me, "nickname", "") + " reminds you to ship order " + str(o, "orderNum", ""));
        msg.addProperty("contentId", num(o.get("id")));
        msg.addProperty("fieldName", str(o, "orderNum", ""));
        msg.addProperty("time", now);
        msg.add("userInfo", g.userView(me, null));
        g.insert("message", msg);
        return null;
    }

    /**
     * 11/6 cancel, 11/9 and 11/42 ship: the order, then its lines (those of itemIds, when named):
     * the courier and number they went with, and itemState [from, to]; an order with lines left unshipped is
     * partly shipped (3).
     */
    private static JsonElement orderStep(Engine g, JsonObject e, JsonObject p, JsonObject me) {
        if (Engine.bool(e, "needTransPwd") && (!me.has("transPwd") || !str(p, "transPwd", "").equals(str(me, "transPwd", "")))) {
            throw new Engine.Fail(2, "wrong payment password");     // 11/10: receipt is confirmed with the payment password
        }
        JsonObject sent = p.deepCopy();
        sent.remove("transPwd");
        JsonObject o = g.update("order", e, sent, me);
        List<JsonElement> only = Engine.ids(p.get("itemIds"));
        boolean left = false;
        for (JsonElement x : Engine.ids(o.get("items"))) {
            JsonObject l = x.getAsJsonObject();
            boolean named = only.isEmpty();
            for (JsonElement id : only) {
                named |= Engine.eq(id, l.get("id"));
            }
            if (named && p.has("logisticsId")) {
                l.add("logisticsId", p.get("logisticsId"));
                l.add("logisticsNumber", p.get("logisticsNumber"));
                l.addProperty("postTime", l.has("postTime") ? num(l.get("postTime")) : System.currentTimeMillis());
            }
            JsonArray step = e.has("itemState") ? e.getAsJsonArray("itemState") : null;
            if (named && step != null && num(l.get("itemState")) == step.get(0).getAsInt()) {
                l.add("itemState", step.get(1));
            }
            left |= num(l.get("itemState")) == 2;
            l.add("orderState", o.get("orderState"));
        }
        if (left && num(o.get("orderState")) == 4) {
            o.addProperty("orderState", 3);
        }
        JsonObject seller = Engine.bool(e, "release") ? g.user((int) num(o.get("sellerId"))) : null;
        if (seller != null) {
            // 11/10, receipt confirmed: the sale held for the seller since it was paid goes to his balance
            seller.addProperty("freezeBalance", num(seller.get("freezeBalance")) - num(o.get("totalPrice")));
            seller.addProperty("balance", num(seller.get("balance")) + num(o.get("totalPrice")));
        }
        if (e.has("card")) {
            tradeCards(g, o, str(e, "card", ""));
        }
        return null;
    }

    /** 11/22: an order's shipments, one per courier and number its lines went with (11/9, 11/42); its seller may edit them. */
    private static JsonElement tracking(Engine g, JsonObject p, JsonObject me) {
        JsonObject o = g.find("order", "orderNum", p.get("orderNo"));
        Map<String, JsonObject> out = new LinkedHashMap<String, JsonObject>();
        for (JsonElement x : o == null ? new ArrayList<JsonElement>() : Engine.ids(o.get("items"))) {
            JsonObject l = x.getAsJsonObject();
            if (!l.has("postTime")) {
                continue;
            }
            String k = str(l, "logisticsId", "") + "/" + str(l, "logisticsNumber", "");
            if (!out.containsKey(k)) {
                JsonObject info = new JsonObject();
                info.add("id", l.get("id"));
                info.add("logisticsId", l.get("logisticsId"));
                info.add("logisticsNumber", l.get("logisticsNumber"));
                for (JsonElement group : g.refData().getAsJsonObject("logisticsCompanies").getAsJsonArray("logisticsList")) {
                    for (JsonElement c : group.getAsJsonObject().getAsJsonArray("list")) {
                        if (Engine.eq(c.getAsJsonObject().get("id"), l.get("logisticsId"))) {
                            info.add("logisticsName", c.getAsJsonObject().get("companyName"));
                            info.add("logisticsMobile", c.getAsJsonObject().get("logisticsMobile"));
                        }
                    }
                }
                info.add("postTime", l.get("postTime"));
                info.add("state", o.get("orderState"));
                info.addProperty("stateName", num(o.get("orderState")) >= 5 ? "已签收" : "已发货");
                info.addProperty("isAbleEdit", num(o.get("orderState")) < 5 && me != null && num(o.get("sellerId")) == num(me.get("id")) ? 1 : 0);
                info.add("traceInfoData", new JsonArray());
                JsonObject s = new JsonObject();
                s.add("logisticsInfo", info);
                s.add("details", new JsonArray());
                out.put(k, s);
            }
            JsonObject d = new JsonObject();
            d.add("pid", l.get("pid"));
            d.add("name", l.get("title"));
            if (l.get("cover") != null && l.get("cover").isJsonObject()) {
                d.add("picUrl", l.getAsJsonObject("cover").get("url"));
            }
            out.get(k).getAsJsonArray("details").add(d);
        }
        JsonArray a = new JsonArray();
        for (JsonObject s : out.values()) {
            a.add(s);
        }
        return a;
    }

    /**
     * 11/19 (the buyer's), 11/20 (the seller's, side sellerId), 11/34 (one line's, by itemId): refunds as
     * the order lines they are for (OrderShopInfo) with the refund's state, type, amount and id, newest first.
     */
    private static JsonElement refunds(Engine g, JsonObject e, JsonObject p, JsonObject me) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject r : g.coll("refund")) {
            JsonObject[] ol = line(g, r.get("itemId"));
            if (ol == null || p.has("itemId") && !Engine.eq(p.get("itemId"), r.get("itemId"))
                    || !p.has("itemId") && num(ol[0].get(str(e, "side", "buyerId"))) != num(me.get("id"))) {
                continue;
            }
            JsonObject v = ol[1].deepCopy();
            v.add("refundState", r.get("state"));
            // its state named for each party (refdata refundStateNames), as the refund rows show it
            v.addProperty("buyerRefundStateName", g.stateName("refundStateNames", "buyer", (int) num(r.get("state"))));
            v.addProperty("sellerRefundStateName", g.stateName("refundStateNames", "seller", (int) num(r.get("state"))));
            v.add("refundType", r.get("refundType"));
            v.add("refundAmount", r.get("amount"));
            v.add("refundId", r.get("id"));
            v.add("ableApplyRefundId", r.get("id"));
            v.add("refundDateTime", r.get("createTime"));
            // the deadlines of the party to act (absolute times, as the lists count down to them)
            v.add("sellerRefundRemainingTime", r.get("sellerDeadline"));
            v.add("buyerRefundRemainingTime", r.get("buyerDeadline"));
            for (String k : new String[]{"totalPrice", "buyerIMInfo", "sellerIMInfo", "buyerUserName", "sellerUserName", "buyerUserInfo", "sellerUserInfo"}) {
                if (ol[0].has(k)) {
                    v.add(k, ol[0].get(k));
                }
            }
            // the address the goods go back to: the one the seller gave (11/23), else his default one
            JsonObject back = g.find("address", "id", r.get("returnAddressId"));
            for (JsonObject a : g.coll("address")) {
                back = back == null && num(a.get("uid")) == num(ol[0].get("sellerId")) && num(a.get("isReceipt")) == 1 ? a : back;
            }
            if (back != null) {
                v.add("sellerAddress", g.view("address", back, me));
            }
            v.add("sellerReturnRemark", r.get("returnRemark"));     // the note the seller gave with it (11/23)
            rows.add(0, v);
        }
        if ("object".equals(str(e, "shape", ""))) {
            return rows.isEmpty() ? new JsonObject() : rows.get(0);
        }
        return g.page(null, rows, p, me);
    }

    /** The line's newest refund (open only: not succeeded (5) nor closed (6)), or null. */
    private static JsonObject refund(Engine g, JsonElement itemId, boolean open) {
        JsonObject found = null;
        for (JsonObject r : g.coll("refund")) {
            if (Engine.eq(r.get("itemId"), itemId) && (!open || num(r.get("state")) != 5 && num(r.get("state")) != 6)) {
                found = r;
            }
        }
        return found;
    }

    /** How long a party has to answer a refund (refdata refundHandlingDays), in ms. */
    private static long refundPeriod(Engine g) {
        JsonElement days = g.refData().get("refundHandlingDays");
        return (long) ((days == null ? 7 : num(days)) * 86400000L);
    }

    /** A step of a refund's history as RefundDetails reads it (11/13): who acted, the state it left, when. */
    private static JsonObject refundRow(Engine g, JsonObject r, JsonObject[] ol, boolean buyer, String title) {
        JsonObject row = new JsonObject();
        String[] types = {"", "未发货仅退款", "已发货仅退款", "退货退款"};
        int type = (int) num(r.get("refundType"));
        row.add("refundId", r.get("id"));
        row.add("itemId", r.get("itemId"));
        row.add("orderNum", ol[0].get("orderNum"));
        row.addProperty("isBuyer", buyer ? 1 : 0);
        row.add("refundState", r.get("state"));
        row.add("state", r.get("state"));
        row.addProperty("title", title);
        row.add("amount", r.get("amount"));
        row.add("refundType", r.get("refundType"));
        row.addProperty("reason", reasonText(g, "returnReasons", r.get("reasonId")));     // every step names the refund's reason
        row.addProperty("refundTypeName", type > 0 && type < types.length ? types[type] : "");
        row.addProperty("itemStateName", num(r.get("goodsState")) == 2 ? "已收货" : "未收货");
        row.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(new java.util.Date()));
        g.insert("refundLog", row);
        return row;
    }

    /** A reason's text by its id from the refdata list named: returnReasons (the buyer's), rejectReasons (the seller's). */
    private static String reasonText(Engine g, String list, JsonElement id) {
        for (JsonElement x : g.refData().getAsJsonArray(list)) {
            if (Engine.eq(x.getAsJsonObject().get("id"), id)) {
                return str(x.getAsJsonObject(), "reason", "");
            }
        }
        return "";
    }

    /** The photos sent with a refund step (picUrl: a list, or one address), as this server's URLs. */
    private static JsonArray photos(Engine g, JsonElement sent) {
        JsonArray out = new JsonArray();
        for (JsonElement x : Engine.ids(sent)) {
            JsonObject ph = x.isJsonObject() ? x.getAsJsonObject().deepCopy() : new JsonObject();
            if (!x.isJsonObject() && !x.getAsString().isEmpty()) {
                ph.add("url", x);
            }
            if (ph.has("url")) {
                out.add(ph);
            }
        }
        g.urls(out);
        return out;
    }

    /** The courier list (refdata) with the caller's favourites (relation logisticsFav) as userComLogistics. */
    private static JsonElement companies(Engine g, JsonObject e, JsonObject me) {
        JsonObject out = g.refData().getAsJsonObject(str(e, "ref", "")).deepCopy();
        JsonArray fav = new JsonArray();
        for (JsonElement group : out.getAsJsonArray("logisticsList")) {
            for (JsonElement c : group.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject company = c.getAsJsonObject();
                for (JsonObject r : g.coll("logisticsFav")) {
                    if (me != null && num(r.get("uid")) == num(me.get("id")) && Engine.eq(r.get("tid"), company.get("id"))) {
                        company.addProperty("isComment", 1);
                        fav.add(company);
                    }
                }
            }
        }
        out.add("userComLogistics", fav);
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
        // WeChat's prepay (9/9, "fen") sends fen, the others yuan
        double amount = num(p.has("amount") ? p.get("amount") : p.get("totalFee")) / (Engine.bool(e, "fen") ? 100 : 1);
        String no = str(p, "orderNo", "");
        for (JsonElement each : Engine.ids(p.get("orderNo"))) {
            // one order number, or the list of {orderNo, totalAmount} that checkout pays at once
            JsonObject order = g.find("order", "orderNum", each.isJsonObject() ? each.getAsJsonObject().get("orderNo") : each);
            if (order == null) {
                continue;
            }
            order.addProperty("orderState", 2);
            order.addProperty("paymentTime", System.currentTimeMillis());
            for (JsonElement line : Engine.ids(order.get("items"))) {
                if (line.isJsonObject()) {
                    line.getAsJsonObject().addProperty("orderState", 2);
                    line.getAsJsonObject().addProperty("itemState", 2);
                    JsonObject goods = g.find("goods", "id", line.getAsJsonObject().get("pid"));
                    if (goods != null) {
                        // the goods sold: the line's count on their soldCount, off their stock and its style's (the style
                        // dialog's); bought out, goods on sale are sold out (state 5)
                        goods.addProperty("soldCount", num(goods.get("soldCount")) + num(line.getAsJsonObject().get("count")));
                        goods.addProperty("stock", Math.max(0, num(goods.get("stock")) - num(line.getAsJsonObject().get("count"))));
                        JsonObject st = style(goods, line.getAsJsonObject().get("styleId"));
                        if (st != goods) {
                            st.addProperty("stock", Math.max(0, num(st.get("stock")) - num(line.getAsJsonObject().get("count"))));
                        }
                        if (num(goods.get("stock")) == 0 && num(goods.get("state")) == 1) {
                            goods.addProperty("state", 5);
                        }
                    }
                }
            }
            g.auctionOrder(order);
            tradeCards(g, order, "Order paid");
            JsonObject seller = g.user((int) num(order.get("sellerId")));
            if (seller != null) {
                // a goods sale: its amount is held for its seller (MyWallet freezeBalance), with a bill of his, until receipt (11/10)
                seller.addProperty("freezeBalance", num(seller.get("freezeBalance")) + num(order.get("totalPrice")));
                JsonObject sale = new JsonObject();
                sale.add("orderNo", order.get("orderNum"));
                bill(g, seller, num(order.get("totalPrice")), "sale", sale);
            }
            if (amount == 0) {
                amount = num(order.get("totalPrice"));
            }
            // the seller (10) and buyer (11) deposits are held in the wallet (MyWallet promiseBalance / bondBalance)
            String deposit = num(order.get("orderType")) == 10 ? "promiseBalance" : num(order.get("orderType")) == 11 ? "bondBalance" : null;
            if (deposit != null) {
                me.addProperty(deposit, num(me.get(deposit)) + (amount == 0 ? num(order.get("totalPrice")) : amount));
            }
            if (num(order.get("communityId")) > 0 && num(order.get("orderType")) == 7) {
                // paid joining or renewal: the payer becomes a member
                JsonObject j = new JsonObject();
                j.add("communityId", order.get("communityId"));
                j.addProperty("entryType", 1);
                join(g, j, me);
            }
        }
        if (Engine.bool(e, "recharge") || (e.has("answer") && no.isEmpty())) {
            // an Alipay / WeChat order with no order number is a wallet top-up (RechargeActivity)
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
        b.addProperty("remark", kind);
        g.insert("bill", b);
        // what the bill list (BillItem) and the bill detail (OrderDetail, 9/18 by transactionId) read
        b.add("walletLineId", b.get("id"));
        b.add("transactionId", b.get("id"));
        JsonArray desc = new JsonArray();
        for (String k : new String[]{"orderNo", "balance"}) {
            if (b.get(k).getAsString().isEmpty()) {
                continue;     // a line only for a value the bill has (a top-up, a withdrawal or a transfer has no order)
            }
            JsonObject line = new JsonObject();
            line.addProperty("itemKey", k);
            line.addProperty("itemValue", b.get(k).getAsString());
            desc.add(line);
        }
        b.add("descList", desc);
    }
}
