package cn.britenor.android.jyq.jobs.characters;

import android.app.Activity;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterHomePageActivity;
import cn.britenor.android.jyq.businessModel.character.activity.EditAboutMeActivity;
import cn.britenor.android.jyq.businessModel.character.activity.MyAcquaintanceActivity;
import cn.britenor.android.jyq.businessModel.character.api.UserUpdateRequest;
import cn.britenor.android.jyq.businessModel.character.dialog.DialogRenshi;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityAdvancedSettingActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.admin.AdminTestHost;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
import cn.britenor.android.jyq.response.NoDataResponse;

import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.next;
import static cn.britenor.android.jyq.jobs.admin.AdminTestHost.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J91: the character directory of a community lists the certified personages by name and finds one, whom the user asks to get acquainted with; a personage writes his
 * about-me on his page; its ad list holds the personages' ads only.
 */
@RunWith(RobolectricTestRunner.class)
public class J91CharacterSearchTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    /** The user's personage as the platform passed it (auditState 4): no screen of the app passes one; id 0 a new one. */
    private static void passedPersonage(int id, int uid, String name, String title) {
        AppHost.server().seed("character", "{\"id\":" + id + ",\"uid\":" + uid + ",\"userName\":\"" + name + "\",\"personageType\":2,\"orgName\":\""
                + title + "\",\"orgTitle\":\"Curator\",\"remark\":\"" + name + " keeps stamps\",\"auditState\":4}");
    }

    @Test
    public void findsAPersonageAndAsksToGetAcquainted() throws Exception {
        AdminTestHost.logIn("13709100009", "j91curator", "\"isPersonage\":1");     // a personage's account, as the platform flags it
        User curator = cn.britenor.android.jyq.preferences.UserPreference.getCachedUser();
        User visitor = AppHost.signIn("13709100001", "j91visitor");
        // the personage's record bears the visitor's user id as its own (ids of two tables meet): no row may be read as the visitor
        passedPersonage(visitor.getId(), curator.getId(), "j91curator", "J91 Stamp Museum");
        // getting acquainted needs a real-name identity, here one that the platform passed
        AppHost.server().seed("identity", "{\"uid\":" + visitor.getId() + ",\"name\":\"J91 Visitor\",\"auditState\":3}");
        AdminTestHost.community(visitor, "J91 circle");

        // Community tab → his community → its members' (character) tab → search
        MainActivity main = ShellScreens.launch(null, null);
        Activity home = directory(main, "J91 circle");
        AppHost.waitUntil("the directory", 10000, () -> AdminTestHost.shown(home, R.id.tvSearch) != null);
        // the header offers the visitor, no personage, the certification
        AppHost.waitUntil("the certify button", 10000, () -> AdminTestHost.shown(home, R.id.tvRenzheng) != null);
        assertEquals("人物认证", ((android.widget.TextView) AdminTestHost.shown(home, R.id.tvRenzheng)).getText().toString());
        // its rows: each personage by name with his title; the visitor, no personage, may not publish an ad
        AppHost.waitUntil("the curator's row", 10000, () -> AppHost.shown(home).containsAll(java.util.Arrays.asList("j91curator", "Curator")));
        AppHost.tap(AdminTestHost.shown(home, R.id.layout_hezuo));
        Activity ads = next(home);
        AppHost.noTitleButton(ads);
        AppHost.tap(ads, R.id.tv_button);
        AppHost.waitUntil("the refusal", 5000, () -> "认证为人物才能发布".equals(ShadowToast.getTextOfLatestToast()));
        ads.finish();
        AppHost.tap(AdminTestHost.shown(home, R.id.tvSearch));
        Activity history = next(home);
        EditText box = (EditText) history.findViewById(R.id.editShearch);
        box.setText("j91curator");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity search = next(history);
        assertEquals("Search characters by name", ((EditText) search.findViewById(R.id.editShearch)).getHint().toString());
        AppHost.waitUntil("the personage", 10000, () -> AppHost.shown(search).contains("Curator"));

        tapText(search, search.getString(R.string.realize_renshi));
        AppHost.waitUntil("the greeting dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof DialogRenshi);
        Dialog greet = ShadowDialog.getLatestDialog();
        AppHost.idle(100);
        ((EditText) greet.findViewById(R.id.editContent)).setText("J91 hello");
        AppHost.tap(greet.findViewById(R.id.tvSure));
        AppHost.waitUntil("the request shows as pending", 10000,
                () -> AppHost.shown(search).contains(search.getString(R.string.realize_renshi_ing)));
        // the curator's character messages hold what the visitor typed
        assertTrue(AppHost.server().items("charMessage").toString().contains("J91 hello"));

        // the curator agrees, as his character messages' Agree sends it
        AdminTestHost.as(curator, (AdminTestHost.Answer<NoDataResponse> a) -> UserUpdateRequest.setRemoved(visitor.getId(), 0, a));
        // Mine → acquaintances
        AppHost.tap(main, R.id.iv_mine);
        AppHost.idle(300);
        Activity mine = ShellScreens.follow(main, R.id.tvMyCharacerFriends);
        assertEquals(MyAcquaintanceActivity.class, mine.getClass());
        AppHost.waitUntil("my acquaintances", 10000, () -> AppHost.shown(mine).contains("j91curator"));
        assertEquals("his title", "Curator", ((android.widget.TextView) cn.britenor.android.jyq.jobs.market.MarketTestHost.inRow(mine, "j91curator", R.id.tvCharacterTitle)).getText().toString());
        assertFalse(AppHost.shown(mine).contains("j91visitor"));
        AppHost.noTitleButton(mine);
    }

    @Test
    public void aPersonageWritesAboutHimselfOnHisPage() throws Exception {
        // a passed personage's account carries the platform's isPersonage flag, which shows Mine → My character page
        MainActivity main = (MainActivity) AdminTestHost.logIn("13709100011", "j91star", "\"isPersonage\":1");
        int star = AdminTestHost.newest("user", "mobile", "13709100011");
        passedPersonage(0, star, "j91star", "J91 Coin Museum");
        AppHost.tap(main, R.id.iv_mine);
        AppHost.idle(300);
        Activity page = ShellScreens.follow(main, R.id.tvMyCharacterPage);
        assertEquals(CharacterHomePageActivity.class, page.getClass());
        AppHost.waitUntil("the character page", 10000, () -> AppHost.shown(page).contains("J91 Coin Museum Curator"));
        assertEquals("his personage's type", "设计师", ((android.widget.TextView) cn.britenor.android.jyq.jobs.market.MarketTestHost.inRow(page,
                "J91 Coin Museum Curator", R.id.tvTitle)).getText().toString());
        AppHost.tap(page, R.id.ivEditMyInfo);
        Activity about = next(page);
        assertEquals(EditAboutMeActivity.class, about.getClass());
        AppHost.noTitleButton(about);
        ((EditText) about.findViewById(R.id.etContent)).setText("J91: I curate ancient coins since 1999");
        AppHost.tap(about, R.id.tv_button);
        AdminTestHost.backTo(page, about);
        AppHost.waitUntil("the page shows it", 10000, () -> AppHost.shown(page).contains("J91: I curate ancient coins since 1999"));
    }

    /** A personage's ad, published from the character directory's ad list, is listed there; his ordinary post is not. */
    @Test
    public void theAdListHoldsAdsOnly() throws Exception {
        MainActivity main = (MainActivity) AdminTestHost.logIn("13709100021", "j91adman", "\"isPersonage\":1");
        User adman = cn.britenor.android.jyq.preferences.UserPreference.getCachedUser();
        passedPersonage(0, adman.getId(), "j91adman", "J91 Ad House");
        AdminTestHost.community(adman, "J91 ad circle");
        AdminTestHost.post(adman, "J91 ordinary post", null, 0);
        Activity home = directory(main, "J91 ad circle");
        AppHost.waitUntil("the ad entry", 10000, () -> AdminTestHost.shown(home, R.id.layout_hezuo) != null);
        AppHost.tap(AdminTestHost.shown(home, R.id.layout_hezuo));
        Activity ads = next(home);
        AppHost.tap(ads, R.id.tv_button);
        Activity publish = next(ads);
        ((EditText) publish.findViewById(R.id.etContent)).setText("J91 buying Roman coins");
        AppHost.tap(publish, R.id.tv_button);
        AppHost.waitUntil("the ad published", 10000, () -> AppHost.server().items("dynamic").toString().contains("J91 buying Roman coins"));
        AdminTestHost.backTo(ads, publish);
        ads.finish();
        AppHost.tap(AdminTestHost.shown(home, R.id.layout_hezuo));
        Activity again = next(home);
        AppHost.waitUntil("the ad listed", 10000, () -> AppHost.shown(again).toString().contains("J91 buying Roman coins"));
        assertFalse("no ordinary post", AppHost.shown(again).toString().contains("J91 ordinary post"));
        again.finish();

        // the directory's header counts the ads and tells the personage his certification passed, until he takes note of it
        long adCount = AppHost.server().items("dynamic").stream().filter(d -> d.has("dType") && d.get("dType").getAsInt() == 44).count();
        Activity header = directory(main, "J91 ad circle");
        AppHost.waitUntil("the ad count", 10000, () -> AppHost.shown(header).contains(adCount + "条"));
        AppHost.tap(AdminTestHost.shown(header, R.id.tvState));
        assertEquals(CommunityAdvancedSettingActivity.class, next(header).getClass());
        AppHost.requestsAnswered();
        Activity noted = directory(main, "J91 ad circle");
        AppHost.waitUntil("the header", 10000, () -> AppHost.shown(noted).contains(adCount + "条"));
        assertEquals(null, AdminTestHost.shown(noted, R.id.tvState));
    }

    /**
     * A personage's page lists his posts as it opens (Mine → My character page), and the page of one with none, opened from the
     * community's 社员 directory, says so. The app's calls are answered one at a time, in the order it sends them, as a slow line answers them.
     */
    @Test
    public void aCharactersPageListsHisPostsAsItOpens() throws Exception {
        MainActivity main = (MainActivity) AdminTestHost.logIn("13709100031", "j91writer", "\"isPersonage\":1");
        User writer = cn.britenor.android.jyq.preferences.UserPreference.getCachedUser();
        passedPersonage(0, writer.getId(), "j91writer", "J91 Print House");
        AdminTestHost.post(writer, "J91 first post", null, 0);
        AdminTestHost.post(writer, "J91 second post", null, 0);
        AdminTestHost.community(writer, "J91 post circle");
        // another personage, with no posts: his account made at his sign-up, his personage passed by the platform
        AppHost.server().addUser("13709100032", "secret", "j91quiet");
        int quiet = AdminTestHost.newest("user", "mobile", "13709100032");
        passedPersonage(0, quiet, "j91quiet", "J91 Quiet Hall");
        AppHost.oneAtATime(true);
        try {
            AppHost.tap(main, R.id.iv_mine);
            AppHost.idle(300);
            Activity own = ShellScreens.follow(main, R.id.tvMyCharacterPage);
            AppHost.requestsAnswered();
            java.util.List<String> his = posts(own);
            assertTrue("his posts at the first opening: " + his, his.containsAll(java.util.Arrays.asList("J91 first post", "J91 second post")));
            Activity home = directory(main, "J91 post circle");
            AppHost.waitUntil("the quiet personage's row", 10000, () -> AppHost.shown(home).contains("j91quiet"));
            tapText(home, "j91quiet");
            Activity page = next(home);
            AppHost.requestsAnswered();
            java.util.List<String> none = posts(page);
            assertTrue("his page says he has no posts: " + none, none.contains(page.getString(R.string.no_data)));
        } finally {
            AppHost.oneAtATime(false);
        }
    }

    /** What a character's page shows with its list scrolled past the header to the end, as a finger scrolls to the posts. */
    private static java.util.List<String> posts(Activity page) {
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) page.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle(20);
        return AppHost.shown(page);
    }

    /** Community tab → the community → its members' (character) tab: the community's home on that tab. */
    private static Activity directory(MainActivity main, String community) throws Exception {
        AppHost.tap(main, R.id.iv_community);
        AppHost.waitUntil("his community", 10000, () -> AdminTestHost.shows(main, community));
        ShellScreens.tapRow(main, community);
        Activity home = next(main);
        AppHost.idle(300);
        tapText(home, "社员");
        return home;
    }
}
