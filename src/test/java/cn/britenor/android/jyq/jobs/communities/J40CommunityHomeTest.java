/*
 * A Robolectric test of a joined community's home screen. Setup uses CommunityTestHost and two
 * private helpers: topic publishes a topic from the home's topic block with a cropped picture, and
 * feed scrolls the feed list one row at a time to read its texts in order. A writer posts in two
 * communities. The user then comments on the older post, so that ordering by newest comment and
 * ordering by newest post give different results. The home's module tabs, topic block, publish
 * menu, sort toggle, kind filter, and in-community search for posts and members are then checked
 * against those posts.
 */
package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J40: tapping a joined community opens its home: one tab per module, the community's own posts (newest comment or newest post first, by kind)
 * and its topics; an empty feed shows its no-data text; its search finds its own posts and members.
 */
@RunWith(RobolectricTestRunner.class)
public class J40CommunityHomeTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void enterAJoinedCommunityAndSeeItsModuleTabsFeedAndTopics() throws Exception {
        User boss = AppHost.signIn("13700400010", "j40boss");
        User writer = AppHost.signIn("13700400002", "j40writer");
        // This user joins no community, so the member search has someone outside Tea House to
        // leave out.
        AppHost.signIn("13700400003", "j40stranger"); // in no community
        User me = AppHost.signIn("13700400001", "j40user");
        CommunityTestHost.create(boss, "J40 Tea House", R.id.layoutAnybody);
        CommunityTestHost.create(boss, "J40 Coffee House", R.id.layoutAnybody);
        MainActivity writing = CommunityTestHost.join(writer, "J40 Tea House", "J40 Coffee House");
        CommunityTestHost.write(writing, "J40 Tea House", "J40 oolong tasting");
        CommunityTestHost.write(writing, "J40 Tea House", "J40 puer notes");
        CommunityTestHost.write(writing, "J40 Coffee House", "J40 elsewhere post");
        // The writer, already a member, publishes the topic from Tea House's home before the user
        // joins.
        topic(writing, "J40 Tea House", "J40 teapots");
        CommunityTestHost.join(me, "J40 Tea House");
        // the user comments on the older post from its detail
        CommunityHomeActivity first = CommunityTestHost.home(me, "J40 Tea House");
        AppHost.waitUntil("the older post", 10000, () -> feed(first).contains("J40 oolong tasting"));
        RecyclerView rows = first.findViewById(R.id.recyclerView);
        // Scrolls to the last row first so that the older post's row is bound before it is tapped.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHost.idle(100);
        CommunityTestHost.tapRow(first, R.id.recyclerView, "J40 oolong tasting");
        Activity older = AppHost.open(AppHost.nextStarted(first, 10000));
        AppHost.waitUntil("the post", 10000, () -> AppHost.shown(older).contains("J40 oolong tasting"));
        EditText box = older.findViewById(R.id.editInputComment);
        box.setText("J40 which harvest?");
        // Sends the comment through the editor action, the same path the keyboard's send key
        // takes.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        // The comment is confirmed in the server's stored comments, not on screen.
        AppHost.waitUntil("the comment", 10000, () -> AppHost.server().items("comment").toString().contains("J40 which harvest?"));

        CommunityHomeActivity home = CommunityTestHost.home(me, "J40 Tea House");
        // Opening the home must also make Tea House the current community in AppCache, compared by
        // server id.
        assertEquals(CommunityTestHost.community("J40 Tea House").get("id").getAsInt(), AppCache.getInstance().getCurrentCommunity().getId());
        AppHost.waitUntil("the community's post", 10000, () -> AppHost.shown(home).contains("J40 oolong tasting"));
        // All three module tab labels must be among the shown texts.
        assertTrue(AppHost.shown(home).containsAll(java.util.Arrays.asList("动态", "市场", "社员")));
        assertFalse("only this community's posts", AppHost.shown(home).contains("J40 elsewhere post"));
        java.util.List<String> shown = AppHost.shown(home);
        // The recommended-topics heading must be found (index at least 0) and must come before the
        // topic title. Without the first condition, a missing heading at index -1 would pass.
        assertTrue("the topic block: " + shown, shown.indexOf(home.getString(R.string.topic_recommend)) < shown.indexOf("J40 teapots")
                && shown.indexOf(home.getString(R.string.topic_recommend)) >= 0);
        // A plain member must not get the manager entry on the home.
        assertNull("no manager entry for a member", CommunityTestHost.managerEntry(home));

