package cn.britenor.android.jyq.jobs.market;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.MyCollectionActivity;
import cn.britenor.android.jyq.businessModel.market.request.CollectOperRequest;
import cn.britenor.android.jyq.businessModel.market.fragment.CollectedArticleFragment;
import cn.britenor.android.jyq.businessModel.market.fragment.CollectedCommodityFragment;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.mys.Fragment.CollectedDynamicFragment;
import cn.britenor.android.jyq.entity.User;

import static cn.britenor.android.jyq.jobs.market.MarketTestHost.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** J62: my collections show the collected posts, articles, goods and shops; managing un-collects a selection in bulk. */
@RunWith(RobolectricTestRunner.class)
public class J62MyCollectionsTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void collectedGoodsAreListedAndUncollectedInBulk() {
        int sellerId = MarketTestHost.otherUser("13900062002", "j62seller");
        // the collected shop has the collected goods' number: un-collecting the goods must leave the shop
        String shop = "j62seller";
        JsonObject goods = spoon(sellerId);
        for (int n = 0; goods.get("id").getAsInt() != sellerId; n++) {
            if (goods.get("id").getAsInt() < sellerId) {
                goods = spoon(sellerId);
            } else {
                shop = "j62shop" + n;
                sellerId = MarketTestHost.otherUser("1390006" + (2100 + n), shop);
            }
        }
        User collector = AppHost.signIn("13900062001", "j62collector");
        CollectOperRequest.submitCollect(false, null, goods.get("id").getAsInt(), 1, 1).sendRequest();
        CollectOperRequest.submitCollect(false, null, sellerId, 1, 2).sendRequest();
        AppHost.waitUntil("the collections made", 15000,
                () -> collected(collector.getId(), "goods1") != null && collected(collector.getId(), "goods2") != null);
        String shopName = shop;

        MyCollectionActivity page = AppHost.start(MyCollectionActivity.class, MyCollectionActivity.openActivity(RuntimeEnvironment.getApplication()));
        MarketTestHost.tapTab(page, R.id.tabLayout, 3);
        AppHost.waitUntil("the collected shop", 15000, () -> findText(page, shopName) != null);
        MarketTestHost.tapTab(page, R.id.tabLayout, 2);
        AppHost.waitUntil("the collected goods", 15000, () -> findText(page, "J62 silver spoon") != null);

