/*
 * Part of the stand-in for the app's own server (see StubServer). The real server's hosts are left
 * out of the code and no registry serves it; this stand-in is written from the app's requests and
 * parsers alone.
 *
 * Characters holds the named operations of personage certification and the character pages: the
 * caller's personage draft (3/87: kept from the `personage` sent, auditState 0, or 1 when submitted),
 * its proof materials (3/88), the character directory's header (5/53), a user's character page (3/92:
 * the user, their characters, the communities they chose (3/93) or joined, their about-me), whether the
 * caller may get acquainted (3/95: a passed real-name identity is needed), acquaintance requests (3/96:
 * with a remark a request, which reaches the person asked as a character message; with isRemove that
 * person's answer) and the caller's acquaintances (3/97).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static standin.server.Engine.num;
import static standin.server.Engine.str;

final class Characters {

    private Characters() {
    }

    static boolean handles(String op) {
        return op.startsWith("character") || "realize".equals(op) || "acquaint".equals(op) || "acquaintances".equals(op)
                || "dropIdentity".equals(op);
    }

    static JsonElement run(Engine g, String op, JsonObject p, JsonObject me) {
        if ("characterHome".equals(op)) {
            return home(g, p, me);
        }
        if ("characterHead".equals(op)) {
            return head(g, me);
        }
        if (me == null) {
            throw new Engine.Fail(4, "please log in first");
        }
        int myId = (int) num(me.get("id"));
        if ("characterSave".equals(op)) {
            JsonObject sent = Engine.payload(p.get("personage"));
            JsonObject draft = null;
            for (JsonObject c : g.coll("character")) {
                if (num(c.get("uid")) == myId && num(c.get("auditState")) == 0) {
                    draft = c;
                }
            }
            if (draft == null) {
                draft = new JsonObject();
                g.owner(draft, me);
                g.insert("character", draft);
            }
            for (Map.Entry<String, JsonElement> en : sent.entrySet()) {
                if (!"id".equals(en.getKey()) && !"uid".equals(en.getKey())) {
                    draft.add(en.getKey(), en.getValue());
                }
            }
            draft.addProperty("auditState", num(p.get("isSubmit")) == 1 ? 1 : 0);
            return g.view("character", draft, me);
        } else if ("characterMaterials".equals(op)) {
            JsonObject c = mine(g, p, myId);
            JsonArray list = c.has("materialList") && c.get("materialList").isJsonArray() ? c.getAsJsonArray("materialList") : new JsonArray();
            for (JsonElement x : Engine.ids(p.get("materialList"))) {
                JsonObject m = x.getAsJsonObject().deepCopy();
                g.urls(m);
                JsonObject old = null;
                int next = 1;
                for (JsonElement o : list) {
                    next = Math.max(next, (int) num(o.getAsJsonObject().get("id")) + 1);
                    if (num(m.get("id")) > 0 && num(o.getAsJsonObject().get("id")) == num(m.get("id"))) {
                        old = o.getAsJsonObject();
                    }
                }
                if (old == null) {
                    m.addProperty("id", next);
                    list.add(m);
                } else {
                    for (Map.Entry<String, JsonElement> en : m.entrySet()) {
                        old.add(en.getKey(), en.getValue());
                    }
                    m = old;
                }
                for (JsonElement t : g.refData().getAsJsonArray("charaInfoTypes")) {
                    if (num(t.getAsJsonObject().get("id")) == num(m.get("materialType"))) {
                        m.add("typeObj", t);
                    }
                }
            }
            c.add("materialList", list);
            return list;
        } else if ("dropIdentity".equals(op)) {
            // 3/90: identityType 1 deletes the caller's real-name certification, 2 gives up his personage personageId,
            // 3 deletes the proof material materialId of his personage
            int type = (int) num(p.get("identityType"));
            if (type == 1) {
                g.coll("identity").removeIf(i -> num(i.get("uid")) == myId);
                me.addProperty("isIdentified", 0);
            } else if (type == 2) {
                g.coll("character").removeIf(c -> num(c.get("uid")) == myId && num(c.get("id")) == num(p.get("personageId")));
                boolean left = false;
                for (JsonObject c : g.coll("character")) {
                    left |= num(c.get("uid")) == myId;
                }
                me.addProperty("isPersonage", left ? num(me.get("isPersonage")) : 0);
            } else {
                for (JsonObject c : g.coll("character")) {
                    JsonElement list = c.get("materialList");
                    if (num(c.get("uid")) == myId && list != null && list.isJsonArray()) {
                        JsonArray kept = new JsonArray();
                        for (JsonElement m : list.getAsJsonArray()) {
                            if (num(m.getAsJsonObject().get("id")) != num(p.get("materialId"))) {
                                kept.add(m);
                            }
                        }
                        c.add("materialList", kept);
                    }
                }
            }
            return null;
        } else if ("realize".equals(op)) {
            boolean passed = false;
            for (JsonObject i : g.coll("identity")) {
                passed |= num(i.get("uid")) == myId && (num(i.get("auditState")) == 3 || num(i.get("auditState")) == 4);
            }
            JsonObject r = new JsonObject();
            r.addProperty("forbiddenType", passed ? 0 : 1);
            r.addProperty("forbiddenDesc", passed ? "" : "需要实名认证");
            return r;
        } else if ("acquaint".equals(op)) {
            int other = (int) num(p.get("uid"));
            if (p.has("isRemove")) {
                // an answer (the character messages' agree 0 / refuse 1) to what the user uid asked the caller:
                // agreed, both are acquainted; the caller's messages from him are done
                boolean agreed = num(p.get("isRemove")) == 0;
                JsonObject asked = row(g, other, myId, null);
                if (asked != null) {
                    asked.addProperty("state", agreed ? 3 : 0);
                    asked.addProperty("isRemove", agreed ? 0 : 1);
                }
                if (agreed) {
                    JsonObject mine = row(g, myId, other, me);
                    mine.addProperty("state", 3);
                    mine.addProperty("isRemove", 0);
                }
                for (JsonObject m : g.coll("charMessage")) {
                    if (num(m.get("uid")) == myId && num(m.get("postUid")) == other && num(m.get("isTodo")) == 1) {
                        m.addProperty("isTodo", 0);
                        m.addProperty("statusDesc", agreed ? "已同意" : "已拒绝");
                    }
                }
                return null;
            }
            // a request with a remark: pending until answered; the person asked gets a character message
            JsonObject row = row(g, myId, other, me);
            row.add("remark", p.get("remark"));
            row.addProperty("state", num(row.get("state")) == 3 ? 3 : 1);
            row.addProperty("isRemove", 0);
            JsonObject m = new JsonObject();
            m.addProperty("uid", other);
            m.addProperty("postUid", myId);
            m.addProperty("type", 2);
            m.addProperty("title", "结识申请");
            m.add("remark", p.get("remark"));
            m.addProperty("time", System.currentTimeMillis());
            m.addProperty("isTodo", 1);
            JsonObject from = g.userView(me, null);
            JsonArray chars = new JsonArray();
            for (JsonObject c : g.coll("character")) {
                if (num(c.get("uid")) == myId) {
                    chars.add(c.deepCopy());
                }
            }
            from.add("personageList", chars);
            m.add("userInfo", from);
            g.insert("charMessage", m);
            m.add("msgId", m.get("id"));
            return null;
        }
        // acquaintances: the users the caller is acquainted with (a request agreed), newest first
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject a : g.coll("acquaintance")) {
            JsonObject u = g.user((int) num(a.get("tid")));
            if (num(a.get("uid")) == myId && num(a.get("isRemove")) != 1 && num(a.get("state")) == 3 && u != null) {
                JsonObject v = g.userView(u, me);
                v.addProperty("remark", str(a, "remark", ""));
                JsonArray chars = new JsonArray();     // his personages the platform passed (the row's title line)
                for (JsonObject c : g.coll("character")) {
                    if (num(c.get("uid")) == num(u.get("id")) && num(c.get("auditState")) == 4) {
                        chars.add(g.view("character", c, me));
                    }
                }
                v.add("personageList", chars);
                l.add(v);
            }
        }
        Collections.reverse(l);
        return g.page(null, l, p, me);
    }

    /** The acquaintance row of uid towards tid (state 1 asked, 3 acquainted; isRemove 1 refused); made for me when given. */
    static JsonObject row(Engine g, int uid, int tid, JsonObject me) {
        for (JsonObject a : g.coll("acquaintance")) {
            if (num(a.get("uid")) == uid && num(a.get("tid")) == tid) {
                return a;
            }
        }
        if (me == null) {
            return null;
        }
        JsonObject a = new JsonObject();
        g.owner(a, me);
        a.addProperty("tid", tid);
        return g.insert("acquaintance", a);
    }

    /** How the caller and the user stand (psnRel as the character pages read it): 0 none, 1 I asked, 2 asked me, 3 acquainted. */
    static int relation(Engine g, int myId, int uid) {
        JsonObject mine = myId == 0 || myId == uid ? null : row(g, myId, uid, null);
        JsonObject theirs = myId == 0 || myId == uid ? null : row(g, uid, myId, null);
        int m = mine == null || num(mine.get("isRemove")) == 1 ? 0 : (int) num(mine.get("state"));
        int t = theirs == null || num(theirs.get("isRemove")) == 1 ? 0 : (int) num(theirs.get("state"));
        return m == 3 || t == 3 ? 3 : m == 1 ? 1 : t == 1 ? 2 : 0;
    }

    private static JsonObject home(Engine g, JsonObject p, JsonObject me) {
        JsonObject u = g.user((int) num(p.get("uid")));
        if (u == null) {
            throw new Engine.Fail(2, "no such user");
        }
        int uid = (int) num(u.get("id"));
        JsonObject o = new JsonObject();
        o.add("userInfo", g.userView(u, me));
        JsonArray chars = new JsonArray();
        for (JsonObject c : g.coll("character")) {
            if (num(c.get("uid")) == uid) {
                chars.add(g.view("character", c, me));
            }
        }
        o.add("personageList", chars);
        List<JsonElement> chosen = Engine.ids(u.get("communityIdList"));
        JsonArray communities = new JsonArray();
        for (JsonObject c : g.coll("community")) {
            boolean in = false;
            if (chosen.isEmpty()) {
                for (JsonObject m : g.coll("member")) {
                    in |= num(m.get("uid")) == uid && num(m.get("communityId")) == num(c.get("id")) && num(m.get("joinState")) == 1;
                }
            } else {
                for (JsonElement id : chosen) {
                    in |= num(id) == num(c.get("id"));
                }
            }
            if (in) {
                communities.add(g.view("community", c, me));
            }
        }
        o.add("communityList", communities);
        o.addProperty("forbiddenType", 0);
        o.addProperty("aboutMe", str(u, "aboutMe", ""));
        o.add("aboutMePicList", u.has("aboutMePicList") && u.get("aboutMePicList").isJsonArray() ? u.get("aboutMePicList") : new JsonArray());
        return o;
    }

    /**
     * 5/53, the character directory's header for the caller: himself, his personages (each isAlert 1 until 3/94 takes
     * note of it), the certify button while none of his has passed (auditState 4), and the character ads (dType 44, as
     * 5/54 lists them): their count, the newest one's writer's head, and whether one by another is newer than the
     * caller's last look at that list.
     */
    private static JsonObject head(Engine g, JsonObject me) {
        int myId = me == null ? 0 : (int) num(me.get("id"));
        JsonObject o = new JsonObject();
        JsonArray chars = new JsonArray();
        boolean passed = false;
        for (JsonObject c : g.coll("character")) {
            if (myId != 0 && num(c.get("uid")) == myId) {
                JsonObject v = g.view("character", c, me);
                v.addProperty("isAlert", c.has("isAlert") ? (int) num(c.get("isAlert")) : 1);
                chars.add(v);
                passed |= num(c.get("auditState")) == 4;
            }
        }
        if (me != null) {
            o.add("userInfo", g.ownView(me));
        }
        o.add("personageList", chars);
        o.addProperty("isShowPsnBtn", passed ? 0 : 1);
        JsonObject where = new JsonObject();
        where.add("where", new JsonObject());
        where.getAsJsonObject("where").addProperty("dType", 44);
        JsonObject newest = null;
        boolean fresh = false;
        List<JsonObject> ads = g.select("dynamic", where, new JsonObject(), me);
        for (JsonObject d : ads) {
            newest = newest == null || num(d.get("createTime")) >= num(newest.get("createTime")) ? d : newest;
            fresh |= num(d.get("uid")) != myId && num(d.get("createTime")) > (me == null ? 0 : num(me.get("adSeen")));
        }
        JsonObject ad = new JsonObject();
        ad.addProperty("adCount", ads.size());
        ad.addProperty("hasNewAd", fresh ? 1 : 0);
        JsonObject writer = newest == null ? null : g.user((int) num(newest.get("uid")));
        if (writer != null) {
            JsonObject avatar = new JsonObject();
            avatar.addProperty("url", str(writer, "head", ""));
            ad.add("adAvatar", avatar);
        }
        o.add("adSummary", ad);
        return o;
    }

    /** The caller's character named by personageId. */
    private static JsonObject mine(Engine g, JsonObject p, int myId) {
        for (JsonObject c : g.coll("character")) {
            if (num(c.get("id")) == num(p.get("personageId")) && num(c.get("uid")) == myId) {
                return c;
            }
        }
        throw new Engine.Fail(2, "no such personage");
    }
}
