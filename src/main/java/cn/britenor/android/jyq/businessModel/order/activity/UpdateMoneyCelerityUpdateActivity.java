/*
 * Shows a quick price-change screen that hints the current total, lets the user type a new amount
 * and returns it to the caller. Callers start it with openActivity and, when the result is
 * RESULT_OK, read RESULT_MONEY as a double in onActivityResult. The confirm button reads the text
 * field directly, while the focus listener keeps inputTotalMoney in step with the field whenever
 * it loses focus. Touches that isShouldHideInput accepts hide the keyboard and clear that focus,
 * and both back paths finish without setting a result.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.NumInputFilterUtil;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.apkfuns.logutils.LogUtils;

/**
 * 快捷改价
 */
public class UpdateMoneyCelerityUpdateActivity extends BaseActivity2 {
    public static final String RESULT_MONEY = "result_money";
    private static final String INTENT_TOTAL_MONEY = "intent_total_money";
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.editMoney)
    EditText editMoney;
    @Bind(R.id.btn)
    TextView btn;

    /**
     * Starts as the total passed in the intent, or 0 if absent, and is replaced by the parsed
     * field text each time editMoney loses focus.
     */
    private double inputTotalMoney;

    public static void openActivity(Activity activity, double totalMoney, int requestCode) {
        Intent intent = new Intent(activity, UpdateMoneyCelerityUpdateActivity.class);
        intent.putExtra(INTENT_TOTAL_MONEY, totalMoney);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Asks for the keyboard to be visible on entry, and the window pans rather than resizes so
        // the focused field stays on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_money_activity_celerity_update);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        actionbarTitle.setText("快捷改价");

        editMoney.requestFocus();//获取焦点
        editMoney.setFocusable(true);
        editMoney.findFocus();
        // The current total is shown only as a hint, so the field itself starts empty.
        editMoney.setFilters(new InputFilter[]{new NumInputFilterUtil(5, 2)});

        inputTotalMoney = getIntent().getDoubleExtra(INTENT_TOTAL_MONEY, 0);
        editMoney.setHint(MoneyUtils.getMoneyToString(inputTotalMoney));

        editMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus wipes any typed text. Losing focus with an empty field keeps the
                // previous inputTotalMoney: an intent total of 100.0 and nothing typed leaves
                // 100.0.
                if (hasFocus) editMoney.setText("");
                else  {
                    String inputStr = editMoney.getText().toString();
                    if (TextUtils.isEmpty(inputStr)) inputStr = String.valueOf(inputTotalMoney);
                    try {
                        inputTotalMoney = Double.valueOf(inputStr);
                    } catch (Exception e) {
                        // On a parse failure the earlier value is kept and only a log entry is
                        // written.
                        LogUtils.e("非法参数，不能转换:" + editMoney.getText().toString());
                    }
                }
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) {
                if (isShouldHideInput(v, ev)) {
                    hideSoftInput(v.getWindowToken());
                    // Clearing focus runs the focus listener's losing-focus branch, which updates
                    // inputTotalMoney.
                    editMoney.clearFocus();
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view underneath.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key down the same path as the action bar back button, so the
        // keyboard is hidden before finishing.
        actionbarBackOnClick();
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        hideKeyboard();
        finish();
    }

    //确认
    @OnClick(R.id.btn)
    public void btnOnClick() {
        try {
            String inputMoneyString = editMoney.getText().toString();
            double inputMoney;
            // Empty text counts as 0 and is rejected like a typed 0. Text such as "12.5" becomes
            // 12.5 and is returned, while non-numeric text throws NumberFormatException, which is
            // caught below.
            inputMoney = TextUtils.isEmpty(inputMoneyString) ? 0 : Double.valueOf(inputMoneyString);
            if (inputMoney == 0) {
                ToastUtils.showShort("价格不能低于0元");
            } else {
                Intent intent = new Intent();
                intent.putExtra(RESULT_MONEY, inputMoney);
                // The caller receives RESULT_OK together with the amount under RESULT_MONEY.
                setResult(RESULT_OK, intent);
                finish();
                hideKeyboard();
            }
        } catch (NumberFormatException e) {
            ToastUtils.showShort("无法转换");
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token so the keyboard closes whichever view holds focus.
        imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
    }
}
