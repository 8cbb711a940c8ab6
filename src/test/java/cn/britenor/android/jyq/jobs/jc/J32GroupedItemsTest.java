package cn.britenor.android.jyq.jobs.jc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.baby.activity.MyContinentBabyActivity2;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertFalse;

/** J32: a continent's page shows a user's items grouped by country, mine or another user's. */
@RunWith(RobolectricTestRunner.class)
public class J32GroupedItemsTest {

    @Test
    public void aContinentShowsTheUsersItemsUnderTheirCountry() throws Exception {
        User other = AppHost.signIn("13932000003", "j32other");
        AppHost.server().seed("treasure", "{\"uid\":" + other.getId() + ",\"modelName\":\"j32 Dakota of another\","
                + "\"continentId\":3201,\"continentName\":\"j32 Europe\",\"countryId\":3211,\"countryName\":\"j32 Italy\"}");
        User me = AppHost.signIn("13932000002", "j32grouper");
        AppHost.server().seed("treasure", "{\"uid\":" + me.getId() + ",\"modelName\":\"j32 Spitfire\","
                + "\"continentId\":3201,\"continentName\":\"j32 Europe\",\"countryId\":3212,\"countryName\":\"j32 Britain\"}");

        MyContinentBabyActivity2 mine = (MyContinentBabyActivity2) AppHost.open(
                MyContinentBabyActivity2.openActivity(RuntimeEnvironment.getApplication(), me.getId(), 3201, 0));
        JcHost.waitShows(mine, "j32 Britain  (1)");
        JcHost.waitShows(mine, "j32 Spitfire");
        JcHost.waitShows(mine, "j32 Europe   1");
        assertFalse(JcHost.shows(mine, "j32 Dakota of another"));

        MyContinentBabyActivity2 theirs = (MyContinentBabyActivity2) AppHost.open(
                MyContinentBabyActivity2.openActivity(RuntimeEnvironment.getApplication(), other.getId(), 3201, 0));
        JcHost.waitShows(theirs, "j32 Italy  (1)");
        JcHost.waitShows(theirs, "j32 Dakota of another");
        assertFalse(JcHost.shows(theirs, "j32 Spitfire"));
    }
}
