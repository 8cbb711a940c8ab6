package cn.britenor.android.jyq.jobs.jc;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.modelShop.activity.ModelShopDetailsActivity;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J93: the model-shop directory lists another collector's shops, by country too; a shop's details, marking it bought
 * or been there (and taking the mark back), recommending it, which the directory counts.
 */
@RunWith(RobolectricTestRunner.class)
public class J93ModelShopTest {

    @Test
    public void aShopIsFoundByCountryMarkedAndRecommended() throws Exception {
        AppHost.signIn("13993000005", "j93owner");
        JcHost.addShop("j93 Scale Corner", "United States", "j93 1 Main St");
        JcHost.addShop("j93 Pekin Models", "中国", "j93 2 Chang'an Ave", "北京市", "北京市", "朝阳区");
        assertTrue("the district picked", AppHost.server().items("shop").stream().anyMatch(
                s -> s.toString().contains("j93 Pekin Models") && s.get("sdList").toString().contains("朝阳区")));

        AppHost.signIn("13993000001", "j93visitor");
        Activity directory = JcHost.menu(JcHost.home(), "模范店面");
        JcHost.waitListShows(directory, R.id.recyclerView, "j93 Scale Corner");
        assertEquals("its type", "实体店", ((TextView) JcHost.inRow(directory, "j93 Scale Corner", R.id.tvShopType)).getText().toString());
        assertEquals("its city", "北京市", ((TextView) JcHost.inRow(directory, "j93 Pekin Models", R.id.tvLocation)).getText().toString().trim());
        assertEquals("a country's English name", "China", ((TextView) JcHost.inRow(directory, "中国", R.id.tvEnName)).getText().toString());
        AppHost.noTitleButton(directory);
        AppHost.assertRowDatedToday(directory.findViewById(R.id.recyclerView), "j93 Scale Corner");
        // the directory's head: the countries with shops, the way into the shops of a country
        JcHost.clickInRow(directory, "United States", R.id.rlPic);
        Activity byCountry = AppHost.open(AppHost.nextStarted(directory, 3000));
        JcHost.waitShows(byCountry, "j93 Scale Corner");
        AppHost.assertNoOverlap(directory);
        AppHost.assertNoOverlap(byCountry);
        assertFalse("no title button the list never sets: " + AppHost.shown(byCountry), AppHost.shown(byCountry).toString().contains("Right layout"));
        assertFalse(JcHost.shows(byCountry, "j93 Pekin Models"));

        JcHost.clickInRow(directory, "j93 Scale Corner", R.id.layoutItem);
        ModelShopDetailsActivity details = (ModelShopDetailsActivity) AppHost.open(AppHost.nextStarted(directory, 3000));
        JcHost.waitShows(details, "j93 Scale Corner");
        AppHost.assertNoOverlap(details);
        assertFalse("no title button the page never sets: " + AppHost.shown(details), AppHost.shown(details).toString().contains("Right layout"));
        // no empty marks beside the header's counts (the page's own buttons carry them; the title bar's right slot is left as it is)
        String blanks = AppHost.blankTexts(details.getWindow().getDecorView()).toString();
        assertFalse(blanks, blanks.contains("img:ivBeenThere") || blanks.contains("img:ivBuyed"));
        // "bought" and "been there" are kept with their counts, and "bought" again takes the mark back
        AppHost.tap(details, R.id.layoutBuyed);
        waitCount(details, R.id.tvBuyed, "1");
        AppHost.tap(details, R.id.layoutBeenThere);
        waitCount(details, R.id.tvBeenThere, "1");
        AppHost.tap(details, R.id.layoutBuyed);
        waitCount(details, R.id.tvBuyed, "0");

        // a recommendation is written on its own screen, listed on the page and counted in the directory
        Activity recommend = JcHost.follow(details, R.id.layoutRecommend);
        assertEquals("the recommendation screen shows no blank line", "[]", AppHost.blankTexts(recommend.getWindow().getDecorView()).toString());
        ((EditText) recommend.findViewById(R.id.et_content)).setText("j93 friendly staff, good decals");
        AppHost.tap(recommend, R.id.tv_publish);
        JcHost.waitFinishing(recommend);
        Activity again = JcHost.menu(JcHost.home(), "模范店面");
        JcHost.waitListShows(again, R.id.recyclerView, "j93 Scale Corner");
        AppHost.waitUntil("the recommendation counted", 10000, () -> AppHost.shown(again).toString()
                .matches("(?s).*j93 Scale Corner.*推荐  1.*"));

        // its writer deletes it from the shop's page: gone, and counted no more
        JcHost.clickInRow(again, "j93 Scale Corner", R.id.layoutItem);
        Activity page = AppHost.open(AppHost.nextStarted(again, 3000));
        JcHost.waitListShows(page, R.id.shopCommentList, "j93 friendly staff, good decals");
        AppHost.assertNoUnboundCommentRow(page.findViewById(R.id.shopCommentList));
        JcHost.deleteComment(page, "j93 friendly staff, good decals");
        Activity after = JcHost.menu(JcHost.home(), "模范店面");
        JcHost.waitListShows(after, R.id.recyclerView, "j93 Scale Corner");
        AppHost.waitUntil("no recommendation counted", 10000, () -> AppHost.shown(after).toString().matches("(?s).*j93 Scale Corner.*推荐  0.*"));
    }

    /** Another collector adds a shop in a country; my directory, opened again, marks that country new, and not the one of an older shop. */
    @Test
    public void aCountryWithAShopAddedSinceMyLastVisitIsMarkedNew() throws Exception {
        User me = AppHost.signIn("13993000011", "j93nreader");
        JcHost.addShop("j93n Rivet Corner", "United States", "j93n 1 Elm St");
        Activity before = JcHost.menu(JcHost.home(), "模范店面");
        JcHost.waitListShows(before, R.id.recyclerView, "j93n Rivet Corner");

        AppHost.signIn("13993000012", "j93nowner");
        JcHost.addShop("j93n Dutch Hangar", "Netherlands", "j93n 3 Dam");
        UserPreference.saveUser(me);
        Activity again = JcHost.menu(JcHost.home(), "模范店面");
        JcHost.waitListShows(again, R.id.recyclerView, "j93n Dutch Hangar");
        assertTrue("the new mark on the Netherlands", JcHost.inRow(again, "Netherlands", R.id.ivNew).isShown());
        assertFalse("none on the United States", JcHost.inRow(again, "United States", R.id.ivNew).isShown());
    }

    private static void waitCount(Activity details, int id, String count) {
        AppHost.enableClicks();
        AppHost.waitUntil(count, 10000, () -> count.equals(((TextView) details.findViewById(id)).getText().toString()));
    }
}
