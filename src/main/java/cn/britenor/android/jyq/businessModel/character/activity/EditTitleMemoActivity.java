/*
 * Lets the user write a memo for one person, identified by psnId, and send it to the server.
 * openActivity puts the id into the launching Intent, and onCreate reads it back after binding the
 * views. A text watcher keeps the "n/200" counter current. Publishing sends the text through
 * RemarkRequest and closes the screen once the server reports success. The back button goes
 * through the base class's confirmation instead of finishing directly.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.api.RemarkRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

public class EditTitleMemoActivity extends BaseActivity {

    @Bind(R.id.ib_back)
    ImageView ibBack;
    @Bind(R.id.rel_publish_back)
    RelativeLayout relPublishBack;
    @Bind(R.id.tv_publish)
    TextView tvPublish;
    @Bind(R.id.fragment_home_view)
    View fragmentHomeView;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_remain)
    TextView tvRemain;

    /**
     * Read once in onCreate. It is 0 when the extra is absent, and that 0 is sent to the server as
     * is.
     */
    private int psnId;
    public static void openActivity(Context context, int psnId) {
        Intent intent = new Intent(context, EditTitleMemoActivity.class);
        intent.putExtra("psnId", psnId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(R.layout.activity_edit_character_title_memo);
        ButterKnife.bind(this);
        psnId = getIntent().getIntExtra("psnId", 0);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over a fixed 200, so typing 15 characters
                // shows "15/200".
                int length = s.length();
                tvRemain.setText(length+"/200");
            }
        });
    }

    @Override
    public boolean needShowBackConfirm() {
        return true;
    }

    @OnClick({R.id.ib_back, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                // The back button does not finish the activity directly; it goes through the
                // confirmation first.
                showBackConfirm();
                break;
            case R.id.tv_publish:
                // The text is sent exactly as typed, even when it is empty. The activity finishes
                // only inside onResponseSuccess, so if the request fails the user stays on the
                // screen and keeps the text.
                RemarkRequest.setRemark(psnId, etContent.getText().toString(), new UiResponseListener<NoDataResponse>(this, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                        // The super call comes first so the base listener's success handling runs
                        // before the toast and finish.
                        super.onResponseSuccess(response, msg, tag, isCache);
                        ToastUtils.showLong(msg);
                        EditTitleMemoActivity.this.finish();
                    }
                }).sendRequest();
                break;
        }
    }
}
