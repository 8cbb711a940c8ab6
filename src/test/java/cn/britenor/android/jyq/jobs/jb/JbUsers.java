package cn.britenor.android.jyq.jobs.jb;

import java.util.concurrent.atomic.AtomicInteger;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.entity.User;

/** Test helper for the J14–J31 tests: a fresh signed-in user for each test (all tests share one server). */
final class JbUsers {

    private static final AtomicInteger NEXT = new AtomicInteger();

    private JbUsers() {
    }

    static User signIn(String nickname) {
        clicksEnabled();
        return AppHost.signIn(String.format("1390077%04d", NEXT.incrementAndGet()), nickname);
    }

    /**
     * ButterKnife's @OnClick listeners ignore clicks until a runnable they post runs on the main
     * looper; Robolectric drops that runnable when a test ends right after a click, which would
     * leave the next test's clicks ignored. This lets them through again.
     */
    static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
