/*
 * Runs the whole real-name certification through CharactersHost.certifyRealName, then checks what
 * the server stored and what the screens show. The stored identity's name, location string and
 * picture list are read back. Each picture's key is looked up among the server's lcpic objects. My
 * certification is reopened: its last five shown texts must be the two rows with their states. The
 * real-name row must open the state page with the name and two ID-card images.
 */
package cn.britenor.android.jyq.jobs.characters;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.MyCertificationActivity;
import cn.britenor.android.jyq.businessModel.character.activity.RealNameCertificationStateActivity;
import cn.britenor.android.jyq.businessModel.character.activity.SubmitRealNameSuccessfulActivity;
import cn.britenor.android.jyq.businessModel.character.object.AuditStateEnum;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.next;
import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J89: Mine → My certification → real name: both sides of the ID card shot, the form filled through its pickers, submitted. */
@RunWith(RobolectricTestRunner.class)
public class J89RealNameTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void certifiesTheRealNameFromMyCertification() throws Exception {
        User me = AppHost.signIn("13708900001", "j89user");
        Activity done = CharactersHost.certifyRealName("J89 Zhang San", "110101199001011234");
        assertEquals(SubmitRealNameSuccessfulActivity.class, done.getClass());
        // findFirst().get() fails with NoSuchElementException if nothing was stored for this user.
        JsonObject sent = AppHost.server().items("identity").stream()
                .filter(i -> i.get("uid").getAsInt() == me.getId()).findFirst().get();
        assertEquals("J89 Zhang San", sent.get("name").getAsString());
        assertEquals("京 北京", sent.getAsJsonObject("locationInfo").get("locationInfoString").getAsString());
        assertEquals(2, sent.getAsJsonArray("picList").size());
        for (com.google.gson.JsonElement pic : sent.getAsJsonArray("picList")) {
            String url = pic.getAsJsonObject().get("url").getAsString();
            // The key is everything after the "/oss/lcpic/" marker; for example, a url ending in
            // /oss/lcpic/a1.jpg gives "a1.jpg".
            String key = url.substring(url.indexOf("/oss/lcpic/") + "/oss/lcpic/".length());
            AppHost.waitUntil("the ID card picture on the server", 10000, () -> AppHost.server().object("lcpic", key) != null);
        }

        // My certification opened again shows each row's name and state, the real name pending; its row opens the state page
        MyCertificationActivity again = CharactersHost.myCertification();
        java.util.List<String> rows = AppHost.shown(again);
        // Only the tail of the shown texts is compared, so whatever sits above the rows does not
        // matter; the personage row must still read as not submitted.
        assertEquals(java.util.Arrays.asList("实名认证", AuditStateEnum.STATE_PENDING.getName(), "[image ivPersonality]", "人物认证", AuditStateEnum.NOT_SUBMIT_DATA.getName()),
                rows.subList(rows.size() - 5, rows.size()));
        AppHost.assertNoOverlap(again);
        tapText(again, "实名认证");
        Activity state = next(again);
        assertEquals(RealNameCertificationStateActivity.class, state.getClass());
        assertTrue(AppHost.shown(state).contains("J89 Zhang San"));
        assertFalse("the user with no head photo shows the default head", AppHost.blankTexts(state.getWindow().getDecorView()).toString().contains("img:ivUserIcon"));
        // both ID-card pictures, with no "more" on them (the list asks for none)
        AppHost.waitUntil("the ID-card pictures", 10000, () -> AppHost.shown(state).stream().filter("[image ivPhoto]"::equals).count() == 2);
        assertFalse(AppHost.shown(state).contains("Show more"));
        AppHost.noTitleButton(state);
        AppHost.assertNoOverlap(state);
    }
}
