/*
 * Shows the privacy settings screen, with four entries that each open the blacklist screen, plus a
 * baby privacy row. The row's current value arrives as an int extra, is shown as a label, and can
 * be changed through a single-choice dialog. After the server confirms a change, the label and the
 * cached user are updated. The state values 1, 2 and 3 map in order onto the three entries of
 * `privacyArray`.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.mys.request.UpdateTypeRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 隐私设置
 */
public class PrivacyActivity extends BaseActivity {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.tvBabyPrivacyDetail)
    TextView tvBabyPrivacyDetail;
    @Bind(R.id.tvBlockDynamic)
    TextView tvBlockDynamic;
    @Bind(R.id.tvForbidSeeing)
    TextView tvForbidSeeing;
    @Bind(R.id.tvForbidBuying)
    TextView tvForbidBuying;
    @Bind(R.id.tvBlockGoods)
    TextView tvBlockGoods;
    @Bind(R.id.rlBabyPrivacy)
    RelativeLayout rlBabyPrivacy;

    /**
     * Set in `onCreate` before `initViews`, which already reads it.
     */
    private Context mContext;
    /**
     * Display labels in state order: index 0 is self, 1 is everyone and 2 is friends, matching
     * `PRIVACY_TYPE_SELF`, `PRIVACY_TYPE_EVERYONE` and `PRIVACY_TYPE_FRIENDS` minus one.
     */
    private String[] privacyArray;
    /**
     * Intent extra key under which the caller passes the current baby privacy state.
     */
    public final static String KEY_PRIVACY_STATE = "privacyState";
    public static final int PRIVACY_TYPE_SELF = 1;
    public static final int PRIVACY_TYPE_EVERYONE = 2;
    public static final int PRIVACY_TYPE_FRIENDS = 3;

    /**
     * Last state received from the intent, and it is not updated after a successful change.
     */
    private int babyPrivacyState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Binding must follow `setContentView`, because the lookups search the layout just
        // inflated.
        ButterKnife.bind(this);
        mContext = this;

        initViews();
    }

    private void initViews() {
        headerTitle.setText(R.string.privacy);

        privacyArray = new String[]{mContext.getString(R.string.privacy_self_visible),
                mContext.getString(R.string.privacy_all_visible),
                mContext.getString(R.string.privacy_friends_visible)};

        // A missing extra gives 0, which is treated like state 1 below.
        babyPrivacyState = getIntent().getIntExtra(KEY_PRIVACY_STATE, 0);
        // The state is converted to an array index by subtracting one, with 0 clamped to index 0.
        // For example, state 3 shows index 2 (friends visible), and state 0 shows index 0 (self
        // visible).
        tvBabyPrivacyDetail.setText(privacyArray[babyPrivacyState > 0 ? babyPrivacyState - 1 : 0]);

        // The row is hidden, so its dialog can only open if this visibility changes.
        rlBabyPrivacy.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_back_button)
    public void onBackClick() {
        if (!isFinishing()){
            finish();
        }
    }

    @OnClick(R.id.tvBlockDynamic)
    public void onBlockDynamicClick() {
        // Each of the four handlers passes a different type number (1 to 4) and a matching title
        // string to the blacklist screen.
        BlacklistManageActivity.openBlackListActivity(mContext, 1, mContext.getString(R.string.block_someone_dynamic_article));
    }

    @OnClick(R.id.tvForbidSeeing)
    public void onForbidDynamicClick() {
        BlacklistManageActivity.openBlackListActivity(mContext, 2, mContext.getString(R.string.forbid_seeing_my_dynamic_article));
    }

    @OnClick(R.id.tvBlockGoods)
    public void onBlockGoodsClick() {
        BlacklistManageActivity.openBlackListActivity(mContext, 3, mContext.getString(R.string.block_someone_goods));
    }

    @OnClick(R.id.tvForbidBuying)
    public void onForbidBuyingClick() {
        BlacklistManageActivity.openBlackListActivity(mContext, 4, mContext.getString(R.string.forbid_buying_my_goods));
    }

    @OnClick(R.id.rlBabyPrivacy)
    public void onBabyPrivacyClick() {
        new MaterialDialog.Builder(this)
                .title(R.string.my_baby_privacy)
                .widgetColor(getResources().getColor(R.color.color_19140d))
                .positiveColor(getResources().getColor(R.color.color_19140d))
                .items(privacyArray)
                .positiveText(R.string.determine)
                .itemsCallbackSingleChoice(babyPrivacyState > 0 ? babyPrivacyState - 1 : 0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Converts the zero-based dialog index back into a state. For example,
                        // item 2 gives state 3 (friends).
                        int privacyState = which + 1;
                        modifyBabyPrivacy(privacyState);
                        // Returning true lets MaterialDialogs accept the chosen radio item.
                        return true;
                    }
                })
                .show();
    }

    /**
     * Sends the new state to the server and updates local state only on success, so a failed
     * request leaves the label and cached user unchanged.
     */
    private void modifyBabyPrivacy(final int privacyState) {
        UpdateTypeRequest.create(true, privacyState, new UiResponseListener<NoDataResponse>(this, true) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String message, Object tag, boolean isCache) {
                super.onResponseSuccess(response, message, tag, isCache);
                ToastUtils.showShort(message);
                // Uses the state from the request, not `babyPrivacyState`, so the label shows what
                // the server accepted.
                tvBabyPrivacyDetail.setText(privacyArray[privacyState > 0 ? privacyState - 1 : 0]);

                // 改变缓存的user对象
                User user = UserPreference.getCachedUser();
                // Writes the new value into the cached user so other screens reading the cache see
                // it, and `saveUser` then persists that object.
                if (user != null) {
                    user.setPrivacy(privacyState);
                }
                UserPreference.saveUser(user);
            }
        }).sendRequest();
    }
}
