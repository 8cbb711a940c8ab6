package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.search.activity.HistorySearchActivity;
import cn.britenor.android.jyq.businessModel.search.activity.SearchActivity;
import cn.britenor.android.jyq.businessModel.search.fragment.SearchDynamicListFragment;
import cn.britenor.android.jyq.businessModel.search.fragment.SearchShowListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J19: search from the home bar finds shows and posts by keyword, each under its own tab; the keyword joins the search history (the community bar's) beside the hot keywords. */
@RunWith(RobolectricTestRunner.class)
public class J19SearchTest {

    private int me;

    @Before
    public void setUp() {
        me = JbUsers.signIn("jb19 searcher").getId();
        AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb19 owner\",\"title\":\"jb19 zircon show\","
                + "\"content\":\"jb19 zircon\",\"dType\":24,\"type\":1,\"isPublic\":1}");
        AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"jb19 owner\",\"title\":\"jb19 zircon thread\","
                + "\"content\":\"jb19 zircon talk\",\"dType\":2,\"type\":2,\"isPublic\":1}");
    }

    @Test
    public void keywordFindsPostsAndIsKeptInHistory() {
        MainActivity home = AppHost.start(MainActivity.class, new Intent());
        AppHost.tap(home, R.id.rel_fragment_search);
        final SearchActivity search = (SearchActivity) openNext(home);
        EditText box = (EditText) search.findViewById(R.id.editShearch);
        box.setText("zircon");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.waitUntil("the found show and thread", 15000, () -> AppHost.shown(search).contains("jb19 zircon show")
                && AppHost.shown(search).contains("jb19 zircon thread"));
        String shows = texts(search, SearchShowListFragment.class);
        String posts = texts(search, SearchDynamicListFragment.class);
        assertTrue(shows, shows.contains("jb19 zircon show") && !shows.contains("jb19 zircon thread"));
        assertTrue(posts, posts.contains("jb19 zircon thread") && !posts.contains("jb19 zircon show"));

        final HistorySearchActivity history = communitySearchBar();
        AppHost.waitUntil("the history", 15000, () -> AppHost.shown(history).contains("zircon"));
        assertTrue("hot keywords", AppHost.shown(history).contains("jade"));
    }

    @Test
    public void clearingHistoryEmptiesItOnTheServer() {
        AppHost.server().seed("searchHistory", "{\"uid\":" + me + ",\"keyword\":\"jb19 old\"}");
        final HistorySearchActivity history = communitySearchBar();
        AppHost.waitUntil("the history", 15000, () -> AppHost.shown(history).contains("jb19 old"));
        AppHost.tap(history, R.id.imageBtnDelete);
        AppHost.idle(100);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppHost.tap(((com.afollestad.materialdialogs.MaterialDialog) dialog).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        AppHost.waitUntil("history hidden", 15000, () -> !AppHost.shown(history).contains("jb19 old"));
        assertFalse(AppHost.server().items("searchHistory").stream().anyMatch(h -> "jb19 old".equals(h.get("keyword").getAsString())));
    }

    /** The search history as the community header's search bar opens it (type 2). */
    private static HistorySearchActivity communitySearchBar() {
        android.app.Activity header = org.robolectric.Robolectric.setupActivity(android.app.Activity.class);
        HistorySearchActivity.openActivity(header, 2);
        return (HistorySearchActivity) openNext(header);
    }

    /** The texts of the tab that holds a fragment of the given class. */
    private static String texts(SearchActivity search, Class<?> tab) {
        for (android.support.v4.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return JbUsers.texts(f.getView());
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    static android.app.Activity openNext(android.app.Activity from) {
        Intent next = AppHost.nextStarted(from, 3000);
        try {
            return AppHost.open(next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
