/*
 * Creates a personage draft by sending CharacterDetailRequest directly, then starts two screens
 * from a bare Robolectric activity. On CharacterDataActivity, the test clicks the type row twice
 * with the requests answered in between. It then searches the popup for rows holding "证书" and taps
 * the nearest clickable ancestor, after which the type label and the info text must name it. On
 * CharacterStateActivity, the right title button and the dialog's tvSure give the personage up.
 * The server must then hold no character and no identity for the user.
 */
package cn.britenor.android.jyq.jobs.characters;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterDataActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterStateActivity;
import cn.britenor.android.jyq.businessModel.character.api.CharacterDetailRequest;
import cn.britenor.android.jyq.businessModel.character.object.Character;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.BaseRequestWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J90: the material types are named with what each asks for, and giving up the personage removes it. */
@RunWith(RobolectricTestRunner.class)
public class J90MaterialTypesAndGiveUpTest {

    /**
     * Static so the anonymous listener can set it and the waitUntil lambda can read it; it stays
     * null until onResponseSuccess runs.
     */
    private static Character draft;

    @Test
    public void materialTypesAreNamedAndGivingUpRemovesThePersonage() throws Exception {
        User me = AppHost.signIn("13560090001", "j90gdesigner");
        // the personage as the certification steps submit it
        CharacterDetailRequest.fetchCharacter("{\"personageType\":2,\"orgName\":\"J90G Works\",\"orgTitle\":\"Chief designer\"}", 1,
                new BaseRequestWrapper.ResponseListener<Character>() {
                    public void onResponseSuccess(Character c, String msg, Object tag, boolean cache) {
                        draft = c;
                    }

                    // Error, timeout and failure callbacks do nothing, so on any of them draft
                    // stays null and the wait below times out.
                    public void onResponseError(String msg) {
                    }

                    public void onResponseTokenTimeout() {
                    }

                    public void onResponseFailure(Exception e, Object tag) {
                    }
                }).sendRequest();
        AppHost.waitUntil("the personage", 10000, () -> draft != null);
        // Set up only to act as the caller for openActivity; nextStarted(opener, ...) then yields
        // the screen under test.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();

        CharacterDataActivity.openActivity(opener, draft.getId(), draft, me);
        Activity data = AppHost.open(AppHost.nextStarted(opener, 2000));
        AppHost.idle(500);
        // the type row has no height: clicked as the row (the first click fetches the types)
        data.findViewById(R.id.layout_type).performClick();
        AppHost.requestsAnswered();
        // The second click, after the fetch has been answered, is the one that shows the popup.
        data.findViewById(R.id.layout_type).performClick();
        AppHost.waitUntil("the types", 10000, () -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing();
        });
        // Cleared on each poll, because findViewsWithText adds to the list it is given.
        ArrayList<View> rows = new ArrayList<>();
        AppHost.waitUntil("the type names", 10000, () -> {
            rows.clear();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewsWithText(rows, "证书", View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        View row = rows.get(0);
        // The match is a text view inside a row, so parents are walked up to the first view with a
        // click listener, which is the row's target.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppHost.tap(row);
        assertEquals("证书", ((TextView) data.findViewById(R.id.tvInfoType)).getText().toString());
        assertTrue(((TextView) data.findViewById(R.id.tvInfo)).getText().toString().contains("证书"));

        // Reuses the same draft object and opener, so the state screen concerns the same
        // personage.
        CharacterStateActivity.openActivity(opener, draft, me);
        Activity state = AppHost.open(AppHost.nextStarted(opener, 2000));
        AppHost.idle(500);
        AppHost.tap(state.findViewById(R.id.tvRightTitle));
        AppHost.waitUntil("the question", 5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        AppHost.waitUntil("given up", 10000, () -> AppHost.server().items("character").stream()
                .noneMatch(c -> c.get("uid").getAsInt() == me.getId()));
        // has("uid") guards get(); giving up must not leave an identity item for the user either.
        assertTrue("no empty record", AppHost.server().items("identity").stream().noneMatch(i -> i.has("uid") && i.get("uid").getAsInt() == me.getId()));
    }
}
