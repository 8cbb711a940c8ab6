/*
 * Lets the user edit shipping-fee rules made of three exclusive conditions, each chosen by tapping
 * a label and filled in through edit texts. onCreate attaches input filters and text watchers that
 * copy every edit into mPostage, then getData fetches the stored Postage. setPostage shows it and
 * only then makes the form and the save action visible. Tapping a label toggles it and turns the
 * other two off, both on screen and in mPostage. submit checks that the active condition is filled
 * in, writes "0" into blank fields and posts mPostage as JSON, closing the screen on success.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.mys.object.Postage;
import cn.britenor.android.jyq.businessModel.mys.request.FreightConfigRequest;
import cn.britenor.android.jyq.businessModel.mys.request.PostageRequest;
import cn.britenor.android.jyq.text.SimpleTextWatcher;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.NumInputFilterUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

public class MyPostageSetActivity extends BaseActivity {


    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tvTypeMoney)
    TextView tvTypeMoney;
    @Bind(R.id.ed1)
    EditText ed1;
    @Bind(R.id.tvTypeCount)
    TextView tvTypeCount;
    @Bind(R.id.ed2)
    EditText ed2;
    @Bind(R.id.tvTypeDouble)
    TextView tvTypeDouble;
    @Bind(R.id.ed3_1)
    EditText ed3_1;
    @Bind(R.id.ed3_2)
    EditText ed3_2;

    /**
     * Set only by a successful fetch. The watchers and label taps write into this object, and
     * submit sends it.
     */
    private Postage mPostage;

    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, MyPostageSetActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_postage_set);
        ButterKnife.bind(this);
        // Two separate filter instances with the same settings: one for ed1 and one for ed3_1. ed2
        // and ed3_2 get no filter.
        NumInputFilterUtil numInputFilterUtil = new NumInputFilterUtil(5, 2);
        NumInputFilterUtil filterUtil = new NumInputFilterUtil(5, 2);
        ed1.setFilters(new InputFilter[]{numInputFilterUtil});
        ed3_1.setFilters(new InputFilter[]{filterUtil});
        // Each watcher copies the whole current text into mPostage on every change, so the object
        // always matches what is on screen.
        ed1.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                mPostage.setCondition1(s.toString());
            }
        });
        ed2.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                mPostage.setCondition2(s.toString());
            }
        });
        ed3_1.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                mPostage.setCondition3Price(s.toString());
            }
        });
        ed3_2.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                mPostage.setCondition3Count(s.toString());
            }
        });
        // The right title action in the title bar is the save button and triggers submit.
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView v) {
                super.OnRightTitleClick(v);
                submit();
            }
        });
        // Hidden until setPostage has loaded data, so submit cannot run before there is a form to
        // save.
        titleBar.setRightTitleVisiable(View.GONE);
        getData();
    }

    public void getData() {
        PostageRequest.fetchPostage(new UiResponseListener<Postage>(MyPostageSetActivity.this, true, true) {
            @Override
            public void onResponseSuccess(Postage postage, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(postage, message, tag, isCache);
                // A null result leaves mPostage unset and the form and save action hidden.
                if (postage != null) {
                    mPostage = postage;
                    setPostage();
                }
            }
        }).sendRequest();
    }

    private void setPostage() {
        // Only the first enabled condition, checked in order 1, 2, 3, is shown as selected. If no
        // flag equals 1, no label is selected.
        if (mPostage.getIsCondition1On() == 1) {
            tvTypeMoney.setSelected(true);
        } else if (mPostage.getIsCondition2On() == 1) {
            tvTypeCount.setSelected(true);
        } else if (mPostage.getIsCondition3On() == 1) {
            tvTypeDouble.setSelected(true);
        }

        // setText fires the watchers, so mPostage gets each value written back through its setter.
        ed1.setText(mPostage.getCondition1());
        ed2.setText(mPostage.getCondition2());
        ed3_1.setText(mPostage.getCondition3Price());
        ed3_2.setText(mPostage.getCondition3Count());

        // A stored "0" is shown as an empty field. The watcher then writes "" into mPostage, and
        // submit turns it back into "0" before sending.
        if (ed1.getText().toString().equals("0")) {
            ed1.setText("");
        }
        if (ed2.getText().toString().equals("0")) {
            ed2.setText("");
        }
        if (ed3_1.getText().toString().equals("0")) {
            ed3_1.setText("");
        }
        if (ed3_2.getText().toString().equals("0")) {
            ed3_2.setText("");
        }

        // Reveals the save action and the form only once data is in place.
        titleBar.setRightTitleVisiable(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * One handler serves all three labels and picks the label by view id.
     */
    @OnClick({R.id.tvTypeMoney, R.id.tvTypeCount, R.id.tvTypeDouble})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTypeMoney:
                setSelected(tvTypeMoney);
                break;
            case R.id.tvTypeCount:
                setSelected(tvTypeCount);
                break;
            case R.id.tvTypeDouble:
                setSelected(tvTypeDouble);
                break;
        }
    }

    /**
     * Toggles the tapped label, then clears the other two and sets the flags so that at most one
     * condition is on. For example, tapping Count while Money is on gives flags 0, 1, 0. Tapping
     * Count again gives 0, 0, 0.
     */
    private void setSelected(TextView textView) {
        if (!textView.isSelected()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }

        if (textView == tvTypeMoney) {
            tvTypeCount.setSelected(false);
            tvTypeDouble.setSelected(false);
            // The flag follows the toggled state, so deselecting the active label turns all three
            // conditions off.
            mPostage.setIsCondition1On(textView.isSelected() ? 1 : 0);
            mPostage.setIsCondition2On(0);
            mPostage.setIsCondition3On(0);
        } else if (textView == tvTypeCount) {
            tvTypeMoney.setSelected(false);
            tvTypeDouble.setSelected(false);
            mPostage.setIsCondition1On(0);
            mPostage.setIsCondition2On(textView.isSelected() ? 1 : 0);
            mPostage.setIsCondition3On(0);
        } else if (textView == tvTypeDouble) {
            tvTypeMoney.setSelected(false);
            tvTypeCount.setSelected(false);
            mPostage.setIsCondition1On(0);
            mPostage.setIsCondition2On(0);
            mPostage.setIsCondition3On(textView.isSelected() ? 1 : 0);
        }
    }

    /**
     * A null mPostage means the fetch never succeeded, so nothing is sent.
     */
    private void submit() {
        if (mPostage == null) {
            ToastUtils.showShort("数据错误");
            return;
        }
        // Only the active condition must be filled in; the fields of inactive conditions may stay
        // blank. With no condition on, this check is skipped.
        if (mPostage.getIsCondition1On() == 1) {
            if (TextUtils.isEmpty(mPostage.getCondition1())) {
                ToastUtils.showShort("请填写条件");
                return;
            }

        } else if (mPostage.getIsCondition2On() == 1) {
            if (TextUtils.isEmpty(mPostage.getCondition2())) {
                ToastUtils.showShort("请填写条件");
                return;
            }
        } else if (mPostage.getIsCondition3On() == 1) {
            // The third condition needs both its price and its count.
            if (TextUtils.isEmpty(mPostage.getCondition3Price()) || TextUtils.isEmpty(mPostage.getCondition3Count())) {
                ToastUtils.showShort("请填写条件");
                return;
            }
        }
        // Blanks become "0" only after validation, so an inactive condition that was left empty is
        // still sent with a value.
        if (TextUtils.isEmpty(mPostage.getCondition1())) {
            mPostage.setCondition1("0");
        }
        if (TextUtils.isEmpty(mPostage.getCondition2())) {
            mPostage.setCondition2("0");
        }
        if (TextUtils.isEmpty(mPostage.getCondition3Count())) {
            mPostage.setCondition3Count("0");
        }
        if (TextUtils.isEmpty(mPostage.getCondition3Price())) {
            mPostage.setCondition3Price("0");
        }
        // Sends mPostage serialized to JSON. On success it shows the server's message and closes
        // the screen.
        FreightConfigRequest.sendFreightConfig(JSONUtils.object2Json(mPostage), new UiResponseListener<Postage>(MyPostageSetActivity.this, true, true) {
            @Override
            public void onResponseSuccess(Postage object, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(object, message, tag, isCache);
                ToastUtils.showShort(message);
                finish();
            }
        }).sendRequest();
    }
}
