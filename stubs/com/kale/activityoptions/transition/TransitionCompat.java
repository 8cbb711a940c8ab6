// Stand-in for TransitionCompat (com.kale.activityoptions.transition): the entering activity's
// transition is left to the platform animation; finishing simply finishes the activity.
package com.kale.activityoptions.transition;

import android.app.Activity;
import android.view.View;

public class TransitionCompat {

    /**
     * Called by the started activity after setContentView(layoutResId); nothing more to set up.
     */
    public static void startTransition(Activity activity, int layoutResId) {
    }

    public static void finishAfterTransition(Activity activity, View returnView) {
        activity.finish();
    }

    public static void finishAfterTransition(Activity activity) {
        activity.finish();
    }
}
