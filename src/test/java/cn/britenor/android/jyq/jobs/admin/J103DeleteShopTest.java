/*
 * The keeper adds two shops and sends feedback, which the role-2 admin answers from the feedback
 * list by chat. After that, the keeper shares one shop's card from its page and finds the admin in
 * his contacts. The admin opens the card from his messages and checks the shop page's layout. He
 * then dismisses the audit dialog with its neutral button and deletes the shop from the same menu.
 * Finally the keeper's directory is loaded again; the second shop is awaited so the list has
 * surely loaded before the deleted one is checked as absent.
 */
package cn.britenor.android.jyq.jobs.admin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.mys.request.PostContentRequest;
import cn.britenor.android.jyq.businessModel.modelShop.activity.ModelShopDetailsActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.jc.JcHost;
import cn.britenor.android.jyq.jobs.market.MarketTestHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.jobs.social.J83ChatTest;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J103: a shop that its owner made in the model-shop directory reaches the admin as a chat card (shared from its page to
 * him); the admin deletes it from its page's menu, and the directory lists it no more.
 */
@RunWith(RobolectricTestRunner.class)
public class J103DeleteShopTest {

    @Test
    public void theAdminDeletesAShopFromItsPage() throws Exception {
        // The keeper's account is created first; the shops and the feedback that follow are sent
        // as him.
        User keeper = MarketTestHost.user("13910300031", "j103keeper");
        JcHost.addShop("J103 Tin Soldiers", "United States", "j103 1 Main St");
        // The second shop is never deleted; it is the row the final directory check waits for.
        JcHost.addShop("J103 Kit Corner", "United States", "j103 2 Main St");
        // a past chat: the keeper's feedback, as his feedback screen sends it, which the admin answers from the feedback list
        AdminTestHost.as(keeper, (AdminTestHost.Answer<NoDataResponse> a) -> PostContentRequest.create(true, "J103 see my shops", "[]", a));
        Activity feedback = ShellScreens.follow(AdminTestHost.adminMine("13910300032", "j103boss", 2), R.id.textFeedbackList);
        // The admin just signed in by adminMine is read from the cache here because the chat
        // lookup later needs him.
        User boss = UserPreference.getCachedUser();
        AppHost.waitUntil("the feedback", 10000, () -> AppHost.shown(feedback).contains("J103 see my shops"));
        AppHost.tap(AdminTestHost.row((RecyclerView) feedback.findViewById(R.id.recyclerView), "J103 see my shops").findViewById(R.id.btnChat));
        // Opening the chat from the feedback row and writing in it gives the two users the past
        // chat the keeper's contacts rely on.
        J83ChatTest.write(AppHost.open(AppHost.nextStarted(feedback, 2000)), "j103 send me your shops");

        // the keeper shares his shop from its page to the admin
        Activity directory = JcHost.menu(MarketTestHost.launch(keeper), "模范店面");
        JcHost.waitListShows(directory, R.id.recyclerView, "J103 Tin Soldiers");
        JcHost.clickInRow(directory, "J103 Tin Soldiers", R.id.layoutItem);
        Activity mine = AppHost.open(AppHost.nextStarted(directory, 3000));
        AppHost.waitUntil("his shop", 10000, () -> AppHost.shown(mine).contains("J103 Tin Soldiers"));
        // The shop page's right title button opens its menu; the same control is used for sharing,
        // auditing and deleting.
        AppHost.tap(mine, R.id.rightLayout2);
        JcHost.clickInDialog(mine.getString(R.string.model_shop_detail_menu_share));
        // Waits for the dialog to be a ShareDialog specifically, as an earlier menu dialog may
        // still be the latest one.
        AppHost.waitUntil("the share dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof cn.britenor.android.jyq.widget.share.ShareDialog);
        ShellScreens.tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "联系人");
        Activity contacts = AppHost.open(AppHost.nextStarted(mine, 5000));
        AppHost.waitUntil("the admin", 10000, () -> AppHost.shown(contacts).contains("j103boss"));
        ShellScreens.tapText(contacts, "j103boss");
        AppHost.idle(100);
        // The send confirmation shows up as a new dialog after the contact is tapped.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSend));
        // All pending requests are answered before the test switches to the admin, so the share
        // card is stored.
        AppHost.requestsAnswered();

        // the admin opens the card and deletes the shop from its menu
        Activity chat = J83ChatTest.chatFromMessages(boss, "[分享模型店]");
        ShellScreens.tapRow(chat, "J103 Tin Soldiers");
        ModelShopDetailsActivity shop = (ModelShopDetailsActivity) AppHost.open(AppHost.nextStarted(chat, 3000));
        AppHost.waitUntil("the shop", 10000, () -> AppHost.shown(shop).contains("J103 Tin Soldiers"));
        AppHost.assertNoOverlap(shop);
        // the menu button shows its icon alone (the page sets no text); each count stands right of its icon
        assertEquals("", ((TextView) shop.findViewById(R.id.rightLayout2Text)).getText().toString());
        for (int id : new int[] {R.id.tvBuyed, R.id.tvBeenThere, R.id.tvRecommend}) {
            View count = shop.findViewById(id);
            // Each count view's left edge must lie at or beyond the right edge of the first child
            // of its parent.
            assertTrue(count.getLeft() >= ((ViewGroup) count.getParent()).getChildAt(0).getRight());
        }
        AppHost.enableClicks();
        AppHost.tap(shop, R.id.rightLayout2);
        // The audit entry is opened first only to check its dialog heading; the neutral button
        // closes it without auditing.
        JcHost.clickInDialog("审核模型店");
        AppHost.idle(100);
        MaterialDialog audit = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("the audit dialog's heading", "审核模型店", audit.getTitleView().getText().toString());
        AppHost.tap(audit.getActionButton(DialogAction.NEUTRAL));
        AppHost.tap(shop, R.id.rightLayout2);
        JcHost.clickInDialog(shop.getString(R.string.admin_model_shop_details_delete));
        AppHost.idle(100);
        // The delete entry asks for confirmation, and the positive button gives it; success is
        // judged by the page finishing.
        AppHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppHost.waitUntil("the page closes", 10000, shop::isFinishing);

        // The app is launched again as the keeper so the directory is loaded fresh rather than
        // from the old screen.
        Activity after = JcHost.menu(MarketTestHost.launch(keeper), "模范店面");
        JcHost.waitListShows(after, R.id.recyclerView, "J103 Kit Corner");
        // Kit Corner being listed proves the directory loaded, so the missing Tin Soldiers row
        // means the shop is gone.
        assertFalse(AppHost.shown(after).contains("J103 Tin Soldiers"));
    }
}
