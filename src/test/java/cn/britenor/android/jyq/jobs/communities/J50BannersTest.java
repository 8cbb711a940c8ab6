package cn.britenor.android.jyq.jobs.communities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.banner.activity.SelectBannerActivity;
import cn.britenor.android.jyq.businessModel.banner.activity.SetBannerActivity;
import cn.britenor.android.jyq.businessModel.banner.activity.SetBannerCustomLinkActivity;
import cn.britenor.android.jyq.businessModel.banner.activity.SetBannerLinkActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityHomeActivity;
import cn.britenor.android.jyq.businessModel.managersetting.activity.ManagerSettingActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;
import cn.britenor.android.jyq.jobs.jc.JcHost;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J50: the president opens the banners from the manager menu, picks the home slot, adds a banner with
 * a cropped picture and a web link and publishes it; the server keeps it for the community's slot,
 * the screen shows it when opened again, with the hit of a tap on the community home, and deleting it removes it;
 * a banner linked to a custom page is published with the page's title and the picture last picked for it,
 * and a member's tap on it opens that page.
 */
@RunWith(RobolectricTestRunner.class)
public class J50BannersTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    @Test
    public void presidentPublishesAndDeletesABanner() throws Exception {
        User me = AppHost.signIn("13700500001", "j50boss");
        CommunityTestHost.create(me, "J50 Topaz Club", R.id.layoutAnybody);
        int cid = CommunityTestHost.community("J50 Topaz Club").get("id").getAsInt();

        SetBannerActivity set = homeSlot(me, "J50 Topaz Club");
        RecyclerView list = (RecyclerView) set.findViewById(R.id.recyclerView);
        Activity linkScreen = newBannerLinks(set);
        CommunityTestHost.tapText(linkScreen.getWindow().getDecorView(), "网页链接");
        AppHost.idle(100);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit)).setText("http://j50.example/page");
        AppHost.tap(input.findViewById(R.id.tvSure));
        assertTrue(linkScreen.isFinishing());
        AppHost.idle(100);
        assertFalse("no release figures before it is published", AppHost.seen(list.getChildAt(0).findViewById(R.id.tvTime)));
        assertTrue(AppHost.shown(set).contains(set.getString(R.string.banner_state_pending)));
        // Back with the banner unpublished asks to save or drop it, and the screen stays while it asks
        back(set);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing() && ((TextView) ask.findViewById(android.R.id.message)).getText().toString().contains("未发布"));
        assertFalse("the unpublished banner is kept", set.isFinishing());
        ask.onBackPressed();

        AppHost.tap(set, R.id.tvSet);
        AppHost.waitUntil("the banner is published", 15000, () -> banners(cid).size() == 1);
        JsonObject b = banners(cid).get(0);
        assertEquals(1, b.get("source").getAsInt());
        assertEquals(0, b.get("isDraft").getAsInt());
        assertEquals("http://j50.example/page", b.get("url").getAsString());
        assertTrue(b.getAsJsonObject("cover").get("url").getAsString().contains("/oss/lcpic/" + me.getId() + "/photo/"));
        // with nothing left unpublished, Back closes the screen, and the link events no longer reach it
        back(set);
        CommunityTestHost.closed(set);
        assertFalse("the closed screen is off the event bus", de.greenrobot.event.EventBus.getDefault().isRegistered(set));
        CommunityHomeActivity home = CommunityTestHost.home(me, "J50 Topaz Club");
        AppHost.waitUntil("the banner on the community home", 10000,
                () -> home.findViewById(R.id.layoutBanner).getVisibility() == android.view.View.VISIBLE);
        // a tap on it counts as a hit, shown on its row in the president's banner settings
        ViewPager pages = ((com.youth.banner.Banner) home.findViewById(R.id.layoutBanner)).getViewPager();
        AppHost.waitUntil("the banner picture", 10000, () -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        AppHost.tap(pages.getChildAt(0));
        AppHost.requestsAnswered();

        SetBannerActivity again = homeSlot(me, "J50 Topaz Club");
        RecyclerView shown = (RecyclerView) again.findViewById(R.id.recyclerView);
        AppHost.waitUntil("the published banner", 10000, () -> shown.getChildCount() == 1);
        TextView hits = (TextView) shown.getChildAt(0).findViewById(R.id.tvHits);
        assertTrue(hits.isShown());
        assertEquals(again.getString(R.string.banner_hits, 1), hits.getText().toString());
        AppHost.tap(shown.getChildAt(0).findViewById(R.id.tv_del));
        CommunityTestHost.confirm();
        AppHost.waitUntil("the banner is deleted", 10000, () -> banners(cid).isEmpty());
    }

    /**
     * The custom page (the link list's 自定义页面): the president picks its picture through its picture spot, then
     * changes his mind and picks another; the preview shows each pick, and the second is the one published;
     * a member taps the banner and the page opened shows its title and that picture.
     */
    @Test
    public void presidentChangesTheCustomPagePicture() throws Exception {
        User me = AppHost.signIn("13700500002", "j50page");
        CommunityTestHost.create(me, "J50 Opal Club", R.id.layoutAnybody);
        int cid = CommunityTestHost.community("J50 Opal Club").get("id").getAsInt();
        SetBannerActivity set = homeSlot(me, "J50 Opal Club");
        Activity linkScreen = newBannerLinks(set);
        CommunityTestHost.tapText(linkScreen.getWindow().getDecorView(), "自定义页面");
        Activity page = AdminTestHost.next(linkScreen);
        assertEquals(SetBannerCustomLinkActivity.class, page.getClass());
        AppHost.assertHeading(page);
        pickAndPreview(page, 8, 3);
        java.io.File second = pickAndPreview(page, 3, 8);
        ((EditText) page.findViewById(R.id.editTitle)).setText("J50 spring print fair");
        AppHost.tap(((TitleBar) page.findViewById(R.id.titleBar)).getRightTitleView());
        AppHost.waitUntil("the custom page is saved", 15000, page::isFinishing);
        AdminTestHost.returnTo(linkScreen, page);
        assertTrue(linkScreen.isFinishing());
        AppHost.tap(set, R.id.tvSet);
        AppHost.waitUntil("the banner is published", 15000, () -> banners(cid).size() == 1);
        JsonObject h5 = banners(cid).get(0).getAsJsonObject("h5Info");
        assertEquals("J50 spring print fair", h5.get("title").getAsString());
        String pic = h5.getAsJsonObject("pic").get("url").getAsString();
        assertTrue("the second pick saved: " + h5, pic.endsWith(second.getName()));
        // a member taps it on the community home: the custom page opens as a web page with its title and picture
        User member = AppHost.signIn("13700500003", "j50member");
        CommunityTestHost.join(member, "J50 Opal Club");
        CommunityHomeActivity home = CommunityTestHost.home(member, "J50 Opal Club");
        ViewPager pages = ((com.youth.banner.Banner) home.findViewById(R.id.layoutBanner)).getViewPager();
        AppHost.waitUntil("the banner picture", 10000, () -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        AppHost.tap(pages.getChildAt(0));
        Intent opened = AppHost.nextStarted(home, 5000);
        assertTrue("the banner opens a page", opened != null);
        WebView web = (WebView) AppHost.open(opened).findViewById(R.id.webview);
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppHost.server().getUrl().replaceAll("/api/.*$", "/")));
        String html = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("J50 spring print fair</h1>") && html.contains("<img id=\"pic\" src=\"" + pic + "\""));
    }

    /**
     * Publishing while a banner has no picture names that banner and publishes nothing. Saving on Back
     * drops a banner without a picture, and the list shows so at once, even when the save does not get
     * through. Given their pictures, the banners are published.
     */
    @Test
    public void aBannerWithoutPicture() throws Exception {
        User me = AppHost.signIn("13700500004", "j50blank");
        CommunityTestHost.create(me, "J50 Beryl Club", R.id.layoutAnybody);
        int cid = CommunityTestHost.community("J50 Beryl Club").get("id").getAsInt();
        SetBannerActivity set = homeSlot(me, "J50 Beryl Club");
        RecyclerView list = (RecyclerView) set.findViewById(R.id.recyclerView);
        newBanner(set, 0);
        AppHost.tap(set, R.id.ivRightIcon);
        AppHost.idle(100);
        assertEquals(2, list.getChildCount());
        AppHost.tap(set, R.id.tvSet);
        AppHost.idle(1000);
        assertEquals("2条目没有添加图片", ShadowToast.getTextOfLatestToast());
        assertTrue("nothing is published", banners(cid).isEmpty());
        assertEquals("the banner without a picture stays", 2, list.getChildCount());

        AppHost.lineDown();
        back(set);
        CommunityTestHost.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存");
        AppHost.idle(1000);
        AppHost.server();
        assertFalse("the save did not get through", set.isFinishing());
        assertEquals("the banner without a picture is dropped", 1, list.getChildCount());

        newBanner(set, 1);
        AppHost.tap(set, R.id.tvSet);
        AppHost.waitUntil("both banners are published", 15000, () -> banners(cid).size() == 2);
    }

    /** A new banner in the slot, at the given row, with a picture. */
    private static void newBanner(SetBannerActivity set, int row) throws Exception {
        AppHost.tap(set, R.id.ivRightIcon);
        AppHost.idle(100);
        RecyclerView list = (RecyclerView) set.findViewById(R.id.recyclerView);
        AppHost.tap(list.getChildAt(row).findViewById(R.id.image));
        CommunityTestHost.tapInDialog(set.getString(R.string.photos));
        AppHost.pickAndCrop(set, 8, 3);
        AppHost.waitUntil("the picture is set", 5000, () -> set.findViewById(R.id.tvSet).isEnabled());
    }

    /** The picture spot → Photos → a picture of that size from the phone; the preview shows it, and its 确定 takes it. */
    private static java.io.File pickAndPreview(Activity page, int width, int height) throws Exception {
        AppHost.tap(page, R.id.ivPic);
        CommunityTestHost.tapInDialog(page.getString(R.string.photos));
        java.io.File picture = JcHost.pickFromGallery(page, width, height);
        Dialog preview = ShadowDialog.getLatestDialog();
        ImageView photo = (ImageView) preview.findViewById(R.id.photo);
        AppHost.waitUntil("the preview's picture", 10000, () -> photo.getDrawable() != null);
        assertEquals("the preview shows the picture just picked", width > height,
                photo.getDrawable().getIntrinsicWidth() > photo.getDrawable().getIntrinsicHeight());
        AppHost.tap(((TitleBar) preview.findViewById(R.id.titleBar)).getRightTitleView());
        return picture;
    }

    /** The device's Back key, pressed and let go. */
    private static void back(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.idle(100);
    }

    /** A new banner in the slot, with a picture, and the link list that its 设置跳转 opens. */
    private static Activity newBannerLinks(SetBannerActivity set) throws Exception {
        AppHost.tap(set, R.id.ivRightIcon);
        AppHost.idle(100);
        RecyclerView list = (RecyclerView) set.findViewById(R.id.recyclerView);
        AppHost.tap(list.getChildAt(0).findViewById(R.id.image));
        CommunityTestHost.tapInDialog(set.getString(R.string.photos));
        AppHost.pickAndCrop(set, 8, 3);
        AppHost.waitUntil("the picture is set", 5000, () -> set.findViewById(R.id.tvSet).isEnabled());
        AppHost.tap(list.getChildAt(0).findViewById(R.id.tv_link));
        Intent links = AppHost.nextStarted(set, 2000);
        assertEquals(SetBannerLinkActivity.class.getName(), links.getComponent().getClassName());
        Activity linkScreen = AppHost.open(links);
        AppHost.waitUntil("the link kinds", 10000, () -> AppHost.shown(linkScreen).contains("网页链接"));
        return linkScreen;
    }

    /** The home banner slot, from the manager menu's 社区banner cell. */
    private static SetBannerActivity homeSlot(User president, String community) throws Exception {
        ManagerSettingActivity menu = CommunityTestHost.managerMenu(president, community);
        CommunityTestHost.tapRow(menu, R.id.gridView, "社区banner");
        Intent next = AppHost.nextStarted(menu, 2000);
        assertEquals(SelectBannerActivity.class.getName(), next.getComponent().getClassName());
        Activity slots = AppHost.open(next);
        CommunityTestHost.row(slots, R.id.recyclerView, "社区首页banner");
        RecyclerView rows = slots.findViewById(R.id.recyclerView);
        assertEquals("the three slots", 3, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals("slot row " + i + " shows no blank line (its remark says what it is)", "[]", AppHost.blankTexts(rows.getChildAt(i)).toString());
        }
        AppHost.assertHeading(slots);
        CommunityTestHost.tapRow(slots, R.id.recyclerView, "社区首页banner");
        Intent slot = AppHost.nextStarted(slots, 2000);
        assertEquals(SetBannerActivity.class.getName(), slot.getComponent().getClassName());
        assertEquals(1, slot.getIntExtra("source", 0));
        return (SetBannerActivity) AppHost.open(slot);
    }

    private static List<JsonObject> banners(int cid) {
        return AppHost.server().items("banner").stream()
                .filter(b -> b.has("cid") && b.get("cid").getAsInt() == cid).collect(Collectors.toList());
    }
}
