package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.president_college.activity.PresidentCollegeActivity;
import cn.britenor.android.jyq.businessModel.president_college.activity.PresidentCollegeSearchActivity;
import cn.britenor.android.jyq.businessModel.president_college.activity.PublishDiscussionActivity;
import cn.britenor.android.jyq.businessModel.president_college.fragment.ArticleFragment;
import cn.britenor.android.jyq.businessModel.president_college.fragment.DiscussionFragment;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J95: the president college (the home menu's entry): publish a discussion from the discussion tab and find it there,
 * apart from the articles (and from ordinary posts), also when searching.
 */
@RunWith(RobolectricTestRunner.class)
public class J95PresidentCollegeTest {

    @Test
    public void publishedDiscussionShowsInTheDiscussionTab() throws Exception {
        AppHost.signIn("13995000001", "j95president");
        PresidentCollegeActivity college = fromTheHomeMenu();
        Fragment discussion = discussionTab(college);
        AppHost.tap(discussion.getView().findViewById(R.id.btnAdd));
        Intent next = AppHost.nextStarted(college, 5000);
        assertNotNull(next);
        assertEquals(PublishDiscussionActivity.class.getName(), next.getComponent().getClassName());

        PublishDiscussionActivity publish = (PublishDiscussionActivity) AppHost.open(next);
        ((EditText) publish.findViewById(R.id.editTitle)).setText("j95 how to run a club");
        ((EditText) publish.findViewById(R.id.editContent)).setText("j95 share your ways");
        AppHost.tap(((TitleBar) publish.findViewById(R.id.titleBar)).getRightTitleView());
        JcHost.waitFinishing(publish);
        assertTrue(AppHost.server().items("dynamic").toString().contains("j95 how to run a club"));

        // another president's article and an ordinary street post
        AppHost.server().seed("dynamic", "{\"uid\":99995,\"dType\":40,\"title\":\"j95 article on club dues\",\"content\":\"j95 dues\"}");
        AppHost.server().seed("dynamic", "{\"uid\":99995,\"dType\":1,\"title\":\"j95 street post\",\"content\":\"j95 street\"}");
        PresidentCollegeActivity again = AppHost.start(PresidentCollegeActivity.class, new Intent());
        Fragment discussions = discussionTab(again);
        Fragment articles = again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ArticleFragment).findFirst().get();
        AppHost.waitUntil("the article in its tab", 10000, () -> tabShows(articles, "j95 article on club dues"));
        AppHost.waitUntil("the discussion in its tab", 10000, () -> tabShows(discussions, "j95 how to run a club"));
        assertFalse(tabShows(articles, "j95 how to run a club") || tabShows(articles, "j95 street post"));
        assertFalse(tabShows(discussions, "j95 article on club dues") || tabShows(discussions, "j95 street post"));

        // searching (the search icon, then a keyword) finds the article under articles only
        AppHost.tap(again, R.id.ivSearch);
        Activity history = AppHost.open(AppHost.nextStarted(again, 3000));
        EditText keyword = (EditText) history.findViewById(R.id.edSearch);
        keyword.setText("j95");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PresidentCollegeSearchActivity found = (PresidentCollegeSearchActivity) AppHost.open(AppHost.nextStarted(history, 3000));
        Fragment foundArticles = found.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ArticleFragment).findFirst().get();
        AppHost.waitUntil("the article found", 10000, () -> tabShows(foundArticles, "j95 article on club dues"));
        assertFalse(tabShows(foundArticles, "j95 how to run a club") || tabShows(foundArticles, "j95 street post"));
    }

    @Test
    public void aDiscussionNeedsATitleAndContent() throws Exception {
        AppHost.signIn("13995000002", "j95empty");
        PublishDiscussionActivity publish = AppHost.start(PublishDiscussionActivity.class, new Intent());
        TitleBar bar = (TitleBar) publish.findViewById(R.id.titleBar);
        ((EditText) publish.findViewById(R.id.editContent)).setText("j95 content without a title");
        AppHost.tap(bar.getRightTitleView());
        assertNotNull("the empty title shakes", publish.findViewById(R.id.editTitle).getAnimation());
        assertNull(publish.findViewById(R.id.editContent).getAnimation());
        ((EditText) publish.findViewById(R.id.editTitle)).setText("j95 title without content");
        ((EditText) publish.findViewById(R.id.editContent)).setText("");
        AppHost.tap(bar.getRightTitleView());
        assertNotNull("the empty content shakes", publish.findViewById(R.id.editContent).getAnimation());
        AppHost.idle(1000);
        assertFalse(publish.isFinishing());
        String stored = AppHost.server().items("dynamic").toString();
        assertFalse(stored.contains("j95 title without content"));
        assertFalse(stored.contains("j95 content without a title"));
    }

    /**
     * The home screen's menu grid offers the college (its entry comes with the platform's menu; the stand-in's
     * mainFragment menu in refdata.json holds none yet, so this run adds it), and its entry opens it.
     */
    private static PresidentCollegeActivity fromTheHomeMenu() throws Exception {
        JsonElement old = AppHost.server().setRef("mainFragment", "{}");
        JsonObject menu = old.getAsJsonObject().deepCopy();
        JsonObject entry = new JsonObject();
        entry.addProperty("title", "会长学院");
        entry.addProperty("icon", "");
        entry.addProperty("type", 1);
        entry.addProperty("protocolAndroid", "mobase://PresidentCollegeActivity");
        entry.addProperty("shareUrl", "");
        menu.getAsJsonArray("menuItemList").add(entry);
        AppHost.server().setRef("mainFragment", menu.toString());
        try {
            MainActivity main = AppHost.start(MainActivity.class, new Intent());
            JcHost.waitShows(main, "会长学院");
            JcHost.clickText(main, "会长学院");
            return (PresidentCollegeActivity) AppHost.open(AppHost.nextStarted(main, 3000));
        } finally {
            AppHost.server().setRef("mainFragment", old.toString());
        }
    }

    private static boolean tabShows(Fragment tab, String text) {
        try {
            return JcHost.textView(tab.getView(), text) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static Fragment discussionTab(PresidentCollegeActivity college) {
        ViewPager pager = (ViewPager) college.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        AppHost.idle(200);
        for (Fragment f : college.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscussionFragment) {
                return f;
            }
        }
        throw new AssertionError("no discussion tab");
    }
}
