package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.utils.JavaScriptInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J18: an in-app H5 page (here a home banner's web link) loads the stand-in server's page and offers the JS bridge, which opens app screens. */
@RunWith(RobolectricTestRunner.class)
public class J18WebPageTest {

    @Test
    public void pageLoadsAndBridgeOpensAPost() throws Exception {
        String url = AppHost.server().getUrl().replaceAll("/api/.*$", "") + "/api/h5/help.html";
        JbUsers.releaseHomeBanner(url);
        int post = JbUsers.post("jb18 the post the page links to", 2);
        WebViewActivity page = (WebViewActivity) AppHost.open(JbUsers.tapHomeBanner());
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // the page's script calls the bridge (no script runs in the host's WebView)
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("Android");
        bridge.openDetailActivity(post, 1);
        Activity detail = AppHost.open(AppHost.nextStarted(page, 2000));
        assertEquals(DynamicdetailsActivity.class, detail.getClass());
        AppHost.waitUntil("the post", 15000, () -> AppHost.shown(detail).contains("jb18 the post the page links to"));
    }
}
