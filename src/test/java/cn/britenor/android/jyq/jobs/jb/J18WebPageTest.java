package cn.britenor.android.jyq.jobs.jb;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.utils.JavaScriptInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: an in-app H5 page (here a home banner's web link) loads the stand-in server's page and offers the JS bridge, which opens app screens. */
@RunWith(RobolectricTestRunner.class)
public class J18WebPageTest {

    @Test
    public void pageLoadsAndBridgeOpensAPost() throws Exception {
        String url = AppHost.server().getUrl().replaceAll("/api/.*$", "") + "/api/h5/help.html";
        JbUsers.releaseHomeBanner(url);
        WebViewActivity page = (WebViewActivity) AppHost.open(JbUsers.tapHomeBanner());
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("Android");
        bridge.openDetailActivity(1801, 1);
        Intent next = AppHost.nextStarted(page, 2000);
        assertEquals(DynamicdetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pageWithoutAnAddressCloses() {
        JbUsers.signIn("jb18 reader");
        WebViewActivity page = AppHost.start(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class));
        assertTrue(page.isFinishing());
    }
}
