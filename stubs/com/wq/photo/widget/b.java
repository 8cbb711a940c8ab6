// Stand-in for the photo library's picker config (com.wq.photo.widget.b, names kept as the code
// uses them). Static c = single pick, d = multiple pick. The builder b.a_2 collects the options;
// a() starts MediaChoseActivity for result with request code 10607 (REQUEST_CODE), which returns
// the picked paths as the String list extra "data". The picker offers no camera and no cropping
// (every caller turns both off), so those options are only kept.
package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;

import com.wq.photo.MediaChoseActivity;
import com.yalantis.ucrop.UCrop;

public class b {

    public static final int REQUEST_CODE = 10607;

    /** Single pick. */
    public static int c = 1;

    /** Multiple pick. */
    public static int d = 2;

    public static final String EXTRA_SPAN_COUNT = "extra_span_count";
    public static final String EXTRA_MAX_SIZE = "extra_max_size";
    public static final String EXTRA_PICK_MODE = "extra_pick_mode";
    public static final String EXTRA_ACTION_BAR_COLOR = "extra_action_bar_color";
    public static final String EXTRA_STATUS_BAR_COLOR = "extra_status_bar_color";

    public static class a_2 {

        private final Activity activity;
        private boolean dim = true;
        private int statusBarColor;
        private int actionBarColor;
        private boolean needCamera;
        private boolean needCrop;
        private UCrop.Options options;
        private int maxPickSize = 9;
        private int spanCount = 3;
        private int pickMode = d;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        /** Dim the background of the picker. */
        public a_2 a(boolean dim) {
            this.dim = dim;
            return this;
        }

        /** Status bar colour. */
        public a_2 e(int color) {
            this.statusBarColor = color;
            return this;
        }

        /** Title bar colour. */
        public a_2 d(int color) {
            this.actionBarColor = color;
            return this;
        }

        /** Offer taking a picture. */
        public a_2 c(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        /** Crop the picked picture. */
        public a_2 b(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        /** Crop options. */
        public a_2 a(UCrop.Options options) {
            this.options = options;
            return this;
        }

        /** At most this many pictures in multiple pick. */
        public a_2 c(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        /** Columns of the picture grid. */
        public a_2 a(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        /** b.c or b.d. */
        public a_2 b(int pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        /** Opens the picker. */
        public a_2 a() {
            Intent intent = new Intent(activity, MediaChoseActivity.class);
            intent.putExtra(EXTRA_SPAN_COUNT, spanCount);
            intent.putExtra(EXTRA_MAX_SIZE, maxPickSize);
            intent.putExtra(EXTRA_PICK_MODE, pickMode);
            intent.putExtra(EXTRA_ACTION_BAR_COLOR, actionBarColor);
            intent.putExtra(EXTRA_STATUS_BAR_COLOR, statusBarColor);
            activity.startActivityForResult(intent, REQUEST_CODE);
            return this;
        }
    }
}
