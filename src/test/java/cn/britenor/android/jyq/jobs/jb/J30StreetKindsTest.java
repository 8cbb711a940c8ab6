package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.businessModel.community.activity.StreetActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertFalse;

/** J30: the trading street and its home badge take street posts only (a suggestion is neither listed nor counted). */
@RunWith(RobolectricTestRunner.class)
public class J30StreetKindsTest {

    @Test
    public void onlyStreetPostsAreListedAndCounted() {
        User buyer = JbUsers.signIn("jb30k buyer");
        AppHost.start(StreetActivity.class, new Intent());
        AppHost.waitUntil("the street looked at", 15000, () -> AppHost.server().items("user").stream()
                .anyMatch(u -> u.get("id").getAsInt() == buyer.getId() && u.has("streetSeen")));

        JbUsers.signIn("jb30k seller");
        String[][] posts = {{"jb30k a brass compass", "30"}, {"jb30k please add dark mode", "12"}, {"jb30k wanted: a sextant", "37"}};
        for (String[] p : posts) {
            LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, 0, "", p[0], new ArrayList<>(), null,
                    Integer.parseInt(p[1]), null).sendRequest();
            AppHost.requestsAnswered();
        }

        UserPreference.saveUser(buyer);
        MainActivity home = AppHost.start(MainActivity.class, new Intent());
        AppHost.waitUntil("the badge of two street posts", 15000, () -> {
            TextView count = (TextView) home.findViewById(R.id.tvNewDataCount);
            return count != null && count.isShown() && "2".contentEquals(count.getText());
        });
        StreetActivity street = AppHost.start(StreetActivity.class, new Intent());
        AppHost.waitUntil("the street posts", 15000, () -> AppHost.shown(street).toString().contains("jb30k a brass compass"));
        assertFalse(AppHost.shown(street).toString().contains("jb30k please add dark mode"));
    }
}
