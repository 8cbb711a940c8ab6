package cn.britenor.android.jyq.jobs.jc;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.moment.activity.TopicActivity;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.businessModel.wishlist.request.CancelWishRequest;
import cn.britenor.android.jyq.businessModel.wishlist.request.SaveWishRequest;

import static org.junit.Assert.assertFalse;

/** J92: the ranking's tabs list the wishes waiting and those come true apart. */
@RunWith(RobolectricTestRunner.class)
public class J92RankingTabsTest {

    private static void wish(String airline) {
        Wish w = new Wish();
        w.setCompanyName(airline);
        w.setAirplaneName("B747");
        SaveWishRequest.saveWish(w, "", null).sendRequest();
        AppHost.requestsAnswered();
    }

    @Test
    public void eachTabListsItsOwnWishes() {
        AppHost.signIn("13560092001", "j92twisher");
        wish("j92t Waiting Air");
        wish("j92t Dream Air");
        int dream = AppHost.server().items("wish").stream().filter(w -> w.toString().contains("j92t Dream Air"))
                .findFirst().get().get("id").getAsInt();
        CancelWishRequest.cancelWish(dream, null).sendRequest();
        AppHost.requestsAnswered();

        TopicActivity ranking = AppHost.start(TopicActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class)
                .putExtra(TopicActivity.KEY_INDEX_ID, 103));
        JcHost.waitShows(ranking, "j92t Waiting Air");
        assertFalse("a wish come true is not waiting", JcHost.shows(ranking, "j92t Dream Air"));
        AppHost.tap(ranking, R.id.tvCameTrue);
        AppHost.waitUntil("the wishes come true", 10000, () -> JcHost.shows(ranking, "j92t Dream Air")
                && !JcHost.shows(ranking, "j92t Waiting Air"));
    }
}
