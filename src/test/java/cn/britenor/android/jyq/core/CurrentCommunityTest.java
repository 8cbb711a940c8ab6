/*
 * Switches the signed-in user through UserPreference and reads AppCache's current community after
 * each switch: set for user 77011, absent for 77012, back again for 77011, and cleared by passing
 * null. PreferenceStore's circle ids are checked to follow the current community's id.
 */
package cn.britenor.android.jyq.core;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;

/**
 * The community a user is in (AppCache): kept per signed-in user, with the id-0 placeholder for a
 * user who has none, and its id becoming the circle ids every request sends.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentCommunityTest {

    @After
    public void tearDown() {
        UserPreference.clearUser();
    }

    private static User user(int id) {
        // The user is built from JSON with Gson, and its nickname and token are derived from the
        // id, so each id gives a distinct user.
        return new Gson().fromJson("{\"id\":" + id + ",\"nickname\":\"ht-" + id + "\",\"token\":\"t" + id + "\"}", User.class);
    }

    @Test
    public void theCurrentCommunityIsKeptPerUser() {
        UserPreference.saveUser(user(77011));
        Community club = new Community();
        club.setId(7703);
        club.setTitle("HT flyers");
        AppCache.getInstance().setCurrentCommunity(club);
        assertEquals(7703, AppCache.getInstance().getCurrentCommunity().getId());
        assertEquals("HT flyers", AppCache.getInstance().getCurrentCommunity().getTitle());
        assertEquals(Arrays.asList(7703), PreferenceStore.getCurrentCircleIds());

        UserPreference.saveUser(user(77012));
        // A user with no community gets a placeholder with id 0 and an empty title instead of
        // null, so its getters can be called directly.
        assertEquals("another user has none yet", 0, AppCache.getInstance().getCurrentCommunity().getId());
        assertEquals("", AppCache.getInstance().getCurrentCommunity().getTitle());

        UserPreference.saveUser(user(77011));
        assertEquals(7703, AppCache.getInstance().getCurrentCommunity().getId());

        // Passing null clears the community; the circle id list then becomes empty rather than
        // holding the placeholder's 0.
        AppCache.getInstance().setCurrentCommunityAndSync(null, true);
        assertEquals(0, AppCache.getInstance().getCurrentCommunity().getId());
        assertEquals("no circle ids after leaving", 0, PreferenceStore.getCurrentCircleIds().size());
    }
}
