/*
 * Checks that a street post's row shows when it was posted and by whom. One user, "jb30t seller",
 * publishes a type-30 post while theirs is the latest sign-in. Then "jb30t buyer" is made the
 * current user again, opens the main screen and taps the menu entry into the street. The test
 * finds the post's text view, climbs to the ancestor that holds R.id.tvTime, and checks that
 * view's text.
 */
package cn.britenor.android.jyq.jobs.jb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import cn.britenor.android.jyq.AppHost;
import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.moment.request.LegacyPublishDynamicRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;

import static org.junit.Assert.assertTrue;

/** J30: a street post's row tells when it was posted and by whom (the post's timeDesc, as the comments'). */
@RunWith(RobolectricTestRunner.class)
public class J30StreetTimeTest {

    @Test
    public void aStreetRowShowsWhenAndByWhom() throws Exception {
        User buyer = AppHost.signIn("13900730001", "jb30t buyer");
        AppHost.signIn("13900730002", "jb30t seller");
        // Today's month and day, the prefix the row's time must start with. Locale.US keeps the
        // digits plain ASCII so they can match the regex below.
        String day = new SimpleDateFormat("MM-dd", Locale.US).format(new Date());
        LegacyPublishDynamicRequest.publishDynamicLegacy(false, true, 0, "", "jb30t a ship in a bottle", new ArrayList<>(), null,
                30, null).sendRequest();
        // Waits for the publish request to be answered before the current user changes, so the
        // post is stored as the seller's.
        AppHost.requestsAnswered();

        // Makes the buyer the current user again, so the street is read by someone other than the
        // writer.
        UserPreference.saveUser(buyer);
        MainActivity home = AppHost.start(MainActivity.class, new Intent());
        AppHost.waitUntil("the menu", 15000, () -> AppHost.shown(home).contains("\u6b65\u884c\u8857"));
        View entry = text(home.getWindow().getDecorView(), "\u6b65\u884c\u8857");
        // The label text view may not take taps itself, so the loop climbs to the first ancestor
        // that has a click listener and taps that.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        AppHost.tap(entry);
        Activity street = AppHost.open(nextScreen(home));
        AppHost.waitUntil("the post", 15000, () -> text(street.getWindow().getDecorView(), "jb30t a ship in a bottle") != null);
        View row = text(street.getWindow().getDecorView(), "jb30t a ship in a bottle");
        // Climbs from the post's text view until it reaches an ancestor that also contains the
        // time view. That ancestor is the post's whole row.
        while (row.findViewById(R.id.tvTime) == null) {
            row = (View) row.getParent();
        }
        String shown = ((TextView) row.findViewById(R.id.tvTime)).getText().toString();
        // The message is the shown text, so a failure prints it. The text must be "MM-dd HH:mm",
        // two spaces, then the writer's nickname, and it must begin with today's date.
        assertTrue(shown, shown.startsWith(day + " ") && shown.matches("\\d\\d-\\d\\d \\d\\d:\\d\\d  jb30t seller"));
    }

    private static Intent nextScreen(Activity from) {
        Intent next = AppHost.nextStarted(from, 5000);
        if (next == null) {
            throw new AssertionError("nothing opened");
        }
        return next;
    }

    /** The shown TextView under root whose text contains the given text, or null. */
    private static View text(View v, String text) {
        // Depth-first search in child order. Only TextViews that are currently shown can match,
        // and the first match wins.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        // The instanceof test in the loop condition means a leaf view runs no iterations and falls
        // through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = text(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }
}
