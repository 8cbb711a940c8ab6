/*
 * Robolectric tests that share a catalogue entry and a newly created community, and check that
 * each copied share link ends with that object's own type and server id. Each test reaches the
 * share dialog by its own route: the catalogue entry through its "…" menu, the community through
 * the create wizard's success screen. copyLink then taps the dialog's copy row and reads the
 * clipboard.
 */
package cn.britenor.android.jyq.jobs.social;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.baby.request.CollectionSaveRequest;
import cn.britenor.android.jyq.businessModel.community.activity.CreateCommunitySuccessfulActivity;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.widget.share.ShareDialog;
import cn.britenor.android.jyq.widget.share.ShareType;

import static org.junit.Assert.assertTrue;

/** J86: a catalogue entry and a new community are shared with links of their own. */
@RunWith(RobolectricTestRunner.class)
public class J86ShareLinksTest {

    @Before
    public void setUp() {
        AppHost.server();
        // Resets ShareDialog's static last-show time, so a dialog shown in an earlier test cannot
        // keep this test's dialog from opening.
        org.robolectric.util.ReflectionHelpers.setStaticField(ShareDialog.class, "lastShowTime", 0L);
    }

    /** In the share dialog now showing: copy the link, and answer what was copied. */
    private static String copyLink() {
        AppHost.waitUntil("the share dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        AppHost.idle(100);
        ShellScreens.tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return String.valueOf(clip.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void aCatalogueEntryOffersShareWithItsOwnLink() {
        AppHost.signIn("13508610001", "j86lcataloguer");
        CollectionSaveRequest.request(1, "[]", 0, 0, "j86l Comet 4C", "[]", null).sendRequest();
        AppHost.requestsAnswered();
        // Finds the new entry's id by its model name among the server's collection records.
        int entry = AppHost.server().items("collection").stream()
                .filter(c -> "j86l Comet 4C".equals(c.get("modelName").getAsString())).findFirst().get().get("id").getAsInt();

        // opened as the catalogue's lists open an entry (getActivityIntnet2Collection): reaching it by taps
        // goes through the publish wizard's attribute pickers (J33)
        Activity detail = AppHost.start(BabyDetailActivity.class,
                BabyDetailActivity.getActivityIntnet2Collection(RuntimeEnvironment.getApplication(), entry, 1));
        AppHost.requestsAnswered();
        AppHost.tap(detail, R.id.ibtnActionbarMore);
        String share = detail.getString(R.string.share_text);
        ArrayList<View> item = new ArrayList<>();
        // The menu is searched again on each poll until the share text appears in the latest
        // dialog.
        AppHost.waitUntil("the menu offering Share", 5000, () -> {
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(item, share, View.FIND_VIEWS_WITH_TEXT);
            return !item.isEmpty();
        });
        View v = item.get(0);
        // Climbs from the matched text view to the nearest ancestor that has a click listener,
        // since that ancestor receives the tap.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        AppHost.tap(v);
        assertTrue(copyLink().endsWith("type=collection&id=" + entry));
    }

    @Test
    public void aNewCommunityIsSharedWithItsOwnLink() throws Exception {
        // the create wizard, from the Community tab of a user with no community
        MainActivity main = ShellScreens.launch("13508610002", "j86lfounder");
        AppHost.tap(main, R.id.iv_community);
        AppHost.waitUntil("the empty panel", 10000, () -> main.findViewById(R.id.btnCreateCommunity) != null
                && main.findViewById(R.id.btnCreateCommunity).isShown());
        AppHost.tap(main, R.id.btnCreateCommunity);
        Activity type = AppHost.open(AppHost.nextStarted(main, 2000));
        // The type screen starts the info screen without a tap, so both are opened one after the
        // other.
        Activity info = AppHost.open(AppHost.nextStarted(type, 2000));
        AppHost.tap(info, R.id.layoutPhoto);
        AppHost.idle(100);
        ShellScreens.tapText(ShadowDialog.getLatestDialog(), info.getString(R.string.photos));
        AppHost.pickAndCrop(info, 300, 300);
        ((EditText) info.findViewById(R.id.etCommunityName)).setText("J86L Lamp Club");
        // The name and a cropped 300 by 300 photo are set before the info screen's next button is
        // tapped.
        Activity step = ShellScreens.follow(info, R.id.tv_button);
        AppHost.tap(step, R.id.layoutAnybody);
        AppHost.idle(100);
        step = ShellScreens.follow(step, R.id.tv_button);
        AppHost.idle(500);
        step = ShellScreens.follow(step, R.id.tv_button);
        AppHost.tap(step, R.id.cb_accept_rule);
        AppHost.idle(100);
        // The rules checkbox is ticked first, so the last step's button leads to the success
        // screen.
        Activity done = ShellScreens.follow(step, R.id.tv_button);
        assertTrue(done instanceof CreateCommunitySuccessfulActivity);
        // Reads the new community's id by its title from the server's community records, to
        // compare with the copied link.
        int id = AppHost.server().items("community").stream().filter(c -> "J86L Lamp Club".equals(c.get("title").getAsString()))
                .findFirst().get().get("id").getAsInt();

        AppHost.tap(done, R.id.tvShareCommunity);
        assertTrue(copyLink().endsWith("type=community&id=" + id));
    }
}
