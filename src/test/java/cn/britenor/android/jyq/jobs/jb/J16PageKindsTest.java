/*
 * Checks that themed list pages show only their own kind of post, and of other users only
 * published posts. Each test seeds posts of several kinds from several users, through app requests
 * or straight into the server where no request can make them. It then signs in a reader, opens the
 * page from home or by a server link, and waits for a post that must appear. After that it asserts
 * that the other posts are absent. fromHome opens a home entry and checks that it lands on
 * TopicActivity, and tiles counts the photo tiles.
 */
package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.moment.adapter.NicePhotosAdapter;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.moment.request.ArticlePublishRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J16 / J31: the suggestions page (home's notice), the news page (home's 资讯) and the nice photos page list only posts of their kind,
 * and of other users only published ones.
 */
@RunWith(RobolectricTestRunner.class)
public class J16PageKindsTest {

    /** The themed page that home's notice or menu item with that text opens. */
    private static Activity fromHome(String entry) throws Exception {
        Activity home = JbUsers.launch();
        // The entry text must be drawn before followText can find and tap it.
        AppHost.waitUntil("home's " + entry, 15000, () -> AppHost.shown(home).contains(entry));
        Activity page = JbUsers.followText(home, entry);
        // Exact class equality: any other activity, even a subclass, fails here.
        assertEquals(TopicActivity.class, page.getClass());
        return page;
    }

    @Test
    public void theSuggestionsPageListsSuggestionsOnly() throws Exception {
        // This user's id is needed to seed the unpublished post below under another user.
        User other = JbUsers.signIn("jb16k other");
        // The second argument is the post's kind: the street sale is the kind the page must leave
        // out, and the dark-mode post the kind it must show.
        JbUsers.post("jb16k a street sale", 30);
        JbUsers.post("jb16k please add dark mode", 12);
        // no request of the app sends an unpublished post (isPublic 0)
        AppHost.server().seed("dynamic", "{\"uid\":" + other.getId() + ",\"content\":\"jb16k an unsent complaint\",\"dType\":10,\"isPublic\":0}");
        JbUsers.signIn("jb16k reader");
        // The reader's own post is one the page must list.
        JbUsers.post("jb16k the map crashes", 11);

        Activity page = fromHome("Stand-in notice");
        // One expected post is awaited, and then the shown text is read once for all the checks.
        AppHost.waitUntil("the suggestions", 15000, () -> AppHost.shown(page).toString().contains("jb16k please add dark mode"));
        String shown = AppHost.shown(page).toString();
        assertTrue("my own report", shown.contains("jb16k the map crashes"));
        assertFalse("a street post is no suggestion", shown.contains("jb16k a street sale"));
        assertFalse("another's unpublished one", shown.contains("jb16k an unsent complaint"));
        // picture gives the resource name when the view's image matches the one passed.
        assertEquals("the wish button's picture", "icon_add_wish_top", AppHost.picture(page.findViewById(R.id.btn_wish), R.mipmap.icon_add_wish_top));
        AppHost.tap(page, R.id.btn_wish);
        assertEquals("the wish button opens the help page", WebViewActivity.class.getName(), AppHost.nextStarted(page, 2000).getComponent().getClassName());
    }

