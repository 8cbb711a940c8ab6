/*
 * Builds a centred layout with a login_tip text and makes the whole layout clickable, so a tap
 * anywhere on it calls LoginUtils.isLogin with the view's context.
 */
package cn.britenor.android.jyq.widget.emptyView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.LoginUtils;

/**
 * Shown in place of a list that needs a signed-in user: a hint, and a tap opens the login screen.
 */
public class LoginView extends LinearLayout {

    public LoginView(Context context) {
        super(context);
        init(context);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * context is final so that the click listener below can capture it.
     */
    private void init(final Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView tvTip = new TextView(context);
        tvTip.setText(R.string.login_tip);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTip.setTextColor(Color.parseColor("#828282"));
        tvTip.setGravity(Gravity.CENTER);
        addView(tvTip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener is set on the layout itself, not on the text, so the empty space around the
        // hint also reacts to a tap.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean that isLogin returns is not used here.
                LoginUtils.isLogin(context);
            }
        });
    }
}
