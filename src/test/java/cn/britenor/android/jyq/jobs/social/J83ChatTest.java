package cn.britenor.android.jyq.jobs.social;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.kit.chat.ChattingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.im.activity.IMActivity;
import cn.britenor.android.jyq.im.helper.ImManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J83: a message from another account shows in my conversation list, and opens the 1:1 chat with them, where their head opens their home page. */
@RunWith(RobolectricTestRunner.class)
public class J83ChatTest {

    @Before
    public void setUp() {
        AppHost.server();
    }

    private static ListView firstList(android.view.View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = firstList(g.getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void aReceivedMessageShowsAndOpensTheChat() throws Exception {
        User friend = AppHost.signIn("13900083002", "j83friend");
        User me = AppHost.signIn("13900083001", "j83me");
        // the IM login that follows the app's sign-in
        ImManager.getInstance().login(me.getImAcct(), me.getImPwd(), null);
        YWIMKit kit = ImManager.getInstance().getIMKit();
        IMActivity im = AppHost.start(IMActivity.class, new Intent(RuntimeEnvironment.getApplication(), IMActivity.class));
        AppHost.waitUntil("the conversation list", 10000, () -> firstList(im.getWindow().getDecorView()) != null);

        kit.getConversationService().receiveMessage(friend.getImAcct(), YWMessageChannel.createTextMessage("j83 hello there"));
        AppHost.waitUntil("the message in the list", 10000, () -> AppHost.shown(im).toString().contains("j83 hello there"));

        ListView list = firstList(im.getWindow().getDecorView());
        int row = 0;
        java.util.ArrayList<android.view.View> hit = new java.util.ArrayList<>();
        while (hit.isEmpty()) {
            list.getChildAt(row++).findViewsWithText(hit, "j83 hello there", android.view.View.FIND_VIEWS_WITH_TEXT);
        }
        row--;
        list.performItemClick(list.getChildAt(row), row, row);
        Intent chat = AppHost.nextStarted(im, 2000);
        assertNotNull(chat);
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(friend.getImAcct(), chat.getStringExtra(ChattingActivity.EXTRA_USER_ID));
        Activity page = AppHost.open(chat);
        AppHost.waitUntil("the chat", 10000, () -> AppHost.shown(page).toString().contains("j83 hello there"));
        assertTrue(page instanceof ChattingActivity);
        // the partner's head opens their home page: the user id after the "_" of their IM account
        clickHead(firstList(page.getWindow().getDecorView()));
        Intent home = AppHost.nextStarted(page, 2000);
        assertEquals(HomePageNewActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getExtras().toString().contains(String.valueOf(friend.getId())));
    }

    private static boolean clickHead(android.view.View root) {
        if (root instanceof android.widget.ImageView && root.hasOnClickListeners()) {
            return root.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (clickHead(((android.view.ViewGroup) root).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
