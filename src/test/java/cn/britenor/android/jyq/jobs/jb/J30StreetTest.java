package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.SelectTransationTypeActivity;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.businessModel.moment.activity.SpecificMomentActivity;
import cn.britenor.android.jyq.widget.title.TitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: the trading street lists new posts and home counts those not yet seen; choosing "sell" opens the thread editor for a sell post (dType 38). */
@RunWith(RobolectricTestRunner.class)
public class J30StreetTest {

    @Before
    public void setUp() {
        JbUsers.signIn("jb30 trader");
    }

    @Test
    public void streetOpensAndSellOpensTheEditor() throws Exception {
        android.app.Activity street = JbUsers.streetFromHome();
        assertTrue(AppHost.shown(street).contains("最新发布"));

        // the trading list opens from a server link only (no screen of the app starts it)
        SpecificMomentActivity trading = (SpecificMomentActivity) JbUsers.link("mobase://SpecificMomentActivity");
        SelectTransationTypeActivity chooser = (SelectTransationTypeActivity) JbUsers.follow(trading,
                ((TitleBar) trading.findViewById(R.id.titleBar)).getRightTitleView());
        AppHost.tap(chooser, R.id.layout_sell);
        Intent editor = AppHost.nextStarted(chooser, 2000);
        assertEquals(PublishMomentActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(38, editor.getIntExtra("dType", 0));
        assertTrue(chooser.isFinishing());
    }

    /** Another trader's two new street posts: home's 步行街 badge counts them until the user opens the street, which lists them (newest first). */
    @Test
    public void streetListsNewPostsAndHomeCountsTheUnseen() throws Exception {
        User buyer = JbUsers.signIn("jb30 buyer");
        JbUsers.streetFromHome();
        AppHost.waitUntil("the street looked at", 15000, () -> seen(buyer));

        JbUsers.signIn("jb30 seller");
        android.app.Activity sellersStreet = JbUsers.streetFromHome();
        for (String text : new String[]{"jb30 a brass compass", "jb30 an old sextant"}) {
            AppHost.enableClicks();
            AppHost.tap(sellersStreet, R.id.tv_button);
            PublishMomentActivity editor = (PublishMomentActivity) J19SearchTest.openNext(sellersStreet);
            ((EditText) editor.findViewById(R.id.etContent)).setText(text);
            AppHost.tap(editor, R.id.tv_button);
            AppHost.waitUntil("the post stored", 15000, () -> AppHost.server().items("dynamic").toString().contains(text));
        }

        JbUsers.back(buyer);
        MainActivity home = JbUsers.launch();
        AppHost.waitUntil("the badge", 15000, () -> "2".equals(badge(home)));
        android.app.Activity street = JbUsers.followText(home, "\u6b65\u884c\u8857");
        AppHost.waitUntil("the newest post on top", 15000, () -> AppHost.shown(street).toString().contains("jb30 an old sextant"));
        MainActivity again = JbUsers.launch();
        AppHost.waitUntil("the menu", 15000, () -> AppHost.shown(again).contains("\u6b65\u884c\u8857"));
        assertEquals(null, badge(again));
    }

    private static boolean seen(User user) {
        return AppHost.server().items("user").stream().anyMatch(u -> u.get("id").getAsInt() == user.getId() && u.has("streetSeen"));
    }

    /** The new-post badge of the first menu item (步行街), null when hidden. */
    private static String badge(MainActivity home) {
        TextView count = (TextView) home.findViewById(R.id.tvNewDataCount);
        return count == null || count.getVisibility() != android.view.View.VISIBLE ? null : count.getText().toString();
    }
}
