/*
 * Drives the trading street's publish button under Robolectric and checks the records that
 * AppHost.server() holds. setUp signs in a fresh writer, and editorFromStreet goes from home to
 * the street and taps its button to reach the thread editor. One test submits text, then waits for
 * the stored dynamic item, checks its dType, and waits for the editor to finish and the street to
 * list the text. The other test submits nothing and checks that no item is added, the editor stays
 * open and the refusal toast shows. The street is kept in a field so its list can still be read
 * after the editor closes.
 */
package cn.britenor.android.jyq.jobs.jb;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.StreetActivity;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J22 / J30: the trading street's "publish" (home menu 步行街) opens the thread editor; a text thread is stored as a street post (dType 30) and listed in the street. */
@RunWith(RobolectricTestRunner.class)
public class J22PublishThreadTest {

    @Before
    public void setUp() {
        JbUsers.signIn("jb22 writer");
    }

    /**
     * Set by editorFromStreet and read after the editor has finished, to see the new thread in the
     * street's list.
     */
    private android.app.Activity street;

    private PublishMomentActivity editorFromStreet() throws Exception {
        street = JbUsers.streetFromHome();
        // The street must be the exact class before the tap, so a wrong screen fails here rather
        // than at the cast below.
        assertEquals(StreetActivity.class, street.getClass());
        AppHost.tap(street, R.id.tv_button);
        return (PublishMomentActivity) J19SearchTest.openNext(street);
    }

    @Test
    public void textThreadIsPublishedAsAStreetPost() throws Exception {
        final PublishMomentActivity editor = editorFromStreet();
        ((EditText) editor.findViewById(R.id.etContent)).setText("jb22 selling a bronze mirror");
        AppHost.tap(editor, R.id.tv_button);
        // The thread is matched by its text anywhere in the item's JSON, so the text has to be
        // unique to this test.
        AppHost.waitUntil("the thread stored", 15000, () -> AppHost.server().items("dynamic").stream()
                .anyMatch(d -> d.toString().contains("jb22 selling a bronze mirror")));
        assertEquals(30, AppHost.server().items("dynamic").stream().filter(d -> d.toString().contains("jb22 selling a bronze mirror"))
                .findFirst().get().get("dType").getAsInt());
        AppHost.waitUntil("the editor closes", 5000, editor::isFinishing);
        AppHost.waitUntil("the street lists it", 15000, () -> AppHost.shown(street).toString().contains("jb22 selling a bronze mirror"));
    }

    @Test
    public void emptyThreadIsRefused() throws Exception {
        PublishMomentActivity editor = editorFromStreet();
        // The count is taken before the empty submit, so the assertion below proves that the tap
        // added nothing.
        int before = AppHost.server().items("dynamic").size();
        AppHost.tap(editor, R.id.tv_button);
        AppHost.idle(500);
        AppHost.enableClicks();
        assertEquals(before, AppHost.server().items("dynamic").size());
        assertFalse(editor.isFinishing());
        assertEquals(editor.getString(R.string.publish_pedestrian_tip), ShadowToast.getTextOfLatestToast());
    }
}
