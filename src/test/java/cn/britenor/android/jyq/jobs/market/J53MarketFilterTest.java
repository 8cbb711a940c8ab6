package cn.britenor.android.jyq.jobs.market;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityPageActivity;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J53: the market's filter panel narrows the goods to the scale picked. */
@RunWith(RobolectricTestRunner.class)
public class J53MarketFilterTest {

    /** The clickable view around the text, in the view tree given. */
    private static View tappable(View root, String text) {
        ArrayList<View> hits = new ArrayList<>();
        root.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : hits) {
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void pickingAScaleListsOnlyGoodsOfThatScale() {
        int seller = AppHost.signIn("13560053002", "j53fseller").getId();
        AppHost.server().seed("goods", "{\"uid\":" + seller + ",\"title\":\"j53f enamel fob\",\"state\":1,\"price\":35,\"scaleId\":1}");
        AppHost.server().seed("goods", "{\"uid\":" + seller + ",\"title\":\"j53f oak clock\",\"state\":1,\"price\":80,\"scaleId\":2}");
        AppHost.signIn("13560053001", "j53fbuyer");
        Activity market = AppHost.start(CommodityPageActivity.class, CommodityPageActivity.getIntent(RuntimeEnvironment.getApplication()));
        AppHost.waitUntil("the goods", 10000, () -> AppHost.shown(market).contains("j53f oak clock"));

        AppHost.tap(tappable(market.getWindow().getDecorView(), "筛选"));
        AppHost.waitUntil("the scales", 10000, () -> {
            PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return panel != null && tappable(panel.getContentView(), "1:400") != null;
        });
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHost.tap(tappable(panel, "1:400"));
        AppHost.tap(panel.findViewById(R.id.tvOk));
        AppHost.waitUntil("the 1:400 goods alone", 10000, () -> AppHost.shown(market).contains("j53f enamel fob")
                && !AppHost.shown(market).contains("j53f oak clock"));
        assertFalse(AppHost.shown(market).contains("j53f oak clock"));
    }
}
