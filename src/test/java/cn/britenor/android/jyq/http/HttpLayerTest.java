/*
 * Sends the app's own request classes to the server that AppHost provides and checks what reaches
 * the listener. Every test builds a request with a listener, calls sendRequest, and polls with
 * AppHost.waitUntil for the answer; Got records which callback ran, how often, and whether it ran
 * on the main looper. setUp calls AppHost.server() before each test, and tearDown calls it again
 * after one test points the server URL at a closed port, then signs the user out so no test
 * inherits a session. The tests cover the list, object, page and no-data answer shapes, the query
 * and JSON envelope a request carries, an error code, an expired token, a refused connection, a
 * canceled request, and the separate OkHttpManager form post.
 */
package cn.britenor.android.jyq.http;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.address.object.AddressItem;
import cn.britenor.android.jyq.businessModel.address.object.AddressList;
import cn.britenor.android.jyq.businessModel.address.request.AddressListRequest;
import cn.britenor.android.jyq.businessModel.address.request.DeleteAddressRequest;
import cn.britenor.android.jyq.businessModel.address.request.SaveAddressRequest;
import cn.britenor.android.jyq.businessModel.common.request.BannerRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.order.request.DefaultAddressRequest;
import cn.britenor.android.jyq.businessModel.welcome.activity.GuidActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Banner;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.ContactUsInfoResponse;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.response.base.BasePageListModel;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.OkHttpManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The HTTP layer (ApiRequest / BaseRequestWrapper, PostRequest, the response classes, OkHttpManager)
 * against the stand-in server, through the app's own request classes: each kind of answer reaches
 * the listener parsed and on the main looper, and the error paths (code other than 1, token timed
 * out, server down, canceled) end where the screens expect them.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /**
     * Upper bound in milliseconds for every wait; a request that never answers fails after 20 s
     * instead of hanging the run.
     */
    private static final long WAIT = 20000;

    /** Records what a request's listener was told, and whether it was told on the main looper. */
    static class Got<T> implements BaseRequestWrapper.ResponseListener<T> {
        /**
         * Counts every callback of any kind, so await can insist on exactly one.
         */
        int calls;
        /**
         * Set with |=, so once any callback runs off the main looper the flag stays set.
         */
        boolean offMain;
        T data;
        String msg;
        Object tag;
        boolean isCache;
        String error;
        boolean timeout;
        Exception failure;

        private void call() {
            calls++;
            // Looper.myLooper() is null on a thread without a looper, and that also counts as off
            // the main looper.
            offMain |= Looper.myLooper() != Looper.getMainLooper();
        }

        @Override
        public void onResponseSuccess(T data, String msg, Object tag, boolean isCache) {
            call();
            this.data = data;
            this.msg = msg;
            this.tag = tag;
            this.isCache = isCache;
        }

        @Override
        public void onResponseError(String msg) {
            call();
            error = msg;
        }

        @Override
        public void onResponseTokenTimeout() {
            call();
            timeout = true;
        }

        @Override
        public void onResponseFailure(Exception e, Object tag) {
            call();
            failure = e;
            // The failure path hands back the tag too, so tests can match it against the request
            // that failed.
            this.tag = tag;
        }

        Got<T> await() {
            // Returns as soon as the first callback has run; the checks below then look at
            // everything recorded so far.
            AppHost.waitUntil("an answer", WAIT, () -> calls > 0);
            assertEquals("one callback", 1, calls);
            assertFalse("callbacks run on the main looper", offMain);
            return this;
        }
    }

    @Before
    public void setUp() {
        // Called first so that each test's requests go to the server AppHost provides.
        AppHost.server();
    }

    @After
    public void tearDown() {
        AppHost.server(); // the server setting back, for the test that points it elsewhere
        // Clears the user that signIn saved, so the next test starts signed out.
        UserPreference.clearUser();
    }

    @Test
    public void listObjectPageAndNoDataAnswersAreParsedForTheListener() {
        // list: the welcome picture, as WelcomeActivity asks for it (2/181)
        Got<List<Banner>> banners = new Got<>();
        // The request object is kept so that it can be compared with the tag the listener
        // receives.
        BannerRequest bannerRequest = BannerRequest.requestBanners(true, BannerRequest.POSITION_THIRD, banners);
        bannerRequest.sendRequest();
        banners.await();
        assertNull(banners.failure);
        assertFalse("the stand-in has a welcome picture", banners.data.isEmpty());
        // assertSame checks identity: the listener gets this very request object back as its tag.
        assertSame("the tag is the request itself", bannerRequest, banners.tag);
        assertFalse(banners.isCache);

        // The banner request above succeeded before anyone signed in; the address requests that
        // follow run as this user.
        AppHost.signIn("17700770001", "ht-http-user");

        // no data: saving an address answers code/msg only
        Got<NoDataResponse> saved = new Got<>();
        SaveAddressRequest.saveAddress(1, 2, 3, 4, "ht road 7", "HT Sender", "17700770001", 1, 5, saved)
                .sendRequest();
        saved.await();
        assertNotNull("saved: " + saved.error + " " + saved.failure, saved.data);
        // A code of 1 marks success; any other code is routed to onResponseError, as a later test
        // shows.
        assertEquals(1, saved.data.getCode());
        assertTrue(saved.data.isSuccess());

        // object: the default address is the one just saved
        Got<AddressItem> def = new Got<>();
        // Depends on the save above having finished, since await returned only after its callback
        // ran.
        DefaultAddressRequest.getDefaultAddress(true, def).sendRequest();
        def.await();
        assertNotNull("default: " + def.error + " " + def.failure, def.data);
        assertEquals("ht road 7", def.data.getAddress());
        assertEquals("HT Sender", def.data.getSenderName());
        assertEquals(1, def.data.getIsReceipt());

        // page: the user's addresses, page 1 of 1 (BasePageListModel)
        Got<AddressList> page = new Got<>();
        // Page 1 with a page size of 10 and the one address saved above gives currentPage 1,
        // totalPage 1 and totalNum 1.
        AddressListRequest.requestAddressList(true, 1, 10, page).sendRequest();
        page.await();
        assertNotNull("page: " + page.error + " " + page.failure, page.data);
        assertTrue(page.data instanceof BasePageListModel);
        assertEquals(1, page.data.getCurrentPage());
        assertEquals(1, page.data.getTotalPage());
        assertEquals(1, page.data.getTotalNum());
        assertEquals(1, page.data.getData().size());
        assertEquals("ht road 7", page.data.getData().get(0).getAddress());
    }

    @Test
    public void aRequestCarriesTheEnvelopeTheUserAndTheCurrentCommunity() throws Exception {
        // The signed-in user and the current community set here end up in the query and in the
        // envelope checked below.
        User user = AppHost.signIn("17700770004", "ht-http-wire");
        Community community = new Community();
        community.setId(7702);
        AppCache.getInstance().setCurrentCommunity(community);

        BannerRequest request = BannerRequest.requestBanners(true, BannerRequest.POSITION_SECOND, new Got<List<Banner>>());
        // The request is only built, never sent: its url, method and body are read straight from
        // its fields, and the url is the server URL followed by a query string.
        assertTrue(request.url.startsWith(MyApplication.getServerUrl() + "?"));
        Uri url = Uri.parse(request.url);
        assertEquals("1", url.getQueryParameter("appType"));
        assertEquals("0", url.getQueryParameter("gzip"));
        // The current community's id 7702 is written into the cids query parameter as the list
        // "[7702]".
        assertEquals("[7702]", url.getQueryParameter("cids"));
        assertEquals("POST", RequestHelper.MODE_POST, request.method);

        // The body is UTF-8 JSON text; Gson's JsonParser reads it into an object.
        JsonObject envelope = new JsonParser().parse(new String(request.getBody(), "UTF-8")).getAsJsonObject();
        // The banner request's service and action numbers are sent as strings.
        assertEquals("2", envelope.get("serviceId").getAsString());
        assertEquals("1", envelope.get("actionId").getAsString());
        // The token and uid come from the user that signIn saved.
        assertEquals(user.getToken(), envelope.get("token").getAsString());
        assertEquals(String.valueOf(user.getId()), envelope.get("uid").getAsString());
        // "data" holds the payload as a JSON string inside the envelope, so it is parsed a second
        // time.
        JsonObject payload = new JsonParser().parse(envelope.get("data").getAsString()).getAsJsonObject();
        assertEquals(BannerRequest.POSITION_SECOND, payload.get("position").getAsInt());
    }

    @Test
    public void codeOtherThanOneGoesToOnResponseError() {
        AppHost.signIn("17700770002", "ht-http-error");
        Got<NoDataResponse> deleted = new Got<>();
        // No address with this id exists for the user, so the server answers with a code other
        // than 1 and the text checked below.
        DeleteAddressRequest.deleteAddress(987654, deleted).sendRequest();
        deleted.await();
        assertEquals("the server's own text", "not found", deleted.error);
        assertNull(deleted.data);
        assertFalse(deleted.timeout);
    }

    @Test
    public void tokenTimedOutLogsTheUserOutThroughUiResponseListener() {
        User user = AppHost.signIn("17700770003", "ht-http-stale");
        // The token is replaced and saved, so the next request carries a token the server rejects.
        user.setToken("ht-stale-token");
        UserPreference.saveUser(user);
        GuidActivity screen = AppHost.start(GuidActivity.class, new Intent());

        final boolean[] timedOut = {false};
        UiResponseListener<AddressItem> listener = new UiResponseListener<AddressItem>(screen, false) {
            @Override
            public void onResponseTokenTimeout() {
                timedOut[0] = true;
                // super still runs, so UiResponseListener's own handling (clearing the user and
                // showing the dialog) takes place and is checked below.
                super.onResponseTokenTimeout();
            }
        };
        DefaultAddressRequest.getDefaultAddress(true, listener).sendRequest();
        AppHost.waitUntil("the token timeout", WAIT, () -> timedOut[0]);
        AppHost.waitUntil("the cached user cleared", WAIT, () -> UserPreference.getCachedUser() == null);
        // After the user is cleared, getUserId reports 0.
        assertEquals(0, UserPreference.getUserId());
        // Runs posted work so the dialog can be shown before it is looked up.
        AppHost.idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the log-in-again dialog", dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void serverDownGoesToOnResponseFailure() throws Exception {
        // Points the server URL at a port with nothing listening; tearDown's call to
        // AppHost.server() undoes this for later tests.
        System.setProperty(MyApplication.SERVER_URL_PROPERTY, "http://127.0.0.1:" + closedPort() + "/api/AppAction");
        Got<List<Banner>> banners = new Got<>();
        // Built after the property is set, so its url uses the closed port.
        BannerRequest request = BannerRequest.requestBanners(true, BannerRequest.POSITION_FIRST, banners);
        request.sendRequest();
        banners.await();
        // A refused connection surfaces as ConnectException, which is an IOException.
        assertTrue("an I/O failure: " + banners.failure, banners.failure instanceof IOException);
        assertSame(request, banners.tag);
        assertNull(banners.data);

        // OkHttpManager, as the screens call it
        final Exception[] failed = {null};
        final Request[] failedRequest = {null};
        OkHttpManager.postAsyn(MyApplication.getServerUrl(), contactUsParams(), new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Any success would be a wrong answer, so it fails the test.
                throw new AssertionError("no server, no answer");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The failure must be delivered on the main looper, like the success in the later
                // test.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                failedRequest[0] = request;
                failed[0] = e;
            }
        });
        AppHost.waitUntil("the OkHttpManager failure", WAIT, () -> failed[0] != null);
        assertTrue(failed[0] instanceof IOException);
        assertNotNull(failedRequest[0]);
    }

    @Test
    public void aCanceledRequestCallsNoListener() throws Exception {
        AppHost.signIn("17700770005", "ht-http-cancel");
        Got<NoDataResponse> saved = new Got<>();
        // Saved under a distinct address text, so the loop below can find this exact request in
        // the server's store.
        SaveAddressRequest request = SaveAddressRequest.saveAddress(1, 2, 3, 4, "ht canceled road", "HT Cancel",
                "17700770005", 0, 5, saved);
        request.sendRequest();
        // The server has served it (the address is stored) before it is canceled; the main looper has not run meanwhile.
        long end = System.currentTimeMillis() + WAIT;
        // Polls the server's address store every 20 ms until the address appears, so the cancel
        // comes after the server has served the request; what is tested is the listener staying
        // silent, not the server skipping the work.
        while (AppHost.server().items("address").stream().noneMatch(a -> a.toString().contains("ht canceled road"))) {
            assertTrue("the server serves the request", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // Canceled only now, while the main looper has not yet run anything the answer posted.
        request.cancel();
        // The answer has reached the app (the client no longer runs its call) and whatever it posted has run.
        java.lang.reflect.Field clientField = BaseRequestWrapper.class.getDeclaredField("sClient");
        clientField.setAccessible(true);
        okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) clientField.get(null)).dispatcher();
        // mCall is this request's own OkHttp call, which is looked for below in the dispatcher's
        // lists.
        java.lang.reflect.Field callField = BaseRequestWrapper.class.getDeclaredField("mCall");
        callField.setAccessible(true);
        Object call = callField.get(request);
        // Once the call is in neither the running nor the queued list, OkHttp has finished with it
        // and its response handling is over.
        AppHost.waitUntil("the answer handled", WAIT,
                () -> !dispatcher.runningCalls().contains(call) && !dispatcher.queuedCalls().contains(call));
        // Runs anything the finished call posted to the main looper before the count is checked.
        AppHost.idle(500);
        assertEquals(0, saved.calls);
    }

    @Test
    public void okHttpManagerPostsTheFormAndAnswersOnTheMainLooper() {
        // setRef swaps the server's contactUs data and returns the old value, which the finally
        // block puts back for other tests.
        JsonElement old = AppHost.server().setRef("contactUs",
                "{\"webchat\":\"ht-wechat\",\"qq\":\"77001\",\"email\":\"ht@example.org\",\"mobile\":\"010-7700\"}");
        try {
            final String[] body = {null};
            OkHttpManager.postAsyn(MyApplication.getServerUrl(), contactUsParams(), new OkHttpManager.ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    assertSame(Looper.getMainLooper(), Looper.myLooper());
                    body[0] = response;
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    // Any failure here is a broken post, so it fails the test with the cause
                    // attached.
                    throw new AssertionError(e);
                }
            });
            AppHost.waitUntil("the OkHttpManager answer", WAIT, () -> body[0] != null);
            // The raw body is parsed into the response class that the screen itself uses.
            ContactUsInfoResponse answer = JSONUtils.json2Object(body[0], ContactUsInfoResponse.class);
            assertTrue(answer.isSuccess());
            assertFalse(answer.isTokenTimeout());
            assertEquals("ht-wechat", answer.getData().getWebchat());
            assertEquals("010-7700", answer.getData().getMobile());
        } finally {
            // Runs even when an assertion above fails, so the swapped contactUs data never leaks
            // into other tests.
            AppHost.server().setRef("contactUs", old.toString());
        }
    }

    /** The form ContactUsActivity posts: data = the SendJson envelope of 2/19. */
    private static Map<String, String> contactUsParams() {
        Map<String, String> params = new HashMap<>();
        // The whole envelope, serialized to JSON text, is sent as the single form field "data".
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 2, 19, "{}")));
        return params;
    }

    private static int closedPort() throws IOException {
        // Port 0 asks the system for any free port; try-with-resources closes the socket on
        // return, leaving that port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
