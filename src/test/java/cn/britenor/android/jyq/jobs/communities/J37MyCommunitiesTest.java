package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.community.activity.SelectEntranceActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.utils.DateUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J37: the Community tab lists the communities the user has joined, in the order the user dragged
 * them to (kept for the next start); edit mode lets the user leave one; the grouped list counts what is new in each since
 * the user's last visit, and a visit clears a pending or refused community's dot.
 */
@RunWith(RobolectricTestRunner.class)
public class J37MyCommunitiesTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void listsJoinedCommunitiesKeepsTheirOrderAndLeavesOne() throws Exception {
        User boss = AppHost.signIn("13700370010", "j37boss");
        User me = AppHost.signIn("13700370001", "j37user");
        for (String title : new String[] {"J37 Stamp Circle", "J37 Badge Lodge", "J37 Quill Guild", "J37 Cork Hall"}) {
            CommunityTestHost.create(boss, title, R.id.layoutAnybody);
        }
        CommunityTestHost.join(me, "J37 Quill Guild", "J37 Badge Lodge", "J37 Stamp Circle");
        MainActivity main = CommunityTestHost.launch(me);
        View tab = CommunityTestHost.tab(main);
        CommunityTestHost.row(tab, R.id.recyclerView, "J37 Quill Guild");
        assertEquals("J37 Quill Guild|J37 Badge Lodge|J37 Stamp Circle", order(tab));

