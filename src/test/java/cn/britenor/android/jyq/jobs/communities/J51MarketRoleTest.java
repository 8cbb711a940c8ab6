package cn.britenor.android.jyq.jobs.communities;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.businessModel.market.request.ProductConfigRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;

/** J51: only the president (or an admin) opens the community's market; a plain member's request is refused. */
@RunWith(RobolectricTestRunner.class)
public class J51MarketRoleTest {

    private static int open(int cid) {
        return AppHost.server().items("community").stream().filter(c -> c.get("id").getAsInt() == cid).findFirst().get()
                .has("isMarketOpen") ? 1 : 0;
    }

    @Test
    public void aPlainMemberCannotOpenTheMarket() throws Exception {
        User chief = AppHost.signIn("13560051001", "j51rchief");
        JsonObject club = CommunityTestHost.community("J51R Stamp Market", 1, chief.getId());
        CommunityTestHost.member(club, chief, 1, 3);
        int cid = club.get("id").getAsInt();
        CommunityTestHost.signIn("13560051002", "j51rmember");
        CommunityTestHost.join("J51R Stamp Market");
        CommunityTestHost.home("J51R Stamp Market");

        // what MarketOpenActivity sends at its last step: all members may sell
        ProductConfigRequest.sendProductConfig(3, 1, 1, "", 2, "[]", null).sendRequest();
        AppHost.requestsAnswered();
        assertEquals("refused to a plain member", 0, open(cid));

        UserPreference.saveUser(chief);
        CommunityTestHost.home("J51R Stamp Market");
        ProductConfigRequest.sendProductConfig(3, 1, 1, "", 2, "[]", null).sendRequest();
        AppHost.requestsAnswered();
        assertEquals(1, open(cid));
    }
}
