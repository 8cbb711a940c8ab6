/*
 * Checks that the search on one's own collection lists only the searcher's items. Two users each
 * create an item with the same leading text, the other user first and then the searcher. As the
 * searcher, the test opens the collection tab, waits for the searcher's own item, then opens the
 * search screen and submits the query with Enter. It then asserts that the searcher's item appears
 * exactly once, that the other user's item is absent, and that neither the favourite mark nor the
 * no-data text shows.
 */
package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.MyBabyActivity;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J36: searching one's own collection (the "my baby" tab's search) finds one's own items only. */
@RunWith(RobolectricTestRunner.class)
public class J36SearchOwnItemsTest {

    @Test
    public void searchFindsOnlyOwnItems() throws Exception {
        AppHost.signIn("13936000002", "j36other");
        JcHost.item("j36 Boeing of another", JcHost.KLM);
        // Signing in again switches the current user, so the next item and the collection opened
        // below belong to the searcher rather than the other user.
        AppHost.signIn("13936000001", "j36searcher");
        JcHost.item("j36 Boeing of mine", JcHost.KLM);

        MyBabyActivity mine = JcHost.myCollection(JcHost.followCircle());
        JcHost.tapTab(mine, R.id.tabLayout, mine.getString(R.string.title_my_baby));
        JcHost.waitShows(mine, "j36 Boeing of mine");
        AppHost.tap(mine, R.id.tvSearch);
        Activity search = AppHost.open(AppHost.nextStarted(mine, 3000));
        EditText field = (EditText) search.findViewById(R.id.search_et);
        field.setText("j36 Boeing");
        // a press of Enter: the key goes down, then up; one search lists each item once
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        JcHost.waitShows(search, "j36 Boeing of mine");
        // Waits until every pending request has its answer, so a late response cannot add rows
        // after the checks below.
        AppHost.requestsAnswered();
        // Counts exact matches among the shown texts: one row gives 1, while a search that ran for
        // both the key-down and the key-up event would list the item twice and give 2.
        assertEquals(AppHost.shown(search).toString(), 1, java.util.Collections.frequency(AppHost.shown(search), "j36 Boeing of mine"));
        assertFalse(JcHost.shows(search, "j36 Boeing of another"));
        assertFalse("no item is a favourite", AppHost.shown(search).contains("[image my_baby_love]"));
        assertFalse("no-data text under the items found", AppHost.seen(search.findViewById(R.id.tvNoData)));
    }
}
