/*
 * Drives the app's search through Robolectric. Each test signs in users and builds shows,
 * communities and posts with JbUsers, then opens the search screen from home's bar, types a
 * keyword and presses Enter. It then reads what each search tab's fragment shows. The show made in
 * setUp belongs to a separate owner, so every test's search must find another user's show. History
 * checks go through the community home's search bar, which leads to HistorySearchActivity, and
 * compare its text with the server's stored items. The helpers share the home field:
 * searchFromHome sets it and communitySearchBar reuses it, so the latter must come after at least
 * one searchFromHome call.
 */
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
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J19: search from the home bar finds shows and posts by keyword, each under its own tab; the keyword joins the search history (the community bar's) beside the hot keywords. */
@RunWith(RobolectricTestRunner.class)
public class J19SearchTest {

    @Before
    public void setUp() {
        // The owner and the show are made before each test, and each test then signs in its own
        // user, so the show found is never the searcher's own.
        JbUsers.signIn("jb19 owner");
        JbUsers.show("jb19 zircon show");
    }

    @Test
    public void keywordFindsPostsAndIsKeptInHistory() throws Exception {
        JbUsers.signIn("jb19 searcher");
        JbUsers.makeCommunity("jb19 searcher club");
        JbUsers.communityHome("jb19 searcher club");
        JbUsers.post("jb19 zircon thread", 2); // in the club he entered: the home's post search is of the current community
        final SearchActivity search = searchFromHome("zircon");
        // Both results must be on screen before the tabs are read, because the search replies
        // arrive after the Enter key; the wait allows up to 15000 ms.
        AppHost.waitUntil("the found show and thread", 15000, () -> AppHost.shown(search).contains("jb19 zircon show")
                && AppHost.shown(search).contains("jb19 zircon thread"));
        String shows = texts(search, SearchShowListFragment.class);
        String posts = texts(search, SearchDynamicListFragment.class);
        // Each tab holds only its own kind: the show only under the shows fragment, the thread
        // only under the posts fragment; the message is the tab's whole text, so a failure shows
        // what was there.
        assertTrue(shows, shows.contains("jb19 zircon show") && !shows.contains("jb19 zircon thread"));
        assertTrue(posts, posts.contains("jb19 zircon thread") && !posts.contains("jb19 zircon show"));
        // Switching to the posts tab puts its rows on screen before the overlap check and the
        // row-mark check, which both read what is shown.
        postsTab(search);
        AppHost.assertNoOverlap(search);
        // Neither the "Showall content" text nor the iv_is_top image may appear on the screen; the
        // string is the failure message, naming what would have been wrongly seen.
        assertFalse("the thread's row shows a Show all and a top mark", AppHost.shown(search).contains("Showall content") || AppHost.shown(search).contains("[image iv_is_top]"));

        // The keyword searched from home must then appear in the community bar's history, with
        // "jade" among the hot keywords shown beside it.
        final HistorySearchActivity history = communitySearchBar("jb19 searcher club");
        AppHost.waitUntil("the history", 15000, () -> AppHost.shown(history).contains("zircon"));
        assertTrue("hot keywords", AppHost.shown(history).contains("jade"));
    }

    @Test
    public void clearingHistoryEmptiesItOnTheServer() throws Exception {
        JbUsers.signIn("jb19 forgetter");
        JbUsers.makeCommunity("jb19 forgetter club");
        // Searching once is what puts "jb19 old" into the history; the results of this search are
        // not read.
        searchFromHome("jb19 old");
        final HistorySearchActivity history = communitySearchBar("jb19 forgetter club");
        AppHost.waitUntil("the history", 15000, () -> AppHost.shown(history).contains("jb19 old"));
        // Delete asks for confirmation: after a short idle the latest dialog is taken as a
        // MaterialDialog and its positive button confirms the clearing.
        AppHost.tap(history, R.id.imageBtnDelete);
        AppHost.idle(100);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        AppHost.tap(((com.afollestad.materialdialogs.MaterialDialog) dialog).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE));
        // The keyword must leave the screen, the delete button must be hidden with it, and no
        // searchHistory item kept by the server may still hold the keyword.
        AppHost.waitUntil("history hidden", 15000, () -> !AppHost.shown(history).contains("jb19 old"));
        assertFalse("the history's title with its delete button goes with it", history.findViewById(R.id.imageBtnDelete).isShown());
        assertFalse(AppHost.server().items("searchHistory").stream().anyMatch(h -> "jb19 old".equals(h.get("keyword").getAsString())));
    }

    /** A writer who follows the reader, the reader not him: the follow control of his post's row under the posts tab follows him. */
    @Test
    public void aWriterWhoFollowsMeIsFollowedFromHisPostsRow() throws Exception {
        // The reader signs in first. A new community is then made with "jb19 writer" as president,
        // and the cached user at that point is the writer, whose id is kept. The writer posts and
        // follows the reader, JbUsers.back returns to the reader, and the reader joins the club
        // and enters its home, so home's post search covers that community.
        User reader = JbUsers.signIn("jb19 reader");
        int club = JbUsers.presidentInANewCommunity("jb19 writer");
        int writer = UserPreference.getCachedUser().getId();
        JbUsers.post("jb19 amber thread", 2);
        JbUsers.follows(reader.getId());
        JbUsers.back(reader);
        JbUsers.join(club);
        JbUsers.communityHome("jb19 writer club");
        SearchActivity search = searchFromHome("amber");
        AppHost.waitUntil("the found thread", 15000, () -> texts(search, SearchDynamicListFragment.class).contains("jb19 amber thread"));
        android.view.View tab = postsTab(search);
        // Before the tap the marks end in icon_attention_add: the writer follows the reader, but
        // the reader does not yet follow the writer.
        assertEquals("index_user_like jyou_comment_icon_normal icon_attention_add", ShellScreens.postMarks(ShellScreens.row(tab, "jb19 amber thread")));
        AppHost.tap(ShellScreens.row(tab, "jb19 amber thread").findViewById(R.id.rel_attention));
        // The tap must create a follow item with the reader as uid and the writer as tid.
        AppHost.waitUntil("the reader follows the writer", 15000, () -> AppHost.server().items("follow").stream()
                .anyMatch(f -> f.get("uid").getAsInt() == reader.getId() && f.get("tid").getAsInt() == writer));
        // The same row changes to icon_attention_added with no new search.
        AppHost.waitUntil("his row marked followed", 5000, () -> ShellScreens.postMarks(ShellScreens.row(tab, "jb19 amber thread")).endsWith(" icon_attention_added"));
        // A fresh search must show the followed mark too, so the mark holds once the results are
        // loaded again.
        SearchActivity again = searchFromHome("amber");
        AppHost.waitUntil("the thread found again", 15000, () -> texts(again, SearchDynamicListFragment.class).contains("jb19 amber thread"));
        assertEquals("searched again, followed", "index_user_like jyou_comment_icon_normal icon_attention_added",
                ShellScreens.postMarks(ShellScreens.row(postsTab(again), "jb19 amber thread")));
    }

    /**
     * Null until the first searchFromHome call; each call replaces it with a newly launched main
     * screen.
     */
    private MainActivity home;

    /** Home's search bar, then the words searched. */
    private SearchActivity searchFromHome(String words) throws Exception {
        home = JbUsers.launch();
        SearchActivity search = (SearchActivity) JbUsers.follow(home, R.id.rel_fragment_search);
        EditText box = (EditText) search.findViewById(R.id.editShearch);
        box.setText(words);
        // Only an Enter key-down is sent, and the search must start from it;
        // AppHost.requestsAnswered then runs before the screen is handed to the caller.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.requestsAnswered();
        return search;
    }

    /** The search history as the search bar of my community's home (from the main screen's community tab) opens it (type 2). */
    private HistorySearchActivity communitySearchBar(String club) throws Exception {
        android.app.Activity community = JbUsers.communityHome(home, club);
        // The bar may exist only once the community home has loaded, so the wait checks both that
        // the view is found and that it is shown.
        AppHost.waitUntil("the search bar", 15000, () -> community.findViewById(R.id.tvSearch) != null && community.findViewById(R.id.tvSearch).isShown());
        return (HistorySearchActivity) JbUsers.follow(community, R.id.tvSearch);
    }

    /** The texts of the tab that holds a fragment of the given class. */
    private static String texts(SearchActivity search, Class<?> tab) {
        return JbUsers.texts(tab(search, tab));
    }

    private static android.view.View tab(SearchActivity search, Class<?> tab) {
        // Returns the root view of the first fragment of the given class that the activity's
        // fragment manager holds, and throws an AssertionError naming the class when there is
        // none, for example when that tab's fragment has not been created yet.
        for (android.support.v4.app.Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The posts tab (贴子), once its title is tapped. */
    private static android.view.View postsTab(SearchActivity search) {
        // The tab title is tapped by its text, then the view pager must reach page 1, the posts
        // page, before the fragment is looked up.
        JbUsers.tapText(search.findViewById(R.id.tabLayout), "\u8d34\u5b50");
        AppHost.waitPagerAt((android.support.v4.view.ViewPager) search.findViewById(R.id.viewPager), 1);
        return tab(search, SearchDynamicListFragment.class);
    }

    /**
     * Opens the activity the given one starts next, waiting up to 3000 ms; the checked
     * ClassNotFoundException from AppHost.open becomes an AssertionError, so callers need not
     * declare it.
     */
    static android.app.Activity openNext(android.app.Activity from) {
        Intent next = AppHost.nextStarted(from, 3000);
        try {
            return AppHost.open(next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
