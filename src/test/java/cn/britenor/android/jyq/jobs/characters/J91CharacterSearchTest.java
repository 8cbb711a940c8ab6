package cn.britenor.android.jyq.jobs.characters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterHomePageActivity;
import cn.britenor.android.jyq.businessModel.character.activity.EditAboutMeActivity;
import cn.britenor.android.jyq.businessModel.character.activity.MyAcquaintanceActivity;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogRenshi;
import cn.britenor.android.jyq.businessModel.search.activity.HistorySearchActivity;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.next;
import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J91: the character search finds a certified personage, whom the user asks to get acquainted with; a personage writes his about-me on his page. */
@RunWith(RobolectricTestRunner.class)
public class J91CharacterSearchTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    /** A user whose personage the platform has passed (no app screen passes one). */
    private static User personage(String mobile, String name) {
        JsonObject answer = AppHost.server().addUser(mobile, "secret", name);
        JsonObject data = answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        int id = data.get("id").getAsInt();
        AppHost.server().seed("character", "{\"uid\":" + id + ",\"userName\":\"" + name
                + "\",\"orgTitle\":\"J91 Stamp Museum\",\"remark\":\"J91 keeper of stamps\",\"auditState\":4}");
        return new com.google.gson.Gson().fromJson(data, User.class);
    }

    @Test
    public void findsAPersonageAndAsksToGetAcquainted() throws Exception {
        User curatorUser = personage("13709100009", "j91curator");
        int curator = curatorUser.getId();
        User visiting = AppHost.signIn("13709100001", "j91visitor");
        int visitor = visiting.getId();
        // getting acquainted needs a real-name identity that the platform passed
        AppHost.server().seed("identity", "{\"uid\":" + visitor + ",\"name\":\"J91 Visitor\",\"auditState\":3}");

        // the character directory's search (CharacterFragment.java:314, whose host is missing, opens it so)
        Activity history = AppHost.start(HistorySearchActivity.class, new Intent().putExtra("type", 14));
        EditText box = (EditText) history.findViewById(R.id.editShearch);
        box.setText("j91curator");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity search = next(history);
        AppHost.waitUntil("the personage", 10000, () -> AppHost.shown(search).contains("J91 Stamp Museum"));

        tapText(search, search.getString(R.string.realize_renshi));
        AppHost.waitUntil("the greeting dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof DialogRenshi);
        Dialog greet = ShadowDialog.getLatestDialog();
        AppHost.idle(100);
        ((EditText) greet.findViewById(R.id.editContent)).setText("J91 hello");
        AppHost.tap(greet.findViewById(R.id.tvSure));
        AppHost.waitUntil("the request shows as pending", 10000,
                () -> AppHost.shown(search).contains(search.getString(R.string.realize_renshi_ing)));
        AppHost.waitUntil("the acquaintance is kept", 10000, () -> AppHost.server().items("acquaintance").stream()
                .anyMatch(a -> a.get("uid").getAsInt() == visitor && a.get("tid").getAsInt() == curator));

        // the curator agrees (his character message's Agree); only then are they acquainted
        cn.britenor.android.jyq.preferences.UserPreference.saveUser(curatorUser);
        cn.britenor.android.jyq.businessModel.character.api.UserUpdateRequest.setRemoved(visitor, 0, null).sendRequest();
        AppHost.requestsAnswered();
        cn.britenor.android.jyq.preferences.UserPreference.saveUser(visiting);
        // Mine → acquaintances
        Activity mine = AppHost.start(MyAcquaintanceActivity.class, new Intent());
        AppHost.waitUntil("my acquaintances", 10000, () -> AppHost.shown(mine).contains("j91curator"));
        assertFalse(AppHost.shown(mine).contains("j91visitor"));
    }

    @Test
    public void aPersonageWritesAboutHimselfOnHisPage() throws Exception {
        User star = AppHost.signIn("13709100011", "j91star");
        AppHost.server().seed("character", "{\"uid\":" + star.getId()
                + ",\"userName\":\"j91star\",\"orgTitle\":\"J91 Coin Museum\",\"auditState\":4}");
        // Mine → My character page
        Activity page = AppHost.start(CharacterHomePageActivity.class, new Intent().putExtra("userId", star.getId()));
        AppHost.waitUntil("the character page", 10000, () -> AppHost.shown(page).contains("j91star"));
        AppHost.tap(page, R.id.ivEditMyInfo);
        Activity about = next(page);
        assertEquals(EditAboutMeActivity.class, about.getClass());
        ((EditText) about.findViewById(R.id.etContent)).setText("J91: I curate ancient coins since 1999");
        AppHost.tap(about, R.id.tv_button);
        AppHost.waitUntil("the about-me is kept", 10000, () -> AppHost.server().items("user").stream()
                .anyMatch(u -> u.get("id").getAsInt() == star.getId() && u.has("aboutMe")
                        && "J91: I curate ancient coins since 1999".equals(u.get("aboutMe").getAsString())));
    }
}
