package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;
import cn.britenor.android.jyq.businessModel.vote.activity.PublishVoteActivity;
import cn.britenor.android.jyq.businessModel.vote.activity.VoteDetailActivity;
import cn.britenor.android.jyq.businessModel.votedynamic.activity.VoteDynamicListActivity;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J27: a vote needs a title or text before it is published; a published vote is listed, shows its options and counts a vote. */
@RunWith(RobolectricTestRunner.class)
public class J27VotesTest {

    private cn.britenor.android.jyq.entity.User voter;

    @Before
    public void setUp() {
        voter = JbUsers.signIn("jb27 voter");
    }

    /** The vote list: no screen of the app opens it, a server link does. */
    private static VoteDynamicListActivity votes() throws Exception {
        return (VoteDynamicListActivity) JbUsers.link("mobase://VoteDynamicListActivity");
    }

    /** The vote editor, from the list's "publish". */
    private static PublishVoteActivity editor() throws Exception {
        VoteDynamicListActivity votes = votes();
        return (PublishVoteActivity) JbUsers.follow(votes, ((TitleBar) votes.findViewById(R.id.titleBar)).getRightTitleView());
    }

    /** Publishes the vote from the editor, then opens it from the vote list. */
    private static VoteDetailActivity publishAndOpen(PublishVoteActivity editor, String title, String option) throws Exception {
        AppHost.enableClicks();
        AppHost.tap(editor, R.id.tv_button);
        AppHost.waitUntil("the vote stored", 15000, () -> AppHost.server().items("dynamic").toString().contains(title));
        return open(title, option);
    }

    /** The vote as a tap on it in the vote list opens it, once it shows the option. */
    private static VoteDetailActivity open(String title, String option) throws Exception {
        VoteDynamicListActivity list = votes();
        AppHost.waitUntil("the vote listed", 15000, () -> AppHost.shown(list).contains(title));
        VoteDetailActivity vote = (VoteDetailActivity) JbUsers.followText(list, title);
        AppHost.waitUntil("the options", 15000, () -> AppHost.shown(vote).contains(option));
        return vote;
    }

    /** The editor with a text vote of the title and options, as a user fills it. */
    private static PublishVoteActivity textVote(PublishVoteActivity editor, String title, String... options) {
        ((EditText) editor.findViewById(R.id.etTitle)).setText(title);
        AppHost.tap(editor, R.id.tvVoteType);
        AppHost.idle(100);
        JbUsers.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u6587\u5b57\u6295\u7968");
        ViewGroup fields = (ViewGroup) editor.findViewById(R.id.layoutAddText);
        for (int i = 0, n = 0; i < fields.getChildCount(); i++) {
            if (fields.getChildAt(i) instanceof EditText) {
                ((EditText) fields.getChildAt(i)).setText(options[n++]);
            }
        }
        return editor;
    }

    /** Taps the entry of the menu dialog shown (a loading dialog may be the latest one). */
    private static void tapInMenu(String entry) {
        java.util.function.Predicate<android.app.Dialog> menu = d -> d.isShowing() && JbUsers.texts(d.getWindow().getDecorView()).contains(entry);
        AppHost.waitUntil("the menu with " + entry, 10000, () -> ShadowDialog.getShownDialogs().stream().anyMatch(menu));
        JbUsers.tapText(ShadowDialog.getShownDialogs().stream().filter(menu).findFirst().get().getWindow().getDecorView(), entry);
    }