        MarketTestHost.tapText(page, page.getString(R.string.my_collection_manage));
        AppHost.idle(100);
        AppHost.tap(page, R.id.tvCancel);
        AppHost.idle(100);
        assertEquals("nothing chosen yet", "请选择内容", ShadowToast.getTextOfLatestToast());
        View box = row(findText(page, "J62 silver spoon")).findViewById(R.id.cbSelected);
        assertEquals("manage mode shows the check boxes", View.VISIBLE, box.getVisibility());
        AppHost.tap(box);
        AppHost.idle(100);
        AppHost.tap(page, R.id.tvCancel);
        AppHost.waitUntil("the empty commodity tab", 15000, () -> noData(page).getVisibility() == View.VISIBLE);
        assertNull("un-collected on the server", collected(collector.getId(), "goods1"));
        assertNotNull("the shop stays collected", collected(collector.getId(), "goods2"));
    }

    @Test
    public void aPostCollectedOnItsPageIsListedAndUncollected() {
        int authorId = MarketTestHost.otherUser("13900062004", "j62author");
        JsonObject post = AppHost.server().seed("dynamic", "{\"uid\":" + authorId + ",\"userName\":\"j62author\",\"title\":\"J62 kept post\","
                + "\"content\":\"J62 kept post body\",\"dType\":2,\"type\":2,\"isPublic\":1,\"praiseCount\":0,\"commentCount\":0}");
        User reader = AppHost.signIn("13900062003", "j62reader");

        DynamicdetailsActivity detail = AppHost.start(DynamicdetailsActivity.class,
                DynamicdetailsActivity.getActivity(RuntimeEnvironment.getApplication(), post.get("id").getAsInt()));
        AppHost.waitUntil("the post", 15000, () -> AppHost.shown(detail).toString().contains("J62 kept post body"));
        AppHost.enableClicks();
        AppHost.tap(clickable(detail.getWindow().getDecorView(), R.id.ibtnActionbarMore)); // the post header has one too
        AppHost.idle(100);
        tapInDialog(detail.getString(R.string.comment_menu_collect));
        AppHost.waitUntil("the post collected on the server", 15000, () -> collected(reader.getId(), "dynamic") != null);

        MyCollectionActivity page = AppHost.start(MyCollectionActivity.class, MyCollectionActivity.openActivity(RuntimeEnvironment.getApplication()));
        AppHost.waitUntil("the collected post", 15000, () -> findText(page, "J62 kept post") != null);
        MarketTestHost.tapText(page, page.getString(R.string.my_collection_manage));
        AppHost.idle(100);
        MarketTestHost.clickRow(findText(page, "J62 kept post"));
        AppHost.tap(page, R.id.tvCancel);
        AppHost.waitUntil("the post un-collected on the server", 15000, () -> collected(reader.getId(), "dynamic") == null);
        AppHost.waitUntil("the empty posts tab", 15000,
                () -> tab(page, CollectedDynamicFragment.class).findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theArticlesTabListsOnlyCollectedArticles() {
        User reader = AppHost.signIn("13900062005", "j62articles");
        JsonObject article = AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"j62 writer\",\"title\":\"J62 kept article\","
                + "\"dType\":20,\"isPublic\":1,\"isMaterial\":0}");
        JsonObject post = AppHost.server().seed("dynamic", "{\"uid\":1,\"userName\":\"j62 writer\",\"title\":\"J62 kept moment\","
                + "\"dType\":2,\"isPublic\":1}");
        AppHost.server().seed("dynamic", "{\"uid\":1,\"title\":\"J62 other article\",\"dType\":20,\"isPublic\":1}");
        for (JsonObject kept : new JsonObject[]{article, post}) {
            AppHost.server().seed("collect", "{\"uid\":" + reader.getId() + ",\"tid\":" + kept.get("id").getAsInt() + ",\"tcoll\":\"dynamic\"}");
        }

        MyCollectionActivity page = AppHost.start(MyCollectionActivity.class, MyCollectionActivity.openActivity(RuntimeEnvironment.getApplication()));
        MarketTestHost.tapTab(page, R.id.tabLayout, 1);
        View articles = tab(page, CollectedArticleFragment.class);
        AppHost.waitUntil("the collected article", 15000, () -> shows(articles, "J62 kept article"));
        assertFalse("a collected post is not an article", shows(articles, "J62 kept moment"));
        assertFalse("an article not collected", shows(articles, "J62 other article"));
        AppHost.waitUntil("the post on the posts tab", 15000, () -> shows(tab(page, CollectedDynamicFragment.class), "J62 kept moment"));
    }

    /** The view with the id that takes clicks. */
    private static View clickable(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapInDialog(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View item = find(dialog.getWindow().getDecorView(), text);
        if (item == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        MarketTestHost.clickRow(item);
        AppHost.idle(100);
    }

    private static View tab(MyCollectionActivity page, Class<?> type) {
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) view).getText()))) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject spoon(int sellerId) {
        return AppHost.server().seed("goods", "{\"uid\":" + sellerId + ",\"userId\":" + sellerId
                + ",\"title\":\"J62 silver spoon\",\"state\":1,\"auditState\":1,\"price\":5,\"stock\":1}");
    }

    private static JsonObject collected(int uid, String tcoll) {
        for (JsonObject r : AppHost.server().items("collect")) {
            if (r.get("uid").getAsInt() == uid && tcoll.equals(r.get("tcoll").getAsString())) {
                return r;
            }
        }
        return null;
    }

    private static View noData(MyCollectionActivity page) {
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectedCommodityFragment) {
                return f.getView().findViewById(R.id.tv_no_data);
            }
        }
        throw new AssertionError("no commodity tab");
    }

    /** The list row that holds the view. */
    static View row(View view) {
        View row = view;
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
