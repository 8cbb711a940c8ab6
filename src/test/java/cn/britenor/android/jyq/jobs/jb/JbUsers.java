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
        AppHost.enableClicks();
        return AppHost.signIn(String.format("1390077%04d", NEXT.incrementAndGet()), nickname);
    }
}
