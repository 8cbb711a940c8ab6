/*
 * Drives the president college from the home menu's entry. One test publishes a discussion and
 * checks that it lands only in the discussion tab, apart from the seeded articles, and that a
 * keyword search lists only matching articles, also after the results screen is recreated. The
 * other test checks the menu badge counting a post new to a reader, and the follow mark on that
 * post's row. The helpers find tabs as fragments in the support fragment manager. tabShows turns a
 * failed text lookup into false, so every tab check can be polled while the lists load.
 */
package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.president_college.activity.PresidentCollegeActivity;
import cn.britenor.android.jyq.businessModel.president_college.activity.PresidentCollegeSearchActivity;
import cn.britenor.android.jyq.businessModel.president_college.fragment.ArticleFragment;
import cn.britenor.android.jyq.businessModel.president_college.fragment.DiscussionFragment;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * J95: the president college (the home menu's entry, with a badge counting the college posts new to the user):
 * publish a discussion from the discussion tab and find it there, apart from the articles, also when searching.
 */
@RunWith(RobolectricTestRunner.class)
public class J95PresidentCollegeTest {

    @Test
    public void aPublishedDiscussionShowsInTheDiscussionTabApartFromTheArticles() throws Exception {
        // college articles are written by the platform, outside the app
        AppHost.server().seed("dynamic", "{\"uid\":99995,\"dType\":40,\"title\":\"j95 article on club dues\",\"content\":\"j95 dues\"}");
        // This article has no "j95" in its title or content, so a search for "j95" must leave it
        // out, as checked after the recreate.
        AppHost.server().seed("dynamic", "{\"uid\":99995,\"dType\":40,\"title\":\"an article on club halls\",\"content\":\"halls\"}");
        AppHost.signIn("13995000001", "j95president");
        PresidentCollegeActivity college = (PresidentCollegeActivity) JcHost.menu(JcHost.home(), "会长学院");
        // The add button sits in the discussion tab's own view, so discussionTab selects that tab
        // before the publish screen is followed.
        Activity publish = JcHost.follow(college, discussionTab(college).getView().findViewById(R.id.btnAdd));
        AppHost.assertHeading(publish);

        // a title and a content are needed: the empty one shakes and nothing is sent
        EditText title = (EditText) publish.findViewById(R.id.editTitle);
        EditText content = (EditText) publish.findViewById(R.id.editContent);
        // Sending is the title bar's right view, not a button in the form's layout.
        View send = ((TitleBar) publish.findViewById(R.id.titleBar)).getRightTitleView();
        content.setText("j95 share your ways");
        AppHost.tap(send);
        // The content is already filled, so only the empty title can be refused; the test only
        // checks that an animation was set on the field.
        assertNotNull("the empty title shakes", title.getAnimation());
        title.setText("j95 how to run a club");
        // A single space must count as empty content too: the shake is expected on the content
        // field.
        content.setText(" ");
        AppHost.tap(send);
        assertNotNull("the empty content shakes", content.getAnimation());
        AppHost.idle(500);
        // After an idle, the screen still open shows that neither refused tap sent the post and
        // closed the form.
        assertFalse(publish.isFinishing());
        content.setText("j95 share your ways");
        AppHost.tap(send);
        JcHost.waitFinishing(publish);

        PresidentCollegeActivity again = (PresidentCollegeActivity) JcHost.menu(JcHost.home(), "会长学院");
        Fragment articles = tab(again, ArticleFragment.class);
        // The tabs load their lists asynchronously, so each check waits before the matching
        // negative assertion.
        AppHost.waitUntil("the article in its tab", 10000, () -> tabShows(articles, "j95 article on club dues"));
        assertFalse(tabShows(articles, "j95 how to run a club"));
        Fragment discussions = discussionTab(again);
        AppHost.waitUntil("the discussion in its tab", 10000, () -> tabShows(discussions, "j95 how to run a club"));
        assertFalse(tabShows(discussions, "j95 article on club dues"));
        // discussionTab's tap leaves the pager on page 1; the overlap check runs only once it is
        // settled there.
        AppHost.waitPagerAt((android.support.v4.view.ViewPager) again.findViewById(R.id.viewPager), 1);
        AppHost.assertNoOverlap(again);
        // None of these placeholder texts or images may show in the college's rows.
        for (String part : new String[] {"Showall content", "Like", "[image iv_is_top]", "[image ivPrizeLevel]", "[image ivBabyShow]"}) {
            assertFalse("a discussion's row shows " + part, AppHost.shown(again).contains(part));
        }

        // searching (the search icon, then a keyword) finds the article under articles only
        Activity history = JcHost.follow(again, R.id.ivSearch);
        EditText keyword = (EditText) history.findViewById(R.id.edSearch);
        keyword.setText("j95");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword action on the history screen starts the results screen, and its intent is
        // reused below.
        PresidentCollegeSearchActivity found = (PresidentCollegeSearchActivity) AppHost.open(AppHost.nextStarted(history, 3000));
        Fragment foundArticles = tab(found, ArticleFragment.class);
        AppHost.waitUntil("the article found", 10000, () -> tabShows(foundArticles, "j95 article on club dues"));
        assertFalse(tabShows(foundArticles, "j95 how to run a club"));
        // turned (the screen made anew), it still searches the keyword
        PresidentCollegeSearchActivity turned = Robolectric.buildActivity(PresidentCollegeSearchActivity.class, found.getIntent()).setup().recreate().get();
        Fragment turnedArticles = tab(turned, ArticleFragment.class);
        AppHost.waitUntil("the article found again", 10000, () -> tabShows(turnedArticles, "j95 article on club dues"));
        assertFalse(tabShows(turnedArticles, "an article on club halls"));
    }

    @Test
    public void theMenuEntryCountsTheCollegePostsNewToTheUser() throws Exception {
        User reader = AppHost.signIn("13995000003", "j95reader");
        // The reader opens the college once, so the other president's later discussion is the one
        // post the badge should count.
        JcHost.menu(JcHost.home(), "会长学院");
        // another president discusses, in the college
        AppHost.signIn("13995000004", "j95other");
        PresidentCollegeActivity college = (PresidentCollegeActivity) JcHost.menu(JcHost.home(), "会长学院");
        Activity publish = JcHost.follow(college, discussionTab(college).getView().findViewById(R.id.btnAdd));
        ((EditText) publish.findViewById(R.id.editTitle)).setText("j95 how to pick officers");
        ((EditText) publish.findViewById(R.id.editContent)).setText("j95 we vote");
        AppHost.tap(((TitleBar) publish.findViewById(R.id.titleBar)).getRightTitleView());
        JcHost.waitFinishing(publish);

        // Saving the reader's user switches back to him without signing in again.
        cn.britenor.android.jyq.preferences.UserPreference.saveUser(reader);
        MainActivity home = JcHost.home();
        View entry = JcHost.menuCell(home, "会长学院");
        AppHost.waitUntil("the badge", 10000, () -> entry.findViewById(R.id.tvNewDataCount).isShown());
        assertEquals("one new college post", "1", ((TextView) entry.findViewById(R.id.tvNewDataCount)).getText().toString());
        PresidentCollegeActivity opened = (PresidentCollegeActivity) JcHost.follow(home, entry);

        // the reader follows the other from his discussion's row; its follow mark says so, also in the college opened again
        Fragment discussions = discussionTab(opened);
        AppHost.waitUntil("his discussion", 10000, () -> tabShows(discussions, "j95 how to pick officers"));
        // Before following, the row's marks end in icon_attention_add; the tap below must change
        // the last one to icon_attention_added.
        assertEquals("index_user_like jyou_comment_icon_normal icon_attention_add", ShellScreens.postMarks(ShellScreens.row(discussions.getView(), "j95 how to pick officers")));
        AppHost.tap(ShellScreens.row(discussions.getView(), "j95 how to pick officers").findViewById(R.id.rel_attention));
        AppHost.waitUntil("his row marked followed", 10000, () -> ShellScreens.postMarks(ShellScreens.row(discussions.getView(), "j95 how to pick officers")).endsWith(" icon_attention_added"));
        // The college is opened afresh, so the follow mark has to come back from the server, not
        // from the old row.
        Fragment again = discussionTab((PresidentCollegeActivity) JcHost.menu(JcHost.home(), "会长学院"));
        AppHost.waitUntil("his discussion again", 10000, () -> tabShows(again, "j95 how to pick officers"));
        assertEquals("index_user_like jyou_comment_icon_normal icon_attention_added", ShellScreens.postMarks(ShellScreens.row(again.getView(), "j95 how to pick officers")));
    }

    /**
     * A lookup that fails by AssertionError counts as not shown, so the helper can be polled in
     * waitUntil and used with assertFalse.
     */
    private static boolean tabShows(Fragment tab, String text) {
        try {
            return JcHost.textView(tab.getView(), text) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * Takes the first attached fragment of the given type; get() throws NoSuchElementException
     * when none is attached.
     */
    private static Fragment tab(android.support.v4.app.FragmentActivity screen, Class<? extends Fragment> type) {
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    /** Taps the discussions tab. */
    private static Fragment discussionTab(PresidentCollegeActivity college) {
        // The tab is found by the discussion string's text. The 200 ms idle lets the tap settle
        // before the fragment lookup.
        JcHost.tapTab(college, R.id.tabLayout, college.getString(R.string.president_discussion));
        AppHost.idle(200);
        return tab(college, DiscussionFragment.class);
    }
}