        // the "+" opens the publish menu: a backdrop over the home and items as wide as the screen
        View menu = (View) home.findViewById(R.id.tvPublishTips).getParent().getParent();
        android.view.ViewGroup screen = (android.view.ViewGroup) menu.getParent();
        AppHost.tap(screen.getChildAt(screen.indexOfChild(menu) - 1));
        AppHost.waitUntil("the menu's items", 5000, () -> AppHost.seen(home.findViewById(R.id.tvPublishVideo)));
        // A one-second idle lets the opening settle before sizes are measured.
        AppHost.idle(1000);
        // The tips item must be as wide as the menu's parent, and the menu as tall as that parent.
        assertEquals(screen.getWidth(), home.findViewById(R.id.tvPublishTips).getWidth());
        assertEquals("the menu covers the home", screen.getHeight(), menu.getHeight());
        assertTrue("on an opaque backdrop", menu.getBackground() != null && menu.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        AppHost.assertNoOverlap(menu, "the open publish menu");
        AppHost.tap(home.findViewById(R.id.ivClose));
        // Any visibility other than VISIBLE ends the wait, so GONE and INVISIBLE both count as
        // closed.
        AppHost.waitUntil("the menu closes", 5000, () -> menu.getVisibility() != View.VISIBLE);

        // newest comment first (the first order), then newest post first; the votes filter lists no plain post
        String byComment = feed(home);
        // Oolong was posted first but is the commented post, so it leads under the first order.
        // After the sort tap, puer, the newer post, must lead.
        assertTrue("the commented post first: " + byComment, byComment.indexOf("J40 oolong tasting") < byComment.indexOf("J40 puer notes"));
        AppHost.tap(AdminTestHost.shown(home, R.id.ivSort));
        // The index of puer must be at least 0, because a missing post at -1 would otherwise come
        // before oolong.
        AppHost.waitUntil("newest post first", 10000, () -> feed(home).indexOf("J40 puer notes") >= 0
                && feed(home).indexOf("J40 puer notes") < feed(home).indexOf("J40 oolong tasting"));
        AppHost.tap(AdminTestHost.shown(home, R.id.tvType));
        // The kind popup is polled until its vote entry can be found, and that entry is then
        // tapped.
        AppHost.waitUntil("the kinds", 5000, () -> MarketTestHost.popupRow(home.getString(R.string.dynamic_vote)) != null);
        AppHost.tap(MarketTestHost.popupRow(home.getString(R.string.dynamic_vote)));
        AppHost.waitUntil("no vote among them", 10000, () -> !feed(home).contains("J40 oolong tasting") && !feed(home).contains("J40 puer notes"));
        // With no votes, the feed holds a single row whose trimmed text is No data.
        assertEquals("the empty feed's row", "No data", CommunityTestHost.texts(CommunityTestHost.row(home, R.id.recyclerView, "No data")).trim());

        // the search bar searches this community: its posts, then (社员) its members
        AppHost.tap(AdminTestHost.shown(home, R.id.tvSearch));
        // The search bar first opens a history screen. Its search action on the box then starts
        // the result screen.
        Activity history = AdminTestHost.next(home);
        box = history.findViewById(R.id.editShearch);
        box.setText("J40");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity search = AdminTestHost.next(history);
        AppHost.waitUntil("its posts", 10000, () -> AppHost.shown(search).contains("J40 oolong tasting"));
        assertFalse("no other community's post", AppHost.shown(search).contains("J40 elsewhere post"));
        // The post has no pictures, so the ivImage view in its result row must not be seen.
        assertFalse("no picture frame for a post without pictures",
                AppHost.seen(CommunityTestHost.row(search, R.id.recyclerview, "J40 oolong tasting").findViewById(R.id.ivImage)));
        AdminTestHost.tab(search, "社员");
        box = search.findViewById(R.id.edSearch);
        // The member tab has its own search box. Lowercase j40 is searched and must match the j40
        // user names.
        box.setText("j40");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil("its members", 10000, () -> AppHost.shown(search).contains("j40boss"));
        // The stranger also starts with j40, so his absence shows that the member search stays
        // within the community.
        assertFalse("no user outside it", AppHost.shown(search).contains("j40stranger"));
    }

    /** The feed's rows in their order, as one text (each scrolled into view, then back to the top). */
    private static String feed(Activity home) {
        // Reads the feed's texts in adapter order, one line per position, and returns to the top
        // so later taps start from the first row.
        RecyclerView rows = home.findViewById(R.id.recyclerView);
        StringBuilder b = new StringBuilder();
        // The adapter is checked on every pass; with no adapter the loop never runs and the text
        // is empty.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            AppHost.idle(50);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            // An unbound row yields null and adds an empty line, so each position still ends with
            // exactly one line break.
            b.append(row == null ? "" : CommunityTestHost.texts(row.itemView)).append('\n');
        }
        // Scrolls back to the first row so callers find the list where they left it.
        rows.scrollToPosition(0);
        AppHost.idle(50);
        return b.toString();
    }

    /** The member publishes a topic from the community home's topic block (none yet: "go to publish"), with a cropped main picture. */
    private static void topic(MainActivity main, String community, String title) throws Exception {
        CommunityHomeActivity home = CommunityTestHost.home(main, community);
        // The link is polled until it both exists and is shown, because the topic block fills in
        // after the home opens.
        AppHost.waitUntil("the topic block", 10000, () -> home.findViewById(R.id.tvMoreTopic) != null && home.findViewById(R.id.tvMoreTopic).isShown());
        AppHost.tap(home, R.id.tvMoreTopic);
        // The publish screen is the activity the link starts, expected within two seconds.
        Activity publish = AppHost.open(AppHost.nextStarted(home, 2000));
        AppHost.tap(publish, R.id.imageMainPricture);
        // Chooses the photos entry in the picture source dialog before the picture is picked and
        // cropped.
        CommunityTestHost.tapInDialog(publish.getString(R.string.photos));
        AppHost.pickAndCrop(publish, 300, 150);
        AppHost.idle(100);
        ((EditText) publish.findViewById(R.id.editTitle)).setText(title);
        AppHost.tap(publish, R.id.textTitleBarComplete);
        // Publishing counts as done once the publish screen is finishing, within fifteen seconds.
        AppHost.waitUntil("the topic is published", 15000, publish::isFinishing);
    }
}
