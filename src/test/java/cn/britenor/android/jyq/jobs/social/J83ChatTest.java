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

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.market.activity.UserCreditInfoActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;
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
        MainActivity main = ShellScreens.launch("13900083001", "j83me");
        AppHost.tap(main, R.id.rl_msg);
        AppHost.waitUntil("the conversation list", 10000, () -> firstList(main.getWindow().getDecorView()) != null);
        YWIMKit kit = ImManager.getInstance().getIMKit();

        // the friend's message, as the IM server pushes it (the IM stand-in's way in)
        kit.getConversationService().receiveMessage(friend.getImAcct(), YWMessageChannel.createTextMessage("j83 hello there"));
        AppHost.waitUntil("the message in the list", 10000, () -> AppHost.shown(main).toString().contains("j83 hello there"));
        assertTrue("the partner's name", AppHost.shown(main).contains("j83friend"));

        ShellScreens.tapRow(main, "j83 hello there");
        Intent chat = AppHost.nextStarted(main, 2000);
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

        // the title shows the partner's name and opens their credit page
        AppHost.idle(1000);
        ShellScreens.tapText(page, "j83friend");
        Intent credit = AppHost.nextStarted(page, 2000);
        assertEquals(UserCreditInfoActivity.class.getName(), credit.getComponent().getClassName());
        assertTrue(credit.getExtras().toString().contains(String.valueOf(friend.getId())));
    }

    private static boolean clickHead(android.view.View root) {
        if (root instanceof android.widget.ImageView && root.hasOnClickListeners()) {
            AppHost.tap(root);
            return true;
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
