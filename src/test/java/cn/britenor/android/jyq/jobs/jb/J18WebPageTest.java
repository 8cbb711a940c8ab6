package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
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
import static org.junit.Assert.assertNull;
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

    @Test
    public void aLinkFromOutsideOpensOnlyTheAppsOwnPages() throws Exception {
        String own = AppHost.server().getUrl().replaceAll("/api/.*$", "") + "/api/h5/help.html";
        // the app's own link to its page (a server protocol) opens it
        Activity page = JbUsers.link("mobase://WebViewActivity?url=" + Uri.encode(own));
        assertEquals(own, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // a web page's link to a foreign page, which either web screen may take, loads in neither
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lecang://WebViewActivity?url=" + Uri.encode("http://foreign.example/page.html")));
        java.util.List<ResolveInfo> screens = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0);
        assertEquals(2, screens.size());
        for (ResolveInfo screen : screens) {
            Activity opened = AppHost.open(new Intent(link).setClassName(screen.activityInfo.packageName, screen.activityInfo.name));
            assertNull(screen.activityInfo.name, shadowOf((WebView) opened.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }
}
