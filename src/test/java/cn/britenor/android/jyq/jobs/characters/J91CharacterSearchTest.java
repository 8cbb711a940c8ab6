package cn.britenor.android.jyq.jobs.characters;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterHomePageActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterSearchActivity;
import cn.britenor.android.jyq.businessModel.character.activity.MyAcquaintanceActivity;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogRenshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J91: the character directory search finds a certified personage, whom the user gets acquainted with; both show on the
 * acquaintances list and the character page. */
@RunWith(RobolectricTestRunner.class)
public class J91CharacterSearchTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void findsAPersonageAndAsksToGetAcquainted() {
        JsonObject answer = AppHost.server().addUser("13709100009", "secret", "j91curator");
        JsonObject data = answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        AppHost.server().seed("character", "{\"uid\":" + data.get("id").getAsInt()
                + ",\"userName\":\"j91curator\",\"orgTitle\":\"J91 Stamp Museum\",\"remark\":\"J91 keeper of stamps\",\"auditState\":4}");
        int curator = data.get("id").getAsInt();
        cn.britenor.android.jyq.entity.User visiting = AppHost.signIn("13709100001", "j91visitor");
        int visitor = visiting.getId();
        // getting acquainted needs a real-name identity that the platform passed
        AppHost.server().seed("identity", "{\"uid\":" + visitor + ",\"name\":\"J91 Visitor\",\"auditState\":3}");

        final CharacterSearchActivity search = AppHost.start(CharacterSearchActivity.class,
                new Intent().putExtra("keyWord", "j91curator"));
        AppHost.waitUntil("the personage", 10000, () -> AppHost.shown(search).contains("J91 Stamp Museum"));
        assertTrue(AppHost.shown(search).contains("j91curator"));

        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerview);
        final TextView state = (TextView) list.getChildAt(0).findViewById(R.id.tvOperation);
        assertEquals(search.getString(R.string.realize_renshi), state.getText().toString());
        state.performClick();
        AppHost.waitUntil("the greeting dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof DialogRenshi);
        Dialog greet = ShadowDialog.getLatestDialog();
        ((EditText) greet.findViewById(R.id.editContent)).setText("J91 hello");
        greet.findViewById(R.id.tvSure).performClick();
        AppHost.waitUntil("the request shows as pending", 10000, () -> search.getString(R.string.realize_renshi_ing)
                .equals(((TextView) ((RecyclerView) search.findViewById(R.id.recyclerview)).getChildAt(0)
                        .findViewById(R.id.tvOperation)).getText().toString()));
        AppHost.waitUntil("the acquaintance is kept", 10000, () -> AppHost.server().items("acquaintance").stream()
                .anyMatch(a -> a.get("uid").getAsInt() == visitor && a.get("tid").getAsInt() == curator));

        // the curator agrees (his character message's Agree); only then are they acquainted
        cn.britenor.android.jyq.preferences.UserPreference.saveUser(new com.google.gson.Gson().fromJson(data, cn.britenor.android.jyq.entity.User.class));
        cn.britenor.android.jyq.businessModel.character.api.UserUpdateRequest.setRemoved(visitor, 0, null).sendRequest();
        AppHost.requestsAnswered();
        cn.britenor.android.jyq.preferences.UserPreference.saveUser(visiting);
        MyAcquaintanceActivity mine = AppHost.start(MyAcquaintanceActivity.class, new Intent());
        AppHost.waitUntil("my acquaintances", 10000, () -> AppHost.shown(mine).contains("j91curator"));
        assertFalse(AppHost.shown(mine).contains("j91visitor"));

        CharacterHomePageActivity page = AppHost.start(CharacterHomePageActivity.class,
                new Intent().putExtra("userId", curator));
        AppHost.waitUntil("the character page", 10000, () -> AppHost.shown(page).contains("j91curator"));
    }
}
