/*
 * Exercises post and show detail screens end to end under Robolectric, checking both the views and
 * the records in AppHost.server(). Each test creates content through JbUsers and then switches to
 * a reader who follows the writer, because whoever signed in last is the acting user. The reader
 * opens the detail from the following feed or from home, acts on it, and the test asserts against
 * the stored dynamic items through praises or direct queries. The helpers likes, like and
 * commentRow wait until a list shows a text before reading that row. The writer helper turns the
 * follow button's image into a resource name.
 */
package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.jobs.jc.JcHost;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J23: a post's detail page (from a feed card) shows the post; the reader comments on it, in words and with photos (the post counts it, and lists them when reopened) and
 * likes it; a show (of a community, which its detail names; its writer, who follows me, shown so till I follow him back from it) is liked from its detail, whose tag opens the tag page listing the shows with that tag, and
 * takes a comment with a photo there (listed under it).
 */
@RunWith(RobolectricTestRunner.class)
public class J23PostDetailTest {

    /**
     * Finds the post by id among the stored dynamic items and reads praiseCount, counting a
     * missing field as 0 so a poll can start before any like exists; if no item has the id, get()
     * on the empty Optional throws.
     */
    private static int praises(int postId) {
        com.google.gson.JsonObject post = AppHost.server().items("dynamic").stream().filter(d -> d.get("id").getAsInt() == postId).findFirst().get();
        return post.has("praiseCount") ? post.get("praiseCount").getAsInt() : 0;
    }

