// Stand-in for ActivityOptionsCompatICS (com.kale.activityoptions): records a scale-up start
// (source view bounds on screen) and turns it into the options Bundle for ActivityCompatICS.
package com.kale.activityoptions;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

public class ActivityOptionsCompatICS {

    private final View source;
    private final int startX;
    private final int startY;
    private final int width;
    private final int height;

    private ActivityOptionsCompatICS(View source, int startX, int startY, int width, int height) {
        this.source = source;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
    }

    public static ActivityOptionsCompatICS makeScaleUpAnimation(Activity activity, View source,
                                                                 int startX, int startY, int width, int height) {
        return new ActivityOptionsCompatICS(source, startX, startY, width, height);
    }

    public Bundle toBundle() {
        return ActivityOptions.makeScaleUpAnimation(source, 0, 0, width, height).toBundle();
    }
}
