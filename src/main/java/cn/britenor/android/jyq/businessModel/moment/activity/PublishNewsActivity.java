/*
 * Lets the user write an article with a required title, optional content and an optional link, and
 * publishes it from the title bar's right button. onCreate binds the views, hooks that button to
 * publish, and attaches watchers that keep the two length counters current. publish reads and
 * trims all three inputs and validates them. It then sends ArticlePublishRequest. A successful
 * response posts an EventBus event and closes the screen.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.businessModel.moment.request.ArticlePublishRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.regex.Pattern;

/**
 * 描 述：发布文章
 */
public class PublishNewsActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.editTitle)
    EditText editTitle;
    @Bind(R.id.tvTitleSize)
    TextView tvTitleSize;
    @Bind(R.id.editContent)
    EditText editContent;
    @Bind(R.id.tvContentSize)
    TextView tvContentSize;
    @Bind(R.id.editLink)
    EditText editLink;

    Pattern pattern = Pattern.compile("^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)([A-Za-z0-9-~](?:[A-Za-z0-9-~]|(?![A-Za-z0-9-~]).(?=[A-Za-z0-9-~]))*.)([A-Za-z0-9-~\\/])+$");

    /**
     * Starts the screen from the given activity with no extras; publish needs nothing beyond what
     * the user types.
     */
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PublishNewsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_news);
        ButterKnife.bind(this);

        // The right title button is the only way publish is reached in this class.
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView v) {
                publish();
            }
        });

        editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates on every edit after it is applied, so typing 12 characters shows
                // "12/30"; the counter only displays the length.
                tvTitleSize.setText(s.length() + "/30");
            }
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same scheme for the body: 120 characters reads "120/500".
                tvContentSize.setText(s.length() + "/500");
            }
        });
    }

    /**
     * Inputs are trimmed before checking, so a title of only spaces counts as empty. Content is
     * never checked and may be sent empty.
     */
    private void publish() {
        String title = editTitle.getText().toString().trim();
        String content = editContent.getText().toString().trim();
        String link = editLink.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            AnimotionUtils.shakeAnimation(editTitle);
        } else if (!TextUtils.isEmpty(link) && !pattern.matcher(link).matches()) {
            ToastUtils.showShort("链接格式不正确");
        } else {
            ArticlePublishRequest.publishArticle(title, content, link, new UiResponseListener<NoDataResponse>(this, true, false) {
                @Override
                public void onResponseSuccess(NoDataResponse data, String msg, Object extra, boolean fromCache) {
                    super.onResponseSuccess(data, msg, extra, fromCache);
                    // Posts a ValueHolder built with 1 on the default EventBus before any check on
                    // the activity's state, so subscribers hear of the new article even if this
                    // screen is already closing.
                    MomentDataHolder.ValueHolder valueHolder = new MomentDataHolder.ValueHolder(1);
                    EventBus.getDefault().post(valueHolder);
                    // Skips the toast and finish when the activity is already finishing, so a late
                    // response does not act on a closing screen.
                    if (!isFinishing()) {
                        ToastUtils.showShort(msg);
                        finish();
                    }
                }
            }).sendRequest();
        }
    }

}