    @Test
    public void readerCommentsAndLikes() throws Exception {
        // The owner posts first, then the reader signs in and follows the owner, so the post can
        // reach the reader's following feed.
        int owner = JbUsers.signIn("jb23 owner").getId();
        int postId = JbUsers.post("jb23 post body", 2);
        JbUsers.signIn("jb23 reader");
        JbUsers.follows(owner);

        final DynamicdetailsActivity page = JbUsers.postFromFollowingFeed("jb23 post body");
        AppHost.waitUntil("the post", 15000, () -> AppHost.shown(page).toString().contains("jb23 post body"));
        assertTrue("its writer, whom I follow, shown as followed", page.findViewById(R.id.imageAttention).isSelected());
        AppHost.assertRowDatedToday(page.findViewById(R.id.recyclerView), "jb23 post body");     // its time, as the lists show it

        EditText input = (EditText) page.findViewById(R.id.editInputComment);
        input.setText("jb23 nice piece");
        // Sent through the input's editor action, the way a keyboard's send key would send it,
        // rather than through a button.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        AppHost.waitUntil("the comment listed", 15000, () -> JbUsers.scrolledToEnd(page).contains("jb23 nice piece"));
        AppHost.assertRowDatedToday(page.findViewById(R.id.recyclerView), "jb23 nice piece");
        AppHost.assertNoUnboundCommentRow(page.findViewById(R.id.recyclerView));
        // None of these texts or image markers may appear anywhere on the page once the reader's
        // comment is listed; the failure message names whichever one showed.
        for (String part : new String[] {"Sending", "Time", "Reporter title", "Reporter reason title", "Showall content", "Like", "Comment", "[image ivPrizeLevel]"}) {
            assertFalse("a reader's comment row shows " + part, AppHost.shown(page).contains(part));
        }
        // Exactly 1, because only the text comment has been sent by now; the photo comment is
        // added afterwards.
        assertEquals("the post counts its comment", 1, AppHost.server().items("dynamic").stream()
                .filter(d -> d.get("id").getAsInt() == postId).findFirst().get().get("commentCount").getAsInt());

        JbUsers.photoComment(page, "jb23 two views", 2);
        AppHost.waitUntil("the photo comment listed", 15000, () -> JbUsers.scrolledToEnd(page).contains("jb23 two views"));
        // 2 matches the photo count passed to photoComment for this comment.
        assertEquals("its photo strip", 2, JbUsers.photos(page, "jb23 two views"));
        ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.recyclerView)).scrollToPosition(0);
        AppHost.idle(100);
        AppHost.tap(page, R.id.tvSort);
        // Waits for the popup row carrying the ascending-sort label, then taps that same row.
        AppHost.waitUntil("the sort menu", 5000, () -> MarketTestHost.popupRow(page.getString(R.string.sort_by_asc)) != null);
        AppHost.tap(MarketTestHost.popupRow(page.getString(R.string.sort_by_asc)));
        AppHost.idle(500);
        assertTrue("the photo comment stays in the new order", JbUsers.scrolledToEnd(page).contains("jb23 two views"));
        // Reopening builds a new detail page, so both comments and the two photos showing there
        // means they were kept, not only added to the first page.
        DynamicdetailsActivity again = JbUsers.postFromFollowingFeed("jb23 post body");
        JcHost.waitListShows(again, R.id.recyclerView, "jb23 nice piece");
        JcHost.waitListShows(again, R.id.recyclerView, "jb23 two views");
        assertEquals("its photo strip when reopened", 2, JbUsers.photos(again, "jb23 two views"));

        AppHost.enableClicks();
        // The like is tapped on the first page object, not on the reopened one; praises(postId)
        // reaching 1 confirms that the server counted it.
        AppHost.tap(page, R.id.layout_zan);
        AppHost.waitUntil("the like stored", 15000, () -> praises(postId) == 1);
    }

    /** The like count of the comment row that shows the text, its list scrolled to it. */
    private static android.widget.TextView likes(Activity page, String comment) {
        // Waits until the list shows the comment before taking its row; the returned view is the
        // count text whose text, icon and enabled state the test reads.
        JcHost.waitListShows(page, R.id.recyclerView, comment);
        return JbUsers.row(page, R.id.recyclerView, comment).findViewById(R.id.tv_praise_count);
    }

    /** What that like count shows: its number, and " liked" with the liked icon. */
    private static String like(Activity page, String comment) {
        android.widget.TextView count = likes(page, comment);
        // The row counts as liked only when its left compound drawable was created from
        // index_user_like, so one like reads "1 liked" for its liker and "1" for anyone else.
        boolean liked = org.robolectric.Shadows.shadowOf(count.getCompoundDrawables()[0]).getCreatedFromResId() == R.mipmap.index_user_like;
        return count.getText() + (liked ? " liked" : "");
    }

    @Test
    public void likesOnCommentsAreKeptForTheirReader() throws Exception {
        int owner = JbUsers.signIn("jb23 writer").getId();
        JbUsers.post("jb23 remarked post", 2);
        JbUsers.signIn("jb23 remarker");
        JbUsers.follows(owner);
        // The remarker writes both comments before opening the page, so both like counts start at
        // 0.
        JbUsers.comment("jb23 remarked post", null, "jb23 first remark");
        JbUsers.comment("jb23 remarked post", null, "jb23 second remark");
        DynamicdetailsActivity page = JbUsers.postFromFollowingFeed("jb23 remarked post");
        // With the line down, the like request for the first remark fails, and the assertions
        // expect its row back at "0" and still tappable.
        AppHost.lineDown();
        AppHost.tap(likes(page, "jb23 first remark"));
        AppHost.requestsAnswered();
        assertEquals("a like the line dropped is taken back", "0", like(page, "jb23 first remark"));
        assertTrue("and can be tapped again", likes(page, "jb23 first remark").isEnabled());
        AppHost.server();     // the address back
        // Tap sequence: the first remark is liked (1) and the second is liked then unliked (back
        // to 0), which sets up the values checked after the reopen.
        for (String tap : new String[] {"jb23 first remark", "jb23 second remark", "jb23 second remark"}) {
            AppHost.tap(likes(page, tap));
            AppHost.requestsAnswered();
        }
        // A failed unlike of the first remark must leave it at "1 liked".
        AppHost.lineDown();
        AppHost.tap(likes(page, "jb23 first remark"));
        AppHost.requestsAnswered();
        assertEquals("an unlike the line dropped is taken back", "1 liked", like(page, "jb23 first remark"));
        AppHost.server();     // the address back
        DynamicdetailsActivity again = JbUsers.postFromFollowingFeed("jb23 remarked post");
        assertEquals("1 liked", like(again, "jb23 first remark"));
        assertEquals("0", like(again, "jb23 second remark"));
        // A different reader sees the same count of 1 without the liked mark, since the like
        // belongs to the remarker.
        JbUsers.signIn("jb23 other reader");
        JbUsers.follows(owner);
        DynamicdetailsActivity other = JbUsers.postFromFollowingFeed("jb23 remarked post");
        assertEquals("1", like(other, "jb23 first remark"));
    }

    /** The comment row that shows the text, its list scrolled to it. */
    private static android.view.View commentRow(Activity page, String comment) {
        // Uses the same wait-then-find as likes, but returns the whole row.
        JcHost.waitListShows(page, R.id.recyclerView, comment);
        return JbUsers.row(page, R.id.recyclerView, comment);
    }

    @Test
    public void commentRowsShowNoBlankLine() throws Exception {
        int owner = JbUsers.signIn("jb23 quiet writer").getId();
        JbUsers.post("jb23 quiet post", 2);
        JbUsers.signIn("jb23 quiet reader");
        JbUsers.follows(owner);
        JbUsers.comment("jb23 quiet post", null, "jb23 lone remark");
        JbUsers.comment("jb23 quiet post", null, "jb23 answered remark");
        // Naming "jb23 answered remark" as the parent makes this a reply, so that row has one
        // reply and the lone remark has none.
        JbUsers.comment("jb23 quiet post", "jb23 answered remark", "jb23 the answer");
        DynamicdetailsActivity page = JbUsers.postFromFollowingFeed("jb23 quiet post");
        for (String comment : new String[] {"jb23 lone remark", "jb23 answered remark"}) {
            android.view.View row = commentRow(page, comment);
            // blankTexts must be empty; the message includes the row's shown text so that a
            // failure can be read.
            assertEquals("the row of " + comment + " shows no blank line: " + AppHost.shown(row), "[]", AppHost.blankTexts(row).toString());
            // Every one of these views must be visible in both rows; the message names the view by
            // its resource entry name.
            for (int id : new int[] {R.id.tv_name, R.id.tv_level, R.id.tv_create_time, R.id.tv_praise_count, R.id.tv_comments, R.id.tv_content}) {
                assertTrue(comment + ": " + page.getResources().getResourceEntryName(id) + " shown", AppHost.seen(row.findViewById(id)));
            }
        }
        android.widget.TextView replies = commentRow(page, "jb23 answered remark").findViewById(R.id.tv_comments);
        assertEquals("its reply counted", "1", replies.getText().toString());
        assertTrue("its reply listed under it", AppHost.shown(commentRow(page, "jb23 answered remark")).toString().contains("jb23 the answer"));
        android.widget.TextView none = commentRow(page, "jb23 lone remark").findViewById(R.id.tv_comments);
        // With no replies the count text is empty rather than "0", and only the comment icon
        // remains.
        assertEquals("no reply: no number", "", none.getText().toString());
        assertEquals("no reply: the comment mark", R.mipmap.jyou_comment_icon_normal,
                org.robolectric.Shadows.shadowOf(none.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    /** The follow icon of the show's writer. */
    private static String writer(Activity show) {
        // The assertions compare the result with resource names such as "icon_friendship_gray" and
        // "icon_followed_blue", so it names which of the three given images the button shows.
        return AppHost.picture(show.findViewById(R.id.ibAddFriend), R.mipmap.icon_friendship_gray, R.mipmap.icon_followed_blue, R.mipmap.icon_add_friend_blue);
    }

    @Test
    public void aShowIsLikedFromItsDetail() throws Exception {
        // The owner becomes president of a new community, so the show is posted within it and the
        // detail can name that community.
        JbUsers.presidentInANewCommunity("jb23 owner");
        cn.britenor.android.jyq.entity.User owner = cn.britenor.android.jyq.preferences.UserPreference.getCachedUser();
        // The first show has a tag and the second has none; the tag page must later list the first
        // and not the second.
        int showId = JbUsers.show("jb23 glazed vase", "jb23 celadon");
        JbUsers.show("jb23 untagged bowl");
        cn.britenor.android.jyq.entity.User admirer = JbUsers.signIn("jb23 admirer");
        // Switches to the owner to follow the admirer, then back to the admirer; the writer
        // therefore follows the viewer, and the detail must show that before the admirer follows
        // back.
        JbUsers.back(owner);
        JbUsers.follows(admirer.getId());
        JbUsers.back(admirer);
        Activity home = JbUsers.launch();
        AppHost.waitUntil("the show on home", 15000, () -> AppHost.shown(home).contains("jb23 glazed vase"));
        JbUsers.tapText(home.getWindow().getDecorView(), "jb23 glazed vase");
        BabyShowDetailActivity show = (BabyShowDetailActivity) J19SearchTest.openNext(home);
        AppHost.waitUntil("the show", 15000, () -> AppHost.shown(show).toString().contains("jb23 glazed vase"));
        // Looks for the label that names the community, ending with the owner's club name.
        assertTrue("the community it was shown in", AppHost.shown(show).contains("\u6765\u81ea:jb23 owner club"));
        // Equal widths mean the show's head row fills the whole comment list.
        assertEquals("the show's head spans its list", show.findViewById(R.id.commentListView).getWidth(),
                JbUsers.row(show, R.id.commentListView, "jb23 glazed vase").getWidth());
        assertFalse("a level mark that nothing decides", AppHost.shown(show).contains("[image textUserPlaneLevel]"));
        assertEquals("its writer, who follows me, shown so", "icon_friendship_gray", writer(show));
        AppHost.tap(show, R.id.ibAddFriend);
        // Tapping the follow button must move the icon from icon_friendship_gray to
        // icon_followed_blue.
        AppHost.waitUntil("followed back", 15000, () -> "icon_followed_blue".equals(writer(show)));
        AppHost.tap(show, R.id.bottomNAVPraiseBtn);
        AppHost.waitUntil("the like stored", 15000, () -> praises(showId) == 1);

        // Tapping the tag text on the detail opens the tag page as the next activity.
        JbUsers.tapText(show.getWindow().getDecorView(), "jb23 celadon");
        Activity tag = J19SearchTest.openNext(show);
        AppHost.waitUntil("the tagged show", 15000, () -> AppHost.shown(tag).toString().contains("jb23 glazed vase"));
        assertFalse(AppHost.shown(tag).toString().contains("jb23 untagged bowl"));

        // The comment is made on the show page, which is still open under the tag page, and must
        // then appear in its comment list.
        JbUsers.photoComment(show, "jb23 mine has a blue glaze", 1);
        JcHost.waitListShows(show, R.id.commentListView, "jb23 mine has a blue glaze");
    }
}