        // the finger drags the first one behind the second and lets go
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recyclerView);
        ItemTouchHelper.Callback drag = dragCallback(list);
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        AppHost.requestsAnswered();
        main = CommunityTestHost.launch(me);
        tab = CommunityTestHost.tab(main);
        CommunityTestHost.row(tab, R.id.recyclerView, "J37 Quill Guild");
        assertEquals("the order on the next start", "J37 Badge Lodge|J37 Quill Guild|J37 Stamp Circle", order(tab));
        // in the two-column grid the third one is dragged straight up onto the first: it moves there, the rest shift on
        list = (RecyclerView) tab.findViewById(R.id.recyclerView);
        drag = dragCallback(list);
        drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(0));
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        AppHost.requestsAnswered();
        main = CommunityTestHost.launch(me);
        tab = CommunityTestHost.tab(main);
        CommunityTestHost.row(tab, R.id.recyclerView, "J37 Quill Guild");
        assertEquals("the order as dragged", "J37 Stamp Circle|J37 Badge Lodge|J37 Quill Guild", order(tab));

        AppHost.tap(tab.findViewById(R.id.tv_button));
        AppHost.idle(100);
        AppHost.tap(CommunityTestHost.row(tab, R.id.recyclerView, "J37 Stamp Circle").findViewById(R.id.ivRemove));
        CommunityTestHost.confirm();
        int cid = CommunityTestHost.community("J37 Stamp Circle").get("id").getAsInt();
        AppHost.waitUntil("the user has left", 10000,
                () -> CommunityTestHost.memberOf(cid, me.getId()).get("joinState").getAsInt() == 5);
        View shown = tab;
        AppHost.waitUntil("the list without it", 10000, () -> !CommunityTestHost.texts(shown).contains("J37 Stamp Circle"));
        assertTrue(CommunityTestHost.texts(shown).contains("J37 Badge Lodge"));
        // the president posts in the lodge: my grouped list (below) counts it as new since my last visit
        CommunityTestHost.write(CommunityTestHost.launch(boss), "J37 Badge Lodge", "j37 news from the lodge");
        CommunityTestHost.leave(me, "J37 Quill Guild");
        CommunityTestHost.join(me, "J37 Cork Hall");
        CommunityTestHost.leave(me, "J37 Cork Hall");

        Activity grouped = grouped(main, "J37 Badge Lodge");
        assertNotNull("the lodge's new post: " + AppHost.shown(grouped), CommunityTestHost.find(CommunityTestHost.row(grouped.getWindow().getDecorView(),
                R.id.recyclerView, "J37 Badge Lodge"), grouped.getString(R.string.community_new_dynamic) + "1"));
        assertFalse("an empty group shows no title: " + AppHost.shown(grouped), AppHost.shown(grouped).toString().contains("(0)"));
        // the just-seen group's "Read more" lists the three he left, not the one he is in
        View seen = CommunityTestHost.row(grouped.getWindow().getDecorView(), R.id.recyclerView, "J37 Stamp Circle", R.id.tvReadMore);
        AppHost.tap(seen.findViewById(R.id.tvReadMore));
        Activity all = AppHost.open(AppHost.nextStarted(grouped, 2000));
        AppHost.waitUntil("the whole group", 10000, () -> AppHost.shown(all).containsAll(java.util.Arrays.asList("J37 Stamp Circle", "J37 Quill Guild", "J37 Cork Hall")));
        assertFalse(AppHost.shown(all).toString(), AppHost.shown(all).contains("J37 Badge Lodge"));
        all.finish();
        // the just-seen group's delete icon clears the user's record of the community he left; the community stays
        AppHost.tap(CommunityTestHost.row(grouped.getWindow().getDecorView(), R.id.recyclerView, "J37 Stamp Circle", R.id.ivDelete).findViewById(R.id.ivDelete));
        CommunityTestHost.confirm();
        AppHost.waitUntil("the record gone", 10000, () -> !AppHost.shown(grouped).contains("J37 Stamp Circle"));
        assertTrue("the community stays", CommunityTestHost.community("J37 Stamp Circle") != null);
    }

    @Test
    public void aVisitFromTheGroupedListClearsThePendingAndRefusedDots() throws Exception {
        User boss = AppHost.signIn("13700370020", "j37judge");
        CommunityTestHost.create(boss, "J37 Wick Den", R.id.layoutNeedCheck);
        CommunityTestHost.create(boss, "J37 Oil Den", R.id.layoutNeedCheck);
        User me = AppHost.signIn("13700370021", "j37asker");
        J47JoinApprovalTest.apply(me, "J37 Wick Den", "J37 wicks please");
        J47JoinApprovalTest.apply(me, "J37 Oil Den", "J37 oils please");
        // the president refuses the Oil Den application among his join notifications
        Activity centre = J47JoinApprovalTest.centre(boss);
        CommunityTestHost.tapText(centre.getWindow().getDecorView(), "Community joins");
        Activity notes = AppHost.open(AppHost.nextStarted(centre, 2000));
        AppHost.tap(CommunityTestHost.row(notes, R.id.recyclerview, "J37 Oil Den").findViewById(R.id.refuse));
        CommunityTestHost.confirm();
        int oil = CommunityTestHost.community("J37 Oil Den").get("id").getAsInt();
        AppHost.waitUntil("refused", 10000, () -> CommunityTestHost.memberOf(oil, me.getId()).get("joinState").getAsInt() == 3);

        // both rows of my grouped list show the blue dot, the refused one its state; I visit each from its row
        MainActivity main = CommunityTestHost.launch(me);
        Activity grouped = grouped(main, "J37 Oil Den");
        assertEquals(grouped.getString(R.string.community_refuse), state2(grouped, "J37 Oil Den"));
        for (String title : new String[] {"J37 Wick Den", "J37 Oil Den"}) {
            View row = ShellScreens.row(grouped.getWindow().getDecorView(), title);
            assertTrue(title + " unvisited shows the dot", AppHost.seen(row.findViewById(R.id.ivBluePoint)));
            assertEquals(title + " dot", "mark_unvisited", AppHost.picture(row.findViewById(R.id.ivBluePoint), R.drawable.mark_unvisited));
            AppHost.tap(row.findViewById(R.id.tvState));
            Intent page = AppHost.nextStarted(grouped, 2000);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            AppHost.open(page).finish();
        }

        // opened again: no dot on either, and the refused one tells when I visited it
        Activity again = grouped(main, "J37 Oil Den");
        for (String title : new String[] {"J37 Wick Den", "J37 Oil Den"}) {
            assertFalse(title + " visited shows no dot", AppHost.seen(ShellScreens.row(again.getWindow().getDecorView(), title).findViewById(R.id.ivBluePoint)));
        }
        assertEquals("the visit time", DateUtil.getTimeDetail(CommunityTestHost.memberOf(oil, me.getId()).get("visitTime").getAsLong()), state2(again, "J37 Oil Den"));
    }

    /** The grouped list, behind the entry chooser (which CommunityManager.enterCommunityTab opens: started with its intent), once it shows the title. */
    private static Activity grouped(MainActivity main, String title) throws Exception {
        SelectEntranceActivity entrance = AppHost.start(SelectEntranceActivity.class, new Intent(main, SelectEntranceActivity.class));
        AppHost.tap(entrance, R.id.layout_back_button);
        Activity grouped = AppHost.open(AppHost.nextStarted(entrance, 2000));
        AppHost.waitUntil("the groups", 10000, () -> AppHost.shown(grouped).contains(title));
        return grouped;
    }

    /** What the grouped list's row of the community shows as its state (tvState2). */
    private static String state2(Activity grouped, String title) {
        return ((TextView) ShellScreens.row(grouped.getWindow().getDecorView(), title).findViewById(R.id.tvState2)).getText().toString();
    }

    /** The names of the tab's rows, in their order. */
    private static String order(View tab) {
        StringBuilder names = new StringBuilder();
        for (String line : CommunityTestHost.texts(tab.findViewById(R.id.recyclerView)).split("\n")) {
            if (line.startsWith("J37 ")) {
                names.append(names.length() > 0 ? "|" : "").append(line);
            }
        }
        return names.toString();
    }

    /** The drag handler the list's touch helper calls (a drag's move and its release). */
    private static ItemTouchHelper.Callback dragCallback(RecyclerView list) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                return (ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no drag handler");
    }

    @Test
    public void noJoinedCommunityShowsTheCreateAndDiscoverPanel() throws Exception {
        MainActivity main = CommunityTestHost.launch(AppHost.signIn("13700370002", "j37lonely"));
        View tab = CommunityTestHost.tab(main);
        assertTrue(tab.findViewById(R.id.layoutNoCommunity).isShown());
        assertFalse(tab.findViewById(R.id.layoutCommunityList).isShown());
        AppHost.tap(tab.findViewById(R.id.btnMoreCommunity));
        Intent next = AppHost.nextStarted(main, 2000);
        assertTrue(next.getComponent().getClassName().endsWith("CommunityListActivityV20"));
    }
}