    /**
     * The list starts with all votes; the filter's first tap on 精华 lists only the votes its
     * community's president marked 精华 (his vote's "…" → manager operation → essence).
     */
    @Test
    public void theFirstTapOnEssenceListsOnlyEssenceVotes() throws Exception {
        JbUsers.presidentInANewCommunity("jb27 president");
        VoteDetailActivity featured = publishAndOpen(textVote(editor(), "jb27 featured vote?", "jb27 tea", "jb27 coffee"), "jb27 featured vote?", "jb27 tea");
        AppHost.enableClicks();
        AppHost.tap(featured, R.id.ibtnMore);
        tapInMenu(featured.getString(R.string.menu_manager_operation));
        tapInMenu(featured.getString(R.string.menu_manager_set_to_essence));
        AppHost.waitUntil("the vote is essence", 15000, () -> AppHost.server().items("dynamic").stream()
                .anyMatch(d -> d.toString().contains("jb27 featured vote?") && d.get("isGood").getAsInt() == 1));
        AppHost.enableClicks();
        publishAndOpen(textVote(editor(), "jb27 plain vote?", "jb27 rain", "jb27 sun"), "jb27 plain vote?", "jb27 rain");

        VoteDynamicListActivity list = votes();
        AppHost.assertHeading(list);
        AppHost.waitUntil("all votes", 15000, () -> AppHost.shown(list).contains("jb27 plain vote?") && AppHost.shown(list).contains("jb27 featured vote?"));
        AppHost.enableClicks();
        AppHost.tap(list, R.id.tvType);
        AppHost.idle(200);
        android.view.View jinghua = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.tvJinghua);
        AppHost.tap(jinghua);
        AppHost.waitUntil("the essence votes alone", 15000, () -> !AppHost.shown(list).contains("jb27 plain vote?"));
        assertTrue(AppHost.shown(list).contains("jb27 featured vote?"));
    }

    /** A text option long-pressed and confirmed goes, also when options were deleted and added before. */
    @Test
    public void theLongPressedOptionIsDeleted() throws Exception {
        PublishVoteActivity editor = textVote(editor(), "jb27 which jet?", "jb27 A300", "jb27 A310");
        ViewGroup fields = (ViewGroup) editor.findViewById(R.id.layoutAddText);
        addOption(editor, fields, "jb27 A320");
        deleteOption(fields.getChildAt(0));
        addOption(editor, fields, "jb27 A330");
        deleteOption(fields.getChildAt(fields.getChildCount() - 1));
        java.util.List<String> left = new java.util.ArrayList<>();
        for (int i = 0; i < fields.getChildCount(); i++) {
            left.add(((EditText) fields.getChildAt(i)).getText().toString());
        }
        assertEquals("[jb27 A310, jb27 A320]", left.toString());
    }

    private static void addOption(PublishVoteActivity editor, ViewGroup fields, String option) {
        AppHost.enableClicks();
        AppHost.tap(editor, R.id.tvAddItem);
        AppHost.idle(100);
        ((EditText) fields.getChildAt(fields.getChildCount() - 1)).setText(option);
    }

    private static void deleteOption(android.view.View field) {
        field.performLongClick();
        AppHost.idle(100);
        AppHost.tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppHost.idle(100);
    }

    /** The sort tapped twice in a row, before the list has its answers, lists each vote once. */
    @Test
    public void sortingTwiceInARowListsEachVoteOnce() throws Exception {
        publishAndOpen(textVote(editor(), "jb27 sorted vote?", "jb27 yes", "jb27 no"), "jb27 sorted vote?", "jb27 yes");
        VoteDynamicListActivity list = votes();
        AppHost.waitUntil("the vote listed", 15000, () -> AppHost.shown(list).contains("jb27 sorted vote?"));
        AppHost.enableClicks();
        AppHost.tap(list, R.id.ivSort);
        AppHost.enableClicks();
        AppHost.tap(list, R.id.ivSort);
        AppHost.requestsAnswered();
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.recyclerView);
        int times = 0;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            AppHost.idle(100);
            times += JbUsers.texts(rows.getLayoutManager().findViewByPosition(i)).contains("jb27 sorted vote?|") ? 1 : 0;
        }
        assertEquals("rows of the vote", 1, times);
    }

    @Test
    public void emptyVoteIsRefused() throws Exception {
        PublishVoteActivity editor = editor();
        int before = AppHost.server().items("dynamic").size();
        AppHost.tap(editor, R.id.tv_button);
        AppHost.idle(100);
        assertEquals("请填写标题或正文", ShadowToast.getTextOfLatestToast());
        AppHost.idle(300);
        assertEquals(before, AppHost.server().items("dynamic").size());
        assertFalse(editor.isFinishing());
    }

    /**
     * A text vote published from the editor (the list's "publish") is listed (the list's default
     * is all votes), opens with its options and counts a vote; a like there lists the voter among
     * those who liked it (J23's praise list), where another user follows and unfollows him by his icon; a comment with a photo from its photo button is listed under it.
     */
    @Test
    public void publishedVoteIsListedAndCountsAVote() throws Exception {
        PublishVoteActivity editor = textVote(editor(), "jb27 best airliner?", "jb27 Boeing 747", "jb27 Concorde");
        VoteDetailActivity vote = publishAndOpen(editor, "jb27 best airliner?", "jb27 Concorde");
        JbUsers.finger(vote, JbUsers.row(vote, R.id.voteList, "jb27 Concorde").findViewById(R.id.cbSelected)); // on its check box
        AppHost.tap(vote, R.id.tvVote);
        AppHost.waitUntil("the vote counted", 15000, () -> AppHost.shown(vote).contains("\u5df2\u6295")
                && AppHost.shown(vote).contains("\u51711\u4eba\u53c2\u4e0e\u6295\u7968") && AppHost.shown(vote).contains("1\u4eba\u5df2\u6295"));
        AppHost.assertNoOverlap(vote);
        assertFalse("the title bar's placeholder", AppHost.shown(vote).contains("Actionbar title"));
        AppHost.enableClicks();
        AppHost.tap(vote, R.id.layout_zan);
        AppHost.waitUntil("the like stored", 15000, () -> AppHost.server().items("dynamic").stream()
                .anyMatch(d -> d.toString().contains("jb27 best airliner?") && d.has("praiseCount") && d.get("praiseCount").getAsInt() == 1));
        Activity likers = likers(vote);
        assertFalse("a V mark on a liker who is no personage", AppHost.shown(likers).contains("[image iconV]"));
        AppHost.assertNoUnboundCommentRow(vote.findViewById(R.id.commentListView));
        JbUsers.photoComment(vote, "jb27 here is my model", 1);
        cn.britenor.android.jyq.jobs.jc.JcHost.waitListShows(vote, R.id.commentListView, "jb27 here is my model");
        // only the writer's comments: his own stays listed
        AppHost.enableClicks();
        AppHost.tap(vote, R.id.ivJustShowOwner);
        AppHost.requestsAnswered();
        cn.britenor.android.jyq.jobs.jc.JcHost.waitListShows(vote, R.id.commentListView, "jb27 here is my model");

        // another user, whom the voter follows, sees him so on the vote; he follows the voter from its likers, a tap on his icon, and unfollows him with a second tap
        cn.britenor.android.jyq.entity.User follower = JbUsers.signIn("jb27 fan");
        int fan = follower.getId();
        JbUsers.back(voter);
        JbUsers.follows(fan);
        JbUsers.back(follower);
        VoteDetailActivity seen = open("jb27 best airliner?", "jb27 Concorde");
        assertEquals("its writer, who follows him, shown so", "icon_attention_hx", AppHost.picture(seen.findViewById(R.id.imageAttention),
                R.mipmap.icon_attention_added, R.mipmap.icon_attention_add, R.mipmap.icon_attention_hx));
        Activity likersSeen = likers(seen);
        for (String icon : new String[] {"home_each_attention", "home_add_attention"}) {
            boolean follows = icon.equals("home_each_attention");
            AppHost.tap(JbUsers.row(likersSeen, R.id.recyclerView, "jb27 voter").findViewById(R.id.attentionBtn));
            AppHost.waitUntil("the follow stored or gone", 15000, () -> follows == AppHost.server().items("follow").stream().anyMatch(f -> f.get("uid").getAsInt() == fan));
            AppHost.waitUntil("the icon " + icon, 15000, () -> icon.equals(likerIcon(likersSeen)));
        }
        // he follows him back from the vote; opened again, it shows him followed, and its likers show them following each other
        AppHost.tap(seen, R.id.imageAttention);
        AppHost.waitUntil("the follow stored", 15000, () -> AppHost.server().items("follow").stream().anyMatch(f -> f.get("uid").getAsInt() == fan));
        VoteDetailActivity again = open("jb27 best airliner?", "jb27 Concorde");
        assertEquals("its writer shown as followed", "icon_attention_added", AppHost.picture(again.findViewById(R.id.imageAttention),
                R.mipmap.icon_attention_added, R.mipmap.icon_attention_add, R.mipmap.icon_attention_hx));
        Activity likersAgain = likers(again);
        assertEquals("the liker he follows back shown so", "home_each_attention", likerIcon(likersAgain));
    }

    /**
     * A vote liked by 21 users lists them 20 a page, newest first, each once; the next page, whose
     * load the dropped line failed, comes when the list is pulled up again, and again after the
     * list is pulled down to its first page.
     */
    @Test
    public void likersOfAVoteComePageByPage() throws Exception {
        publishAndOpen(textVote(editor(), "jb27 liked vote?", "jb27 left", "jb27 right"), "jb27 liked vote?", "jb27 left");
        int id = AppHost.server().items("dynamic").stream().filter(d -> d.toString().contains("jb27 liked vote?")).findFirst().get().get("id").getAsInt();
        for (int i = 0; i <= 20; i++) {
            JbUsers.signIn(i == 0 ? "jb27 first liker" : "jb27 liker " + i);
            // the like, as the vote's like button sends it
            cn.britenor.android.jyq.businessModel.moment.request.DynamicDeleteRequest.createRequest(id, null).sendRequest();
            AppHost.requestsAnswered();
        }
        JbUsers.back(voter);
        VoteDetailActivity vote = open("jb27 liked vote?", "jb27 left");
        AppHost.tap(vote, R.id.llPraiseRootLayout);
        Activity likers = J19SearchTest.openNext(vote);
        android.view.View list = likers.findViewById(R.id.recyclerView);
        AppHost.waitUntil("the first page", 15000, () -> AppHost.shown(likers).contains("jb27 liker 20"));
        // the line drops as the next page is asked for; back on line, pulled up again, the list brings it
        AppHost.lineDown();
        int toasts = ShadowToast.shownToastCount();
        AppHost.waitUntil("the failed page told", 15000, () -> ShadowToast.shownToastCount() > toasts || AppHost.pullUp(list));
        AppHost.server();     // the address back
        AppHost.waitUntil("the next page", 15000, () -> AppHost.shown(likers).contains("jb27 first liker") || AppHost.pullUp(list));
        assertEquals("each liker once, under the refresh header, over the load footer", 23, ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount());
        // pulled down from its top, the list starts again at its first page; pulled up, it brings the next again
        ((android.support.v7.widget.RecyclerView) list).scrollToPosition(0);
        AppHost.idle(100);
        AppHost.pullDown(list);
        AppHost.waitUntil("the first page again", 15000, () -> !AppHost.shown(likers).contains("jb27 first liker")
                && ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount() == 22);
        AppHost.waitUntil("the next page again", 15000, () -> AppHost.shown(likers).contains("jb27 first liker") || AppHost.pullUp(list));
    }

    /** The vote's likers (its praise row), once they list the voter. */
    private static Activity likers(VoteDetailActivity vote) {
        AppHost.tap(vote, R.id.llPraiseRootLayout);
        Activity likers = J19SearchTest.openNext(vote);
        AppHost.waitUntil("the voter among those who liked it", 15000, () -> AppHost.shown(likers).contains("jb27 voter"));
        return likers;
    }

    /** The follow icon of the voter's row on the likers list. */
    private static String likerIcon(Activity likers) {
        return cn.britenor.android.jyq.jobs.shell.ShellScreens.followIcon(JbUsers.row(likers, R.id.recyclerView, "jb27 voter").findViewById(R.id.attention_fans_icon));
    }

    /**
     * A show an admin adds to a group of a voting event from its "…" menu (5/1009) shows that event's block on its page,
     * headed 大赛投票, whose 投一票 counts his vote.
     */
    @Test
    public void aShowAddedToAnEventCountsAVote() throws Exception {
        JbUsers.signIn("jb27 showman");
        JbUsers.show("jb27 contest show");
        // a voting event with a group, as the platform's operators make them
        int event = AppHost.server().seed("activityAnnouncement", "{\"title\":\"jb27 summer contest\",\"state\":1}").get("id").getAsInt();
        AppHost.server().seed("group", "{\"title\":\"jb27 junior group\",\"aid\":" + event + ",\"tagList\":[]}");
        cn.britenor.android.jyq.activity.MainActivity main = AdminTestHost.admin("13927000001", "jb27 admin", 2);
        // the admin finds its writer (the Home tab's search, 用户) and adds the show to the event from its page
        Activity home = AdminTestHost.addToEvent(main, "jb27 showman", "jb27 contest show", "jb27 summer contest", "jb27 junior group");
        AppHost.waitUntil("added", 10000, () -> "\u6dfb\u52a0\u6210\u529f".equals(ShadowToast.getTextOfLatestToast()));

        Activity inEvent = show(home);
        AppHost.waitUntil("the event's block", 15000, () -> AppHost.shown(inEvent).contains("\u5927\u8d5b\u6295\u7968")
                && AppHost.shown(inEvent).contains("jb27 summer contest") && AppHost.shown(inEvent).contains("\u6295\u4e00\u7968"));
        assertFalse("the block's placeholders", AppHost.shown(inEvent).contains("Key") || AppHost.shown(inEvent).contains("Value"));
        AppHost.tap(inEvent, R.id.btn);
        AppHost.waitUntil("the vote", 15000, () -> AppHost.shown(inEvent).contains("\u5df2\u6295\u7968"));
        Activity again = show(home);
        AppHost.waitUntil("the vote kept", 15000, () -> AppHost.shown(again).contains("\u5df2\u6295\u7968"));
        assertEquals("1", ((android.widget.TextView) again.findViewById(R.id.activityLayout).findViewById(R.id.text)).getText().toString());
    }

    /** The show's page, from a tap on it on its writer's page. */
    private static Activity show(Activity home) {
        AppHost.waitUntil("the show on home", 15000, () -> AppHost.shown(home).contains("jb27 contest show"));
        AppHost.enableClicks();
        JbUsers.tapText(home.getWindow().getDecorView(), "jb27 contest show");
        Activity show = J19SearchTest.openNext(home);
        AppHost.waitUntil("the show", 15000, () -> AppHost.shown(show).contains("jb27 contest show"));
        AppHost.requestsAnswered();
        return show;
    }

    /** A photo vote (the editor's default kind): each option a picture from the gallery with its description; the voted one shows its count beside it. */
    @Test
    public void photoVoteShowsEachPictureWithItsDescriptionAndCount() throws Exception {
        PublishVoteActivity editor = editor();
        ((EditText) editor.findViewById(R.id.etTitle)).setText("jb27 best tin toy?");
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) editor.findViewById(R.id.photoTypeItemList);
        String[] descs = {"jb27 tin robot", "jb27 tin tram"};
        // the last row first: each pick lands through the row picker made last, which counts the pictures it took
        for (int i = descs.length - 1; i >= 0; i--) {
            android.view.View row = rows.findViewHolderForAdapterPosition(i).itemView;
            ((EditText) row.findViewById(R.id.etDesc)).setText(descs[i]);
            AppHost.enableClicks();
            AppHost.tap(row.findViewById(R.id.ivPhoto));
            AppHost.idle(100);
            JbUsers.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.photos));
            JbUsers.pickFromGallery(editor, 1);
            AppHost.idle(100);
        }
        VoteDetailActivity vote = publishAndOpen(editor, "jb27 best tin toy?", "jb27 tin tram");
        AppHost.waitUntil("its picture", 15000, () -> ((android.widget.ImageView) JbUsers.row(vote, R.id.voteList, "jb27 tin tram")
                .findViewById(R.id.ivPic)).getDrawable() != null);
        AppHost.tap(JbUsers.row(vote, R.id.voteList, "jb27 tin tram").findViewById(R.id.layoutItem)); // its picture
        AppHost.tap(vote, R.id.tvVote);
        AppHost.waitUntil("the vote counted", 15000, () -> AppHost.shown(vote).contains("1\u4eba\u5df2\u6295"));
        AppHost.assertNoOverlap(vote);
    }
}
