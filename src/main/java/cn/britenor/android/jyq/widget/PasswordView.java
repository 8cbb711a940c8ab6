/*
 * Builds the whole pay panel in code and keeps the typed digits in one buffer. Taps on number keys
 * go through addDigit and the last key through deleteDigit; both keep the six boxes in step with
 * the buffer, box i marked for digit i. When the buffer reaches six, OnPasswordInputFinish is
 * called; callers read the digits with getStrPassword and reach the cancel icon, forgot link and
 * amount text through getters to add their own handling.
 */
package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Pay password panel at the bottom of the screen: a title row with a cancel icon, the amount to
 * pay (hidden until set), six boxes that show a dot per digit, a "forgot" link and a number pad.
 * The sixth digit calls OnPasswordInputFinish; a tap on the dimmed area above calls the
 * CloseClickListener.
 */
public class PasswordView extends RelativeLayout {
    private static final int PASSWORD_LENGTH = 6;

    /**
     * Holds 0 to 6 digits; its length is also the index of the next box to mark.
     */
    private final StringBuilder password = new StringBuilder();
    private TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private ImageView ivCancel;
    private TextView tvForget;
    private TextView tvNeedPay;
    private OnPasswordInputFinish onPasswordInputFinish;
    private CloseClickListener closeClickListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Rounds dp to the nearest pixel, e.g. 44 dp at density 2.625 gives 115.5 plus 0.5, so 116 px.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void init(Context context) {
        setBackgroundColor(Color.parseColor("#66000000"));
        // The listener is on the whole view, so any tap that no child takes, such as on the dimmed
        // area, reaches closeClickListener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeClickListener != null) {
                    closeClickListener.onClick();
                }
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Making the panel clickable makes it take its own taps, so a tap on the panel does not
        // close it.
        panel.setClickable(true);
        LayoutParams panelParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the panel to the bottom and leaves the area above it as the dimmed backdrop.
        panelParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(panel, panelParams);

        RelativeLayout titleRow = new RelativeLayout(context);
        ivCancel = new ImageView(context);
        ivCancel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        LayoutParams cancelParams = new LayoutParams(dp(44), dp(44));
        cancelParams.addRule(ALIGN_PARENT_LEFT);
        titleRow.addView(ivCancel, cancelParams);
        TextView tvTitle = new TextView(context);
        tvTitle.setText("\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801");
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setTextColor(Color.BLACK);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44));
        titleParams.addRule(CENTER_IN_PARENT);
        tvTitle.setGravity(Gravity.CENTER);
        titleRow.addView(tvTitle, titleParams);
        panel.addView(titleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        tvNeedPay = new TextView(context);
        tvNeedPay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        tvNeedPay.setTextColor(Color.BLACK);
        tvNeedPay.setGravity(Gravity.CENTER);
        // Stays hidden until a caller sets the amount and shows it through getTvNeedPay.
        tvNeedPay.setVisibility(GONE);
        panel.addView(tvNeedPay, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams boxRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        boxRowParams.setMargins(dp(16), dp(12), dp(16), 0);
        // Each box gets weight 1 and width 0, so the six share the row width equally.
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, Color.parseColor("#cccccc"));
            box.setBackgroundDrawable(border);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            boxes[i] = box;
            boxRow.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        panel.addView(boxRow, boxRowParams);

        tvForget = new TextView(context);
        tvForget.setText("\u5fd8\u8bb0\u5bc6\u7801\uff1f");
        tvForget.setTextColor(Color.parseColor("#368abf"));
        tvForget.setGravity(Gravity.RIGHT);
        tvForget.setPadding(dp(16), dp(10), dp(16), dp(10));
        panel.addView(tvForget, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        GridLayout keyboard = new GridLayout(context);
        keyboard.setColumnCount(3);
        keyboard.setBackgroundColor(Color.parseColor("#dddddd"));
        // Twelve keys fill four rows of three; index 9 is blank and index 11 is the delete key.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232b"};
        // A third of the screen width, e.g. 1080 px gives 360; each key is one pixel narrower and
        // has a one-pixel right and bottom margin, so the grey grid shows through as lines.
        int keyWidth = getResources().getDisplayMetrics().widthPixels / 3;
        for (int i = 0; i < keys.length; i++) {
            final String key = keys[i];
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            keyView.setTextColor(Color.BLACK);
            // The blank and delete keys share the grid's grey so they read as non-digit keys.
            keyView.setBackgroundColor(key.length() == 0 || i == keys.length - 1 ? Color.parseColor("#dddddd") : Color.WHITE);
            final int index = i;
            keyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index 11 deletes; the blank key has empty text and so does nothing.
                    if (index == 11) {
                        deleteDigit();
                    } else if (key.length() > 0) {
                        addDigit(key);
                    }
                }
            });
            GridLayout.LayoutParams keyParams = new GridLayout.LayoutParams();
            keyParams.width = keyWidth - 1;
            keyParams.height = dp(54);
            keyParams.setMargins(0, 0, 1, 1);
            keyboard.addView(keyView, keyParams);
        }
        panel.addView(keyboard, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addDigit(String digit) {
        // Taps after the sixth digit are ignored until one is deleted.
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(digit);
        // The just-added digit is at length minus one, so that box gets the mark.
        boxes[password.length() - 1].setText("\u25cf");
        // Fires on every step from five digits to six, so deleting one and typing again calls it
        // once more.
        if (password.length() == PASSWORD_LENGTH && onPasswordInputFinish != null) {
            onPasswordInputFinish.inputFinish();
        }
    }

    private void deleteDigit() {
        // Delete on an empty buffer does nothing.
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        // After removal the length equals the index of the box that showed the removed digit.
        boxes[password.length()].setText("");
    }

    public void setOnFinishInput(OnPasswordInputFinish pass) {
        this.onPasswordInputFinish = pass;
    }

    public void setOnCloseClickListener(CloseClickListener listener) {
        this.closeClickListener = listener;
    }

    /**
     * May hold fewer than six digits if read before input finishes.
     */
    public String getStrPassword() {
        return password.toString();
    }

    /**
     * The icon has no click handling of its own; the caller attaches it here.
     */
    public ImageView getCancelImageView() {
        return ivCancel;
    }

    public TextView getForgetTextView() {
        return tvForget;
    }

    public TextView getTvNeedPay() {
        return tvNeedPay;
    }

    public interface CloseClickListener {
        void onClick();
    }
}
