/*
 * Checks on the server that the market-open request only takes effect for the president. The same
 * product-config request is sent twice: first just after a plain member opens the community's
 * home, which leaves isMarketOpen at 0, then just after the president does, which sets it to 1.
 * The open helper reads that flag from the test server's community records.
 */
package cn.britenor.android.jyq.jobs.communities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.request.ProductConfigRequest;
import cn.britenor.android.jyq.entity.User;

import static org.junit.Assert.assertEquals;

/** J51: only the president (or an admin) opens the community's market; a plain member's request is refused. */
@RunWith(RobolectricTestRunner.class)
public class J51MarketRoleTest {

    private static int open(int cid) {
        // findFirst().get() throws if no community has this id, and getAsInt fails if the record
        // has no isMarketOpen.
        return AppHost.server().items("community").stream().filter(c -> c.get("id").getAsInt() == cid).findFirst().get()
                .get("isMarketOpen").getAsInt();
    }

    @Test
    public void aPlainMemberCannotOpenTheMarket() throws Exception {
        User chief = AppHost.signIn("13560051001", "j51rchief");
        User member = AppHost.signIn("13560051002", "j51rmember");
        CommunityTestHost.create(chief, "J51R Stamp Market", R.id.layoutAnybody);
        CommunityTestHost.join(member, "J51R Stamp Market");
        int cid = CommunityTestHost.community("J51R Stamp Market").get("id").getAsInt();
        // The two attempts below differ only in who opened the community's home last.
        CommunityTestHost.home(member, "J51R Stamp Market");

        // what MarketOpenActivity sends at its last step: all members may sell
        ProductConfigRequest.sendProductConfig(3, 1, 1, "", 2, "[]", null).sendRequest();
        // The answer must arrive before the flag is read, so a 0 means refused rather than not yet
        // handled.
        AppHost.requestsAnswered();
        assertEquals("refused to a plain member", 0, open(cid));

        CommunityTestHost.home(chief, "J51R Stamp Market");
        ProductConfigRequest.sendProductConfig(3, 1, 1, "", 2, "[]", null).sendRequest();
        AppHost.requestsAnswered();
        assertEquals(1, open(cid));
    }
}
