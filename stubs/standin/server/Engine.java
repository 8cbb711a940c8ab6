/*
 * Part of the stand-in for the app's own server (see StubServer). The real server's hosts are left
 * out of the code and no registry serves it; this stand-in is written from the app's requests and
 * parsers alone.
 *
 * Engine: a small generic store of named collections of JSON items, driven by the declarative
 * table pairs.json, which maps each (module, action) pair to one operation (create, list, page,
 * get, update, delete, count, rel, ...) on a named collection, with its key fields and the shape of
 * its answer. Reference data that the app reads but never creates comes from refdata.json.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

final class Engine {

    /** One answer: the envelope's code, msg and data (absent when data is null). */
    static final class Answer {
        final int code;
        final String msg;
        final JsonElement data;

        Answer(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** A business error that becomes code 2 with its text. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Payload keys that steer paging or sorting and never filter items. */
    private static final Set<String> NO_FILTER = new HashSet<String>(java.util.Arrays.asList(
            "currentPage", "pageSize", "startNum", "sortType", "orderType", "viewType", "lastIds", "lastDay",
            "keyword", "keyWord", "count", "source", "selector", "option", "cachekey", "isAll", "natureNo",
            "page", "isNearbyOnly", "rt", "hasEntity", "searchType", "isAllCommunity", "sType", "rType",
            "optionList", "token", "version", "shopState", "isMaterial", "isView", "isUpdate"));

    /** Text fields a keyword search looks at. */
    private static final String[] TEXT_FIELDS = {"title", "content", "nickname", "name", "remark", "userName",
            "modelName", "mobile", "comName", "contents", "orderNum", "tagName"};

    /** Operations that need a logged-in user unless the entry says "auth": false. */
    private static final Set<String> NEED_USER = new HashSet<String>(java.util.Arrays.asList(
            "create", "update", "delete", "rel", "me", "updateMe", "pay", "changePassword", "setPassword",
            "checkPassword", "loginPwdOk", "transPwd", "setTransPwd", "bindTp", "unbindTp", "cartAdd", "cart", "cartCount",
            "submitOrder", "wallet", "withdraw", "transfer", "depositBack", "invite", "join", "save", "uncollect", "bid", "replaceMine"));

    /** Operations that never need a user, even with a stale token. */
    private static final Set<String> OPEN = new HashSet<String>(java.util.Arrays.asList(
            "login", "register", "sendCode", "verifyCode", "boundData"));

    private final JsonObject table;
    private final JsonObject ref;
    private final JsonObject flags;
    private final Map<String, List<JsonObject>> colls = new LinkedHashMap<String, List<JsonObject>>();
    private final Map<String, Integer> seq = new HashMap<String, Integer>();
    private final Map<String, Integer> tokens = new HashMap<String, Integer>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    volatile boolean paymentsSucceed;
    final String base;

    Engine(String base) {
        this.base = base;
        JsonObject t = load("pairs.json");
        this.table = t.has("pairs") ? t.getAsJsonObject("pairs") : new JsonObject();
        this.flags = t.has("flags") ? t.getAsJsonObject("flags") : new JsonObject();
        this.ref = new JsonParser().parse(load("refdata.json").toString().replace("${base}", base)).getAsJsonObject();
        // the platform's own account (refdata platformAccount: nickname, avatar), on the IM account the chat's cards come from
        JsonObject platform = insert("user", new JsonObject());
        platform.addProperty("imAcct", Accounts.SYSTEM_IM);
        Accounts.profile(this, platform, ref.getAsJsonObject("platformAccount").deepCopy());
        // its community (refdata platformCommunity), made as 2/118 makes one
        JsonObject home = new JsonObject();
        home.add("community", ref.getAsJsonObject("platformCommunity").deepCopy());
        JsonElement cid = create("community", table.getAsJsonObject("2/118"), home, platform).get("id");
        for (JsonElement a : ref.getAsJsonArray("helpArticles")) {
            // its help articles, with their photos, published in that community as 5/16 publishes an article, under the ids
            // ConstantsAirticle names (posts made later get ids after them), marked help: in no list of posts but their writer's articles (5/48)
            seq.put("dynamic", (int) num(a.getAsJsonObject().get("id")) - 1);
            JsonObject p = a.getAsJsonObject().deepCopy();
            p.addProperty("dType", 20);
            p.add("communityId", cid);
            create("dynamic", table.getAsJsonObject("5/16"), p, platform).addProperty("help", 1);
        }
    }

    /** Reads standin/server/NAME from the class path, else from the source folder beside it. */
    static JsonObject load(String name) {
        try {
            InputStream in = Engine.class.getResourceAsStream("/standin/server/" + name);
            if (in == null) {
                in = Engine.class.getResourceAsStream(name);
            }
            String text;
            if (in != null) {
                try {
                    java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    int n;
                    while ((n = in.read(b)) > 0) {
                        bo.write(b, 0, n);
                    }
                    text = new String(bo.toByteArray(), StandardCharsets.UTF_8);
                } finally {
                    in.close();
                }
            } else {
                File f = null;
                String[] dirs = {System.getProperty("standin.dir", ""), "stubs/standin/server",
                        "../stubs/standin/server", "/work/main/stubs/standin/server"};
                for (String d : dirs) {
                    if (d.isEmpty()) {
                        continue;
                    }
                    File c = new File(d, name);
                    if (c.isFile()) {
                        f = c;
                        break;
                    }
                }
                if (f == null) {
                    throw new IllegalStateException("standin server: " + name + " not found");
                }
                text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
            return new JsonParser().parse(text).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ store access (also for tests)

    synchronized List<JsonObject> coll(String name) {
        List<JsonObject> l = colls.get(name);
        if (l == null) {
            l = new ArrayList<JsonObject>();
            colls.put(name, l);
        }
        return l;
    }

    synchronized JsonObject insert(String name, JsonObject item) {
        if (!item.has("id") || num(item.get("id")) == 0) {
            item.addProperty("id", nextId(name));
        } else {
            int id = (int) num(item.get("id"));
            if (id > (seq.containsKey(name) ? seq.get(name) : 0)) {
                seq.put(name, id);
            }
        }
        coll(name).add(item);
        return item;
    }

    int nextId(String name) {
        int n = (seq.containsKey(name) ? seq.get(name) : 0) + 1;
        seq.put(name, n);
        return n;
    }

    synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    JsonObject refData() {
        return ref;
    }

    // ------------------------------------------------------------------ dispatch

    synchronized Answer handle(JsonObject env) {
        String module = str(env, "serviceId", str(env, "module", ""));
        String action = str(env, "actionId", str(env, "action", ""));
        JsonObject p = payload(env.get("data"));
        for (JsonObject o : coll("goods")) {
            tick(o);     // auctions end by the server's clock, looked at or not (a won one sends its cards)
        }
        String pair = module + "/" + action;
        JsonElement te = table.get(pair);
        if (te == null) {
            return new Answer(2, "stand-in server: no handler for pair " + pair, null);
        }
        JsonObject e = pick(te.getAsJsonObject(), p);
        String op = str(e, "op", "ok");
        String token = str(env, "token", str(p, "token", ""));
        JsonObject me = token.isEmpty() ? null : user(tokens.get(token));
        if (!token.isEmpty() && me == null && !OPEN.contains(op) && !bool(e, "guest")) {
            return new Answer(4, "login expired, please log in again", null);
        }
        boolean needUser = e.has("auth") ? e.get("auth").getAsBoolean() : NEED_USER.contains(op);
        if (needUser && me == null) {
            return new Answer(4, "please log in first", null);
        }
        try {
            if (e.has("ban") && me != null && num(me.get(str(e, "ban", "") + "BanUntil")) > System.currentTimeMillis()) {
                // a platform admin's ban (3/1000): speaking (comments, posts) or buying (orders) held back until it ends
                throw new Fail(2, "speak".equals(str(e, "ban", "")) ? "you are banned from speaking" : "you are banned from buying");
            }
            if (e.has("taken") && taken(e.getAsJsonObject("taken"), p, me)) {
                // a name another holds (a community's, another account's nickname): refused, or answered with the entry's data
                JsonObject t = e.getAsJsonObject("taken");
                if (!t.has("data")) {
                    throw new Fail(2, str(t, "msg", "taken"));
                }
                return new Answer(1, str(t, "msg", ""), t.get("data"));
            }
            JsonElement r = run(op, e, p, me, env);
            if (e.has("countMine") && me != null) {
                // the caller's rows of that collection after the op (10/23, 10/25, 10/29, 10/30: the cart's count)
                r = new JsonPrimitive(select(str(e, "countMine", ""), scopeMine(), new JsonObject(), me).size());
            }
            if (bool(te.getAsJsonObject(), "onePage") && r != null && r.isJsonObject() && r.getAsJsonObject().has("totalPage")
                    && num(r.getAsJsonObject().get("totalPage")) == 0) {
                // a search that finds nothing answers one empty page (SearchCommunityActivity shows its empty panel for it)
                r.getAsJsonObject().addProperty("totalPage", 1);
            }
            for (JsonElement n : e.has("notify") && me != null ? ids(e.get("notify")) : new ArrayList<JsonElement>()) {
                notice(n.getAsJsonObject(), p, me, r);
            }
            if ("rel".equals(op) && "fourWay".equals(str(e, "attention", ""))) {
                r = new JsonPrimitive(fourWay(user((int) num(p.get(str(e, "target", "id")))), me));     // 3/11: the caller's relation to the user after the act
            }
            return shape(e, op, r);
        } catch (Fail f) {
            return new Answer(f.code, f.getMessage(), null);
        }
    }

    /** Whether an item of the named coll, other than the caller's own user record, holds the payload's `from` value as its `field`. */
    private boolean taken(JsonObject t, JsonObject p, JsonObject me) {
        for (JsonObject o : coll(str(t, "coll", ""))) {
            if (o != me && eq(o.get(str(t, "field", "")), p.get(str(t, "from", "")))) {
                return true;
            }
        }
        return false;
    }

    private Answer shape(JsonObject e, String op, JsonElement r) {
        String shape = str(e, "shape", "none");
        String msg = str(e, "msg", "OK");
        String cls = str(e, "cls", null);
        if ("none".equals(shape)) {
            return new Answer(1, msg, null);
        }
        if ("none+data".equals(shape) || "scalar".equals(shape)) {
            // "value" with another op: the op runs, the answer's data is the constant
            return new Answer(1, msg, e.has("value") ? e.get("value") : r == null ? JsonNull.INSTANCE : r);
        }
        if ("list".equals(shape)) {
            JsonElement l = r == null ? new JsonArray() : r;
            return new Answer(1, msg, cls == null ? l : Fit.fit(l, cls, true));
        }
        if (r == null && bool(e, "emptyNone")) {
            return new Answer(1, msg, null);     // found nothing: a success without data
        }
        if (r == null) {
            r = new JsonObject();
        }
        if ("pojo".equals(shape)) {
            if (cls == null) {
                return new Answer(1, msg, r);
            }
            JsonObject env = new JsonObject();
            env.add("data", r);
            JsonElement f = Fit.fit(env, cls, false);
            JsonElement d = f != null && f.isJsonObject() ? f.getAsJsonObject().get("data") : null;
            return new Answer(1, msg, d == null ? r : d);
        }
        return new Answer(1, msg, cls == null ? r : Fit.fit(r, cls, false));
    }

    private JsonObject pick(JsonObject entry, JsonObject p) {
        if (!entry.has("variants")) {
            return entry;
        }
        JsonObject dflt = null;
        for (JsonElement v : entry.getAsJsonArray("variants")) {
            JsonObject o = v.getAsJsonObject();
            if (o.has("when")) {
                // {"when": {"type": [3, 5]}}: the payload field holds one of these values
                boolean all = true;
                for (Map.Entry<String, JsonElement> w : o.getAsJsonObject("when").entrySet()) {
                    boolean any = false;
                    for (JsonElement x : w.getValue().getAsJsonArray()) {
                        any |= eq(p.get(w.getKey()), x);
                    }
                    all &= any;
                }
                for (JsonElement h : o.has("has") ? o.getAsJsonArray("has") : new JsonArray()) {
                    all &= p.has(h.getAsString());   // "when" with "has": both must match
                }
                if (all) {
                    return o;
                }
                continue;
            }
            if (!o.has("has")) {
                dflt = o;
                continue;
            }
            boolean all = true;
            for (JsonElement h : o.getAsJsonArray("has")) {
                if (!p.has(h.getAsString())) {
                    all = false;
                }
            }
            if (all) {
                return o;
            }
        }
        return dflt != null ? dflt : entry.getAsJsonArray("variants").get(0).getAsJsonObject();
    }

    /** The payload: data as a JSON string ("" = {}) or an object; JSON-encoded string values decoded. */
    static JsonObject payload(JsonElement d) {
        JsonElement x = d;
        if (x != null && x.isJsonPrimitive()) {
            String s = x.getAsString().trim();
            x = s.isEmpty() ? new JsonObject() : Fit.parse(s);
        }
        JsonObject p = x != null && x.isJsonObject() ? x.getAsJsonObject() : new JsonObject();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : p.entrySet()) {
            JsonElement v = en.getValue();
            if (v.isJsonPrimitive() && "null".equals(v.getAsString())) {
                v = JsonNull.INSTANCE;      // the JSON text of no object (the app's object2Json(null), e.g. a post's video)
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                JsonElement j = Fit.parse(v.getAsString());
                if (j != null) {
                    v = j;
                }
            }
            out.add(en.getKey(), v);
        }
        return out;
    }

    // ------------------------------------------------------------------ operations

    private JsonElement run(String op, JsonObject e, JsonObject p, JsonObject me, JsonObject env) {
        String c = str(e, "coll", "misc");
        String searched = str(p, "keyword", str(p, "keyWord", "")).trim();
        if (bool(e, "history") && me != null && !searched.isEmpty()) {
            // a search with a keyword goes into the caller's search history (ref "searchTags")
            JsonObject h = new JsonObject();
            h.addProperty("uid", num(me.get("id")));
            h.addProperty("keyword", searched);
            insert("searchHistory", h);
        }
        if (e.has("seen") && me != null) {
            // the caller looks at this list now; the home menu counts what is newer (refOp "mainFragment")
            me.addProperty(e.get("seen").getAsString(), System.currentTimeMillis());
        }
        JsonObject sent = e.has("unwrap") && p.get(str(e, "unwrap", "")) instanceof JsonObject ? p.getAsJsonObject(str(e, "unwrap", "")) : p;
        for (JsonObject o : bool(e, "ownCopy") && me != null ? coll(c) : new ArrayList<JsonObject>()) {
            // another's item that the caller added (his copy names it as copyOf): the caller's request on it acts on his copy
            if (num(o.get("uid")) == num(me.get("id")) && eq(o.get("copyOf"), sent.get(str(e, "key", "id")))) {
                sent.add(str(e, "key", "id"), o.get("id"));
            }
        }
        if ("ok".equals(op)) {
            return null;
        } else if ("clearHistory".equals(op)) {
            List<JsonObject> all = coll("searchHistory");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (me != null && num(all.get(i).get("uid")) == num(me.get("id"))) {
                    all.remove(i);
                }
            }
            return null;
        } else if ("value".equals(op)) {
            return e.get("value");
        } else if ("ref".equals(op)) {
            return refOp(e, p, me);
        } else if ("create".equals(op)) {
            JsonObject item = create(c, e, p, me);
            return "none+data".equals(str(e, "shape", "")) ? new JsonPrimitive(num(item.get("id")))
                    : view(c, item, me);
        } else if ("save".equals(op)) {
            String k = str(e, "key", "id");
            JsonElement inner = e.has("unwrap") ? p.get(e.get("unwrap").getAsString()) : null;
            JsonElement id = num(p.get(k)) > 0 || inner == null || !inner.isJsonObject() ? p.get(k) : inner.getAsJsonObject().get(k);
            JsonObject old = num(id) > 0 ? find(c, "id", id) : null;
            boolean edit = num(id) > 0 && !(old != null && bool(e, "copyOthers") && !where(old, e, me));     // edited by its id; with copyOthers another's item (a wish added from it) is copied
            if (old != null && !edit) {
                sent.remove("createTime");     // a copy is made now: create stamps its time, not the original's that the form sent back
            }
            JsonObject kept = edit ? update(c, e, p, me) : create(c, e, p, me);
            if (old != null && !edit) {
                kept.add("copyOf", old.get("id"));     // the copy names its original (a wish added: counted on it, its adder's isAdded)
                for (JsonElement f : e.has("copyZero") ? e.getAsJsonArray("copyZero") : new JsonArray()) {
                    kept.addProperty(f.getAsString(), 0);     // its own counters, not the original's as the form sent them back
                }
            }
            for (JsonElement sub : e.has("numbered") ? ids(kept.get(str(e, "numbered", ""))) : new ArrayList<JsonElement>()) {
                if (sub.isJsonObject()) {
                    numbered(str(e, "numbered", ""), sub.getAsJsonObject());   // new goods styles (id 0) get theirs
                }
            }
            auction(c, kept);
            JsonObject saved = view(c, kept, me);
            if (e.has("idAs")) {
                saved.add(e.get("idAs").getAsString(), saved.get("id"));   // the answer names its id as the app reads it (an item's commId)
            }
            return saved;
        } else if ("update".equals(op)) {
            return view(c, update(c, e, p, me), me);
        } else if ("delete".equals(op)) {
            return new JsonPrimitive(delete(c, e, p, me));
        } else if ("get".equals(op)) {
            JsonElement g = get(c, e, p, me);
            if (e.has("idAs") && g != null && g.isJsonObject() && g.getAsJsonObject().has("id")) {
                // the item names its id under another field too (a commodity's pId)
                g.getAsJsonObject().add(e.get("idAs").getAsString(), g.getAsJsonObject().get("id"));
            }
            if (e.has("alias") && g != null && g.isJsonObject()) {
                JsonArray one = new JsonArray();
                one.add(g);
                alias(e, one);     // 10/3: a goods' title as its modelName, as an item's name is (the edit form's title field)
            }
            if (bool(e, "shopInfo") && g != null && g.isJsonObject() && g.getAsJsonObject().get("userInfoSimple") instanceof JsonObject) {
                // the goods page's seller line (10/3): his shop's counts, as the user lists give them
                JsonObject seller = g.getAsJsonObject().getAsJsonObject("userInfoSimple");
                seller.add("shopInfo", shopInfo(user((int) num(seller.get("id"))), me));
            }
            // the goods' place (10/3): the seller's stored address that the sell form named (addressId), its places named
            JsonObject place = bool(e, "address") && g != null && g.isJsonObject() ? find("address", "id", g.getAsJsonObject().get("addressId")) : null;
            if (place != null && eq(place.get("uid"), g.getAsJsonObject().get("uid"))) {
                g.getAsJsonObject().add("address", view("address", place, me));
            }
            if (bool(e, "related") && g != null && g.isJsonObject()) {
                related(c, g.getAsJsonObject(), me);
            }
            if ("fourWay".equals(str(e, "attention", "")) && g != null && g.isJsonObject()) {
                liveOwner(g.getAsJsonObject(), me);
            }
            for (JsonElement d : e.has("followsYou") && g != null && g.isJsonObject() && me != null ? e.getAsJsonArray("followsYou") : new JsonArray()) {
                // a post of these dTypes (5/11: a show, a vote, whose details read 2 as "follows you") is 2 when only its writer follows the caller
                JsonObject v = g.getAsJsonObject();
                if (eq(v.get("dType"), d) && num(v.get("isAttention")) == 0 && v.get("userInfo") instanceof JsonObject
                        && following(num(v.getAsJsonObject("userInfo").get("id")), num(me.get("id")))) {
                    v.addProperty("isAttention", 2);
                }
            }
            if (bool(e, "showVotes") && g != null && g.isJsonObject()) {
                // 5/11: a show in an event (its aid, 5/1009) carries the event's vote block; while it votes, also as showVote
                JsonArray votes = showVotes(find(c, "id", g.getAsJsonObject().get("id")), me);
                g.getAsJsonObject().add("historyShowVoteList", votes);
                if (votes.size() > 0 && num(votes.get(0).getAsJsonObject().get("isEnded")) == 1) {
                    g.getAsJsonObject().add("showVote", votes.get(0));
                }
            }
            if (e.has("platformContent") && g != null && g.isJsonObject() && g.getAsJsonObject().has("id")) {
                // the item's admin record (its detail's admin menu acts on it): the last decision of 13/1010 on it
                JsonObject pc = new JsonObject();
                pc.add("targetId", g.getAsJsonObject().get("id"));
                pc.add("resourceType", e.get("platformContent"));
                pc.addProperty("contentStatus", decision(num(e.get("platformContent")), g.getAsJsonObject().get("id")));
                pc.addProperty("isDate", 0);
                g.getAsJsonObject().add("platformContent", pc);
            }
            return g;
        } else if ("subPage".equals(op)) {
            // a page of one item's list field: 2/72, the photos uploaded to the wish wishId
            JsonObject t = find(c, "id", p.get(str(e, "key", "id")));
            List<JsonObject> l = new ArrayList<JsonObject>();
            for (JsonElement x : t == null ? new ArrayList<JsonElement>() : ids(t.get(str(e, "field", "")))) {
                if (x.isJsonObject()) {
                    if (!x.getAsJsonObject().has("id")) {
                        x.getAsJsonObject().addProperty("id", nextId(c + "." + str(e, "field", "")));     // a kept photo's own id, given once, which the app tells picks apart by
                    }
                    l.add(x.getAsJsonObject());
                }
            }
            return page(null, l, p, me);
        } else if ("list".equals(op)) {
            JsonArray a = toArray(c, select(c, e, p, me), me);
            alias(e, a);
            if (e.has("plusRef")) {
                a.addAll(ref.getAsJsonArray(str(e, "plusRef", "")).deepCopy());     // the platform's own entries after the stored ones
            }
            return a;
        } else if ("page".equals(op)) {
            List<JsonObject> sel = select(c, e, p, me);
            for (Map.Entry<String, JsonElement> s : e.has("sort") ? e.getAsJsonObject("sort").entrySet() : new JsonObject().entrySet()) {
                // {"sort": {"sortType": {"2": "price", "3": "-price"}}}: the payload's sort key orders by an item field ("-": highest first)
                JsonElement by = p.get(s.getKey()) == null ? null : s.getValue().getAsJsonObject().get(p.get(s.getKey()).getAsString());
                if (by != null) {
                    java.util.Comparator<JsonObject> cmp = java.util.Comparator.comparingDouble(x -> num(x.get(by.getAsString().replace("-", ""))));
                    sel.sort(by.getAsString().startsWith("-") ? cmp.reversed() : cmp);
                }
            }
            if (bool(e, "topFirst")) {
                sel.sort(java.util.Comparator.comparingDouble(x -> -num(x.get("isTop"))));    // posts set on top come first
            }
            List<JsonObject> all = sel;
            if (bool(e, "review")) {
                sel = reviewed(sel, p);
            }
            if (bool(e, "owners")) {
                sel = owners(sel, me);
            }
            JsonObject pg = page(bool(e, "owners") ? null : c, sel, p, me);
            if (e.has("idAs")) {
                // the list item names the item's id under another field (a commodity's pId)
                for (JsonElement d : pg.getAsJsonArray("data")) {
                    d.getAsJsonObject().add(e.get("idAs").getAsString(), d.getAsJsonObject().get("id"));
                }
            }
            alias(e, pg.getAsJsonArray("data"));
            for (JsonElement d : bool(e, "shopInfo") ? pg.getAsJsonArray("data") : new JsonArray()) {
                // users as shops (10/11, the collected shops): each with his shop's counts, as the user lists give them
                d.getAsJsonObject().add("shopInfo", shopInfo(user((int) num(d.getAsJsonObject().get("id"))), me));
            }
            for (JsonElement d : e.has("change") && me != null ? pg.getAsJsonArray("data") : new JsonArray()) {
                // "change" {name: field}: the row's field now less the value the caller's relation row kept ("keep" of its rel op)
                for (JsonObject r : coll(str(e, "rel", "rel"))) {
                    if (num(r.get("uid")) == num(me.get("id")) && eq(r.get("tid"), d.getAsJsonObject().get("id")) && str(e, "tcoll", "").equals(str(r, "tcoll", ""))) {
                        for (Map.Entry<String, JsonElement> ch : e.getAsJsonObject("change").entrySet()) {
                            String f = ch.getValue().getAsString();
                            d.getAsJsonObject().addProperty(ch.getKey(), r.has(f) ? num(d.getAsJsonObject().get(f)) - num(r.get(f)) : 0);
                        }
                    }
                }
            }
            for (JsonElement d : bool(e, "related") ? pg.getAsJsonArray("data") : new JsonArray()) {
                related(c, d.getAsJsonObject(), me);     // each row with its related goods (a model in the sell catalogue, 2/92)
            }
            for (JsonElement d : bool(e, "markRead") ? pg.getAsJsonArray("data") : new JsonArray()) {
                // the rows listed count as read from now on (the message centre's unread counts)
                JsonObject o = find(c, "id", d.getAsJsonObject().get("id"));
                if (o != null) {
                    o.addProperty("isRead", 1);
                }
            }
            if (bool(e, "review")) {
                review(pg, p, all, sel);
            }
            JsonObject card = bool(e, "newMembers") && num(p.get("currentPage")) <= 1 ? Communities.newMembersCard(this, me) : null;
            if (card != null) {
                // the street's first page opens with its community's new-members card
                JsonArray d = new JsonArray();
                d.add(card);
                d.addAll(pg.getAsJsonArray("data"));
                pg.add("data", d);
            }
            if (e.has("head")) {
                return head(e.getAsJsonObject("head"), pg, p, me);
            }
            return pg;
        } else if ("count".equals(op)) {
            int n = select(c, e, p, me).size();
            if (e.has("countKey")) {
                JsonObject o = new JsonObject();
                o.addProperty(e.get("countKey").getAsString(), n);
                return o;
            }
            return new JsonPrimitive(n);
        } else if ("group".equals(op)) {
            return group(c, e, p, me);
        } else if ("babyMain".equals(op)) {
            return babyMain(c, e, p, me);
        } else if ("shopHome".equals(op)) {
            return shopHome(me);
        } else if ("releaseFilters".equals(op)) {
            return releaseFilters();
        } else if ("groups".equals(op)) {
            // the items in groups of one value of groupBy: [{groupBy, groupByName, into: [items]}] (events by state)
            String by = str(e, "groupBy", "state");
            Map<String, JsonObject> groups = new LinkedHashMap<String, JsonObject>();
            for (JsonObject o : select(c, e, p, me)) {
                if (!groups.containsKey(str(o, by, "0"))) {
                    JsonObject g = new JsonObject();
                    g.addProperty(by, (int) num(o.get(by)));
                    g.addProperty(by + "Name", str(o, by + "Name", ""));
                    g.add(str(e, "into", "list"), new JsonArray());
                    groups.put(str(o, by, "0"), g);
                }
                groups.get(str(o, by, "0")).getAsJsonArray(str(e, "into", "list")).add(view(c, o, me));
            }
            return new Gson().toJsonTree(groups.values());
        } else if ("attributes".equals(op)) {
            // 2/88: a class's attributes (refdata attributes); for a model's edit form (collectionId) each shows the value that
            // model holds (its "model" list) chosen, as the form's pickers set it: a listed value's name and id, a typed one's text
            JsonElement r = refOp(e, p, me);
            JsonObject model = find("collection", "id", p.get("collectionId"));
            for (JsonElement a : model == null ? new JsonArray() : r.getAsJsonArray()) {
                for (JsonElement o : a.getAsJsonObject().getAsJsonArray("optionList")) {
                    JsonObject row = o.getAsJsonObject();
                    for (JsonElement v : ids(model.get("model"))) {
                        JsonObject held = v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
                        JsonObject value = menuItem(row.get("children"), num(held.get("id")));
                        if (value != null) {
                            row.add("value", value.get("value"));
                            row.add("placeHolder", value.get("name"));     // the row's remark
                            row.add("menuSelectedId", value.get("id"));
                        } else if (eq(held.get("id"), row.get("id")) && held.has("value")) {
                            row.add("value", held.get("value"));
                        }
                    }
                }
            }
            return r;
        } else if ("attributeValues".equals(op) || "attributeSearch".equals(op)) {
            // the values of a model attribute (refdata attributes' children), named by the payload's model as the
            // attributes screen's picker sends it; any other category: the entry's ref. attributeSearch (2/99): those
            // whose name holds the keyword, as a page
            JsonElement cat = p.get("model");
            JsonArray values = null;
            for (JsonElement a : ref.has("attributes") ? ref.getAsJsonArray("attributes") : new JsonArray()) {
                for (JsonElement o : a.getAsJsonObject().getAsJsonArray("optionList")) {
                    if (cat != null && cat.isJsonObject() && num(cat.getAsJsonObject().get("id")) == num(o.getAsJsonObject().get("id"))
                            && o.getAsJsonObject().has("children")) {
                        values = o.getAsJsonObject().getAsJsonArray("children").deepCopy();
                    }
                }
            }
            if ("attributeValues".equals(op)) {
                return values != null ? values : refOp(e, p, me);
            }
            List<JsonObject> hits = new ArrayList<JsonObject>();
            for (JsonElement v : values == null ? new JsonArray() : values) {
                if (str(v.getAsJsonObject(), "name", "").toLowerCase(Locale.ROOT).contains(searched.toLowerCase(Locale.ROOT))) {
                    if (str(v.getAsJsonObject(), "remark", "").isEmpty()) {
                        v.getAsJsonObject().add("remark", v.getAsJsonObject().get("name"));     // what a result row shows
                    }
                    hits.add(v.getAsJsonObject());
                }
            }
            return page(null, hits, p, me);
        } else if ("rel".equals(op)) {
            return rel(e, p, me);
        } else if ("relList".equals(op)) {
            return relList(e, p, me);
        } else if ("shopDetail".equals(op)) {
            // a seller's shop: the seller with shopInfo, and the goods on sale as page and recommendations
            JsonObject u = user((int) num(p.get("id")));
            if (u == null) {
                throw new Fail(2, "no such shop");
            }
            JsonObject onSale = new JsonObject();
            JsonObject w = new JsonObject();
            w.add("uid", u.get("id"));
            w.addProperty("state", 1);
            onSale.add("where", w);
            JsonObject paging = new JsonObject();
            paging.add("currentPage", p.get("currentPage"));
            paging.add("pageSize", p.get("pageSize"));
            List<JsonObject> goods = select("goods", onSale, new JsonObject(), me);
            if (me != null && num(me.get("id")) != num(u.get("id")) && num(p.get("currentPage")) <= 1) {
                // another user's app opens the shop page (its first page): a visit, which the owner's header counts
                JsonObject v = new JsonObject();
                v.add("userId", me.get("id"));
                v.add("attUid", u.get("id"));
                v.addProperty("publicTime", System.currentTimeMillis());
                insert("shopVisit", v);
            }
            JsonObject shop = shopInfo(u, me);
            JsonObject info = userView(u, me);
            info.add("shopInfo", shop);
            JsonObject o = new JsonObject();
            o.add("userInfo", info);
            JsonObject pg = page("goods", goods, paging, me);
            for (JsonElement d : pg.getAsJsonArray("data")) {
                d.getAsJsonObject().add("pId", d.getAsJsonObject().get("id"));   // the rows open their goods by pId
            }
            o.add("page", pg);
            o.add("newPage", pg);
            o.add("recommendList", pg.get("data"));
            return o;
        } else if ("bid".equals(op)) {
            return bid(p, me);
        } else if ("replaceMine".equals(op)) {
            // the caller's items of the collection become the list in "model" (a shop's categories), in its order
            for (JsonObject o : new ArrayList<JsonObject>(coll(c))) {
                if (num(o.get("uid")) == num(me.get("id"))) {
                    coll(c).remove(o);
                }
            }
            for (JsonElement m : ids(p.get("model"))) {
                JsonObject item = m.getAsJsonObject().deepCopy();
                numbered(c, item);
                owner(item, me);
                for (JsonElement s : ids(item.get("subList"))) {
                    setConst(e, s.getAsJsonObject(), p, me);     // what the entry sets (a shop category takes his goods), its subcategories too
                }
                setConst(e, item, p, me);
                insert(c, item);
            }
            return null;
        } else if ("uncollect".equals(op)) {
            // a batch of the caller's collections ends: model [{id, type}], type 4 goods, 5 shops, else posts
            for (JsonElement m : ids(p.get("model"))) {
                JsonObject mo = m.getAsJsonObject();
                for (JsonObject r : new ArrayList<JsonObject>(coll(str(e, "rel", "collect")))) {
                    String tc = str(r, "tcoll", "");
                    double type = num(mo.get("type"));
                    boolean kind = type == 4 ? "goods1".equals(tc) : type == 5 ? "goods2".equals(tc) || tc.startsWith("shop")
                            : !tc.startsWith("goods") && !tc.startsWith("shop");
                    if (num(r.get("uid")) == num(me.get("id")) && eq(r.get("tid"), mo.get("id")) && kind) {
                        coll(str(e, "rel", "collect")).remove(r);
                    }
                }
            }
            return null;
        } else if ("follows".equals(op)) {
            return follows(p, me);
        } else if ("userList".equals(op)) {
            return userList(e, p, me);
        } else if ("userView".equals(op)) {
            JsonObject u = user((int) num(p.get(str(e, "key", "userId"))));
            if (u == null) {
                u = me;
            }
            if (u == null) {
                throw new Fail(2, "no such user");
            }
            return userView(u, me);
        } else if ("userHome".equals(op)) {
            return userHome(e, p, me);
        } else if ("userByMobile".equals(op)) {
            JsonObject u = userByMobile(str(p, "mobile", ""));
            if (u == null) {
                throw new Fail(2, "no user with that mobile number");
            }
            return userView(u, me);
        } else if ("me".equals(op)) {
            return ownView(me);
        } else if ("parts".equals(op)) {
            // an object whose fields are the answers of other entries; one that finds nothing is left out
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> part : e.getAsJsonObject("parts").entrySet()) {
                JsonObject pe = part.getValue().getAsJsonObject();
                JsonElement v = run(str(pe, "op", "ok"), pe, p, me, env);
                for (JsonObject alt = pe; (v == null || (v.isJsonObject() && v.getAsJsonObject().size() == 0)) && alt.has("else"); ) {
                    // what the part answers when it finds nothing (the shop's newest category, else its uncategorized goods)
                    alt = alt.getAsJsonObject("else");
                    v = run(str(alt, "op", "ok"), alt, p, me, env);
                }
                if (v != null && !(v.isJsonObject() && v.getAsJsonObject().size() == 0)) {
                    o.add(part.getKey(), v);
                }
            }
            return o;
        }
        if ("visits".equals(op)) {
            // 3/48, 3/49: visits as a page, each with the other user as "visitor", and today's and all counted
            List<JsonObject> sel = select(c, e, p, me);
            int today = 0;
            for (JsonObject x : sel) {
                today += (long) num(x.get("publicTime")) / 86400000L == System.currentTimeMillis() / 86400000L ? 1 : 0;
            }
            JsonObject pg = page(c, sel, p, me);
            for (JsonElement x : pg.getAsJsonArray("data")) {
                boolean toMe = "attUid".equals(str(e, "mineField", ""));
                JsonObject other = user((int) num(x.getAsJsonObject().get(toMe ? "userId" : "attUid")));
                x.getAsJsonObject().add("visitor", other == null ? null : userView(other, me));
                // what the visitor looked at, by the visit's type, worded for the visited (refdata visitActs, 3/49) or the visitor (myVisitActs, 3/48): the row's second line
                x.getAsJsonObject().add("actionDesc", ref.getAsJsonObject(toMe ? "visitActs" : "myVisitActs").get(String.valueOf((int) num(x.getAsJsonObject().get("type")))));
            }
            JsonObject o = new JsonObject();
            o.addProperty("curDateVisitCount", today);
            o.addProperty("historyVisitCount", sel.size());
            o.add("page", pg);
            return o;
        } else if ("unvisit".equals(op)) {
            // 3/50: isMy 1 drops the visits of attUid to the caller, else the caller's visits to attUid
            boolean visitor = num(p.get("isMy")) == 1;
            coll("visit").removeIf(x -> num(x.get(visitor ? "attUid" : "userId")) == num(me.get("id"))
                    && num(x.get(visitor ? "userId" : "attUid")) == num(p.get("attUid")));
            return null;
        } else if ("ableToShare".equals(op)) {
            // 8/7: a user who blocked contact with the caller (3/44 rt 7) takes no share from them
            boolean blocked = false;
            for (JsonObject b : coll("black")) {
                blocked |= me != null && num(b.get("uid")) == num(p.get("uid")) && num(b.get("attUid")) == num(me.get("id"))
                        && num(b.get("notInteraction")) == 1;
            }
            JsonObject o = new JsonObject();
            o.addProperty("isAbleToShare", blocked ? 0 : 1);
            return o;
        } else if ("growth".equals(op)) {
            return growth(e, p, me);
        } else if ("showVote".equals(op)) {
            // 5/24: the caller's vote for the show showId in the event aid, kept once; answers the show's events again
            JsonObject show = find("dynamic", "id", p.get("showId"));
            if (show == null) {
                throw new Fail(2, "no such show");
            }
            boolean voted = false;
            for (JsonObject v : coll("showVote")) {
                voted |= num(v.get("aid")) == num(p.get("aid")) && num(v.get("showId")) == num(p.get("showId")) && num(v.get("uid")) == num(me.get("id"));
            }
            if (!voted) {
                JsonObject v = new JsonObject();
                v.add("aid", p.get("aid"));
                v.add("showId", p.get("showId"));
                owner(v, me);
                insert("showVote", v);
            }
            return showVotes(show, me);
        }
        return Accounts.run(this, op, e, p, me, env);
    }

    /**
     * A show's events (5/11, 5/24) as HistoryShowVoteList entries: the event its aid names (5/1009), with its stage (its state,
     * read as the VOTE_* codes) as isEnded, the show's votes in it and the caller's; none for a post in no event.
     */
    JsonArray showVotes(JsonObject show, JsonObject me) {
        JsonArray list = new JsonArray();
        JsonObject event = show == null || num(show.get("aid")) <= 0 ? null : find("activityAnnouncement", "id", show.get("aid"));
        if (event != null) {
            int votes = 0;
            int mine = 0;
            for (JsonObject v : coll("showVote")) {
                if (num(v.get("aid")) == num(event.get("id")) && num(v.get("showId")) == num(show.get("id"))) {
                    votes++;
                    mine |= me != null && num(v.get("uid")) == num(me.get("id")) ? 1 : 0;
                }
            }
            JsonObject h = new JsonObject();
            h.add("id", event.get("id"));
            h.add("title", event.get("title"));
            h.add("desc", event.get("remark"));
            h.add("url", event.get("url"));
            h.addProperty("isEnded", (int) num(event.get("state")));
            h.addProperty("votes", votes);
            h.addProperty("isVoted", mine);
            h.addProperty("announceType", 2);
            h.addProperty("canCurUserVote", 1);
            list.add(h);
        }
        return list;
    }

    /**
     * A message-centre row for the owner of what the caller commented on, liked, collected or followed
     * (notify {type, msgType, coll, key, into, target, related, menuType, to, background}, or a list of them): the key is read
     * from the created item, else the payload; with "to" the rows go to the ids in that field instead (a post's @ users),
     * or with "members" to the joined members of the item's community;
     * a relation that was removed, or the caller's own item, gives none.
     */
    private void notice(JsonObject n, JsonObject p, JsonObject me, JsonElement r) {
        JsonObject src = r != null && r.isJsonObject() ? r.getAsJsonObject() : p;
        if (r != null && r.isJsonPrimitive() && num(r) == 0) {
            return;
        }
        String tc = str(n, "coll", "");
        JsonElement key = src.has(str(n, "key", "id")) ? src.get(str(n, "key", "id")) : p.get(str(n, "key", "id"));
        JsonObject t = find(tc, "id", key);
        List<JsonElement> to = new ArrayList<JsonElement>();
        if (t != null && "members".equals(str(n, "to", ""))) {
            for (int u : members(num(t.get("cid")))) {
                to.add(new JsonPrimitive(u));     // each joined member of the item's community (a notice)
            }
        } else if (t != null) {
            // "to": a field of the created item (else the payload) holding the ids told (a post's @ users, "aits")
            to = n.has("to") ? ids(src.has(str(n, "to", "")) ? src.get(str(n, "to", "")) : p.get(str(n, "to", "")))
                    : ids(t.get("user".equals(tc) ? "id" : "uid"));
        }
        for (JsonElement u : to) {
            int owner = (int) num(u);
            if (owner == 0 || owner == num(me.get("id"))) {
                continue;
            }
            long now = System.currentTimeMillis();
            String said = src == p ? "" : str(src, "content", "");
            // a like, a collect or a follow says what was done (refdata noticeActs)
            said = said.isEmpty() ? str(ref.getAsJsonObject("noticeActs"), String.valueOf((int) num(n.get("type"))), "") : said;
            String about = str(t, "content", str(t, "title", str(t, "name", "")));
            JsonObject m = new JsonObject();
            m.addProperty("uid", owner);
            m.addProperty("type", num(n.get("type")));
            m.addProperty("msgType", n.has("msgType") ? num(n.get("msgType")) : num(n.get("type")));
            m.addProperty("postUid", num(me.get("id")));
            m.addProperty("postNick", str(me, "nickname", ""));
            m.addProperty("postAvatar", str(me, "head", ""));
            m.addProperty("postGender", num(me.get("sex")));
            m.addProperty("postTime", now);
            m.addProperty("time", now);
            m.addProperty("relatedCon", said);
            m.addProperty("content", said);
            // "target" / "related" name fields of the created item for those ids (a reply: its thread's comment, its post)
            m.addProperty("relatedId", n.has("related") ? num(src.get(str(n, "related", ""))) : src == p ? 0 : num(src.get("id")));
            m.addProperty("targetId", n.has("target") ? num(src.get(str(n, "target", ""))) : num(t.get("id")));
            if (n.has("menuType")) {
                m.add("menuType", n.get("menuType"));     // the message-centre row that counts it, when not its type
            }
            m.addProperty("contentId", num(t.get("id")));
            m.addProperty("backgroundId", num(t.get(str(n, "background", "id"))));     // a notice's: its community
            m.addProperty("targetUid", owner);
            m.addProperty("targetCon", about);
            // the row names the community the item is in (a reply's: its post's), none when it is in none
            JsonObject in = "comment".equals(tc) && !t.has("cid") ? find("dynamic", "id", t.get("targetId")) : t;
            JsonObject cm = "user".equals(tc) ? find("community", "id", me.get("currentCid")) : in == null ? null : find("community", "id", in.get("cid"));
            // (a follow: the follower's current community); in none, refdata noticeNoCommunity says so
            m.addProperty("fieldName", cm == null ? str(ref, "noticeNoCommunity", "") : str(cm, "title", ""));
            m.addProperty("background", about);     // what it is about, in words (a mention's post)
            m.addProperty("title", about);
            m.addProperty("isTodo", 1);
            m.add("userInfo", userView(me, null));
            insert(str(n, "into", "message"), m);
            m.add("msgId", m.get("id"));
        }
    }

    // ------------------------------------------------------------------ growth (the integral screens)

    /**
     * Growth from what the store holds: 10 points for each report of the app's ScoreRequest (3/56, "score");
     * the level is the last refdata "scoreLevels" step reached. "what": mine (2/108: the
     * user's followed circles (3/60), each with the score), info (3/67: the first of them and how many), honor
     * (3/65), ranking (3/63: users with growth, highest first; sltCid: the followers of that circle; rankType 1 / 2:
     * the points reported this / last month by the server's clock, else all),
     * recommend (3/64: the same as experts, with the pictures of their latest post).
     */
    private JsonElement growth(JsonObject e, JsonObject p, JsonObject me) {
        String what = str(e, "what", "mine");
        if ("ranking".equals(what) || "recommend".equals(what)) {
            java.util.Calendar month = monthStart();
            long to = num(p.get("rankType")) == 2 ? month.getTimeInMillis() : Long.MAX_VALUE;
            month.add(java.util.Calendar.MONTH, num(p.get("rankType")) == 2 ? -1 : 0);
            long from = num(p.get("rankType")) == 1 || num(p.get("rankType")) == 2 ? month.getTimeInMillis() : 0;
            List<JsonObject> users = new ArrayList<JsonObject>();
            for (JsonObject u : coll("user")) {
                if (score(u, from, to) > 0 && (num(p.get("sltCid")) == 0 || circles(u).contains((int) num(p.get("sltCid"))))) {
                    users.add(u);
                }
            }
            users.sort(java.util.Comparator.comparingInt(u -> -score(u, from, to)));
            JsonArray a = new JsonArray();
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonObject u : users) {
                JsonObject v = userView(u, me);
                v.add("userScore", placedScore(u));
                v.getAsJsonObject("userScore").addProperty("scoreDisplay", String.valueOf(score(u, from, to)));
                JsonObject it = new JsonObject();
                it.add("userInfo", v);
                it.add("picList", new JsonArray());
                for (JsonObject d : coll("dynamic")) {
                    if (num(d.get("uid")) == num(u.get("id")) && d.has("picList") && d.get("picList").isJsonArray()) {
                        it.add("picList", d.get("picList"));
                    }
                }
                a.add(v);
                items.add(it);
            }
            return "ranking".equals(what) ? a : page(null, items, p, me);
        }
        JsonObject u = num(p.get("userId")) != 0 ? user((int) num(p.get("userId"))) : me;
        if (u == null) {
            throw new Fail(2, "no such user");
        }
        if ("honor".equals(what)) {
            JsonObject v = userView(u, me);
            v.add("userScore", placedScore(u));
            return v;
        }
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonElement c : ref.has("circles") ? ref.getAsJsonArray("circles") : new JsonArray()) {
            if (circles(u).contains((int) num(c.getAsJsonObject().get("categoryId")))) {
                JsonObject o = c.getAsJsonObject().deepCopy();
                o.addProperty("isFollowed", 1);
                o.add("userScore", userScore(u));
                mine.add(o);
            }
        }
        if ("info".equals(what)) {
            JsonObject o = new JsonObject();
            o.addProperty("scCount", mine.size());
            o.addProperty("categoryId", mine.isEmpty() ? 0 : num(mine.get(0).get("categoryId")));
            o.addProperty("categoryName", mine.isEmpty() ? "" : str(mine.get(0), "name", ""));
            return o;
        }
        return page(null, mine, p, me);
    }

    /** The circles (categoryId) the user follows (3/60). */
    private List<Integer> circles(JsonObject u) {
        List<Integer> l = new ArrayList<Integer>();
        for (JsonObject r : coll("circleFollow")) {
            if (num(r.get("uid")) == num(u.get("id"))) {
                l.add((int) num(r.get("tid")));
            }
        }
        return l;
    }

    private int score(JsonObject u) {
        return score(u, 0, Long.MAX_VALUE);
    }

    /** 10 points for each of the user's reports made from one time (ms) till before another. */
    private int score(JsonObject u, long from, long to) {
        int n = 0;
        for (JsonObject x : coll("score")) {
            long t = (long) num(x.get("createTime"));
            n += num(x.get("uid")) == num(u.get("id")) && t >= from && t < to ? 10 : 0;
        }
        return n;
    }

    private JsonObject userScore(JsonObject u) {
        int s = score(u);
        JsonArray steps = ref.has("scoreLevels") ? ref.getAsJsonArray("scoreLevels") : new JsonArray();
        int lv = 0;
        for (int i = 0; i < steps.size(); i++) {
            lv = s >= num(steps.get(i).getAsJsonObject().get("score")) ? i + 1 : lv;
        }
        JsonObject o = new JsonObject();
        o.addProperty("score", s);
        o.addProperty("scoreDisplay", String.valueOf(s));
        o.addProperty("scoreLevel", "Lv" + lv);
        o.addProperty("title", lv == 0 ? "" : str(steps.get(lv - 1).getAsJsonObject(), "title", ""));
        o.addProperty("nextTitle", lv < steps.size() ? str(steps.get(lv).getAsJsonObject(), "title", "") : "");
        if (lv > 0 && steps.get(lv - 1).getAsJsonObject().has("logo")) {
            o.add("logo", steps.get(lv - 1).getAsJsonObject().get("logo").deepCopy());     // the level's mark (refdata scoreLevels)
        }
        return o;
    }

    /** His userScore with his place on this month's ranking (3/63 rankType 1) as historyInfo: MyHonor's ranking, the expert rows' line. */
    private JsonObject placedScore(JsonObject u) {
        long from = monthStart().getTimeInMillis();
        int mine = score(u, from, Long.MAX_VALUE);
        int rank = 1;
        for (JsonObject x : coll("user")) {
            rank += score(x, from, Long.MAX_VALUE) > mine ? 1 : 0;
        }
        JsonObject o = userScore(u);
        o.addProperty("historyInfo", mine > 0 ? "本月第" + rank + "名" : "本月未上榜");
        return o;
    }

    /** The start of this month by the server's clock. */
    private java.util.Calendar monthStart() {
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.setTimeInMillis(now());
        month.set(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH), 1, 0, 0, 0);
        month.set(java.util.Calendar.MILLISECOND, 0);
        return month;
    }

    /**
     * When the caller opened a list (name, per key: a collection's owner) before his latest opening, kept on him as
     * [before, latest], as 2/155 keeps a member's visit time; Long.MAX_VALUE (nothing is new) until he has opened it
     * twice. An opening (newest: the list's newest createTime; -1 only reads) rolls it on to now, but for a request
     * soon after the latest with nothing created since: the screens ask twice as they open (their list's autoRefresh
     * and their own refresh), one opening.
     */
    private long opened(JsonObject me, String name, int key, long newest) {
        if (me == null) {
            return Long.MAX_VALUE;
        }
        if (!me.has(name)) {
            me.add(name, new JsonObject());
        }
        JsonObject kept = me.getAsJsonObject(name);
        String k = String.valueOf(key);
        long now = System.currentTimeMillis();
        long latest = kept.has(k) ? kept.getAsJsonArray(k).get(1).getAsLong() : 0;
        if (newest >= 0 && (!kept.has(k) || newest > latest || now - latest > 2000)) {
            JsonArray t = new JsonArray();
            t.add(kept.has(k) ? latest : Long.MAX_VALUE);
            t.add(now);
            kept.add(k, t);
        }
        return kept.has(k) ? kept.getAsJsonArray(k).get(0).getAsLong() : Long.MAX_VALUE;
    }

    JsonObject create(String c, JsonObject e, JsonObject p, JsonObject me) {
        JsonObject item = new JsonObject();
        if (e.has("unwrap") && p.has(e.get("unwrap").getAsString())
                && p.get(e.get("unwrap").getAsString()).isJsonObject()) {
            JsonObject inner = p.getAsJsonObject(e.get("unwrap").getAsString());
            for (Map.Entry<String, JsonElement> en : inner.entrySet()) {
                item.add(en.getKey(), en.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> en : p.entrySet()) {
            if (e.has("unwrap") && en.getKey().equals(e.get("unwrap").getAsString())) {
                continue;
            }
            if (!item.has(en.getKey())) {
                item.add(en.getKey(), en.getValue());
            }
        }
        item.remove("id");
        applyMap(e, item);
        emptyLists(e, item);
        for (JsonElement f : e.has("dropEmpty") ? e.getAsJsonArray("dropEmpty") : new JsonArray()) {
            // an empty list the app reads as absent (goods without styles: suiteList null)
            if (item.get(f.getAsString()) != null && item.get(f.getAsString()).isJsonArray() && item.getAsJsonArray(f.getAsString()).size() == 0) {
                item.remove(f.getAsString());
            }
        }
        for (Map.Entry<String, JsonElement> n : e.has("named") ? e.getAsJsonObject("named").entrySet() : new JsonObject().entrySet()) {
            // names the app sends as plain strings and reads back as objects (a post's tags: [{"tagName": ...}])
            JsonElement l = item.get(n.getKey());
            if (l != null && l.isJsonArray()) {
                JsonArray named = new JsonArray();
                for (JsonElement x : l.getAsJsonArray()) {
                    JsonObject o = new JsonObject();
                    o.add(n.getValue().getAsString(), x);
                    if (x.isJsonPrimitive() && e.has("namedIn")) {
                        // each name is kept once in that collection (a post's tags in "tag"), whose id it carries
                        JsonObject t = find(e.get("namedIn").getAsString(), n.getValue().getAsString(), x);
                        o.add("id", (t != null ? t : insert(e.get("namedIn").getAsString(), o.deepCopy())).get("id"));
                    }
                    named.add(x.isJsonPrimitive() ? o : x);
                }
                item.add(n.getKey(), named);
            }
        }
        if (e.has("upsert") && me != null) {
            JsonObject old = null;
            for (JsonObject o : coll(c)) {
                boolean same = num(o.get("uid")) == num(me.get("id"));
                for (JsonElement k : e.getAsJsonArray("upsert")) {
                    same &= eq(o.get(k.getAsString()), item.get(k.getAsString()));
                }
                if (same) {
                    old = o;
                }
            }
            if (old != null) {
                String inc = str(e, "inc", null);
                if (inc != null) {
                    old.addProperty(inc, num(old.get(inc)) + Math.max(1, num(item.get(inc))));
                }
                return old;
            }
        }
        long now = System.currentTimeMillis();
        item.addProperty("id", nextId(c));
        if (num(item.get("createTime")) == 0) {
            item.addProperty("createTime", now);     // the app's forms send createTime 0 in what they create
        }
        item.addProperty("publicTime", now);
        if (me != null && !bool(e, "noOwner")) {
            owner(item, me);
        }
        setConst(e, item, p, me);
        for (JsonObject o : e.has("replace") ? new ArrayList<JsonObject>(coll(c)) : new ArrayList<JsonObject>()) {
            boolean same = true;
            for (JsonElement k : e.getAsJsonArray("replace")) {
                same &= eq(o.get(k.getAsString()), item.get(k.getAsString()));
            }
            if (same) {
                coll(c).remove(o);     // the one item of its kind that the new one replaces (a community's rules), under its id
                item.add("id", o.get("id"));
            }
        }
        if ("address".equals(c)) {
            places(item);
        }
        if ("collection".equals(c) || "treasure".equals(c)) {
            modelFacts(c, item);
        }
        if (e.has("thread")) {
            thread(c, e.getAsJsonObject("thread"), item);
        }
        if (bool(e, "floor") && num(item.get("comId")) == 0) {
            // a top-level comment takes the next floor of its target (the same targetId and type), from 1
            int floor = 0;
            for (JsonObject o : coll(c)) {
                if (num(o.get("comId")) == 0 && eq(o.get("targetId"), item.get("targetId")) && eq(o.get("type"), item.get("type"))) {
                    floor = Math.max(floor, (int) num(o.get("floor")));
                }
            }
            item.addProperty("floor", floor + 1);
        }
        urls(item);
        cover(c, item);
        JsonElement pics = item.get("picList");
        if (pics != null && pics.isJsonArray() && pics.getAsJsonArray().size() > 0 && !item.has("cover")) {
            item.add("cover", pics.getAsJsonArray().get(0));
        }
        coll(c).add(item);
        for (JsonElement cnt : e.has("counter") ? ids(e.get("counter")) : new ArrayList<JsonElement>()) {
            counter(cnt.getAsJsonObject(), item, 1);
        }
        if ("community".equals(c) && me != null) {
            JsonObject m = new JsonObject();
            m.addProperty("communityId", num(item.get("id")));
            m.addProperty("cid", num(item.get("id")));
            m.addProperty("roleId", 3);
            m.addProperty("joinState", 1);
            m.add("joinTime", item.get("createTime"));     // a member since he made it, dated as a join dates one
            owner(m, me);
            insert("member", m);
        }
        return item;
    }

    /** Whether the counter counts the item: none of a type it excepts, and only those of the types it lists, where it lists some. */
    private static boolean counts(JsonObject cnt, JsonObject item) {
        for (JsonElement x : cnt.has("except") ? cnt.getAsJsonArray("except") : new JsonArray()) {
            if (eq(item.get("type"), x)) {
                return false;     // an item of a listed type counts on nothing (a shop's comment names no post)
            }
        }
        boolean kind = !cnt.has("types");
        for (JsonElement x : cnt.has("types") ? cnt.getAsJsonArray("types") : new JsonArray()) {
            kind |= eq(item.get("type"), x);     // only items of the listed types (a shop's recommendations, type 6)
        }
        return kind;
    }

    private void counter(JsonObject cnt, JsonObject item, int delta) {
        if (!counts(cnt, item)) {
            return;
        }
        JsonObject t = find(str(cnt, "coll", ""), "id", item.get(str(cnt, "key", "")));
        if (t != null) {
            String f = str(cnt, "field", "count");
            t.addProperty(f, Math.max(0, num(t.get(f)) + delta));
            if (cnt.has("time") && delta > 0) {
                t.addProperty(cnt.get("time").getAsString(), System.currentTimeMillis());    // when it was last counted (a post's newest comment)
            }
        }
    }

    JsonObject update(String c, JsonObject e, JsonObject p, JsonObject me) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> en : p.entrySet()) {
            data.add(en.getKey(), en.getValue());
        }
        if (e.has("unwrap") && p.has(e.get("unwrap").getAsString())
                && p.get(e.get("unwrap").getAsString()).isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : p.getAsJsonObject(e.get("unwrap").getAsString()).entrySet()) {
                data.add(en.getKey(), en.getValue());
            }
            data.remove(e.get("unwrap").getAsString());
        }
        String key = str(e, "key", null);
        List<JsonObject> targets = new ArrayList<JsonObject>();
        if (key != null && data.has(key)) {
            for (JsonElement id : ids(data.get(key))) {
                for (JsonObject o : coll(c)) {
                    if (eq(o.get(str(e, "keyField", "id")), id) && where(o, e, me)) {
                        targets.add(o);
                        break;
                    }
                }
            }
            data.remove(key);
            if (targets.isEmpty()) {
                throw new Fail(2, "not found");
            }
        } else {
            // no key: the caller's own record in that collection (settings and the like)
            JsonObject t = null;
            for (JsonObject o : coll(c)) {
                if (me != null && num(o.get("uid")) == num(me.get("id"))) {
                    t = o;
                }
            }
            if (t == null) {
                t = new JsonObject();
                if (me != null) {
                    owner(t, me);
                }
                insert(c, t);
            }
            targets.add(t);
        }
        data.remove("id");
        applyMap(e, data);
        emptyLists(e, data);
        for (JsonElement f : e.has("drop") ? e.getAsJsonArray("drop") : new JsonArray()) {
            data.remove(f.getAsString());     // the caller's own view of the item that the form sends back (a community's rel), or a field kept only as mapped
        }
        for (JsonElement f : e.has("keep") ? e.getAsJsonArray("keep") : new JsonArray()) {
            if (str(data, f.getAsString(), "").isEmpty()) {
                data.remove(f.getAsString());     // sent empty: the stored value stays (2/89: a model's attributes, sent "" unless chosen again)
            }
        }
        for (Map.Entry<String, JsonElement> io : e.has("idObjects") ? e.getAsJsonObject("idObjects").entrySet() : new JsonObject().entrySet()) {
            // a list of ids kept as those items of the named collection, under its name (a goods' shop categories)
            if (data.has(io.getKey())) {
                JsonArray objs = new JsonArray();
                for (JsonElement id : ids(data.get(io.getKey()))) {
                    JsonObject o = find(io.getValue().getAsString(), "id", id);
                    if (o == null) {
                        o = new JsonObject();
                        o.add("id", id);
                    }
                    objs.add(o.deepCopy());
                }
                data.add(io.getValue().getAsString(), objs);
            }
        }
        urls(data);
        cover(c, data);
        for (JsonObject t : targets) {
            if (e.has("only1")) {
                // a flag only one of the caller's items may hold (default address)
                String f = e.get("only1").getAsString();
                if (num(data.get(f)) == 1) {
                    for (JsonObject o : coll(c)) {
                        if (num(o.get("uid")) == num(t.get("uid"))) {
                            o.addProperty(f, 0);
                        }
                    }
                }
            }
            for (Map.Entry<String, JsonElement> en : data.entrySet()) {
                t.add(en.getKey(), en.getValue());
            }
            setConst(e, t, p, me);
            if ("address".equals(c)) {
                places(t);
            }
            if ("collection".equals(c) || "treasure".equals(c)) {
                modelFacts(c, t);
            }
        }
        return targets.get(0);
    }

    int delete(String c, JsonObject e, JsonObject p, JsonObject me) {
        String key = str(e, "key", "id");
        List<JsonElement> want = ids(p.get(key));
        if (want.isEmpty()) {
            throw new Fail(2, "nothing to delete");
        }
        int n = 0;
        List<JsonObject> l = coll(c);
        for (JsonObject o : new ArrayList<JsonObject>(l)) {
            boolean hit = false;
            for (JsonElement w : want) {
                if (w.isJsonObject()) {
                    JsonObject wo = w.getAsJsonObject();
                    boolean all = !wo.entrySet().isEmpty();
                    for (Map.Entry<String, JsonElement> en : wo.entrySet()) {
                        if (o.has(en.getKey()) || !"id".equals(en.getKey())) {
                            all &= eq(o.get(en.getKey()), en.getValue()) || num(en.getValue()) == 0;
                        }
                    }
                    hit |= all;
                } else {
                    for (JsonElement kf : keyFields(e)) {
                        hit |= eq(o.get(kf.getAsString()), w);
                    }
                }
            }
            if (hit && (me == null || !bool(e, "mineOnly") || num(o.get("uid")) == num(me.get("id")))
                    && (me == null || !bool(e, "managers") || Communities.manages(this, o, (int) num(me.get("id"))))) {
                l.remove(o);
                n++;
                for (JsonElement cnt : e.has("counter") ? ids(e.get("counter")) : new ArrayList<JsonElement>()) {
                    counter(cnt.getAsJsonObject(), o, -1);
                }
            }
        }
        if (n == 0 && !bool(e, "quiet")) {
            throw new Fail(2, "not found");
        }
        return n;
    }

    private JsonArray keyFields(JsonObject e) {
        if (e.has("keyFields")) {
            return e.getAsJsonArray("keyFields");
        }
        JsonArray a = new JsonArray();
        a.add(str(e, "keyField", "id"));
        return a;
    }

    private JsonElement get(String c, JsonObject e, JsonObject p, JsonObject me) {
        String key = str(e, "key", null);
        if (key != null && p.has(key) && num(p.get(key)) != 0 || key != null && p.has(key)
                && p.get(key).isJsonPrimitive() && p.get(key).getAsJsonPrimitive().isString()) {
            JsonObject t = null;
            for (JsonElement kf : keyFields(e)) {
                if (t == null) {
                    t = find(c, kf.getAsString(), p.get(key));
                }
            }
            if (t == null || num(t.get("adminDeleted")) == 1 && !bool(e, "review")
                    && !(me != null && (num(me.get("role")) == 1 || num(me.get("role")) == 2))) {     // platform admins may still open it
                throw new Fail(2, "not found");
            }
            if (e.has("track") && me != null) {
                // the caller viewed the item: it goes to the top of their footprints
                String tc = e.get("track").getAsString();
                for (JsonObject r : new ArrayList<JsonObject>(coll(tc))) {
                    if (num(r.get("uid")) == num(me.get("id")) && eq(r.get("tid"), t.get("id"))) {
                        coll(tc).remove(r);
                    }
                }
                JsonObject r = new JsonObject();
                r.add("tid", t.get("id"));
                r.addProperty("createTime", System.currentTimeMillis());
                owner(r, me);
                insert(tc, r);
            }
            for (JsonElement f : e.has("reads") && me != null && num(t.get("uid")) != num(me.get("id")) ? e.getAsJsonArray("reads") : new JsonArray()) {
                t.addProperty(f.getAsString(), num(t.get(f.getAsString())) + 1);     // another user's reading counts (a post's readings, goods' views)
            }
            return view(c, t, me);
        }
        List<JsonObject> l = select(c, e, p, me);
        if (l.isEmpty() && bool(e, "emptyNone")) {
            return null;
        }
        return l.isEmpty() ? new JsonObject() : view(c, l.get(0), me);
    }

    /** Whether the item meets the entry's constant conditions; "$me.FIELD" is a field of the caller's user record. */
    boolean where(JsonObject o, JsonObject e, JsonObject me) {
        boolean ok = true;
        if (e.has("where")) {
            for (Map.Entry<String, JsonElement> w : e.getAsJsonObject("where").entrySet()) {
                JsonElement wv = w.getValue();
                JsonElement ov = o.get(w.getKey());
                if (ov == null && w.getKey().contains(".")) {
                    // a dotted key looks into nested objects (auctionInfo.topBidUser.id)
                    ov = o;
                    for (String part : w.getKey().split("\\.")) {
                        ov = ov != null && ov.isJsonObject() ? ov.getAsJsonObject().get(part) : null;
                    }
                }
                if (wv.isJsonObject() && wv.getAsJsonObject().has("orMine")) {
                    // {"orMine": value}: the value, or any value on the caller's own item (published posts, and one's own)
                    ok &= eq(o.get(w.getKey()), wv.getAsJsonObject().get("orMine")) || me != null && num(o.get("uid")) == num(me.get("id"));
                    continue;
                }
                if (wv.isJsonObject()) {
                    ok &= !eq(ov, wv.getAsJsonObject().get("not"));     // {"not": value}
                    continue;
                }
                if (wv.isJsonArray()) {
                    // [v1, v2]: one of these values (the kinds of post a page lists)
                    boolean any = false;
                    for (JsonElement x : wv.getAsJsonArray()) {
                        any |= eq(o.get(w.getKey()), x);
                    }
                    ok &= any;
                    continue;
                }
                if (wv.isJsonPrimitive() && wv.getAsString().startsWith("$me.")) {
                    // e.g. the current community; a caller without that field matches nothing
                    wv = me == null || me.get(wv.getAsString().substring(4)) == null
                            ? new JsonPrimitive("$none") : me.get(wv.getAsString().substring(4));
                }
                ok &= eq(ov, wv) || (ov == null && num(wv) == 0 && isNum(wv));
            }
        }
        return ok;
    }

    /** Items of c that match the entry's scope, where, filters and keyword, newest first. */
    List<JsonObject> select(String c, JsonObject e, JsonObject p, JsonObject me) {
        List<JsonObject> src = coll(c);
        List<JsonObject> out = new ArrayList<JsonObject>();
        Set<String> present = new HashSet<String>();
        for (JsonObject o : src) {
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                present.add(en.getKey());
            }
        }
        Map<String, String> filter = new LinkedHashMap<String, String>();
        if (e.has("filter")) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject("filter").entrySet()) {
                filter.put(en.getKey(), en.getValue().getAsString());
            }
        } else {
            Set<String> skip = new HashSet<String>(NO_FILTER);
            if (e.has("nofilter")) {
                for (JsonElement s : e.getAsJsonArray("nofilter")) {
                    skip.add(s.getAsString());
                }
            }
            for (Map.Entry<String, JsonElement> en : p.entrySet()) {
                String k = en.getKey();
                if (skip.contains(k)) {
                    continue;
                }
                if (present.contains(k)) {
                    filter.put(k, k);
                } else if (("userId".equals(k) || "attUid".equals(k) || "attUserId".equals(k)) && present.contains("uid")) {
                    filter.put(k, "uid");
                } else if ("communityId".equals(k) && present.contains("cid")) {
                    filter.put(k, "cid");
                }
            }
        }
        for (Map.Entry<String, JsonElement> en : e.has("listFilter") ? e.getAsJsonObject("listFilter").entrySet() : new JsonObject().entrySet()) {
            filter.put(en.getKey(), en.getValue().getAsString());   // a payload key that a list of the items holds (10/50 categoryId: categoryList.id)
        }
        String scope = str(e, "scope", "");
        Set<Integer> joined = null;
        Set<Integer> followed = null;
        if ("joined".equals(scope)) {
            joined = new HashSet<Integer>();
            for (JsonObject m : coll("member")) {
                if (me != null && num(m.get("uid")) == num(me.get("id")) && num(m.get("joinState")) == 1) {
                    joined.add((int) num(m.get("communityId")));
                }
            }
        }
        if ("followed".equals(scope)) {
            followed = followedBy(me);
        }
        Set<Integer> related = null;
        if ("related".equals(scope)) {
            // items the caller holds relation "rel" to (viewed, collected, bid on): its field relField names the item;
            // with "relBy" {payloadField: rowField} the rows whose rowField holds the payload's value instead (a subject's picks)
            related = new HashSet<Integer>();
            Map.Entry<String, JsonElement> by = e.has("relBy") ? e.getAsJsonObject("relBy").entrySet().iterator().next() : null;
            for (JsonObject r : coll(str(e, "rel", "rel"))) {
                if ((by != null ? eq(r.get(by.getValue().getAsString()), p.get(by.getKey()))
                        : me != null && num(r.get(str(e, "relUser", "uid"))) == num(me.get("id")))
                        && (!e.has("tcoll") || str(e, "tcoll", "").equals(str(r, "tcoll", "")))) {
                    String rf = str(e, "relField", "tid");
                    if (!rf.contains(".")) {
                        related.add((int) num(r.get(rf)));
                    }
                    for (JsonElement x : rf.contains(".") ? ids(r.get(rf.split("\\.")[0])) : new ArrayList<JsonElement>()) {
                        // "LIST.FIELD": each of the row's list names one (an order's lines their goods)
                        related.add((int) num(x.isJsonObject() ? x.getAsJsonObject().get(rf.split("\\.")[1]) : null));
                    }
                }
            }
        }
        Set<Integer> hidden = hiddenFrom(me, "dynamic".equals(c) ? "Dynamic" : "goods".equals(c) ? "Product" : null);
        String kw = str(p, "keyword", str(p, "keyWord", ""));
        for (JsonObject o : src) {
            if ("goods".equals(c)) {
                tick(o);
            }
            // what a platform admin deleted (13/1010) is served to no one, but to the admins' review lists
            boolean ok = num(o.get("adminDeleted")) == 0 || bool(e, "review");
            // nor are goods their seller deleted (10/5 keeps them with state 0 for their detail)
            ok &= !"goods".equals(c) || !o.has("state") || num(o.get("state")) != 0;
            // nor the posts or goods of a user the caller blocked or who forbade him to see them (3/44)
            ok &= !hidden.contains((int) num(o.get("uid")));
            // nor the platform's help articles (5/11 opens them by id), but in their writer's articles (5/48)
            ok &= num(o.get("help")) == 0 || bool(e, "help");
            // nor, where the pair lists a collection ("privacy"), the items its owner's privacy keeps from the caller
            ok &= !bool(e, "privacy") || collectionShown(num(o.get("uid")), me);
            if (!ok) {
                continue;
            }
            if (related != null) {
                ok = related.contains((int) num(o.get("id")));
            } else if ("mine".equals(scope)) {
                ok = me != null && num(o.get(str(e, "mineField", "uid"))) == num(me.get("id"));
            } else if ("party".equals(scope)) {
                ok = me != null && (num(o.get("buyerId")) == num(me.get("id")) || num(o.get("sellerId")) == num(me.get("id")));
            } else if (joined != null) {
                ok = joined.contains((int) num(o.get("id")));
            } else if (followed != null) {
                ok = followed.contains((int) num(o.get("uid")));
            }
            ok &= where(o, e, me);
            for (Map.Entry<String, String> f : filter.entrySet()) {
                JsonElement v = p.get(f.getKey());
                if (v != null && v.isJsonArray() && v.getAsJsonArray().size() > 0 && v.getAsJsonArray().get(0).isJsonObject()) {
                    // a list of categories (a shop's goods): the item's list names one of them or of their subcategories
                    JsonElement own = o.get(f.getValue());
                    ok &= own != null && own.isJsonArray()
                            && !Collections.disjoint(listIds(v.getAsJsonArray()), listIds(own.getAsJsonArray()));
                    continue;
                }
                if (v == null || v.isJsonNull() || !v.isJsonPrimitive()) {
                    continue;
                }
                String s = v.getAsString();
                if (s.trim().isEmpty() || (isNum(v) && num(v) == 0) || "-1".equals(s)) {
                    continue;            // 0, -1 and "" mean "any"
                }
                ok &= eq(field(o, f.getValue()), v) || inList(o, f.getValue(), v) || f.getValue().contains("@")
                        && s.equals(new SimpleDateFormat(f.getValue().split("@")[1], Locale.US).format(new Date((long) num(o.get(f.getValue().split("@")[0])) * 1000)));
            }
            for (Map.Entry<String, JsonElement> lk : e.has("like") ? e.getAsJsonObject("like").entrySet() : new JsonObject().entrySet()) {
                // {"like": {payloadField: [itemFields]}}: the sent text is in one of the item's fields (any case)
                String want = str(p, lk.getKey(), "").trim().toLowerCase(Locale.ROOT);
                boolean any = want.isEmpty();
                for (JsonElement f : lk.getValue().getAsJsonArray()) {
                    any |= str(o, f.getAsString(), "").toLowerCase(Locale.ROOT).contains(want);
                }
                ok &= any;
            }
            if (ok && e.has("selector") && !str(p, "selector", "").trim().isEmpty()) {
                // the filter panel's choice: its options' targetIds (refdata filters), one of which the item's field holds
                // (or its list names, "LIST.FIELD": a model's attribute values)
                boolean chosen = false;
                for (JsonElement id : ids(p.get("selector"))) {
                    chosen |= eq(o.get(str(e, "selector", "")), id) || inList(o, str(e, "selector", ""), id);
                }
                ok = chosen;
            }
            if (ok && e.has("inCurrent") && me != null && me.has("currentCid") && !p.has("uid") && o.has(str(e, "inCurrent", "").split("\\.")[0])) {
                // no seller named (the market tab): goods filed under a category of the caller's current community (parts have none)
                ok = inList(o, str(e, "inCurrent", ""), me.get("currentCid"));
            }
            if (ok && !kw.isEmpty()) {
                boolean hit = false;
                for (String tf : TEXT_FIELDS) {
                    JsonElement x = o.get(tf);
                    hit |= x != null && x.isJsonPrimitive() && x.getAsString().contains(kw);
                }
                for (JsonElement line : ids(o.get("items"))) {
                    // an order is found by the goods of its lines too
                    hit |= line.isJsonObject() && str(line.getAsJsonObject(), "title", "").contains(kw);
                }
                ok = hit;
            }
            if (ok) {
                out.add(o);
            }
        }
        if (!bool(e, "asc")) {
            Collections.reverse(out);
        }
        return out;
    }

    /**
     * The users whose posts (what "Dynamic") or goods ("Product") the caller is not shown: those he blocked
     * (his 3/44 row on them: notLookAtHis…) and those who forbade him (their row on him: notLetHimSee…).
     */
    Set<Integer> hiddenFrom(JsonObject me, String what) {
        Set<Integer> out = forbidding(me, what);
        for (JsonObject b : what == null || me == null ? new ArrayList<JsonObject>() : coll("black")) {
            if (num(b.get("uid")) == num(me.get("id")) && num(b.get("notLookAtHis" + what)) == 1) {
                out.add((int) num(b.get("attUid")));
            }
        }
        return out;
    }

    /** The users who forbade the caller their posts ("Dynamic") or goods ("Product"): their 3/44 row on him, notLetHimSee…. */
    Set<Integer> forbidding(JsonObject me, String what) {
        Set<Integer> out = new HashSet<Integer>();
        for (JsonObject b : what == null || me == null ? new ArrayList<JsonObject>() : coll("black")) {
            if (num(b.get("attUid")) == num(me.get("id")) && num(b.get("notLetHimSee" + what)) == 1) {
                out.add((int) num(b.get("uid")));
            }
        }
        return out;
    }

    /** Whether the item's list LIST (of objects) holds one whose FIELD equals v: an item field "LIST.FIELD" (a shop's addresses' countryId). */
    /**
     * An item's field for a filter. One that the item lacks while others of its collection hold it:
     * a user it names is its uid, a community its cid (as select maps them for a collection that lacks them).
     */
    private static JsonElement field(JsonObject o, String k) {
        if (!o.has(k) && ("userId".equals(k) || "attUid".equals(k) || "attUserId".equals(k))) {
            return o.get("uid");
        }
        return !o.has(k) && "communityId".equals(k) ? o.get("cid") : o.get(k);
    }

    private static boolean inList(JsonObject o, String path, JsonElement v) {
        int dot = path.indexOf('.');
        JsonElement l = dot < 0 ? null : o.get(path.substring(0, dot));
        l = l != null && l.isJsonPrimitive() ? Fit.parse(l.getAsString()) : l;
        for (JsonElement x : l != null && l.isJsonArray() ? l.getAsJsonArray() : new JsonArray()) {
            if (x.isJsonObject() && eq(x.getAsJsonObject().get(path.substring(dot + 1)), v)) {
                return true;
            }
        }
        return false;
    }

    /** Gives the item and its subList items without an id a new one of collection c. */
    private void numbered(String c, JsonObject item) {
        if (num(item.get("id")) == 0) {
            item.addProperty("id", nextId(c));
        }
        if (item.get("subList") != null && item.get("subList").isJsonArray()) {
            for (JsonElement sub : item.getAsJsonArray("subList")) {
                if (sub.isJsonObject()) {
                    numbered(c, sub.getAsJsonObject());
                }
            }
        }
    }

    /** The entry with that id of a menu list or of its entries' subList / children, nested; or null. */
    private static JsonObject menuItem(JsonElement l, double id) {
        for (JsonElement x : l != null && l.isJsonArray() ? l.getAsJsonArray() : new JsonArray()) {
            if (!x.isJsonObject()) {
                continue;
            }
            if (num(x.getAsJsonObject().get("id")) == id) {
                return x.getAsJsonObject();
            }
            for (String sub : new String[]{"subList", "children"}) {
                JsonObject hit = menuItem(x.getAsJsonObject().get(sub), id);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The ids of the objects of a list and of their subList / children, nested. */
    private static Set<Integer> listIds(JsonArray a) {
        Set<Integer> ids = new HashSet<Integer>();
        for (JsonElement x : a) {
            if (x.isJsonObject()) {
                ids.add((int) num(x.getAsJsonObject().get("id")));
                for (String sub : new String[]{"subList", "children"}) {
                    if (x.getAsJsonObject().get(sub) != null && x.getAsJsonObject().get(sub).isJsonArray()) {
                        ids.addAll(listIds(x.getAsJsonObject().getAsJsonArray(sub)));
                    }
                }
            }
        }
        return ids;
    }

    private JsonArray toArray(String c, List<JsonObject> l, JsonObject me) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            a.add(view(c, o, me));
        }
        return a;
    }

    JsonObject page(String c, List<JsonObject> all, JsonObject p, JsonObject me) {
        int cur = Math.max(1, (int) num(p.get("currentPage")) == 0 ? (int) Math.max(1, num(p.get("page"))) : (int) num(p.get("currentPage")));
        int size = (int) num(p.get("pageSize"));
        if (size <= 0) {
            size = 10;
        }
        int start = (cur - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = start; i < all.size() && i < start + size; i++) {
            data.add(c == null ? all.get(i) : view(c, all.get(i), me));
        }
        JsonObject pg = new JsonObject();
        pg.addProperty("currentPage", cur);
        pg.addProperty("pageSize", size);
        pg.addProperty("startNum", start);
        pg.addProperty("totalNum", all.size());
        pg.addProperty("totalPage", (all.size() + size - 1) / size);
        pg.add("data", data);
        return pg;
    }

    /** A copy of an item as the app reads it: the caller's flags and per-collection additions. */
    JsonObject view(String c, JsonObject o, JsonObject me) {
        if (o == null) {
            return null;
        }
        JsonObject v = o.deepCopy();
        int myId = me == null ? 0 : (int) num(me.get("id"));
        if (v.has("uid")) {
            v.addProperty("isMy", num(v.get("uid")) == myId && myId != 0 ? 1 : 0);
        }
        if (java.util.Arrays.asList("dynamic", "comment", "message").contains(c) && v.get("userInfo") instanceof JsonObject) {
            // whether the caller follows its writer (a message's sender), 1 or 0, on its userInfo and on a post
            int att = following(myId, num(v.getAsJsonObject("userInfo").get("id"))) ? 1 : 0;
            v.getAsJsonObject("userInfo").addProperty("isAttention", att);
            if ("dynamic".equals(c)) {
                v.addProperty("isAttention", att);
            }
        }
        if ("dynamic".equals(c)) {
            // whether the caller has commented on the post (a comment that 2/78's counter on posts counts)
            JsonObject onPosts = table.getAsJsonObject("2/78").getAsJsonArray("counter").get(0).getAsJsonObject();
            boolean commented = false;
            for (JsonObject cm : coll("comment")) {
                commented |= myId != 0 && num(cm.get("uid")) == myId && eq(cm.get("targetId"), o.get("id")) && counts(onPosts, cm);
            }
            v.addProperty("isComment", commented ? 1 : 0);
        }
        if ("treasure".equals(c) && me != null) {
            // new to the caller: created since his previous opening of its owner's collection (6/16)
            v.addProperty("isNew", num(o.get("createTime")) > opened(me, "babySeen", (int) num(o.get("uid")), -1) ? 1 : 0);
        }
        JsonObject invitee = "inviteFriends".equals(c) ? user((int) num(o.get("userId"))) : null;
        if (invitee != null) {
            v.addProperty("isAttention", fourWay(invitee, me));     // the invitee, as the four-way code
        }
        if (flags.has(c)) {
            for (JsonElement fe : flags.getAsJsonArray(c)) {
                JsonArray f = fe.getAsJsonArray();
                String rel = f.get(0).getAsString();
                boolean on = false;
                for (JsonObject r : coll(rel)) {
                    // a third element names the relation's target collection when it differs from c
                    on |= num(r.get("uid")) == myId && num(r.get("tid")) == num(o.get("id"))
                            && (!r.has("tcoll") || (f.size() > 2 ? f.get(2).getAsString() : c).equals(str(r, "tcoll", c)));
                }
                v.addProperty(f.get(1).getAsString(), on ? 1 : 0);
            }
        }
        if ("dynamic".equals(c) && (num(o.get("dType")) == 33 || num(o.get("dType")) == 20)) {
            // a topic: its posts (dType 34 naming it) and their writers; an article: its writer's published articles
            Set<Integer> writers = new HashSet<Integer>();
            int n = 0;
            for (JsonObject d : coll("dynamic")) {
                boolean topic = num(d.get("dType")) == 34 && eq(d.get("targetId"), o.get("id"));
                boolean article = num(o.get("dType")) == 20 && num(d.get("dType")) == 20 && eq(d.get("uid"), o.get("uid")) && num(d.get("isPublic")) == 1;
                if ((topic || article) && num(d.get("adminDeleted")) == 0) {
                    n++;
                    writers.add((int) num(d.get("uid")));
                }
            }
            v.addProperty(num(o.get("dType")) == 20 ? "articleToal" : "followCount", n);
            if (num(o.get("dType")) == 33) {
                v.addProperty("joinCount", writers.size());
            }
        }
        JsonObject home = "dynamic".equals(c) ? find("community", "id", o.get("cid")) : null;
        if (home != null) {
            v.addProperty("cName", str(home, "title", ""));     // the community it was posted in ("来自:")
        }
        if (v.has("voteInfo") && v.get("voteInfo").isJsonObject()) {
            v.add("voteDetail", voteDetail(o, v.getAsJsonObject("voteInfo"), myId));
        }
        if ("community".equals(c)) {
            int members = 0;
            JsonObject mine = null;
            for (JsonObject m : coll("member")) {
                if (num(m.get("communityId")) == num(o.get("id"))) {
                    if (num(m.get("joinState")) == 1) {
                        members++;
                    }
                    if (num(m.get("uid")) == myId && myId != 0) {
                        mine = m;
                    }
                }
            }
            v.addProperty("memberCounts", members);
            v.addProperty("memberShow", String.valueOf(members));
            if (mine != null) {
                JsonObject rel = relation(mine);
                rel.addProperty("cid", num(o.get("id")));
                rel.addProperty("state", num(mine.get("joinState")));
                v.add("rel", rel);
                v.addProperty("joinState", num(mine.get("joinState")));
            }
            if (mine != null && num(mine.get("joinState")) == 1) {
                // what others added since the caller's last visit (2/155 keeps his visitTime; else since he joined): shows (dType 24)
                // and other posts, goods on sale filed under its categories (as 10/50 lists them), members joined; the blue dot
                // (isVisited 0) until he has visited with nothing new since
                long since = (long) num(mine.has("visitTime") ? mine.get("visitTime") : mine.get("joinTime"));
                java.util.function.Predicate<JsonObject> fresh = x -> num(x.get("uid")) != myId && num(x.get("createTime")) > since;
                int[] n = {0, 0, 0, Communities.count(this, (int) num(o.get("id")), "joinTime", since + 1, Long.MAX_VALUE)};
                for (JsonObject d : coll("dynamic")) {
                    n[num(d.get("dType")) == 24 ? 0 : 1] += eq(d.get("cid"), o.get("id")) && num(d.get("isPublic")) == 1 && num(d.get("adminDeleted")) == 0 && fresh.test(d) ? 1 : 0;
                }
                for (JsonObject d : coll("goods")) {
                    n[2] += inList(d, "categoryList.communityId", o.get("id")) && num(d.get("state")) == 1 && fresh.test(d) ? 1 : 0;
                }
                JsonObject data = new JsonObject();     // Community.communityNewData, under the names the app reads
                data.addProperty("sCount", n[0]);
                data.addProperty("dCount", n[1]);
                data.addProperty("pCount", n[2]);
                data.addProperty("uCount", n[3]);
                v.add("info", data);
                v.addProperty("isVisited", mine.has("visitTime") && n[0] + n[1] + n[2] + n[3] == 0 ? 1 : 0);
            } else if (mine != null && mine.has("visitTime")) {
                // pending or gone: the caller's last visit (2/155), which a refused or expired row shows, and no blue dot
                v.add("visitTime", mine.get("visitTime"));
                v.addProperty("isVisited", 1);
            }
        }
        if ("dynamic".equals(c) && user((int) num(o.get("uid"))) != null) {
            // its writer's growth and level mark (the show, post and topic rows); its day and month (a user page's timeline)
            v.add("userScore", userScore(user((int) num(o.get("uid")))));
            v.addProperty("dayDesc", new SimpleDateFormat("dd", Locale.US).format(new Date(created(o))));
            v.addProperty("monthDesc", new SimpleDateFormat("M月", Locale.US).format(new Date(created(o))));
        }
        if ("circles".equals(c) && num(v.get("isFollowed")) == 1 && me != null) {
            v.add("userScore", userScore(me));     // a followed circle shows the caller's level in it (circle settings)
        }
        if (("comment".equals(c) || "dynamic".equals(c)) && !v.has("timeDesc") && v.has("createTime")) {
            // when it was written, as the comment and post lists show it (EvaCommentListItem.timeDesc, Dynamic.timeDesc)
            v.addProperty("timeDesc", timeDesc(v.get("createTime")));
        }
        if ("order".equals(c)) {
            // the buyer's "remind the seller to ship" (11/27) while the order waits to be shipped, until he has
            int st = (int) num(o.get("orderState"));
            v.addProperty("isShowPostMenu", myId != 0 && num(o.get("buyerId")) == myId && (st == 2 || st == 3) && !o.has("remindTime") ? 1 : 0);
            // its state named for each party (refdata orderStateNames), as the order rows and details show it
            v.addProperty("buyerOrderState", stateName("orderStateNames", "buyer", st));
            v.addProperty("sellerOrderState", stateName("orderStateNames", "seller", st));
        }
        if ("goods".equals(c)) {
            v.addProperty("stateName", stateName("goodsStateNames", null, (int) num(o.get("state"))));     // My goods' state line
        }
        JsonObject ofModel = "treasure".equals(c) ? find("collection", "id", o.get("collectionId")) : null;
        double classId = num(o.get("categoryId")) > 0 || ofModel == null ? num(o.get("categoryId")) : num(ofModel.get("categoryId"));
        if (("collection".equals(c) || "treasure".equals(c)) && !v.has("category") && classId > 0) {
            // a model's class as the platform's class menu (refdata categoryMenus) names it, also as its category option
            // (PublishBabyActivity reads both; its page's "Add to my baby" and "Edit collection" need the option); an item's
            // its own, else its model's (one added by the catalogue's "Add to mine": its Sell baby files the goods under it)
            JsonObject m = menuItem(ref.get("categoryMenus"), classId);
            if (m != null) {
                JsonObject cat = new JsonObject();
                for (String k : new String[]{"id", "name", "hasProperty", "parentId", "isStandard"}) {
                    if (m.has(k)) {
                        cat.add(k, m.get(k));
                    }
                }
                v.add("category", cat);
                v.add("categoryOption", cat.deepCopy());
            }
        }
        JsonObject whose = "collection".equals(c) ? o : ofModel;
        for (String k : new String[]{"category", "categoryOption"}) {
            if (whose != null && v.get(k) instanceof JsonObject && str(v.getAsJsonObject(k), "placeHolder", "").isEmpty()) {
                // the model's attribute text, the item form's attribute line (PublishBabyActivity) that opens their picker
                v.getAsJsonObject(k).addProperty("placeHolder", attributeText(whose));
            }
        }
        if ("treasure".equals(c) && o.has("removeReasonId")) {
            // a removed item's reason as the platform's reasons (refdata keyValues) name it (the recycle bin's row)
            for (JsonElement r : ref.getAsJsonArray("keyValues")) {
                if (eq(r.getAsJsonObject().get("key"), o.get("removeReasonId"))) {
                    v.add("removeReason", r.getAsJsonObject().get("value"));
                }
            }
        }
        if ("collection".equals(c) && !v.has("addCount")) {
            // how many items of the model are in collections (the catalogue's "N people added this", its page's treasureCount),
            // owned 1 when the caller holds one (its page's "In my baby lib")
            int[] n = added(o.get("id"), myId);
            v.addProperty("addCount", n[0]);
            v.addProperty("treasureCount", n[0]);
            v.addProperty("owned", n[1]);
        }
        if ("treasure".equals(c) && !v.has("collection") && find("collection", "id", o.get("collectionId")) != null) {
            // an item carries its model (BabyDetailNew.collection: its page and its edit form read it)
            v.add("collection", view("collection", find("collection", "id", o.get("collectionId")), me));
        }
        if ("comment".equals(c) && (!v.has("picList") || !v.get("picList").isJsonArray())) {
            // a comment always carries its photo list, empty when it has none
            v.add("picList", new JsonArray());
        }
        if ("comment".equals(c)) {
            v.addProperty("isShowDel", myId != 0 && num(o.get("uid")) == myId ? 1 : 2);     // its writer may delete it (2/79; a thread's replies)
        }
        if ("comment".equals(c) && num(o.get("comId")) == 0) {
            // a comment outside any thread carries its thread's replies (2/78 keeps them by comId), oldest first, and their count
            JsonArray replies = new JsonArray();
            for (JsonObject r : coll(c)) {
                if (eq(r.get("comId"), o.get("id"))) {
                    replies.add(view(c, r, me));
                }
            }
            v.add("lv2CommentList", replies);
            v.addProperty("commentCount", replies.size());
        }
        if ("member".equals(c)) {
            JsonObject u = user((int) num(o.get("uid")));
            if (u != null) {
                v.add("user", userView(u, me));
            }
            JsonObject rel = relation(o);
            rel.addProperty("cid", num(o.get("communityId")));
            // the membership as CommunityRelation reads it: state, the name's sort key, the member's card name
            rel.addProperty("state", num(o.get("joinState")));
            rel.addProperty("pinyin", Communities.pinyin(str(u == null ? o : u, "nickname", "")));
            if (!rel.has("groupRemark")) {
                rel.addProperty("groupRemark", "");
            }
            v.add("rel", rel);
            JsonObject group = num(o.get("groupId")) == 0 ? null : find("group", "id", o.get("groupId"));
            rel.addProperty("groupId", group == null ? 0 : num(group.get("id")));
            rel.addProperty("groupName", group == null ? "" : str(group, "name", ""));
            for (JsonObject m : coll("member")) {
                // the caller's own relation in the same community (what the member card's menu rests on)
                if (num(m.get("communityId")) == num(o.get("communityId")) && num(m.get("uid")) == myId && myId != 0) {
                    v.add("loginUserRel", relation(m));
                }
            }
        }
        if ("feedback".equals(c) && user((int) num(o.get("uid"))) != null) {
            // a feedback's author with his IM account (the feedback list's chat)
            v.add("user", userView(user((int) num(o.get("uid"))), me));
        }
        if ("withdraw".equals(c)) {
            // the admin's row (WithdrawListItem) shows zfbAccount / zfbName: the account and holder of the way chosen (9/4 sends
            // both ways' fields), with the way and the state by name (refdata withdrawTypeNames, withdrawStatusNames)
            boolean bank = num(o.get("drawingType")) == 2;
            v.add("zfbAccount", o.get(bank ? "bankCardNo" : "zfbAccount"));
            v.add("zfbName", o.get(bank ? "bankAccount" : "zfbName"));
            // the withdrawal's number (the admin row's first line): the day it was asked and its id
            v.addProperty("drawingNum", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date((long) num(o.get("createTime"))))
                    + String.format(Locale.US, "%06d", (int) num(o.get("id"))));
            v.add("drawingTypeName", ref.getAsJsonObject("withdrawTypeNames").get(String.valueOf((int) num(o.get("drawingType")))));
            v.add("statusName", ref.getAsJsonObject("withdrawStatusNames").get(String.valueOf((int) num(o.get("status")))));
        }
        if ("withdrawAccount".equals(c)) {
            // a recent account (9/14, RecentWithdrawObj) names its way as the withdrawals do
            v.add("drawingTypeName", ref.getAsJsonObject("withdrawTypeNames").get(String.valueOf((int) num(o.get("drawingType")))));
        }
        if ("feedback".equals(c) || "withdraw".equals(c)) {
            // the feedback and withdrawal lists show createTime as text (FeedbackListItem, WithdrawListItem), as the notice dialog does
            v.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date((long) num(o.get("createTime")))));
        }
        if ("activityAnnouncement".equals(c)) {
            // an event with its groups (group.aid), as the admin's event list (2/1009) offers them
            JsonArray groups = new JsonArray();
            for (JsonObject x : coll("group")) {
                if (num(x.get("aid")) == num(o.get("id"))) {
                    groups.add(view("group", x, me));
                }
            }
            v.add("activityGroupList", groups);
        }
        if ("communityMsg".equals(c)) {
            // a community mass message: its sender, and its receivers (uidList) as members of its community
            JsonObject u = user((int) num(o.get("uid")));
            if (u != null) {
                v.add("sender", userView(u, me));
            }
            JsonArray receivers = new JsonArray();
            for (JsonElement id : ids(o.get("uidList"))) {
                for (JsonObject m : coll("member")) {
                    if (num(m.get("communityId")) == num(o.get("cid")) && num(m.get("uid")) == num(id)) {
                        receivers.add(view("member", m, me));
                    }
                }
            }
            v.add("receiverList", receivers);
        }
        if ("goods".equals(c) && v.has("auctionInfo") && v.get("auctionInfo").isJsonObject()) {
            // whether the caller holds the buyer deposit for this auction item
            tick(o);
            v.add("auctionInfo", o.get("auctionInfo").deepCopy());
            v.getAsJsonObject("auctionInfo").addProperty("isPaidBuyerDeposit", depositPaid(o, me) ? 1 : 0);
        }
        if ("goods".equals(c) && !v.has("userInfoSimple")) {
            // a commodity carries its seller (CommodityListItem.userInfoSimple)
            JsonObject u = user((int) num(o.get("uid")));
            if (u != null) {
                v.add("userInfoSimple", userView(u, me));
            }
        }
        if ("goods".equals(c) && !v.has("userIMInfo") && user((int) num(o.get("uid"))) != null) {
            // and its seller's IM account (CommodityListItem.userIMInfo: chat with the seller)
            v.add("userIMInfo", userView(user((int) num(o.get("uid"))), me).get("userIMInfo"));
        }
        if ("goods".equals(c) && !v.has("mainPic") && mainPic(o) != null) {
            v.add("mainPic", mainPic(o).deepCopy());
        }
        if ("goods".equals(c) && !v.has("commodityPhase") && o.has("phase")) {
            v.add("commodityPhase", o.get("phase"));     // the form's 成色 (phase), as every goods reader reads it
        }
        if ("goods".equals(c) && !v.has("isCollEffective")) {
            // a goods the server still holds is a valid one: its rows open it
            v.addProperty("isCollEffective", 1);
        }
        if ("goods".equals(c) && num(o.get("state")) == 5) {
            v.addProperty("sealType", 1);     // bought out (pay's state 5): the rows stamp it sold (已售出)
        }
        if ("shop".equals(c)) {
            v.add("typeName", ref.getAsJsonObject("shopTypeNames").get(String.valueOf((int) num(o.get("type")))));     // its type by name
            JsonArray cities = new JsonArray();
            for (JsonElement a : addresses(o)) {
                if (!str(a.getAsJsonObject(), "cityName", "").isEmpty()) {
                    cities.add(a.getAsJsonObject().get("cityName"));     // the cities of its addresses: the directory row's location
                }
            }
            v.add("cityNames", cities);
        }
        if ("character".equals(c)) {
            // a personage's type by name (refdata characterTypes by personageType): the app sends it ""
            for (JsonElement t : ref.getAsJsonArray("characterTypes")) {
                if (eq(t.getAsJsonObject().get("id"), o.get("personageType"))) {
                    v.add("personageTypeDesc", t.getAsJsonObject().get("typeName"));
                }
            }
        }
        if ("group".equals(c)) {
            // a member group of a community: how many joined members it holds
            int count = 0;
            for (JsonObject m : coll("member")) {
                if (num(m.get("groupId")) == num(o.get("id")) && num(m.get("joinState")) == 1) {
                    count++;
                }
            }
            v.addProperty("count", count);
        }
        if ("white".equals(c)) {
            // a white-list entry shows the user registered with its phone, if any, his personage's review state by name
            // (refdata whiteListStatusNames: his newest personage's auditState, "none" without one) and the admin who added it
            v.remove("userInfo");
            for (JsonObject u : coll("user")) {
                if (str(u, "mobile", "").equals(str(o, "phone", "-"))) {
                    v.add("userInfo", userView(u, me));
                    String state = "none";
                    for (JsonObject ch : coll("character")) {
                        state = eq(ch.get("uid"), u.get("id")) ? String.valueOf((int) num(ch.get("auditState"))) : state;
                    }
                    v.addProperty("whiteListStatus", str(ref.getAsJsonObject("whiteListStatusNames"), state, ""));
                }
            }
            v.addProperty("recordUserName", str(user((int) num(o.get("uid"))) == null ? o : user((int) num(o.get("uid"))), "nickname", ""));
        }
        if ("release".equals(c)) {
            // a release's products carry the caller's attention to each (2/34, kept as relation "attention"), those given in all
            // (attentionCount) and the items added to collections from it (treasureCount: 6/27 names it as their collectionId),
            // isAdded 1 when one of those is the caller's
            for (String k : new String[]{"list", "senList"}) {
                for (JsonElement pe : v.get(k) != null && v.get(k).isJsonArray() ? v.getAsJsonArray(k) : new JsonArray()) {
                    boolean on = false;
                    int attentions = 0;
                    for (JsonObject r : coll("attention")) {
                        on |= num(r.get("uid")) == myId && myId != 0 && eq(r.get("tid"), pe.getAsJsonObject().get("id"));
                        attentions += eq(r.get("tid"), pe.getAsJsonObject().get("id")) ? 1 : 0;
                    }
                    int[] added = added(pe.getAsJsonObject().get("id"), myId);
                    pe.getAsJsonObject().addProperty("isAttention", on ? 1 : 0);
                    pe.getAsJsonObject().addProperty("attentionCount", attentions);
                    pe.getAsJsonObject().addProperty("treasureCount", added[0]);
                    pe.getAsJsonObject().addProperty("isAdded", added[1]);
                }
            }
        }
        if ("wish".equals(c)) {
            // the caller's own wish, or another's he added (holds a copy of), gets its owner's menu (came true, edit, delete: on his
            // copy, "ownCopy"); followCount counts those who added it
            boolean added = num(o.get("uid")) == myId;
            int adds = 0;
            for (JsonObject w : coll(c)) {
                if (eq(w.get("copyOf"), o.get("id"))) {
                    adds++;
                    added |= num(w.get("uid")) == myId;
                }
            }
            v.addProperty("isAdded", added && myId != 0 ? 1 : 0);
            v.addProperty("followCount", adds);
        }
        if (java.util.Arrays.asList("dynamic", "goods", "wish", "shop", "treasure", "collection", "community").contains(c) && str(v, "shareUrl", "").isEmpty()) {
            // the item's page that Share hands on (the detail menus offer Share only when it is set)
            v.addProperty("shareUrl", base + "/api/h5/share.html?type=" + c + "&id=" + (int) num(o.get("id")));
        }
        if (("dynamic".equals(c) || "goods".equals(c)) && Communities.manages(this, o, myId)) {
            // a president or admin of the item's community may manage it (the detail screens' manage entry)
            v.addProperty("dynamic".equals(c) ? "isAbleOper" : "operable", 1);
        }
        if ("notice".equals(c) && !v.has("createTimeSeconds") && o.has("createTime")) {
            // the notice lists show this time (DateUtil.getTimeDetail, milliseconds); the members' notice dialog shows createTime as text
            v.add("createTimeSeconds", o.get("createTime"));
            v.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date((long) num(o.get("createTime")))));
        }
        if ("notice".equals(c)) {
            // CommunityNotice.readed: "1" once the caller opened its detail (2/150), else "0"
            boolean read = false;
            for (JsonObject r : coll("noticeRead")) {
                read |= num(r.get("uid")) == myId && num(r.get("tid")) == num(o.get("id"));
            }
            v.addProperty("readed", read ? "1" : "0");
        }
        if ("user".equals(c)) {
            return userView(o, me);
        }
        return v;
    }

    /**
     * A user's items of one target grouped as MyBabyList reads them: group {target, targetName, sub, subName} names
     * the item fields; the payload's targetId picks the target (0: any), userId the owner (0: the caller); one
     * normalList group per sub value (subId, subName, count, list), the new ones (isNew 1) as newList.
     */
    private JsonObject group(String c, JsonObject e, JsonObject p, JsonObject me) {
        JsonObject g = e.getAsJsonObject("group");
        double uid = num(p.get("userId")) != 0 ? num(p.get("userId")) : me == null ? -1 : num(me.get("id"));
        double target = num(p.get("targetId"));
        Map<String, JsonObject> subs = new LinkedHashMap<String, JsonObject>();
        JsonArray fresh = new JsonArray();
        JsonObject out = new JsonObject();
        List<JsonObject> listed = new ArrayList<JsonObject>();
        for (JsonObject o : select(c, e, p, me)) {
            if (num(o.get("uid")) != uid || (target != 0 && num(o.get(str(g, "target", ""))) != target)) {
                continue;
            }
            listed.add(o);
            out.addProperty("targetName", str(o, str(g, "targetName", ""), ""));
            String k = str(o, str(g, "sub", ""), "0");
            JsonObject sub = subs.get(k);
            if (sub == null) {
                sub = new JsonObject();
                sub.addProperty("subId", num(o.get(str(g, "sub", ""))));
                sub.addProperty("subName", str(o, str(g, "subName", ""), ""));
                sub.add("list", new JsonArray());
                subs.put(k, sub);
            }
            JsonObject ov = view(c, o, me);
            sub.getAsJsonArray("list").add(ov);
            sub.addProperty("count", sub.getAsJsonArray("list").size());
            if (num(ov.get("isNew")) == 1) {
                fresh.add(ov);
            }
        }
        out.addProperty("targetCount", listed.size());
        JsonArray normal = new JsonArray();
        for (JsonObject sub : subs.values()) {
            normal.add(sub);
        }
        out.add("normalList", normal);
        out.add("newList", fresh);
        out.add("priceStatistics", priceStatistics(listed));
        return out;
    }

    /**
     * The account book of the items listed (PriceStatistics): their prices (gainPrice) summed per currency, one row each
     * (commPriceItemList: currencyId of refdata currencies, currency, commCount, totalPrice), and the items priced 0
     * (zeroPriceCount) or not at all (emptyPriceCount).
     */
    private JsonObject priceStatistics(List<JsonObject> items) {
        Map<String, JsonObject> rows = new LinkedHashMap<String, JsonObject>();
        int empty = 0;
        int zero = 0;
        for (JsonObject o : items) {
            String price = str(o, "gainPrice", "").trim();
            if (!Fit.isNumber(price)) {
                empty++;
                continue;
            }
            if (new java.math.BigDecimal(price).signum() == 0) {
                zero++;
                continue;
            }
            String currency = str(o, "currency", "CNY");
            JsonObject row = rows.get(currency);
            if (row == null) {
                row = new JsonObject();
                for (JsonElement r : ref.getAsJsonArray("currencies")) {
                    if (currency.equals(str(r.getAsJsonObject(), "currency", ""))) {
                        row.add("currencyId", r.getAsJsonObject().get("id"));
                    }
                }
                row.addProperty("currency", currency);
                row.addProperty("totalPrice", "0");
                rows.put(currency, row);
            }
            row.addProperty("commCount", (int) num(row.get("commCount")) + 1);
            row.addProperty("totalPrice", new java.math.BigDecimal(row.get("totalPrice").getAsString()).add(new java.math.BigDecimal(price))
                    .stripTrailingZeros().toPlainString());
        }
        JsonObject out = new JsonObject();
        out.add("commPriceItemList", new Gson().toJsonTree(rows.values()));
        out.addProperty("emptyPriceCount", empty);
        out.addProperty("zeroPriceCount", zero);
        return out;
    }

    /** Copies items' fields under the names the app reads: alias {newName: field}, e.g. a community as a menu item. */
    private static void alias(JsonObject e, JsonArray a) {
        for (JsonElement x : e.has("alias") ? a : new JsonArray()) {
            for (Map.Entry<String, JsonElement> al : e.getAsJsonObject("alias").entrySet()) {
                if (!x.getAsJsonObject().has(al.getKey()) && x.getAsJsonObject().has(al.getValue().getAsString())) {
                    x.getAsJsonObject().add(al.getKey(), x.getAsJsonObject().get(al.getValue().getAsString()));
                }
            }
        }
    }

    /**
     * A user's items (payload userId or uid, else the caller's) as MyBabyMain reads them: their count, their
     * continents with the countries in them (commDatas), one folder of items per continent (folderList), the newest
     * as newList; those of the circle categoryId, any when that is the caller's current community.
     */
    private JsonObject babyMain(String c, JsonObject e, JsonObject p, JsonObject me) {
        double uid = num(p.get("userId")) != 0 ? num(p.get("userId")) : num(p.get("uid")) != 0 ? num(p.get("uid"))
                : me == null ? -1 : num(me.get("id"));
        if (me != null && num(p.get("categoryId")) != 0 && num(p.get("categoryId")) == num(me.get("currentCid"))) {
            // the sell picker (Baby2CommodityActivity) sends the current community's id: all the user's items
            p = p.deepCopy();
            p.remove("categoryId");
        }
        long newest = 0;
        for (JsonObject o : coll(c)) {
            newest = num(o.get("uid")) == uid ? Math.max(newest, (long) num(o.get("createTime"))) : newest;
        }
        opened(me, "babySeen", (int) uid, newest);     // the caller opens the owner's collection now
        Map<Integer, JsonObject> continents = new LinkedHashMap<Integer, JsonObject>();
        Map<Integer, JsonObject> folders = new LinkedHashMap<Integer, JsonObject>();
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject o : select(c, e, p, me)) {
            if (num(o.get("uid")) != uid) {
                continue;
            }
            mine.add(o);
            int id = (int) num(o.get("continentId"));
            if (!continents.containsKey(id)) {
                JsonObject ct = new JsonObject();
                ct.addProperty("continentId", id);
                ct.addProperty("continentName", str(o, "continentName", ""));
                ct.add("ccData", new JsonArray());
                continents.put(id, ct);
                JsonObject f = new JsonObject();
                f.addProperty("folderId", id);
                f.addProperty("folderName", str(o, "continentName", ""));
                f.addProperty("libType", 0);
                f.addProperty("displayType", 1);
                f.add("treasureList", new JsonArray());
                folders.put(id, f);
            }
            JsonObject ct = continents.get(id);
            ct.addProperty("count", (int) num(ct.get("count")) + 1);
            JsonObject country = null;
            for (JsonElement x : ct.getAsJsonArray("ccData")) {
                country = num(x.getAsJsonObject().get("countryId")) == num(o.get("countryId")) ? x.getAsJsonObject() : country;
            }
            if (country == null) {
                country = new JsonObject();
                country.addProperty("countryId", (int) num(o.get("countryId")));
                country.addProperty("countryName", str(o, "countryName", ""));
                JsonObject known = menuItem(ref.get("countries"), num(o.get("countryId")));
                country.addProperty("englishName", known == null ? "" : str(known, "enName", ""));     // the tile's English name
                ct.getAsJsonArray("ccData").add(country);
            }
            country.addProperty("count", (int) num(country.get("count")) + 1);
            JsonObject ov = view(c, o, me);
            country.addProperty("newCount", (int) (num(country.get("newCount")) + num(ov.get("isNew"))));     // its items new to the caller
            folders.get(id).getAsJsonArray("treasureList").add(ov);
        }
        JsonObject out = new JsonObject();
        if (user((int) uid) != null) {
            out.add("userInfo", userView(user((int) uid), me));     // the collection's owner (its page's head and name)
            out.getAsJsonObject("userInfo").add("treasureInfo", treasureInfo(c, e, p, me, uid));
        }
        out.addProperty("count", mine.size());
        out.add("commDatas", new Gson().toJsonTree(continents.values()));
        out.add("folderList", new Gson().toJsonTree(folders.values()));
        out.add("newList", page(c, mine, new JsonObject(), me));
        out.add("priceStatistics", priceStatistics(mine));
        return out;
    }

    /**
     * The owner's rank in the circle (the items babyMain selects, whoever may see them), as the collection's head reads it:
     * percentage "NN%", the share of the circle's collectors holding fewer of its items than he does, and level, one
     * for each item he holds there up to PlaneLevelUtil's last plane (9).
     */
    private JsonObject treasureInfo(String c, JsonObject e, JsonObject p, JsonObject me, double uid) {
        JsonObject all = e.deepCopy();
        all.remove("privacy");
        Map<Double, Integer> held = new HashMap<Double, Integer>();
        for (JsonObject o : select(c, all, p, me)) {
            double owner = num(o.get("uid"));
            held.put(owner, held.containsKey(owner) ? held.get(owner) + 1 : 1);
        }
        int mine = held.containsKey(uid) ? held.get(uid) : 0;
        int fewer = 0;
        for (int n : held.values()) {
            fewer += n < mine ? 1 : 0;
        }
        JsonObject t = new JsonObject();
        t.addProperty("percentage", (held.isEmpty() ? 0 : fewer * 100 / held.size()) + "%");
        t.addProperty("level", Math.min(mine, 9));
        return t;
    }

    /** An item's related goods: those on sale of its model (collectionId, or its collection's id; a model's own id), as RelatedInfo. */
    private void related(String c, JsonObject item, JsonObject me) {
        JsonElement model = "collection".equals(c) ? item.get("id") : item.has("collectionId") ? item.get("collectionId") : item.get("collection") != null
                && item.get("collection").isJsonObject() ? item.getAsJsonObject("collection").get("id") : null;
        JsonObject onSale = new JsonObject();
        JsonObject w = new JsonObject();
        w.add("collectionId", model);
        w.addProperty("state", 1);
        onSale.add("where", w);
        onSale.add("filter", new JsonObject());
        List<JsonObject> goods = num(model) == 0 ? new ArrayList<JsonObject>() : select("goods", onSale, new JsonObject(), me);
        if (!goods.isEmpty()) {
            JsonObject info = new JsonObject();
            info.addProperty("goodsCount", goods.size());
            info.addProperty("moreGoods", goods.size() > 3 ? 1 : 0);
            info.add("goodsList", toArray("goods", goods.subList(0, Math.min(3, goods.size())), me));
            for (JsonElement r : info.getAsJsonArray("goodsList")) {
                r.getAsJsonObject().add("pId", r.getAsJsonObject().get("id"));     // the row opens its goods (10/3) by pId
            }
            item.add("relatedInfo", info);
        }
    }

    /** The items (not recycled) added to collections from a model or a release's product (their collectionId), and 1 when one is user myId's. */
    private int[] added(JsonElement model, int myId) {
        int[] n = new int[2];
        for (JsonObject t : coll("treasure")) {
            if (eq(t.get("collectionId"), model) && num(t.get("recycled")) == 0) {
                n[0]++;
                n[1] |= myId != 0 && num(t.get("uid")) == myId ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * The shop directory's head (ModelShopHomePage): the stored shops counted per country of their addresses (sdList),
     * the countries grouped by the continent the reference countries give them; isNew 1 on a country with a shop
     * created since the caller's previous opening of the directory.
     */
    private JsonObject shopHome(JsonObject me) {
        long newest = 0;
        for (JsonObject s : coll("shop")) {
            newest = Math.max(newest, (long) num(s.get("createTime")));
        }
        long since = opened(me, "shopSeen", 0, newest);
        Map<Integer, JsonObject> continents = new LinkedHashMap<Integer, JsonObject>();
        for (JsonObject s : coll("shop")) {
            Set<Integer> counted = new HashSet<Integer>();
            for (JsonElement a : addresses(s)) {
                int id = (int) num(a.getAsJsonObject().get("countryId"));
                if (id == 0 || !counted.add(id)) {
                    continue;
                }
                JsonObject known = new JsonObject();
                for (JsonElement rc : ref.getAsJsonArray("countries")) {
                    known = num(rc.getAsJsonObject().get("id")) == id ? rc.getAsJsonObject() : known;
                }
                int cid = (int) num(known.get("continentId"));
                if (!continents.containsKey(cid)) {
                    JsonObject ct = new JsonObject();
                    ct.addProperty("continentId", cid);
                    ct.addProperty("continentName", str(known, "continentName", ""));
                    ct.add("snList", new JsonArray());
                    continents.put(cid, ct);
                }
                JsonObject ct = continents.get(cid);
                ct.addProperty("count", (int) num(ct.get("count")) + 1);
                JsonObject country = null;
                for (JsonElement x : ct.getAsJsonArray("snList")) {
                    country = num(x.getAsJsonObject().get("countryId")) == id ? x.getAsJsonObject() : country;
                }
                if (country == null) {
                    country = new JsonObject();
                    country.addProperty("countryId", id);
                    country.addProperty("countryName", str(a.getAsJsonObject(), "countryName", str(known, "name", "")));
                    country.addProperty("enName", str(known, "enName", ""));     // the tile's English name
                    ct.getAsJsonArray("snList").add(country);
                }
                country.addProperty("storeNum", (int) num(country.get("storeNum")) + 1);
                if (num(s.get("createTime")) > since) {
                    country.addProperty("isNew", 1);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("csnList", new Gson().toJsonTree(continents.values()));
        return out;
    }

    /** A shop's stored addresses (sdList, kept as sent: a list or its JSON text). */
    private static JsonArray addresses(JsonObject shop) {
        JsonElement sd = shop.get("sdList") != null && shop.get("sdList").isJsonPrimitive() ? Fit.parse(shop.get("sdList").getAsString()) : shop.get("sdList");
        return sd != null && sd.isJsonArray() ? sd.getAsJsonArray() : new JsonArray();
    }

    /**
     * The release centre's filters (ProductScreenList), from the stored releases: the months they come out in
     * (releaseTime in seconds), newest first, and their brands (brandId), each {key: label, value, count}.
     */
    private JsonObject releaseFilters() {
        Map<String, JsonObject> months = new java.util.TreeMap<String, JsonObject>(Collections.reverseOrder());
        Map<String, JsonObject> brands = new LinkedHashMap<String, JsonObject>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM", Locale.US);
        for (JsonObject r : coll("release")) {
            String month = f.format(new Date((long) num(r.get("releaseTime")) * 1000));
            JsonElement first = r.get("list") != null && r.get("list").isJsonArray() && r.getAsJsonArray("list").size() > 0
                    ? r.getAsJsonArray("list").get(0) : null;
            String brand = str(r, "brandName", first != null && first.isJsonObject() ? str(first.getAsJsonObject(), "brandName", "") : "");
            for (Object[] t : new Object[][]{{months, month, month}, {brands, String.valueOf((int) num(r.get("brandId"))), brand}}) {
                @SuppressWarnings("unchecked")
                Map<String, JsonObject> m = (Map<String, JsonObject>) t[0];
                if (!m.containsKey((String) t[1])) {
                    JsonObject d = new JsonObject();
                    d.addProperty("key", (String) t[2]);
                    d.addProperty("value", (String) t[1]);
                    m.put((String) t[1], d);
                }
                m.get((String) t[1]).addProperty("count", (int) num(m.get((String) t[1]).get("count")) + 1);
            }
        }
        JsonObject out = new JsonObject();
        out.add("monthList", new Gson().toJsonTree(months.values()));
        out.add("brandList", new Gson().toJsonTree(brands.values()));
        return out;
    }

    /** The users owning the items (characters), each with its items as personageList, in the items' order. */
    private List<JsonObject> owners(List<JsonObject> items, JsonObject me) {
        Map<Integer, JsonObject> users = new LinkedHashMap<Integer, JsonObject>();
        for (JsonObject o : items) {
            int uid = (int) num(o.get("uid"));
            JsonObject u = user(uid);
            if (u == null) {
                continue;
            }
            if (!users.containsKey(uid)) {
                JsonObject v = userView(u, me);
                v.add("personageList", new JsonArray());
                users.put(uid, v);
            }
            users.get(uid).getAsJsonArray("personageList").add(o.deepCopy());
        }
        return new ArrayList<JsonObject>(users.values());
    }

    /** The last decision of the platform admins (13/1010, kept in "report") on an item of that type, 0 when none. */
    double decision(double type, JsonElement id) {
        double status = 0;
        for (JsonObject r : coll("report")) {
            if (r.has("contentStatus") && eq(r.get("targetId"), id) && num(r.get("type")) == type) {
                status = num(r.get("contentStatus"));
            }
        }
        return status;
    }

    /**
     * Admin review lists: an item's state is the last decision (13/1010, kept in "report") on it;
     * contentStatus 0 asks for the items waiting (no decision or set back to 0), any other for those dealt with.
     */
    private List<JsonObject> reviewed(List<JsonObject> items, JsonObject p) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : items) {
            double status = decision(num(p.get("type")), o.get("id"));
            if (status == num(p.get("contentStatus"))) {
                JsonObject v = o.deepCopy();
                v.addProperty("contentStatus", status);
                out.add(v);
            }
        }
        return out;
    }

    /**
     * Admin review lists: each item carries its review record (platformContent); a date row
     * (platformContent.isDate = 1, with the day's dealt-with and total counts over all the list's items of that day,
     * whatever their state) heads each day.
     */
    private void review(JsonObject pg, JsonObject p, List<JsonObject> all, List<JsonObject> listed) {
        JsonArray out = new JsonArray();
        SimpleDateFormat days = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // listed: the whole list, as it is paged; a page going on with its day opens with no date row
        int start = (int) num(pg.get("startNum"));
        String day = start > 0 && start <= listed.size() ? days.format(new Date(created(listed.get(start - 1)))) : null;
        for (JsonElement x : pg.getAsJsonArray("data")) {
            JsonObject o = x.getAsJsonObject();
            long time = created(o);
            String d = days.format(new Date(time));
            if (!d.equals(day)) {
                JsonObject head = new JsonObject();
                head.addProperty("isDate", 1);
                head.addProperty("createTime", time);
                for (JsonObject a : all) {
                    if (d.equals(days.format(new Date(created(a))))) {
                        head.addProperty("totalCount", num(head.get("totalCount")) + 1);
                        head.addProperty("dealCount", num(head.get("dealCount")) + (decision(num(p.get("type")), a.get("id")) != 0 ? 1 : 0));
                    }
                }
                JsonObject row = new JsonObject();
                row.add("platformContent", head);
                out.add(row);
                day = d;
            }
            JsonObject r = new JsonObject();
            r.addProperty("targetId", num(o.get("id")));
            r.addProperty("resourceType", num(p.get("type")));
            r.addProperty("contentStatus", num(o.get("contentStatus")));
            r.addProperty("createTime", time);
            r.addProperty("isDate", 0);
            JsonObject by = null;
            for (JsonObject dec : coll("report")) {
                by = dec.has("contentStatus") && eq(dec.get("targetId"), o.get("id")) && num(dec.get("type")) == num(p.get("type")) ? dec : by;
            }
            if (by != null && num(o.get("contentStatus")) != 0 && user((int) num(by.get("uid"))) != null) {
                r.add("operator", userView(user((int) num(by.get("uid"))), null));     // the admin whose decision it is (the dealt row's handler)
            }
            o.add("platformContent", r);
            if (o.has("user") && user((int) num(o.get("uid"))) != null) {
                o.add("user", userView(user((int) num(o.get("uid"))), null));     // its maker as he is now, with his mobile (the community row's creator)
            }
            out.add(o);
        }
        pg.add("data", out);
    }

    /** An item's createTime as a number (now when it holds none). */
    private static long created(JsonObject o) {
        JsonElement t = o.get("createTime");
        return t != null && t.isJsonPrimitive() && t.getAsJsonPrimitive().isNumber() ? t.getAsLong() : System.currentTimeMillis();
    }

    // ------------------------------------------------------------------ relations (likes, follows, collects)

    private JsonElement rel(JsonObject e, JsonObject p, JsonObject me) {
        String rc = str(e, "rel", "rel");
        JsonElement tid = p.get(str(e, "target", "id"));
        if (tid == null) {
            throw new Fail(2, "missing " + str(e, "target", "id"));
        }
        String tcoll = str(e, "tcoll", "");
        if (e.has("tcollField")) {
            JsonElement tv = p.get(e.get("tcollField").getAsString());
            tcoll = tcoll + (tv == null ? "" : tv.getAsString());
        }
        String mode = str(e, "mode", "toggle");
        if (e.has("modeField")) {
            JsonElement mv = p.get(e.get("modeField").getAsString());
            mode = "remove";
            for (JsonElement a : e.getAsJsonArray("addValues")) {
                if (eq(mv, a)) {
                    mode = "add";
                }
            }
        }
        JsonObject existing = null;
        for (JsonObject r : coll(rc)) {
            if (num(r.get("uid")) == num(me.get("id")) && eq(r.get("tid"), tid) && tcoll.equals(str(r, "tcoll", ""))) {
                existing = r;
            }
        }
        boolean add = "add".equals(mode) || ("toggle".equals(mode) && existing == null);
        JsonObject cnt = e.has("counter") ? e.getAsJsonObject("counter") : null;
        if (add && existing == null) {
            JsonObject r = new JsonObject();
            r.add("tid", tid);
            r.addProperty("tcoll", tcoll);
            for (Map.Entry<String, JsonElement> en : p.entrySet()) {
                if (!r.has(en.getKey())) {
                    r.add(en.getKey(), en.getValue());
                }
            }
            r.addProperty("createTime", System.currentTimeMillis());
            JsonElement kept = e.has("keep") ? e.getAsJsonObject("keep").get(tcoll) : null;
            for (JsonElement k : kept != null ? kept.getAsJsonArray() : new JsonArray()) {
                // the target's fields as they are now (a collected goods' price), for "change" to compare later
                JsonObject t = find(str(e, "tcoll", ""), "id", tid);
                r.add(k.getAsString(), t == null ? null : t.get(k.getAsString()));
            }
            owner(r, me);
            insert(rc, r);
            if (cnt != null) {
                JsonObject t = find(str(cnt, "coll", ""), "id", tid);
                if (t != null) {
                    String f = str(cnt, "field", "count");
                    t.addProperty(f, num(t.get(f)) + 1);
                }
            }
        } else if (!add && existing != null) {
            coll(rc).remove(existing);
            if (cnt != null) {
                JsonObject t = find(str(cnt, "coll", ""), "id", tid);
                if (t != null) {
                    String f = str(cnt, "field", "count");
                    t.addProperty(f, Math.max(0, num(t.get(f)) - 1));
                }
            }
        }
        return new JsonPrimitive(add ? 1 : 0);
    }

    /** A vote as its detail reads it: the options the app sent (vt 2 text itemList, else imgItemList), numbered from 1, with the votes of 5/25. */
    private JsonObject voteDetail(JsonObject o, JsonObject vi, int myId) {
        JsonObject d = new JsonObject();
        long end = (long) (num(o.get("createTime")) + num(vi.get("days")) * 86400000L);
        d.addProperty("type", (int) num(vi.get("vt")));
        d.addProperty("isMulti", (int) num(vi.get("isMulti")));
        d.addProperty("state", end < System.currentTimeMillis() ? 1 : 0);
        d.addProperty("remainingTime", Math.max(0, end - System.currentTimeMillis()));
        JsonElement opts = vi.get(num(vi.get("vt")) == 2 ? "itemList" : "imgItemList");
        JsonArray list = new JsonArray();
        Set<Integer> voters = new HashSet<Integer>();
        boolean voted = false;
        for (JsonElement oe : opts != null && opts.isJsonArray() ? opts.getAsJsonArray() : new JsonArray()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", list.size() + 1);
            item.add("title", oe.getAsJsonObject().get("title"));
            item.add("picInfo", oe.getAsJsonObject().get("img"));
            int count = 0;
            boolean mine = false;
            for (JsonObject r : coll("vote")) {
                boolean hit = false;
                for (JsonElement id : ids(r.get("itemIds"))) {
                    hit |= eq(id, item.get("id"));
                }
                if (eq(r.get("dynamicId"), o.get("id")) && hit) {
                    count++;
                    mine |= myId != 0 && num(r.get("uid")) == myId;
                    voters.add((int) num(r.get("uid")));
                }
            }
            item.addProperty("count", count);
            item.addProperty("isVoted", mine ? 1 : 0);
            voted |= mine;
            list.add(item);
        }
        d.addProperty("total", voters.size());
        d.addProperty("isVoted", voted ? 1 : 0);
        d.add("list", list);
        return d;
    }

    /** Users who hold relation rel to the target in p (who liked a post, ...), as a page. */
    private JsonElement relList(JsonObject e, JsonObject p, JsonObject me) {
        JsonElement tid = p.get(str(e, "target", "id"));
        List<JsonObject> users = new ArrayList<JsonObject>();
        for (JsonObject r : coll(str(e, "rel", "rel"))) {
            if (eq(r.get("tid"), tid) && (!e.has("tcoll") || str(e, "tcoll", "").equals(str(r, "tcoll", "")))) {
                JsonObject u = user((int) num(r.get("uid")));
                if (u != null) {
                    users.add(fourWayView(u, me));
                }
            }
        }
        Collections.reverse(users);
        return page(null, users, p, me);
    }

    /** 3/17: type 1 = the users userId follows, type 2 = userId's fans. */
    private JsonElement follows(JsonObject p, JsonObject me) {
        int uid = (int) num(p.get("userId"));
        if (uid == 0 && me != null) {
            uid = (int) num(me.get("id"));
        }
        boolean fans = num(p.get("type")) == 2;
        List<JsonObject> users = new ArrayList<JsonObject>();
        for (JsonObject r : coll("follow")) {
            int a = (int) num(r.get("uid"));
            int b = (int) num(r.get("tid"));
            JsonObject u = fans ? (b == uid ? user(a) : null) : (a == uid ? user(b) : null);
            if (u != null) {
                users.add(fourWayView(u, me));
            }
        }
        Collections.reverse(users);
        return page(null, users, p, me);
    }

    /** A member record as CommunityRelation reads it: remark is the member's card name (2/121), his nickname until he sets one. */
    private JsonObject relation(JsonObject m) {
        JsonObject rel = m.deepCopy();
        JsonObject u = user((int) num(m.get("uid")));
        if (str(rel, "remark", "").isEmpty()) {
            rel.addProperty("remark", str(u == null ? m : u, "nickname", ""));
        }
        return rel;
    }

    /** A seller's shop as its rows read it (ShopInfo): goods on sale, collections, the seller's good rate and deals. */
    private JsonObject shopInfo(JsonObject u, JsonObject me) {
        JsonObject onSale = new JsonObject();
        JsonObject w = new JsonObject();
        w.add("uid", u.get("id"));
        w.addProperty("state", 1);
        onSale.add("where", w);
        int selling = select("goods", onSale, new JsonObject(), me).size();
        JsonObject shop = new JsonObject();
        int collected = 0;
        boolean mine = false;
        for (JsonObject r : coll("collect")) {
            if ("goods2".equals(str(r, "tcoll", "")) && eq(r.get("tid"), u.get("id"))) {
                collected++;
                mine |= me != null && num(r.get("uid")) == num(me.get("id"));
            }
        }
        JsonObject credit = Credit.stats(this, (int) num(u.get("id")));
        shop.add("goodsCount", credit.get("sellerGoodsCount"));     // the seller's evaluations: 好评, 中评, 差评
        shop.add("middlesCount", credit.get("sellerMiddlesCount"));
        shop.add("badsCount", credit.get("sellerBadsCount"));
        shop.addProperty("sellingCount", selling);
        shop.addProperty("collectedCount", collected);
        shop.addProperty("isCollected", mine ? 1 : 0);
        shop.add("goodRate", credit.get("sellerGoodRate"));
        int deals = 0;
        for (JsonObject g : coll("goods")) {
            deals += eq(g.get("uid"), u.get("id")) ? (int) num(g.get("soldCount")) : 0;
        }
        shop.addProperty("dealCount", deals);     // his goods' sales, as each goods page counts its own (soldCount, 已成交)
        // the visits of others to the shop page, today's and all, and the seller's orders awaiting payment (orderState 1)
        int today = 0;
        int visits = 0;
        for (JsonObject x : coll("shopVisit")) {
            if (eq(x.get("attUid"), u.get("id"))) {
                visits++;
                today += (long) num(x.get("publicTime")) / 86400000L == System.currentTimeMillis() / 86400000L ? 1 : 0;
            }
        }
        int awaiting = 0;
        for (JsonObject o : coll("order")) {
            awaiting += eq(o.get("sellerId"), u.get("id")) && num(o.get("orderState")) == 1 ? 1 : 0;
        }
        shop.addProperty("visitCount", today);
        shop.addProperty("historyVisitCount", visits);
        shop.addProperty("awaitingCount", awaiting);
        return shop;
    }

    /** The ids of the users the caller follows (none for a guest). */
    private Set<Integer> followedBy(JsonObject me) {
        Set<Integer> followed = new HashSet<Integer>();
        for (JsonObject r : coll("follow")) {
            if (me != null && num(r.get("uid")) == num(me.get("id"))) {
                followed.add((int) num(r.get("tid")));
            }
        }
        return followed;
    }

    /** The users joined (joinState 1) to the community cid. */
    private Set<Integer> members(double cid) {
        Set<Integer> joined = new HashSet<Integer>();
        for (JsonObject m : coll("member")) {
            if (num(m.get("communityId")) == cid && num(m.get("joinState")) == 1) {
                joined.add((int) num(m.get("uid")));
            }
        }
        return joined;
    }

    private JsonElement userList(JsonObject e, JsonObject p, JsonObject me) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        String kw = str(p, "keyword", "");
        // "scope" followed: only the users the caller follows; members: only the joined members of the caller's current community
        Set<Integer> only = "followed".equals(str(e, "scope", "")) ? followedBy(me) : null;
        if ("members".equals(str(e, "scope", ""))) {
            only = me == null ? new HashSet<Integer>() : members(num(me.get("currentCid")));
        }
        for (JsonObject u : coll("user")) {
            if (only != null && !only.contains((int) num(u.get("id")))) {
                continue;
            }
            if (kw.isEmpty() || str(u, "nickname", "").contains(kw) || str(u, "mobile", "").contains(kw)) {
                if (!e.has("where") || num(u.get(e.getAsJsonObject("where").entrySet().iterator().next().getKey()))
                        == num(e.getAsJsonObject("where").entrySet().iterator().next().getValue())) {
                    JsonObject uv = userView(u, me);
                    if (bool(e, "shopInfo")) {
                        uv.add("shopInfo", shopInfo(u, me));
                    }
                    l.add(uv);
                }
            }
        }
        Collections.reverse(l);
        if ("list".equals(str(e, "shape", "")) && p.has("currentPage")) {
            // a list the app asks for by page (3/108): that page, none past the last
            return page(null, l, p, me).get("data");
        }
        if ("list".equals(str(e, "shape", ""))) {
            JsonArray a = new JsonArray();
            for (JsonObject o : l) {
                a.add(o);
            }
            return a;
        }
        return page(null, l, p, me);
    }

    private JsonElement userHome(JsonObject e, JsonObject p, JsonObject me) {
        JsonObject u = user((int) num(p.get(str(e, "key", "attUid"))));
        if (u == null) {
            u = me;
        }
        if (u == null) {
            throw new Fail(2, "no such user");
        }
        JsonObject home = new JsonObject();
        JsonObject uv = userView(u, me);
        if ("fourWay".equals(str(e, "attention", ""))) {
            uv.addProperty("isAttention", fourWay(u, me));
        }
        int visits = 0;
        int today = 0;
        for (JsonObject x : coll("visit")) {
            if (num(x.get("attUid")) == num(u.get("id"))) {
                visits++;
                today += (long) num(x.get("publicTime")) / 86400000L == System.currentTimeMillis() / 86400000L ? 1 : 0;
            }
        }
        // the page's visits today and in all (3/49 lists them)
        uv.addProperty("visitCount", today);
        uv.addProperty("historyVisitCount", visits);
        uv.addProperty("score", score(u));     // the owner's growth, as My growth shows it (userScore)
        JsonObject level = userScore(u);
        uv.add("scoreLevel", level.get("scoreLevel"));
        uv.add("pritLevelDesc", level.get("title"));     // his level's name (the page's degree line)
        if (u.get("cover") != null && u.get("cover").isJsonObject()) {
            uv.add("isCoverLiked", view("cover", u.getAsJsonObject("cover"), me).get("isCoverLiked"));     // the caller's praise of it (2/96 type 19)
        }
        uv.add("userInfo", uv.deepCopy());     // the page reads the user (its shop block's seller) as userHomeData.userInfo
        home.add("userHomeData", uv);
        JsonArray comms = new JsonArray();
        for (JsonObject c : coll("community")) {
            if (num(c.get("uid")) == num(u.get("id"))) {
                comms.add(view("community", c, me));
            }
        }
        home.add("communityList", comms);
        List<JsonObject> goods = new ArrayList<JsonObject>();
        for (JsonObject g : coll("goods")) {
            if (num(g.get("uid")) == num(u.get("id"))) {
                goods.add(g);
            }
        }
        Collections.reverse(goods);
        JsonObject shop = new JsonObject();
        shop.add("userInfo", uv);
        uv.add("shopInfo", shopInfo(u, me));     // the shop block's counts (在售, 好评), as his shop page gives them
        shop.add("commodityList", page("goods", goods, new JsonObject(), me));
        home.add("shopDetail", shop);
        JsonObject newest = null;
        int items = 0;
        boolean shown = collectionShown(num(u.get("id")), me);
        for (JsonObject t : coll("treasure")) {
            if (shown && num(t.get("uid")) == num(u.get("id")) && num(t.get("recycled")) == 0) {
                newest = t;
                items++;
            }
        }
        // the items block: the owner's newest item and their count; none (no block) for a user without items, or whose privacy keeps them from the caller
        uv.addProperty("commodityCount", items);
        if (newest != null) {
            home.add("treasureSimple", view("treasure", newest, me));
        }
        if (me != null && num(me.get("id")) != num(u.get("id"))) {
            // the caller's visit (3/48, 3/49), kept once per visitor and page, newest last
            double who = num(me.get("id"));
            double seen = num(u.get("id"));
            coll("visit").removeIf(x -> num(x.get("userId")) == who && num(x.get("attUid")) == seen);
            JsonObject v = new JsonObject();
            v.addProperty("uid", who);
            v.addProperty("userId", who);
            v.addProperty("attUid", seen);
            v.addProperty("type", 1);
            v.addProperty("isVisible", 1);
            v.addProperty("publicTime", System.currentTimeMillis());
            insert("visit", v);
        }
        return home;
    }

    // ------------------------------------------------------------------ reference data

    private JsonElement refOp(JsonObject e, JsonObject p, JsonObject me) {
        JsonElement r = ref.get(str(e, "ref", ""));
        if (r == null) {
            r = "list".equals(str(e, "shape", "")) ? new JsonArray() : new JsonObject();
        }
        r = r.deepCopy();
        JsonObject holder = null;
        if (r.isJsonObject() && e.has("list") && r.getAsJsonObject().get(str(e, "list", "")) != null) {
            // an object whose list is filtered as a list ref is: a maker's models (2/73 creatorId), an airline search (2/10)
            holder = r.getAsJsonObject();
            r = holder.get(str(e, "list", ""));
        }
        if (r.isJsonArray()) {
            List<JsonObject> items = new ArrayList<JsonObject>();
            List<JsonElement> plain = new ArrayList<JsonElement>();
            for (JsonElement x : r.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    items.add(x.getAsJsonObject());
                } else {
                    plain.add(x);
                }
            }
            if (!plain.isEmpty()) {
                return r;
            }
            // filter by the payload fields the items carry (countryId, provinceId, position, ...)
            String tmp = "ref:" + str(e, "ref", "");
            colls.put(tmp, items);
            JsonObject e2 = e.deepCopy();
            e2.addProperty("asc", true);
            List<JsonObject> sel = select(tmp, e2, p, me);
            colls.remove(tmp);
            if (holder != null && (p.has("currentPage") || p.has("page"))) {
                // a list inside an object that the app asks for by page (2/9, 2/10, 2/13): that page, none past the last
                JsonObject pg = page(null, sel, p, me);
                int from = Math.min(sel.size(), (int) num(pg.get("startNum")));
                sel = sel.subList(from, Math.min(sel.size(), from + (int) num(pg.get("pageSize"))));
            }
            if ("page".equals(str(e, "shape", ""))) {
                return page(null, sel, p, me);
            }
            if ("object".equals(str(e, "shape", ""))) {
                return sel.isEmpty() ? new JsonObject() : sel.get(0);
            }
            JsonArray a = new JsonArray();
            for (JsonObject o : sel) {
                a.add(flags.has(str(e, "ref", "")) ? view(str(e, "ref", ""), o, me) : o);
                if (e.has("unread")) {
                    // a message-centre menu entry: the caller's rows of its kind (menuType) not yet listed ("markRead")
                    int n = 0;
                    for (JsonObject m : coll(str(e, "unread", "message"))) {
                        n += me != null && num(m.get("uid")) == num(me.get("id")) && eq(m.has("menuType") ? m.get("menuType") : m.get("type"), o.get("menuType"))
                                && num(m.get("isRead")) == 0 ? 1 : 0;
                    }
                    o.addProperty("unread", n);
                }
            }
            if (holder != null) {
                holder.add(str(e, "list", ""), a);
                return holder;
            }
            return a;
        }
        if (r.isJsonObject() && "searchTags".equals(str(e, "ref", ""))) {
            // the caller's own keywords, newest first, each once
            JsonArray mine = new JsonArray();
            List<String> seen = new ArrayList<String>();
            List<JsonObject> all = coll("searchHistory");
            for (int i = all.size() - 1; i >= 0 && me != null; i--) {
                String k = str(all.get(i), "keyword", "");
                if (num(all.get(i).get("uid")) == num(me.get("id")) && !seen.contains(k)) {
                    seen.add(k);
                    JsonObject o = new JsonObject();
                    o.addProperty("keyword", k);
                    mine.add(o);
                }
            }
            r.getAsJsonObject().add("myKeywordList", mine);
        }
        if (r.isJsonObject() && "mainFragment".equals(str(e, "ref", ""))) {
            // home: the banners released (2/161) for the home slot, source 1, of the caller's community, with
            // their picture and link as home reads them; a menu item's "newSince" counts the posts of others
            // since the caller last opened that list (the entry's "seen")
            JsonArray banners = new JsonArray();
            for (JsonObject b : coll("banner")) {
                if (me != null && num(b.get("cid")) == num(me.get("currentCid")) && num(b.get("source")) == 1 && num(b.get("isDraft")) == 0) {
                    JsonObject bv = b.deepCopy();
                    bv.add("bannerUrl", b.get("cover") != null && b.get("cover").isJsonObject() ? b.getAsJsonObject("cover").get("url") : null);
                    bv.add("protocolAndroid", str(b, "protocol", "").isEmpty() ? b.get("url") : b.get("protocol"));     // an in-app link, else the web link
                    banners.add(bv);
                }
            }
            r.getAsJsonObject().add("bannerList", banners);
            for (JsonElement mi : r.getAsJsonObject().getAsJsonArray("menuItemList")) {
                if (mi.getAsJsonObject().has("newSince")) {
                    double since = me == null ? 0 : num(me.get(mi.getAsJsonObject().get("newSince").getAsString()));
                    int n = 0;
                    JsonObject kinds = new JsonObject();
                    kinds.add("where", mi.getAsJsonObject().get("newWhere"));
                    for (JsonObject d : coll("dynamic")) {
                        n += num(d.get("createTime")) > since && (me == null || num(d.get("uid")) != num(me.get("id")))
                                && (!kinds.has("where") || where(d, kinds, me)) ? 1 : 0;
                    }
                    mi.getAsJsonObject().addProperty("incrNum", n);
                }
            }
        }
        if (r.isJsonObject() && "publicInfo".equals(str(e, "ref", ""))) {
            r.getAsJsonObject().addProperty("shoppingCartCount", me == null ? 0 : select("cart", scopeMine(), new JsonObject(), me).size());
            if (p.has("natureNo")) {
                // the latest version once the app's version code reaches the update version's
                r.getAsJsonObject().addProperty("isLastVersion", num(p.get("natureNo")) >= num(ref.getAsJsonObject("updateVersion").get("nature_no")));
            }
        }
        if (r.isJsonObject() && "marketPage".equals(str(e, "ref", ""))) {
            // 10/19: a module with "listFrom": "category" lists the market categories (categoryType 2) of the caller's current community
            for (JsonElement m : r.getAsJsonObject().getAsJsonArray("itemList")) {
                if (m.getAsJsonObject().has("listFrom")) {
                    JsonArray l = new JsonArray();
                    for (JsonObject c : coll(m.getAsJsonObject().remove("listFrom").getAsString())) {
                        if (me != null && num(c.get("communityId")) == num(me.get("currentCid")) && num(c.get("categoryType")) == 2) {
                            JsonObject x = new JsonObject();
                            x.add("id", c.get("id"));
                            x.add("name", c.get("name"));
                            l.add(x);
                        }
                    }
                    m.getAsJsonObject().add("list", l);
                }
            }
        }
        return r;
    }

    private static JsonObject scopeMine() {
        JsonObject o = new JsonObject();
        o.addProperty("scope", "mine");
        return o;
    }

    // ------------------------------------------------------------------ users

    JsonObject user(Integer id) {
        if (id == null || id == 0) {
            return null;
        }
        for (JsonObject u : coll("user")) {
            if (num(u.get("id")) == id) {
                return u;
            }
        }
        return null;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : coll("user")) {
            if (mobile != null && mobile.equals(str(u, "mobile", null))) {
                return u;
            }
        }
        return null;
    }

    String newToken(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, (int) num(u.get("id")));
        return t;
    }

    String newCode(String mobile) {
        String c = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, c);
        return c;
    }

    String randomText(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(abc.charAt(random.nextInt(abc.length())));
        }
        return b.toString();
    }

    /**
     * An item's owner (its userInfo) as he is now rather than as owner() kept him when it was made: his view (his follows and
     * fans counted) with isAttention as the item's page reads it (6/1): 0 I follow, 1 they follow me, 2 both, 3 neither.
     */
    void liveOwner(JsonObject item, JsonObject me) {
        JsonObject u = item.has("userInfo") ? user((int) num(item.get("uid"))) : null;
        if (u != null) {
            item.add("userInfo", fourWayView(u, me));
        }
    }

    /** A user as the lists of users (fans, follows, praise) and the item page read him: isAttention as fourWay gives it. */
    JsonObject fourWayView(JsonObject u, JsonObject me) {
        JsonObject v = userView(u, me);
        v.addProperty("isAttention", fourWay(u, me));
        return v;
    }

    /** Whether user uid follows user tid (3/11's relation). */
    boolean following(double uid, double tid) {
        for (JsonObject r : coll("follow")) {
            if (uid != 0 && num(r.get("uid")) == uid && num(r.get("tid")) == tid) {
                return true;
            }
        }
        return false;
    }

    /** The relation as the user home page reads it: 0 I follow, 1 they follow me, 2 both, 3 neither. */
    int fourWay(JsonObject u, JsonObject me) {
        double myId = me == null ? 0 : num(me.get("id"));
        boolean mine = following(myId, num(u.get("id")));
        boolean theirs = following(num(u.get("id")), myId);
        return mine && theirs ? 2 : mine ? 0 : theirs ? 1 : 3;
    }

    /** A goods' main picture, the one its page, the goods rows, a user page's goods, the cart and the checkout show: its first photo, kept apart from picList as its cover, or null. */
    static JsonElement mainPic(JsonObject goods) {
        JsonElement first = goods.get("cover");
        return first != null && first.isJsonObject() ? first : null;
    }

    /** Whether the owner's collection shows to the caller, by the owner's privacy (3/14): 1 to himself alone, 3 to those he follows who follow him too, else to all. */
    boolean collectionShown(double owner, JsonObject me) {
        double myId = me == null ? 0 : num(me.get("id"));
        JsonObject u = user((int) owner);
        int privacy = u == null ? 2 : (int) num(u.get("privacy"));
        return myId == owner || privacy != 1 && (privacy != 3 || following(myId, owner) && following(owner, myId));
    }

    /**
     * A bid on an auction item (pid, amount): key 2 while the caller's buyer deposit is unpaid, key 3
     * when the amount is below the current price (or not above it once someone has bid), else key 1:
     * the bid is kept, the item's price is the bid and the caller its top bidder.
     */
    private JsonElement bid(JsonObject p, JsonObject me) {
        JsonObject g = find("goods", "id", p.get("pid"));
        if (g == null || !g.has("auctionInfo")) {
            throw new Fail(2, "not found");
        }
        JsonObject a = g.getAsJsonObject("auctionInfo");
        double amount = num(p.get("amount"));
        JsonObject r = new JsonObject();
        if (num(a.get("buyerDeposit")) > 0 && !depositPaid(g, me)) {
            r.addProperty("key", 2);
            r.addProperty("value", "the buyer deposit is not paid");
        } else if (amount < num(g.get("price")) || num(a.get("bidCount")) > 0 && amount <= num(g.get("price"))) {
            r.addProperty("key", 3);
            r.addProperty("value", "the bid is below the current price");
        } else {
            JsonObject b = new JsonObject();
            b.add("pid", g.get("id"));
            b.addProperty("amount", amount);
            b.addProperty("createTime", System.currentTimeMillis());
            owner(b, me);
            insert("bid", b);
            g.addProperty("price", amount);
            a.addProperty("bidCount", num(a.get("bidCount")) + 1);
            a.add("topBidUser", userView(me, me));
            if (num(a.get("auctionState")) == 2) {
                // the first bid: the auction now has bids
                a.addProperty("auctionState", 3);
            }
            r.addProperty("key", 1);
            r.addProperty("value", "OK");
        }
        return r;
    }

    /** Test-only: how far the server's clock runs ahead of the machine's (StubServer.advanceClock). */
    long clockAhead;

    long now() {
        return System.currentTimeMillis() + clockAhead;
    }

    /**
     * 10/52: goods sent with an auction (auctionInfo with a start price, as the goods form's auction sends it) are
     * kept as a running auction: priced at the start price until bid on, ending endDate (the duration the form
     * picked, in ms) after it was published by the server's clock.
     */
    private void auction(String c, JsonObject g) {
        JsonElement ai = g.get("auctionInfo");
        if (!"goods".equals(c) || ai == null || !ai.isJsonObject() || num(ai.getAsJsonObject().get("startUpPrice")) <= 0) {
            return;
        }
        JsonObject a = ai.getAsJsonObject();
        g.addProperty("isAuction", 1);
        g.addProperty("type", 3);
        g.addProperty("displayType", 3);
        if (num(a.get("bidCount")) == 0) {
            g.addProperty("price", num(a.get("startUpPrice")));
            a.addProperty("bidCount", 0);
        }
        if (!a.has("endTime")) {
            a.addProperty("endTime", now() + (long) num(a.get("endDate")));
        }
        if (num(a.get("auctionState")) < 2) {
            a.addProperty("auctionState", num(g.get("state")) == 1 ? 2 : 1);
        }
        tick(g);
    }

    /**
     * A published auction runs until its end time by the server's clock (kept on the stored goods, as lists
     * select by it): then it waits for its top bidder to confirm (4), or, with no bid, ended unsold (6); a window
     * to confirm (4) or to pay (5) that passes ends the deal (8); its state's name is refdata auctionStateNames'.
     */
    void tick(JsonObject g) {
        JsonElement ai = g.get("auctionInfo");
        JsonObject a = ai != null && ai.isJsonObject() ? ai.getAsJsonObject() : null;
        if (a != null && a.has("endTime") && num(a.get("auctionState")) >= 2 && num(a.get("auctionState")) <= 3) {
            ended(g, a);
        }
        if (a != null && (num(a.get("auctionState")) == 4 || num(a.get("auctionState")) == 5)) {
            a.addProperty("paymentRemainTime", Math.max(0, (long) num(a.get("paymentEnd")) - now()));
            if (num(a.get("paymentRemainTime")) == 0) {
                a.addProperty("auctionState", 8);
                stateName(a);
            }
        }
    }

    /** An auction running (2, 3) at tick: its time left, and once that is over its end. */
    private void ended(JsonObject g, JsonObject a) {
        long left = (long) num(a.get("endTime")) - now();
        a.addProperty("remainingTime", Math.max(0, left));
        a.addProperty("isEnded", left > 0 ? 0 : 1);
        if (left <= 0) {
            // ended: its time line (the to-confirm row's) says when, as the stand-in words its other times
            a.addProperty("timeDesc", timeDesc(a.get("endTime")));
        }
        a.addProperty("auctionState", left > 0 ? (int) num(a.get("auctionState")) : num(a.get("bidCount")) > 0 ? 4 : 6);
        stateName(a);
        if (num(a.get("auctionState")) == 4) {
            // ended with a winner: the top bidder has a window from the end to confirm (paymentRemainTime, as in 5)
            a.addProperty("paymentEnd", (long) num(a.get("endTime")) + PAYMENT_WINDOW);
            // the seller's and the winner's chats get their auction cards
            Accounts.card(this, user((int) num(g.get("uid"))), 5, "Auction ended: " + str(g, "title", ""), null, 0);
            Accounts.card(this, user((int) num(a.getAsJsonObject("topBidUser").get("id"))), 6, "You won the auction: " + str(g, "title", ""), null, 0);
        }
    }

    private void stateName(JsonObject a) {
        JsonElement name = ref.getAsJsonObject("auctionStateNames").get(String.valueOf((int) num(a.get("auctionState"))));
        a.addProperty("auctionStateName", name == null ? "" : name.getAsString());
    }

    /** A state's name by its number in the refdata table (of one party's side, when given), "" when it names none. */
    String stateName(String table, String side, int state) {
        JsonObject t = ref.getAsJsonObject(table);
        JsonElement name = (side == null ? t : t.getAsJsonObject(side)).get(String.valueOf(state));
        return name == null ? "" : name.getAsString();
    }

    /** How long the winner of an auction has to pay its order, by the server's clock (no config names it). */
    static final long PAYMENT_WINDOW = 2L * 3600 * 1000;

    /**
     * submitOrder (11/1), pay: an order of the goods of an auction waiting for its top bidder (4), submitted by him, makes the auction
     * wait for his payment (5) of that order (orderNum) within PAYMENT_WINDOW (paymentRemainTime); paid, it is sold (7).
     */
    void auctionOrder(JsonObject order) {
        for (JsonElement l : ids(order.get("items"))) {
            JsonObject g = l.isJsonObject() ? find("goods", "id", l.getAsJsonObject().get("pid")) : null;
            JsonObject a = g != null && g.has("auctionInfo") && g.get("auctionInfo").isJsonObject() ? g.getAsJsonObject("auctionInfo") : null;
            if (a == null) {
                continue;
            }
            tick(g);
            JsonElement top = a.has("topBidUser") ? a.getAsJsonObject("topBidUser").get("id") : null;
            if (num(a.get("auctionState")) == 4 && num(order.get("orderState")) == 1 && num(top) == num(order.get("buyerId"))) {
                a.addProperty("auctionState", 5);
                a.add("orderNum", order.get("orderNum"));
                a.addProperty("paymentEnd", now() + PAYMENT_WINDOW);
            } else if (num(a.get("auctionState")) == 5 && num(order.get("orderState")) == 2 && eq(a.get("orderNum"), order.get("orderNum"))) {
                a.addProperty("auctionState", 7);
                a.addProperty("paymentRemainTime", 0);
            }
            stateName(a);
            tick(g);
        }
    }

    /** Whether the caller's buyer deposit (a paid order of type 11 for the goods) is held. */
    private boolean depositPaid(JsonObject g, JsonObject me) {
        if (g.has("auctionInfo") && num(g.getAsJsonObject("auctionInfo").get("isPaidBuyerDeposit")) == 1) {
            return true;
        }
        for (JsonObject o : coll("order")) {
            if (me != null && num(o.get("orderType")) == 11 && num(o.get("goodsId")) == num(g.get("id"))
                    && num(o.get("buyerId")) == num(me.get("id")) && num(o.get("orderState")) == 2) {
                return true;
            }
        }
        return false;
    }

    /** What others see of a user. */
    JsonObject userView(JsonObject u, JsonObject me) {
        JsonObject v = u.deepCopy();
        for (String k : new String[]{"password", "transPwd", "token", "imPwd", "tp", "balance"}) {
            v.remove(k);
        }
        int id = (int) num(u.get("id"));
        int myId = me == null ? 0 : (int) num(me.get("id"));
        int fans = 0;
        int focus = 0;
        boolean att = false;
        for (JsonObject r : coll("follow")) {
            if (num(r.get("tid")) == id) {
                fans++;
                att |= num(r.get("uid")) == myId;
            }
            if (num(r.get("uid")) == id) {
                focus++;
            }
        }
        v.addProperty("fansCount", fans);
        v.addProperty("focusCount", focus);
        v.addProperty("attentionCount", focus);
        v.addProperty("isAttention", att ? 1 : 0);
        v.addProperty("isMy", id == myId ? 1 : 0);
        v.addProperty("userId", id);
        v.addProperty("uid", id);
        v.addProperty("userName", str(u, "nickname", ""));
        v.addProperty("headUrl", str(u, "head", ""));
        JsonObject im = new JsonObject();
        im.addProperty("imAcct", str(u, "imAcct", ""));
        im.addProperty("userId", str(u, "imAcct", ""));
        im.addProperty("userid", str(u, "imAcct", ""));
        im.addProperty("nick", str(u, "nickname", ""));     // the chat's name and head of him (the evaluation form's seller)
        im.addProperty("iconUrl", str(u, "head", ""));
        v.add("userIMInfo", im);
        v.add("imInfo", im);
        v.addProperty("psnRel", Characters.relation(this, myId, id));
        region(v);
        return v;
    }

    /**
     * A user's region (3/10 keeps the ids) named from the refdata regions, as the home page reads it (countryName,
     * provinceName, cityName) and as the profile shows it (locationInfo, built as the edit screen builds it: the country
     * unless it is China (45), the province's brief name and a space, the city without "市").
     */
    private void region(JsonObject v) {
        if (num(v.get("countryId")) == 0 && num(v.get("provinceId")) == 0 && num(v.get("cityId")) == 0) {
            return;
        }
        StringBuilder text = new StringBuilder();
        String[][] kinds = {{"country", "countries"}, {"province", "provinces"}, {"city", "cities"}};
        for (String[] k : kinds) {
            for (JsonElement r : ref.has(k[1]) ? ref.getAsJsonArray(k[1]) : new JsonArray()) {
                JsonObject o = r.getAsJsonObject();
                if (num(v.get(k[0] + "Id")) != 0 && num(o.get("id")) == num(v.get(k[0] + "Id"))) {
                    v.addProperty(k[0] + "Name", str(o, "name", ""));
                    text.append("country".equals(k[0]) ? (num(o.get("id")) == 45 ? "" : str(o, "name", ""))
                            : "province".equals(k[0]) ? (str(o, "briefName", "").isEmpty() ? "" : str(o, "briefName", "") + " ")
                            : str(o, "name", "").replace("市", ""));
                }
            }
        }
        v.addProperty("locationInfo", text.toString());
    }

    /** What the user sees of themself (login answer, profile): everything but secrets, plus IM password. */
    JsonObject ownView(JsonObject u) {
        JsonObject v = userView(u, u);
        v.addProperty("imPwd", str(u, "imPwd", ""));
        v.addProperty("balance", num(u.get("balance")));
        return v;
    }

    void owner(JsonObject item, JsonObject me) {
        int id = (int) num(me.get("id"));
        item.addProperty("uid", id);
        if (!item.has("userId")) {
            item.addProperty("userId", id);
        }
        item.addProperty("userName", str(me, "nickname", ""));
        item.addProperty("createBy", str(me, "nickname", ""));
        item.addProperty("headUrl", str(me, "head", ""));
        item.addProperty("sex", num(me.get("sex")));
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("nickname", str(me, "nickname", ""));
        s.addProperty("head", str(me, "head", ""));
        s.addProperty("sex", num(me.get("sex")));
        item.add("userInfo", s);
        item.add("userInfoSimple", s.deepCopy());
        item.add("user", s.deepCopy());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * A model's, an item's or a goods' photos as their pages and forms read them: the first sent is the cover (a goods'
     * mainPic), the rest stay in picList, and picCount counts them all. A goods form that sends its cover apart (10/15) keeps it.
     */
    private void cover(String c, JsonObject item) {
        JsonElement pics = item.get("picList");
        if (("collection".equals(c) || "treasure".equals(c) || "goods".equals(c) && !item.has("cover")) && pics != null && pics.isJsonArray() && pics.getAsJsonArray().size() > 0) {
            item.addProperty("picCount", pics.getAsJsonArray().size());
            item.add("cover", pics.getAsJsonArray().remove(0));
        }
    }

    /** A list the app sends as "" when it holds nothing (a wish saved without photos), kept as the empty list it reads. */
    private void emptyLists(JsonObject e, JsonObject item) {
        for (JsonElement f : e.has("lists") ? e.getAsJsonArray("lists") : new JsonArray()) {
            if (item.get(f.getAsString()) != null && item.get(f.getAsString()).isJsonPrimitive() && item.get(f.getAsString()).getAsString().isEmpty()) {
                item.add(f.getAsString(), new JsonArray());
            }
        }
    }

    private void applyMap(JsonObject e, JsonObject item) {
        if (!e.has("map")) {
            return;
        }
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject("map").entrySet()) {
            if (item.has(m.getKey())) {
                item.add(m.getValue().getAsString(), item.get(m.getKey()));
            }
        }
    }

    /**
     * What the platform knows of a model (collection) or an item (treasure) the app saved: a model is named
     * (realName, displayName) as its form sent it (modelName), else as it was; an item (name, modelName) as its form sent it
     * (modelName), else as it was, else as its model (collectionId); both lie where the first of their attribute
     * values (a model's "model" list, an item without one its model's) that names a country (refdata attributes)
     * does: that country with its continent (refdata countries), the value as their airline.
     */
    private void modelFacts(String c, JsonObject item) {
        JsonObject model = "treasure".equals(c) ? find("collection", "id", item.get("collectionId")) : item;
        if ("collection".equals(c)) {
            for (String k : new String[]{"realName", "displayName"}) {
                if (str(item, k, "").isEmpty() || !str(item, "modelName", "").isEmpty()) {     // an edit sends none unless its attributes were chosen again
                    item.addProperty(k, str(item, "modelName", ""));
                }
            }
        } else {
            String name = str(item, "modelName", "").isEmpty() ? str(item, "name", "") : str(item, "modelName", "");
            item.addProperty("name", name.isEmpty() && model != null ? str(model, "realName", str(model, "displayName", "")) : name);
            item.add("modelName", item.get("name"));
        }
        JsonElement values = item.get("model") != null && item.get("model").isJsonArray() ? item.get("model") : model == null ? null : model.get("model");
        boolean placed = false;
        for (JsonElement v : ids(values)) {
            JsonObject a = null;
            for (JsonElement cat : v.isJsonObject() && ref.has("attributes") ? ref.getAsJsonArray("attributes") : new JsonArray()) {
                JsonObject hit = menuItem(cat.getAsJsonObject().get("optionList"), num(v.getAsJsonObject().get("id")));
                JsonObject of = hit == null ? null : menuItem(cat.getAsJsonObject().get("optionList"), num(hit.get("parentId")));
                if (a == null && of != null && num(of.get("isSpec")) == 1) {
                    item.add("specification", hit.get("name"));     // its scale attribute's value (refdata isSpec): the item rows' specName
                }
                a = a != null ? a : hit;
            }
            JsonObject country = placed || a == null || !a.has("countryId") ? null : menuItem(ref.get("countries"), num(a.get("countryId")));
            if (country != null) {
                item.add("countryId", country.get("id"));
                item.add("countryName", country.get("name"));
                item.add("continentId", country.get("continentId"));
                item.add("continentName", country.get("continentName"));
                item.add("airlineId", a.get("id"));
                item.add("airlineCompany", a.get("name"));
                placed = true;
            }
        }
    }

    /**
     * A model's attribute text: the names of the values it holds for its class's mandatory attributes (refdata
     * attributes), in their order, as the attributes screen joins them (BasicAttributesActivity's displayName).
     */
    private String attributeText(JsonObject model) {
        List<String> names = new ArrayList<String>();
        for (JsonElement a : ref.has("attributes") ? ref.getAsJsonArray("attributes") : new JsonArray()) {
            if (num(a.getAsJsonObject().get("categoryId")) != num(model.get("categoryId"))) {
                continue;
            }
            for (JsonElement o : a.getAsJsonObject().getAsJsonArray("optionList")) {
                if (num(o.getAsJsonObject().get("isOptional")) != 0) {
                    continue;
                }
                for (JsonElement v : ids(model.get("model"))) {
                    JsonObject value = v.isJsonObject() ? menuItem(o.getAsJsonObject().get("children"), num(v.getAsJsonObject().get("id"))) : null;
                    if (value != null) {
                        names.add(str(value, "name", ""));
                    }
                }
            }
        }
        return String.join(" ", names);
    }

    /** An address names its places from the refdata regions by their ids, and its full address from them. */
    private void places(JsonObject a) {
        StringBuilder full = new StringBuilder();
        String[][] kinds = {{"country", "countries"}, {"province", "provinces"}, {"city", "cities"}, {"area", "areas"}, {"street", "streets"}};
        for (String[] k : kinds) {
            for (JsonElement r : ref.has(k[1]) ? ref.getAsJsonArray(k[1]) : new JsonArray()) {
                if (num(a.get(k[0] + "Id")) != 0 && num(r.getAsJsonObject().get("id")) == num(a.get(k[0] + "Id"))) {
                    a.addProperty(k[0] + "Name", str(r.getAsJsonObject(), "name", ""));
                    full.append(k[0].equals("country") ? "" : str(r.getAsJsonObject(), "name", ""));
                }
            }
        }
        a.addProperty("fullAddress", full + str(a, "address", ""));
    }

    /** Constant fields of the entry; "$now", "$clock" (the server's clock), "$me", "$me.FIELD", "$orderNo", "$p.FIELD" and "$idText" are filled in. */
    private void setConst(JsonObject e, JsonObject item, JsonObject p, JsonObject me) {
        if (!e.has("set")) {
            return;
        }
        for (Map.Entry<String, JsonElement> s : e.getAsJsonObject("set").entrySet()) {
            JsonElement v = s.getValue();
            if (v.isJsonPrimitive() && v.getAsString().startsWith("$")) {
                String x = v.getAsString();
                if ("$now".equals(x)) {
                    v = new JsonPrimitive(System.currentTimeMillis());
                } else if ("$clock".equals(x)) {
                    v = new JsonPrimitive(now());   // the server's clock
                } else if ("$me".equals(x)) {
                    v = me == null ? new JsonPrimitive(0) : me.get("id");
                } else if ("$orderNo".equals(x)) {
                    if (item.has(s.getKey())) {
                        continue;
                    }
                    v = new JsonPrimitive(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                            + String.format(Locale.US, "%04d", (int) num(item.get("id"))));
                } else if (x.startsWith("$me.")) {
                    v = me == null ? null : me.get(x.substring(4));
                    if (v == null) {
                        continue;
                    }
                } else if (x.startsWith("$p.")) {
                    v = p.get(x.substring(3));
                    if (v == null) {
                        continue;
                    }
                } else if ("$keep".equals(x)) {
                    continue;
                } else if ("$idText".equals(x)) {
                    v = new JsonPrimitive(String.valueOf((int) num(item.get("id"))));   // its own number, as text (a community's door number)
                }
            } else if (item.has(s.getKey()) && bool(e, "setDefaults")) {
                continue;
            } else if (v.isJsonObject() && v.getAsJsonObject().has("ref")) {
                // {"by": field, "ref": "refdata.path", "name": f}: the name f of the refdata entry whose id the item's field holds (a wish's category)
                JsonElement r = ref;
                for (String part : v.getAsJsonObject().get("ref").getAsString().split("\\.")) {
                    r = r.getAsJsonObject().get(part);
                }
                JsonElement by = item.get(v.getAsJsonObject().get("by").getAsString());
                v = null;
                for (JsonElement x : r.getAsJsonArray()) {
                    v = eq(x.getAsJsonObject().get("id"), by) ? x.getAsJsonObject().get(str(s.getValue().getAsJsonObject(), "name", "name")) : v;
                }
                if (v == null) {
                    continue;
                }
            } else if (v.isJsonObject() && v.getAsJsonObject().has("by")) {
                // {"by": field, "of": {value: v}, "else": v}: by the item's field (a post's comment type by its kind)
                String k = String.valueOf((long) num(item.get(v.getAsJsonObject().get("by").getAsString())));
                v = v.getAsJsonObject().getAsJsonObject("of").has(k) ? v.getAsJsonObject().getAsJsonObject("of").get(k) : v.getAsJsonObject().get("else");
            }
            item.add(s.getKey(), v);
        }
    }

    /** Object keys of uploads (no scheme) become this server's URLs, where the OSS stand-in stored them. */
    void urls(JsonElement x) {
        if (x == null) {
            return;
        }
        if (x.isJsonArray()) {
            for (JsonElement y : x.getAsJsonArray()) {
                urls(y);
            }
        } else if (x.isJsonObject()) {
            JsonObject o = x.getAsJsonObject();
            for (String k : new String[]{"url", "head", "headUrl", "mainUrl", "picUrl", "logo", "cover", "background"}) {
                JsonElement v = o.get(k);
                if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String s = v.getAsString();
                    if (!s.isEmpty() && !s.contains("://") && !s.startsWith("/") && !s.startsWith("[")
                            && !s.startsWith("{") && !s.startsWith("content:") && !s.startsWith("file:")) {
                        o.addProperty(k, base + "/oss/" + StubServer.BUCKET + "/" + s);
                    }
                }
            }
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                if (en.getValue().isJsonArray() || en.getValue().isJsonObject()) {
                    urls(en.getValue());
                }
            }
        }
    }

    /**
     * A page with the item it belongs to: {"page": pg, FIELD: the item of COLL whose id is the
     * payload's KEY (or, with "pick", that item's field)}, e.g. a comment with its replies, a
     * subject's name with its posts.
     */
    private JsonObject head(JsonObject h, JsonObject pg, JsonObject p, JsonObject me) {
        String c = str(h, "coll", "misc");
        JsonElement k = p.get(str(h, "key", "id"));
        // "ref": the item is platform reference data (a subject), a refdata list's entry of that id
        JsonObject item = !h.has("ref") ? find(c, "id", k) : k == null ? null : menuItem(ref.get(str(h, "ref", "")), num(k));
        JsonObject out = new JsonObject();
        if (item != null) {
            String pick = str(h, "pick", null);
            out.add(str(h, "field", "item"), pick == null ? view(c, item, me) : item.get(pick));
        }
        out.add("page", pg);
        return out;
    }

    /**
     * "thread": {"from": F, "to": T}: a reply created with F naming the item it answers is kept in
     * that item's thread: T = the answered item's T when it has one (a reply to a reply), else F.
     */
    private void thread(String c, JsonObject t, JsonObject item) {
        JsonElement answered = item.get(str(t, "from", ""));
        if (answered == null || num(answered) <= 0) {
            return;
        }
        JsonObject o = find(c, "id", answered);
        if (o == null) {
            return;
        }
        String to = str(t, "to", "");
        item.addProperty(to, (long) (num(o.get(to)) > 0 ? num(o.get(to)) : num(answered)));
        if (t.has("name")) {
            // the answered item's writer, under the name the app reads (EvaCommentListItem.replyUserName)
            item.addProperty(str(t, "name", ""), str(o, "userName", ""));
        }
    }

    JsonObject find(String c, String field, JsonElement v) {
        if (v == null) {
            return null;
        }
        for (JsonObject o : coll(c)) {
            if (eq(o.get(field), v)) {
                return o;
            }
        }
        return null;
    }

    /** A key value as a list: a number, "1,2", a JSON array of numbers, or of objects. */
    static List<JsonElement> ids(JsonElement v) {
        List<JsonElement> l = new ArrayList<JsonElement>();
        if (v == null || v.isJsonNull()) {
            return l;
        }
        if (v.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) {
                l.add(x);
            }
        } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().contains(",")) {
            for (String s : v.getAsString().split(",")) {
                if (!s.trim().isEmpty()) {
                    l.add(new JsonPrimitive(s.trim()));
                }
            }
        } else {
            l.add(v);
        }
        return l;
    }

    static boolean eq(JsonElement a, JsonElement b) {
        if (a == null || b == null || a.isJsonNull() || b.isJsonNull()) {
            return false;
        }
        if (!a.isJsonPrimitive() || !b.isJsonPrimitive()) {
            return a.equals(b);
        }
        if (isNum(a) && isNum(b)) {
            // exactly: an 18-digit order number ($orderNo) is past a double's precision
            return new java.math.BigDecimal(a.getAsString().trim()).compareTo(new java.math.BigDecimal(b.getAsString().trim())) == 0;
        }
        return a.getAsString().equals(b.getAsString());
    }

    static boolean isNum(JsonElement v) {
        return v != null && v.isJsonPrimitive()
                && (v.getAsJsonPrimitive().isNumber() || Fit.isNumber(v.getAsString().trim()));
    }

    /** A time in ms as the lists word it (timeDesc): MM-dd HH:mm. */
    static String timeDesc(JsonElement ms) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(new Date((long) num(ms)));
    }

    static double num(JsonElement v) {
        if (v == null || !v.isJsonPrimitive()) {
            return 0;
        }
        if (v.getAsJsonPrimitive().isBoolean()) {
            return v.getAsBoolean() ? 1 : 0;
        }
        String s = v.getAsString().trim();
        return Fit.isNumber(s) ? Double.parseDouble(s) : 0;
    }

    static String str(JsonObject o, String k, String dflt) {
        JsonElement v = o == null ? null : o.get(k);
        if (v == null || v.isJsonNull()) {
            return dflt;
        }
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v != null && v.isJsonPrimitive() && (v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : num(v) != 0);
    }

    static String utc(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(t));
    }
}
