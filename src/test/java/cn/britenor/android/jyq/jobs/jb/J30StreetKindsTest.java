/*
 * Checks that the trading street and home's new-post badge take in only street posts. The buyer
 * first opens the street, so the server records streetSeen for her. A seller then posts two street
 * posts and a suggestion, and back as the buyer the badge must read 2. The street then lists the
 * compass and the buy post but not the suggestion.
 */
package cn.britenor.android.jyq.jobs.jb;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.jobs.shell.ShellScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J30: the trading street and its home badge take street posts only (a suggestion is neither listed nor counted). */
@RunWith(RobolectricTestRunner.class)
public class J30StreetKindsTest {

    @Test
    public void onlyStreetPostsAreListedAndCounted() throws Exception {
        User buyer = JbUsers.signIn("jb30k buyer");
        JbUsers.streetFromHome();
        // The badge counts posts after this mark, so the test waits until the server has stored
        // it.
        AppHost.waitUntil("the street looked at", 15000, () -> AppHost.server().items("user").stream()
                .anyMatch(u -> u.get("id").getAsInt() == buyer.getId() && u.has("streetSeen")));

        JbUsers.signIn("jb30k seller");
        // Each pair is the text and its dType: 30 and 37 are street posts, and 12 is the
        // suggestion that must be neither listed nor counted.
        String[][] posts = {{"jb30k a brass compass", "30"}, {"jb30k please add dark mode", "12"}, {"jb30k wanted: a sextant", "37"}};
        for (String[] p : posts) {
            JbUsers.post(p[0], Integer.parseInt(p[1]));
        }

        JbUsers.back(buyer);
        MainActivity home = JbUsers.launch();
        AppHost.waitUntil("the badge of two street posts", 15000, () -> {
            TextView count = (TextView) home.findViewById(R.id.tvNewDataCount);
            // The badge view may not be inflated or shown yet, so it is null-checked and must be
            // visible before its text "2" is compared.
            return count != null && count.isShown() && "2".contentEquals(count.getText());
        });
        android.app.Activity street = JbUsers.followText(home, "\u6b65\u884c\u8857");
        AppHost.waitUntil("the street posts", 15000, () -> AppHost.shown(street).toString().contains("jb30k a brass compass"));
        assertFalse(AppHost.shown(street).toString().contains("jb30k please add dark mode"));
        // The buy post is awaited separately, since it can load after the compass.
        AppHost.waitUntil("the buy post", 15000, () -> AppHost.shown(street).toString().contains("jb30k wanted: a sextant"));

        // the buy post's row (a post row) shows its like, comment and follow marks
        assertEquals("index_user_like jyou_comment_icon_normal icon_attention_add",
                ShellScreens.postMarks(ShellScreens.row(street.getWindow().getDecorView(), "jb30k wanted: a sextant")));

        // These are layout placeholder texts and images that a bound street page must not show.
        for (String part : new String[] {"Street desc", "[image iv_button]", "Showall content", "Like", "[image iv_is_top]", "[image ivPrizeLevel]"}) {
            assertFalse("the street shows " + part, AppHost.shown(street).contains(part));
        }
    }
}
