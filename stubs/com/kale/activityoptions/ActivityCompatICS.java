// Stand-in for ActivityCompatICS (com.kale.activityoptions): starts an activity with an options
// Bundle from ActivityOptionsCompatICS.
package com.kale.activityoptions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompatICS {

    public static void startActivity(Activity activity, Intent intent, Bundle options) {
        activity.startActivity(intent, options);
    }
}
