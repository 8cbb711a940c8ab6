package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PublishCommentActivity;
import cn.britenor.android.jyq.businessModel.common.activity.RelatedListActivity;
import cn.britenor.android.jyq.businessModel.market.activity.SelectSellTypeActivity;
import cn.britenor.android.jyq.businessModel.mys.activity.FeedbackActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J34: an item's detail page — another collector comments on it and collects it; its owner can sell
 * it or take it out of the collection with a reason; a link opens it, with its model's items counted, its related goods and
 * the correction of its model; a comment with a photo goes through its own screen; the comments' sort button orders them.
 */
@RunWith(RobolectricTestRunner.class)
public class J34ItemDetailTest {

    /**
     * One item serves both sides: the visitor comments, deletes a comment and collects the item;
     * then the owner opens selling and removal from the owner's menu.
     */
    @Test
    public void aVisitorCommentsAndCollectsTheOwnerSellsOrRemovesIt() throws Exception {
        User owner = AppHost.signIn("13934000001", "j34owner");
        JcHost.followCircle();
        int id = JcHost.item("j34 Zeppelin", JcHost.KLM);

        // another collector, to whom the owner sent a link to it, comments on it ...
        User visitor = AppHost.signIn("13934000002", "j34visitor");
        // link() has already waited for the item's name, so the comment box and the list exist
        // when they are looked up below.
        BabyDetailActivity detail = link(id, "j34 Zeppelin");
        EditText input = (EditText) detail.findViewById(R.id.editInputComment);
        input.setText("j34 what a fine airship");
        // Sends the comment as the keyboard's send key would, with no button to tap.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Sending runs in the background, so the test waits for the stored comment before the
        // list. targetId must equal the item id, which ties the comment to this item rather than
        // to any other.
        AppHost.waitUntil("the comment is stored", 10000, () -> AppHost.server().items("comment").stream()
                .anyMatch(c -> "j34 what a fine airship".equals(text(c)) && c.get("targetId").getAsInt() == id));
        JcHost.waitListShows(detail, R.id.commentListView, "j34 what a fine airship");
        AppHost.assertRowDatedToday(detail.findViewById(R.id.commentListView), "j34 what a fine airship");
        AppHost.assertNoUnboundCommentRow(detail.findViewById(R.id.commentListView));
        // a second one he deletes from its row's menu: the item, reopened, lists only the first
        input.setText("j34 a typo");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        JcHost.waitListShows(detail, R.id.commentListView, "j34 a typo");
        JcHost.deleteComment(detail, "j34 a typo");
        // A fresh page loads its comments from the server, so the typo missing here shows its
        // deletion was stored, not just dropped from the old page's list.
        BabyDetailActivity reopened = link(id, "j34 Zeppelin");
        JcHost.waitListShows(reopened, R.id.commentListView, "j34 what a fine airship");
        assertFalse(JcHost.shows(reopened, "j34 a typo"));
        reopened.finish();
        // ... and collects it (the button heads the list)
        ((RecyclerView) detail.findViewById(R.id.commentListView)).scrollToPosition(0);
        AppHost.waitUntil("the header", 10000, () -> detail.findViewById(R.id.tvFav) != null);
        assertFalse("a private-community mark that nothing sets", AppHost.seen(detail.findViewById(R.id.ivCommPrivacy)));
        AppHost.tap(detail, R.id.tvFav);
        // A collect record joins the visitor (uid) to this item (tid) under the "treasure" kind.
        AppHost.waitUntil("the collect is stored", 10000, () -> AppHost.server().items("collect").stream()
                .anyMatch(r -> r.get("uid").getAsInt() == visitor.getId() && r.get("tid").getAsInt() == id
                        && "treasure".equals(r.get("tcoll").getAsString())));
        // Only the visitor has collected the item, so its stored focusCount must be exactly 1.
        assertEquals(1, AppHost.server().items("treasure").stream().filter(t -> t.get("id").getAsInt() == id)
                .findFirst().get().get("focusCount").getAsInt());
        detail.finish();

        // the owner's menu, on the item in the owner's collection
        UserPreference.saveUser(owner);
        // Reached through the owner's own collection rather than a link, so the page offers the
        // owner's menu.
        BabyDetailActivity mine = JcHost.myItem(JcHost.home(), "j34 Zeppelin");
        assertFalse(AppHost.seen(mine.findViewById(R.id.ivCommPrivacy)));
        // picture() reports which of the two given resources the arrow shows; the page starts with
        // the expand icon.
        assertEquals("the description's arrow, open as the page starts", "icon_expand_grey",
                AppHost.picture(mine.findViewById(R.id.ivExpand), R.mipmap.icon_expand_grey, R.mipmap.icon_close_grey));
        // "sell it" on an item not yet public goes to choosing how to sell it
        AppHost.tap(mine, R.id.ibtnActionbarMore);
        // A short idle lets the menu dialog appear before its entry is clicked.
        AppHost.idle(100);
        JcHost.clickInDialog(mine.getString(R.string.sell_baby));
        Intent sell = AppHost.nextStarted(mine, 2000);
        assertEquals(SelectSellTypeActivity.class.getName(), sell.getComponent().getClassName());
        // The sell screen receives the item through its babyId extra.
        assertEquals(id, sell.getIntExtra("babyId", 0));
        // "delete" asks for a reason and reports the item out of the collection
        AppHost.tap(mine, R.id.ibtnActionbarMore);
        AppHost.idle(100);
        JcHost.clickInDialog(mine.getString(R.string.delete_baby));
        // Either dialog class is accepted, since the reasons may come in the support or the
        // platform AlertDialog.
        AppHost.waitUntil("the reasons", 10000, () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                || ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Waiting for more than three reasons makes sure the list has loaded before "已丢失" is
        // clicked.
        AppHost.waitUntil("the removal reasons", 10000, () -> reasons.getWindow().getDecorView().findViewById(R.id.rvList) != null
                && ((RecyclerView) reasons.findViewById(R.id.rvList)).getAdapter().getItemCount() > 3);
        JcHost.clickInDialog("已丢失");
        AppHost.tap(reasons.findViewById(R.id.tvRight));
        AppHost.waitUntil("the report is stored", 10000, () -> AppHost.server().items("report").stream()
                .anyMatch(r -> r.has("treasureId") && r.has("reasonId") && id == r.get("treasureId").getAsInt()));
        // The stored report for this item must carry reasonId 3, the value that the row chosen
        // above sends.
        assertEquals(3, AppHost.server().items("report").stream().filter(r -> r.has("treasureId") && id == r.get("treasureId").getAsInt())
                .findFirst().get().get("reasonId").getAsInt());
        // Once the report is stored, the owner's page closes itself.
        JcHost.waitFinishing(mine);
    }

    /**
     * The viewer here never owns the item: he opens it from an outside link, follows its owner,
     * browses its related goods and files a correction of its model.
     */
    @Test
    public void aDeepLinkOpensTheItemWithItsRelatedGoodsAndItsCorrection() throws Exception {
        User owner = AppHost.signIn("13934000003", "j34owner2");
        int model = JcHost.model("j34 Tramcar", JcHost.KLM, JcHost.SCALE_200);
        int id = JcHost.item(model, "12");
        // another collector sells goods of that model
        AppHost.signIn("13934000007", "j34seller");
        JcHost.goods(model, "j34 related tram");
        // Two goods of the item's model should count as related.
        JcHost.goods(model, "j34 boxed tram");
        // and goods of a model of his own
        JcHost.goods(JcHost.model("j34 Funicular", JcHost.AIR_CHINA, JcHost.SCALE_400), "j34 funicular for sale");
        AppHost.signIn("13934000004", "j34linker");

        // a link from outside (a shared page, a notice) names the item
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://BabyDetailActivity?babyId=" + id));
        // Resolving the intent through the package manager shows the mobase link maps to
        // BabyDetailActivity, so starting that class directly matches what the system would do.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(BabyDetailActivity.class.getName(), target.activityInfo.name);
        BabyDetailActivity detail = AppHost.start(BabyDetailActivity.class, link);
        JcHost.waitShows(detail, "j34 Tramcar");
        assertFalse("no title the page never sets: " + AppHost.shown(detail), AppHost.shown(detail).contains("Title"));
        assertFalse("no level mark the page never sets", AppHost.shown(detail).contains("[image ivUserLevel]"));
        assertEquals("the owner, whom he doesn't follow", "+关注", ((TextView) detail.findViewById(R.id.tvFocus)).getText().toString());
        // Only the owner's one item is of this model, so the count is "1".
        assertEquals("its model's items in collections", "1", ((TextView) detail.findViewById(R.id.tvPeople)).getText().toString());
        // he follows the owner: the item, opened again, counts him among the owner's fans
        AppHost.tap(detail, R.id.tvFocus);
        AppHost.waitUntil("the follow is stored", 10000, () -> AppHost.server().items("follow").stream().anyMatch(r -> r.get("tid").getAsInt() == owner.getId()));
        // The open page does not refresh its header, so a new page opened by the link is read for
        // the owner's counts: one fan, following none.
        assertEquals("Following 0 Fans 1", ((TextView) link(id, "j34 Tramcar").findViewById(R.id.tvFocusAndFans)).getText().toString());

        // the related goods, a row opening its goods, and all of them on their own page
        AppHost.waitUntil("the related goods", 10000, () -> AppHost.shown(detail).contains("相关商品"));
        opensGoods(detail, "j34 related tram");
        // The "more" link is found by its text inside the comment list, where the related goods
        // are listed.
        View more = JcHost.textView(detail.findViewById(R.id.commentListView), detail.getString(R.string.more));
        AppHost.tap(more);
        Intent related = AppHost.nextStarted(detail, 2000);
        assertEquals(RelatedListActivity.class.getName(), related.getComponent().getClassName());
        Activity list = AppHost.open(related);
        AppHost.waitUntil("the goods on sale of the model", 10000, () -> AppHost.shown(list).contains("j34 related tram"));
        // The list is filtered by model, so the funicular goods must be missing from it.
        assertFalse("no goods of another model: " + AppHost.shown(list), AppHost.shown(list).contains("j34 funicular for sale"));
        opensGoods(list, "j34 related tram");
        list.finish();

        // "correct" opens the correction of the item's model, which the server keeps
        AppHost.tap(detail, R.id.ibtnActionbarMore);
        AppHost.idle(100);
        JcHost.clickInDialog(detail.getString(R.string.correct));
        Intent correct = AppHost.nextStarted(detail, 3000);
        assertEquals(FeedbackActivity.class.getName(), correct.getComponent().getClassName());
        Activity feedback = AppHost.open(correct);
        // Fails if the feedback page shows a placeholder title or a second back arrow.
        assertFalse("J31's feedback form: a placeholder title, a second back arrow", AppHost.shown(feedback).contains("Title") || AppHost.shown(feedback).contains("[image iv_back]"));
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("j34 the tram has six wheels");
        AppHost.tap(feedback, R.id.tv_button);
        // The correction is stored as a "dynamic" record keyed by the model's id, not the item's.
        AppHost.waitUntil("the correction is stored", 10000, () -> AppHost.server().items("dynamic").stream()
                .anyMatch(d -> d.has("modelId") && d.get("modelId").getAsInt() == model
                        && "j34 the tram has six wheels".equals(text(d))));
    }

    /**
     * A comment with a photo leaves the inline box for PublishCommentActivity, taking the typed
     * text along.
     */
    @Test
    public void aCommentWithAPhotoIsPublishedOnItsOwnScreen() throws Exception {
        AppHost.signIn("13934000005", "j34owner3");
        int id = JcHost.item("j34 Biplane", JcHost.KLM);
        AppHost.signIn("13934000006", "j34photographer");
        BabyDetailActivity detail = link(id, "j34 Biplane");
        ((EditText) detail.findViewById(R.id.editInputComment)).setText("j34 seen at the air show");
        // Tapping the photo button with text in the box opens the comment screen instead of
        // sending.
        AppHost.tap(detail, R.id.ibAddPhoto);
        Intent next = AppHost.nextStarted(detail, 2000);
        assertEquals(PublishCommentActivity.class.getName(), next.getComponent().getClassName());

        Activity publish = AppHost.open(next);
        // the picker's add tile gets its picture once Glide has loaded it
        String blanks = AppHost.blankTexts(publish.getWindow().getDecorView()).toString();
        // The check fails if tv_remain, followed by a space, turns up in the list of views left
        // blank.
        assertFalse(blanks, blanks.matches(".*\\b(tv_remain) .*"));
        assertEquals("the typed text comes along", "j34 seen at the air show",
                ((EditText) publish.findViewById(R.id.et_content)).getText().toString());
        RecyclerView tiles = (RecyclerView) publish.findViewById(R.id.selectedPhotoList);
        JcHost.addPhoto(publish, tiles);
        AppHost.tap(publish, R.id.tv_publish);
        // picList must be a JSON array holding exactly the one added photo.
        AppHost.waitUntil("the comment with its photo is stored", 15000, () -> AppHost.server().items("comment").stream()
                .anyMatch(c -> "j34 seen at the air show".equals(text(c)) && c.get("targetId").getAsInt() == id
                        && c.get("picList").isJsonArray() && c.getAsJsonArray("picList").size() == 1));
        JcHost.waitFinishing(publish);
    }


    /**
     * Three comments and one like on the second give each of the three sort orders its own
     * expected sequence.
     */
    @Test
    public void theCommentsShowInTheOrderChosenOnTheSortButton() throws Exception {
        AppHost.signIn("13934000008", "j34owner4");
        int id = JcHost.item("j34 Glider", JcHost.KLM);
        AppHost.signIn("13934000009", "j34critic");
        BabyDetailActivity detail = link(id, "j34 Glider");
        // Each comment is waited for before the next is sent, so they are stored in the order one,
        // two, three.
        for (String c : new String[]{"j34 sort one", "j34 sort two", "j34 sort three"}) {
            ((EditText) detail.findViewById(R.id.editInputComment)).setText(c);
            ((EditText) detail.findViewById(R.id.editInputComment)).onEditorAction(EditorInfo.IME_ACTION_SEND);
            JcHost.waitListShows(detail, R.id.commentListView, c);
        }
        detail.finish();
        // another reader likes the second; the sort button's menu: most liked, oldest, newest first
        AppHost.signIn("13934000010", "j34reader");
        BabyDetailActivity page = link(id, "j34 Glider");
        JcHost.waitListShows(page, R.id.commentListView, "j34 sort two");
        // The like comes from a third user, so the critic's own comments get no like from their
        // author.
        JcHost.clickInRow(page, "j34 sort two", R.id.tv_praise_count);
        AppHost.waitUntil("the like is counted", 10000, () -> AppHost.server().items("comment").stream()
                .anyMatch(c -> "j34 sort two".equals(text(c)) && c.has("likeCount") && c.get("likeCount").getAsInt() == 1));
        JcHost.sortComments(page, R.id.commentListView, R.string.sort_by_hot);
        // Most liked first puts "two" (one like) ahead; the tied unliked ones follow oldest first.
        JcHost.waitShowsInOrder(page, R.id.commentListView, "j34 sort two", "j34 sort one", "j34 sort three");
        JcHost.sortComments(page, R.id.commentListView, R.string.sort_by_asc);
        // Oldest first follows the order of sending; newest first below reverses it.
        JcHost.waitShowsInOrder(page, R.id.commentListView, "j34 sort one", "j34 sort two", "j34 sort three");
        JcHost.sortComments(page, R.id.commentListView, R.string.sort_by_desc);
        JcHost.waitShowsInOrder(page, R.id.commentListView, "j34 sort three", "j34 sort two", "j34 sort one");
    }

    /** The item's page, opened by a link to it (a shared page, a notice: started as the link's intent). */
    private static BabyDetailActivity link(int id, String name) {
        // The babyId query parameter names the item the page loads.
        BabyDetailActivity detail = AppHost.start(BabyDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mobase://BabyDetailActivity?babyId=" + id)));
        JcHost.waitShows(detail, name);
        return detail;
    }

    /** Taps the goods row showing the title: the goods page it opens shows those goods. */
    private static void opensGoods(Activity from, String title) throws Exception {
        // Checks that a goods row opens a page showing that goods' title, then closes it so the
        // caller's page comes back on top.
        JcHost.clickListRow(from, title);
        Activity goods = AppHost.open(AppHost.nextStarted(from, 2000));
        JcHost.waitShows(goods, title);
        goods.finish();
    }

    private static String text(JsonObject c) {
        // Reads "contents" first, then "content"; with neither field it returns "", so equals()
        // checks fail without throwing.
        return c.has("contents") ? c.get("contents").getAsString() : c.has("content") ? c.get("content").getAsString() : "";
    }
}
