package cn.britenor.android.jyq;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app in its host, Robolectric, against the stand-in server.
 * The launcher activity is found through the manifest and created; each screen that the app opens
 * is created in turn and what it shows is printed. Where a screen waits for the user (the guide),
 * its pages are turned and its visible button pressed, as a user would.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + AppHost.server().getUrl());
        Activity screen = AppHost.start(AppHost.launcherActivity(), new Intent());
        for (int step = 0; step < 4; step++) {
            AppHost.idle(500);
            System.out.println("screen: " + screen.getClass().getSimpleName() + " shows " + AppHost.shown(screen));
            Intent next = AppHost.nextStarted(screen, 10000);
            if (next == null) {
                next = actAsUser(screen);
            }
            if (next == null) {
                return;
            }
            System.out.println("  -> opens " + next.getComponent().getShortClassName());
            try {
                screen = AppHost.open(next);
            } catch (RuntimeException | LinkageError e) {
                System.out.println("  (" + next.getComponent().getShortClassName() + " could not be created here: " + e + ")");
                return;
            }
        }
    }

    /** Turns the pages of a pager to its last one, then presses the button that shows there. */
    private static Intent actAsUser(Activity screen) {
        ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class);
        if (pager == null || pager.getAdapter() == null) {
            return null;
        }
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            AppHost.idle(300);
            System.out.println("  page " + (page + 1) + " shows " + AppHost.shown(screen));
        }
        View go = visibleWithId(pager, R.id.btnGo);
        if (go == null) {
            return null;
        }
        System.out.println("  (pressing '" + ((TextView) go).getText() + "')");
        go.performClick();
        return AppHost.nextStarted(screen, 2000);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View visibleWithId(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visibleWithId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
