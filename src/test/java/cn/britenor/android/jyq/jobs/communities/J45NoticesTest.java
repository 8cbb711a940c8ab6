/*
 * Robolectric tests of community notices and of the rules text, driven as a president and a member
 * against the server reached through AppHost.server(). The president reaches the notice list
 * through the manager menu helper, notices. From there the tests publish, open or edit notices,
 * while the member meets them in a dialog on entering the club and in Community news. Server
 * records found by title, through notice(String), confirm each save and delete. The header helper
 * waits for the list to finish loading before it taps the rules header, because the header's time
 * line shows whether rules exist.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityNoticeAllActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityNoticeDetailActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityNoticePublishActivity;
import cn.britenor.android.jyq.businessModel.community.dialog.DialogCommunityNotice;
import cn.britenor.android.jyq.businessModel.managersetting.activity.ManagerSettingActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.jc.JcHost;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J45: the president publishes a notice from the manager menu (an empty title is refused) and the
 * notice list shows it; a member meets it, dated, when she goes into the community and opens it from there;
 * her opening it marks it read for her (its count 1, 0 before); only the president may manage it from its detail, whose menu deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class J45NoticesTest {

    /**
     * Runs before each test, so AppHost.server() has been called before any sign-in.
     */
    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentPublishesANoticeThatMembersMeet() throws Exception {
        User me = AppHost.signIn("13700450001", "j45boss");
        User amy = AppHost.signIn("13700450002", "j45amy");
        CommunityTestHost.create(me, "J45 Ink Club", R.id.layoutAnybody);
        CommunityTestHost.join(amy, "J45 Ink Club");

        CommunityNoticeAllActivity all = notices(me, "J45 Ink Club");
        AppHost.assertHeading(all);
        TitleBar bar = (TitleBar) all.findViewById(R.id.titleBar);
        // The publish button in the title bar is waited for, because it is only shown once the
        // list is ready.
        AppHost.waitUntil("the publish button", 10000, () -> bar.getRightTitleView().getVisibility() == View.VISIBLE);
        AppHost.tap(bar.getRightTitleView());
        Intent next = AppHost.nextStarted(all, 2000);
        assertEquals(CommunityNoticePublishActivity.class.getName(), next.getComponent().getClassName());

        CommunityNoticePublishActivity publish = (CommunityNoticePublishActivity) AppHost.open(next);
        AppHost.assertHeading(publish);
        TitleBar publishBar = (TitleBar) publish.findViewById(R.id.titleBar);
        // Publishing with an empty title must start an animation on the title field. After an
        // idle, no notice with the later title may exist on the server.
        AppHost.tap(publishBar.getRightTitleView());
        assertNotNull("the empty title shakes", publish.findViewById(R.id.editTitle).getAnimation());
        AppHost.idle(300);
        assertNull("an empty title is refused", notice("J45 Meeting"));

        ((EditText) publish.findViewById(R.id.editTitle)).setText("J45 Meeting");
        ((EditText) publish.findViewById(R.id.editContent)).setText("Saturday at ten");
        // with a photo: its "+" tile → Photos → the app's gallery
        JcHost.addPhoto(publish, (RecyclerView) publish.findViewById(R.id.selectedPhotoList));
        // After title, content and a photo are filled in, publishing must store the notice under
        // this club's id, which is checked against the club's record.
        AppHost.tap(publishBar.getRightTitleView());
        AppHost.waitUntil("the notice is stored", 10000, () -> notice("J45 Meeting") != null);
        assertEquals(CommunityTestHost.community("J45 Ink Club").get("id").getAsInt(), notice("J45 Meeting").get("cid").getAsInt());
        String row = CommunityTestHost.texts(CommunityTestHost.row(all, R.id.recyclerview, "J45 Meeting"));
        // The new row must show the relative just-now label, and its count must read 0.
        assertTrue("the notice's date: " + row, row.contains("刚刚"));
        assertEquals("not read by him yet", "0", ((android.widget.TextView) CommunityTestHost.row(all, R.id.recyclerview, "J45 Meeting").findViewById(R.id.count)).getText().toString());

        // amy goes into the club from her Community tab: the notice comes up; its text opens it
        CommunityTestHost.home(amy, "J45 Ink Club");
        AppHost.waitUntil("the notice shown", 10000, () -> notice() != null);
        Dialog shown = notice();
        String texts = CommunityTestHost.texts(shown.getWindow().getDecorView());
        assertTrue(texts.contains("J45 Meeting"));
        // (?s) lets the dot match line breaks, so any run of 13 digits anywhere in the dialog
        // would match. Such a run would be a raw millisecond time instead of a formatted date.
        assertFalse("its time is a date: " + texts, texts.matches("(?s).*\\d{13}.*"));
        AppHost.tap(shown.findViewById(R.id.content));
        // The detail is started from the activity that owns the dialog, which owner finds, so the
        // next Intent is looked for there.
        Activity seen = AppHost.open(AppHost.nextStarted(owner(shown), 2000));
        AppHost.waitUntil("the detail", 10000, () -> AppHost.shown(seen).contains("Saturday at ten"));
        // After amy opens the notice, its read count must become 1.
        AppHost.waitUntil("read by her", 10000, () -> "1".equals(((android.widget.TextView) seen.findViewById(R.id.count)).getText().toString()));
        AppHost.idle(500);
        // isShown is false if the view or any of its parents is hidden. The idle lets the detail
        // finish loading first, so the result reflects the final state.
        assertFalse("a member may not manage it", seen.findViewById(R.id.ivRightIcon).isShown());
        // she is told of it in Community news too, whose row opens it
        Activity centre = J47JoinApprovalTest.centre(amy);
        CommunityTestHost.tapText(centre.getWindow().getDecorView(), "Community news");
        Activity news = AppHost.open(AppHost.nextStarted(centre, 2000));
        // The news row is found by its link text. Its type view is the part tapped to open the
        // notice.
        View newsRow = CommunityTestHost.row(news, R.id.recyclerview, "查看公告>");
        assertTrue("the row names the community", CommunityTestHost.texts(newsRow).contains("J45 Ink Club"));
        AppHost.tap(newsRow.findViewById(R.id.type));
        Activity told = AppHost.open(AppHost.nextStarted(news, 3000));
        AppHost.waitUntil("the notice", 10000, () -> AppHost.shown(told).contains("Saturday at ten"));
        assertFalse("no-data text under the notice", AppHost.seen(told.findViewById(R.id.tvNoData)));
        // The opened notice must show the photo added at publishing. layout_pic must be visible
        // and have at least one child view.
        AppHost.waitUntil("the notice's photo", 10000, () -> AppHost.seen(told.findViewById(R.id.layout_pic))
                && ((android.view.ViewGroup) told.findViewById(R.id.layout_pic)).getChildCount() > 0);

        // the president deletes it from its detail's menu, which stays open until an item is tapped
        CommunityNoticeDetailActivity managed = detail(notices(me, "J45 Ink Club"));
        AppHost.waitUntil("the manage entry", 10000, () -> managed.findViewById(R.id.ivRightIcon).isShown());
        AppHost.tap(managed, R.id.ivRightIcon);
        CommunityTestHost.tapInDialog(managed.getString(R.string.notice_delete));
        // The delete item asks for confirmation, and the second tap confirms it.
        CommunityTestHost.tapInDialog("确定");
        AppHost.waitUntil("the notice is deleted", 10000, () -> notice("J45 Meeting") == null);
    }

    /** The rules (社区须知) are one text: written from the list's header, which then opens them, and edited from there; a member's news of them opens them. */
    @Test
    public void theRulesAreOneTextThatTheListsHeaderOpens() throws Exception {
        // This test uses its own club and accounts, so the notices and rules of the first test
        // cannot interfere.
        User me = AppHost.signIn("13700450011", "j45chief");
        User bea = AppHost.signIn("13700450012", "j45bea");
        CommunityTestHost.create(me, "J45 Pen Club", R.id.layoutAnybody);
        CommunityTestHost.join(bea, "J45 Pen Club");
        // With no rules yet, the header's time line is hidden, and tapping the header opens the
        // editor.
        Activity editor = header(notices(me, "J45 Pen Club"), false);
        AppHost.assertHeading(editor);
        ((EditText) editor.findViewById(R.id.editContent)).setText("J45 Rules: label every bottle");
        AppHost.tap(editor, R.id.ok);
        // The editor finishing after ok is taken as the rules having been saved.
        AppHost.waitUntil("the rules are saved", 10000, editor::isFinishing);

        // Once rules exist, the header shows their time and opens the detail screen. Its manage
        // menu offers editing.
        Activity rules = header(notices(me, "J45 Pen Club"), true);
        assertEquals(CommunityNoticeDetailActivity.class, rules.getClass());
        AppHost.waitUntil("the manage entry", 10000, () -> rules.findViewById(R.id.ivRightIcon).isShown());
        AppHost.tap(rules, R.id.ivRightIcon);
        CommunityTestHost.tapInDialog(rules.getString(R.string.notice_edit));
        Activity edit = AppHost.open(AppHost.nextStarted(rules, 2000));
        ((EditText) edit.findViewById(R.id.editContent)).setText("J45 Rules v2: label and date every bottle");
        AppHost.tap(edit, R.id.ok);
        AppHost.waitUntil("the rules are saved", 10000, edit::isFinishing);

        CommunityNoticeAllActivity again = notices(me, "J45 Pen Club");
        Activity current = header(again, true);
        AppHost.waitUntil("the current rules", 10000, () -> AppHost.shown(current).contains("J45 Rules v2: label and date every bottle"));
        // The list as a whole must not contain the rules text. The rules are reached only through
        // the header, not through a notice row.
        assertFalse("the rules are no announcement", AppHost.shown(again).toString().contains("J45 Rules"));

        // a member's news of the first rules opens the rules as they are now
        Activity centre = J47JoinApprovalTest.centre(bea);
        CommunityTestHost.tapText(centre.getWindow().getDecorView(), "Community news");
        Activity news = AppHost.open(AppHost.nextStarted(centre, 2000));
        // The news row still carries the first version's text. Tapping it must open the rules as
        // they are now.
        AppHost.tap(CommunityTestHost.row(news, R.id.recyclerview, "J45 Rules: label every bottle").findViewById(R.id.type));
        Activity told = AppHost.open(AppHost.nextStarted(news, 3000));
        AppHost.waitUntil("the rules now", 10000, () -> AppHost.shown(told).contains("J45 Rules v2: label and date every bottle"));
    }

    /** What the list's 社区须知 header opens, once the list has come, with the rules' time when there are rules. */
    private static Activity header(CommunityNoticeAllActivity list, boolean rules) throws Exception {
        // A one-element array lets the lambda store the header view it finds, because a lambda
        // cannot assign a local variable. The wait needs the header, the title bar's right view
        // shown, and the time line's visibility equal to rules.
        View[] head = new View[1];
        AppHost.waitUntil("the list", 10000, () -> (head[0] = CommunityTestHost.find(list.getWindow().getDecorView(), list.getString(R.string.community_rules))) != null
                && ((TitleBar) list.findViewById(R.id.titleBar)).getRightTitleView().isShown()
                && ((View) head[0].getParent()).findViewById(R.id.time).isShown() == rules);
        // The header text is tapped within its parent, the same parent whose time view was
        // checked.
        CommunityTestHost.tapText((View) head[0].getParent(), list.getString(R.string.community_rules));
        return AppHost.open(AppHost.nextStarted(list, 3000));
    }

    /** The notice dialog on screen, or null. */
    private static Dialog notice() {
        // A dialog counts only if it is both a DialogCommunityNotice and still showing, because
        // the shadow's shown-dialog list can hold dialogs that have since been dismissed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DialogCommunityNotice && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** The screen that shows the dialog. */
    private static Activity owner(Dialog dialog) {
        // Unwraps the dialog's context through ContextWrapper base contexts until it reaches an
        // Activity. Every context in the chain before that must be a ContextWrapper.
        android.content.Context context = dialog.getContext();
        while (!(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** The notice list, from the president's manager menu. */
    private static CommunityNoticeAllActivity notices(User president, String club) throws Exception {
        ManagerSettingActivity menu = CommunityTestHost.managerMenu(president, club);
        // The notice list is the manager menu's grid entry with that label. Its start Intent is
        // picked up from the menu.
        CommunityTestHost.tapRow(menu, R.id.gridView, "社区公告");
        return (CommunityNoticeAllActivity) AppHost.open(AppHost.nextStarted(menu, 2000));
    }

    /** The notice's detail, from the notice list. */
    private static CommunityNoticeDetailActivity detail(CommunityNoticeAllActivity list) throws Exception {
        // Taps the notice's row and waits until the detail shows the title before returning it.
        AppHost.tap(CommunityTestHost.row(list, R.id.recyclerview, "J45 Meeting"));
        CommunityNoticeDetailActivity d = (CommunityNoticeDetailActivity) AppHost.open(AppHost.nextStarted(list, 3000));
        AppHost.waitUntil("the detail", 10000, () -> AppHost.shown(d).contains("J45 Meeting"));
        return d;
    }

    /**
     * Returns the first server notice with this exact title, or null. A null result both before
     * publishing and after deleting is what the waits check.
     */
    private static JsonObject notice(String title) {
        for (JsonObject n : AppHost.server().items("notice")) {
            if (n.has("title") && title.equals(n.get("title").getAsString())) {
                return n;
            }
        }
        return null;
    }
}