    /** The nice photos page (106, opened by its server link) lists the photo posts an admin moved there from the post's menu. */
    @Test
    public void theNicePhotosPageListsThePostsMovedThere() throws Exception {
        User writer = JbUsers.signIn("jb16n writer");
        String photo = "[{\"url\":\"standin/welcome.png\",\"width\":40,\"height\":40}]";
        // picked is the new post's id, used to find its server record after the move.
        int picked = AdminTestHost.post(writer, "jb16n a fine photo", photo, 0);
        AdminTestHost.post(writer, "jb16n another photo", photo, 0);
        MainActivity admin = AdminTestHost.admin("13900160001", "jb16n admin", 2);
        AppHost.tap(AdminTestHost.waitingRow(admin, "jb16n a fine photo"));
        Activity detail = AdminTestHost.next(admin);
        // The detail's requests are answered before its more menu is used.
        AppHost.requestsAnswered();
        AppHost.tap(detail, R.id.ibtnActionbarMore);
        AppHost.idle(100);
        AdminTestHost.tapText(ShadowDialog.getLatestDialog(), detail.getString(R.string.admin_dynamic_details_move_position));
        AppHost.idle(600);     // the places' menu shows 500 ms after the first closes
        AdminTestHost.tapText(ShadowDialog.getLatestDialog(), detail.getString(R.string.admin_dynamic_details_move_to_pretty_pictures));
        AppHost.waitUntil("the set / remove dialog", 5000, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // The move is proven by isPics 1 on that post's server record.
        AppHost.waitUntil("moved", 10000, () -> AppHost.server().items("dynamic").stream().anyMatch(d -> d.get("id").getAsInt() == picked
                && d.has("isPics") && d.get("isPics").getAsInt() == 1));

        JbUsers.signIn("jb16n viewer");
        Activity page = JbUsers.link("mobase://TopicActivity?indexId=106");
        RecyclerView tiles = page.findViewById(R.id.rvNicePhotos);
        // At least one tile is awaited first, so the exact count below does not pass just because
        // the list has not loaded yet.
        AppHost.waitUntil("the picked photo", 15000, () -> tiles(tiles) > 0);
        assertEquals("only the picked one", 1, tiles(tiles));
    }

    /** The photo tiles the list shows (its refresh header and load-more footer aside). */
    private static int tiles(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children that hold a photo item count, so the header and footer rows
            // add 0.
            n += list.getChildViewHolder(list.getChildAt(i)) instanceof NicePhotosAdapter.ItemViewHolder ? 1 : 0;
        }
        return n;
    }

    @Test
    public void theNewsPageListsPublishedNewsOnly() throws Exception {
        JbUsers.presidentInANewCommunity("jb16k far reporter");
        // This article belongs to a different community and must not show on the news page.
        ArticlePublishRequest.publishArticle("jb16k news of another club", "elsewhere", "", null).sendRequest();
        AppHost.requestsAnswered();
        int cid = JbUsers.presidentInANewCommunity("jb16k reporter");
        // The cached user is the reporter just made president, whose id the seeded draft uses.
        User other = cn.britenor.android.jyq.preferences.UserPreference.getCachedUser();
        ArticlePublishRequest.publishArticle("jb16k clock fair opens", "in the hall", "", null).sendRequest();
        AppHost.requestsAnswered();
        // A post of kind 1, which the news page must not list.
        JbUsers.post("jb16k my photo of a clock", 1);
        // no request of the app sends an unpublished article (isPublic 0)
        AppHost.server().seed("dynamic", "{\"uid\":" + other.getId() + ",\"cid\":" + cid + ",\"title\":\"jb16k draft about clocks\",\"dType\":20,\"isPublic\":0}");
        JbUsers.signIn("jb16k newsreader");
        JbUsers.join(cid);
        // The reader joins the reporter's club and opens its home before the news page is opened
        // from home.
        JbUsers.communityHome("jb16k reporter club");

        Activity page = fromHome("\u8d44\u8baf");
        AppHost.waitUntil("the news", 15000, () -> AppHost.shown(page).toString().contains("jb16k clock fair opens"));
        String shown = AppHost.shown(page).toString();
        // blankTexts lists the views whose text is empty, so "[]" means none are empty.
        assertEquals("the news rows show no blank line", "[]", AppHost.blankTexts(page.getWindow().getDecorView()).toString());
        assertFalse("a photo post is no news", shown.contains("jb16k my photo of a clock"));
        assertFalse("another's draft", shown.contains("jb16k draft about clocks"));
        assertFalse("another community's news", shown.contains("jb16k news of another club"));
    }
}
