/*
 * Shows the audit outcome of a user's real-name certification: the state with its note and icon,
 * any failure reasons, the cached user's avatar, the name and ID number, and the submitted photos.
 * openActivity passes an Identity in the "identity" extra, and onCreate reads it back and runs the
 * four display methods in turn, each of which copes with a missing Identity. Clicks on the back
 * button, the header text button and the update link arrive through onViewClicked. The last two
 * lead either to a request behind a confirmation dialog or to AddCertificationActivity. The screen
 * also closes itself when a ModelHolder.Placeholder event is posted while it is registered on the
 * EventBus.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.model.ModelHolder;
import cn.britenor.android.jyq.businessModel.character.certification.CertificationUtils;
import cn.britenor.android.jyq.businessModel.character.contract.RealNameCertificationStateContract;
import cn.britenor.android.jyq.businessModel.character.api.IdentityRequest;
import cn.britenor.android.jyq.businessModel.character.object.AuditStateEnum;
import cn.britenor.android.jyq.businessModel.character.object.FailureReason;
import cn.britenor.android.jyq.businessModel.character.object.Identity;
import cn.britenor.android.jyq.businessModel.common.adapter.HorizontalPhotoListAdapter;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RealNameCertificationStateActivity extends BaseActivity implements RealNameCertificationStateContract.View {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tvState)
    TextView tvState;
    @Bind(R.id.tvStateNote)
    TextView tvStateNote;
    @Bind(R.id.tvReasonList)
    TextView tvReasonList;
    @Bind(R.id.tvMyInfo)
    TextView tvMyInfo;
    @Bind(R.id.ivUserIcon)
    CircleImageView ivUserIcon;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvIdCardNo)
    TextView tvIdCardNo;
    @Bind(R.id.photoList)
    RecyclerView recyclerView;
    @Bind(R.id.tvUpdateRealNameCertificationInfo)
    TextView tvUpdateRealNameCertificationInfo;
    /**
     * Set to this activity in onCreate before any display method runs, because displayState and
     * displayCertificationInfo pass it to the icon lookup and to Glide.
     */
    private Context context;
    /**
     * Read once from the launching intent and may be null; it is passed unchanged to
     * AddCertificationActivity when the user chooses to update.
     */
    private Identity identity;

    /**
     * The key "identity" must match the one onCreate reads, and getParcelableExtra there requires
     * Identity to be Parcelable.
     */
    public static void openActivity(Context context, Identity identity) {
        Intent intent = new Intent(context, RealNameCertificationStateActivity.class);
        intent.putExtra("identity", identity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.real_name_certification_state_layout);
        ButterKnife.bind(this);
        // This registration is paired with the unregister call in onDestroy; without it the
        // Placeholder event would never close this screen.
        EventBus.getDefault().register(this);
        context = this;
        headerTitle.setText(getString(R.string.my_realname_certification));
        identity = getIntent().getParcelableExtra("identity");
        // With no Identity the state falls back to 0 and the reason list to null, which hides the
        // reason text, so the screen still renders.
        displayState(identity == null ? 0 : identity.getAuditState());
        displayReasonList(identity == null ? null : identity.getFailReasonList());
        displayCertificationInfo();
        listPhoto();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers methods named onEventMainThread on the UI thread, so finish runs there
     * whichever thread posted the event; the event's contents are not read.
     */
    public void onEventMainThread(ModelHolder.Placeholder event) {
        finish();
    }

    @Override
    public void setPresenter(RealNameCertificationStateContract.Presenter presenter) {

    }

    @Override
    public void displayNoData(boolean isNoData) {

    }

    @OnClick({R.id.layout_back_button, R.id.tv_button, R.id.tvUpdateRealNameCertificationInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tv_button:
                showConfirmDialog(context, context.getString(R.string.confirm_to_delete_certification_title), context.getString(R.string.confirm_to_delete_certification_content), new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {
                        // Runs only when the user confirms. It sends the bindPersonage request
                        // with IDENTITY_TYPE_1 and 0. On success the base listener's handling runs
                        // first, then the server message is shown as a toast, and the screen stays
                        // open.
                        IdentityRequest.bindPersonage(IdentityRequest.IDENTITY_TYPE_1, 0, new UiResponseListener<NoDataResponse>(RealNameCertificationStateActivity.this.context, true) {
                            @Override
                            public void onResponseSuccess(NoDataResponse model, String message, Object tag, boolean isCached) {
                                showDeleteResult(model, message, tag, isCached);
                            }

                            public void showDeleteResult(NoDataResponse model, String message, Object tag, boolean isCached) {
                                super.onResponseSuccess(model, message, tag, isCached);
                                ToastUtils.showShort(message);
                            }
                        }).sendRequest();
                    }

                    @Override
                    public void cancel() {
                        RealNameCertificationStateActivity.this.dismissConfirmDialog();
                    }
                });
                break;
            case R.id.tvUpdateRealNameCertificationInfo:
                // This screen is not finished here, so it stays beneath the edit screen.
                AddCertificationActivity.openActivity(context, identity);
                break;
        }
    }

    @Override
    public void displayState(int state) {
        // Only the failure state offers the update link; every other state, including the fallback
        // 0, hides it.
        if (state == AuditStateEnum.STATE_FAILURE.getIndex()) {
            tvUpdateRealNameCertificationInfo.setVisibility(View.VISIBLE);
        } else {
            tvUpdateRealNameCertificationInfo.setVisibility(View.GONE);
        }
        tvState.setText(CertificationUtils.getAuditStateName(state));
        tvStateNote.setText(CertificationUtils.getAuditStateMemo(state));
        // When the icon lookup returns null, the state text keeps whatever compound drawable it
        // already had. setCompoundDrawables draws a drawable at its existing bounds, so the
        // returned icon needs its bounds set to be visible.
        Drawable drawable = CertificationUtils.getAuditStateIcon(context, state);
        if (drawable != null) {
            tvState.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void displayReasonList(List<FailureReason> list) {
        // Any exception, for example from taking the length of a null key, is swallowed. The
        // reason view is then left as it was, because its visibility and text are only set after
        // the loop completes.
        try {
            if (list != null) {
                // Builds one line per reason as "key: value", with the key and separator coloured
                // color_1 and the value color_2. For key "Name" and value "blurry", the text
                // "Name: blurry" has 12 characters, so the first span covers 0 to 6 and the second
                // 6 to 12. Every line, including the last, ends with a newline.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                for (FailureReason reason : list) {
                    StringBuilder builder2 = new StringBuilder();
                    builder2.append(reason.getItemKey());
                    builder2.append(": ");
                    builder2.append(reason.getItemValue());
                    SpannableString spanString = new SpannableString(builder2.toString());

                    ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_1));
                    spanString.setSpan(span, 0, reason.getItemKey().length() + ": ".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_2));
                    spanString.setSpan(span, reason.getItemKey().length() + ": ".length(), builder2.toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    builder.append(spanString);
                    builder.append("\n");
                }
                // An empty but non-null list still makes the view visible, with empty text; only a
                // null list hides it.
                tvReasonList.setVisibility(View.VISIBLE);
                tvReasonList.setText(builder);
            } else {
                tvReasonList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void displayCertificationInfo() {
        // The avatar comes from the locally cached user, not from the Identity; with no cached
        // user the image view keeps its layout default.
        User user = UserPreference.getCachedUser();
        if (user != null) {
            // Loads the avatar as a bitmap, caches the original downloaded data on disk and shows
            // default_head until the load finishes.
            Glide.with(context)
                    .load(user.getHead())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.default_head)
                    .into(ivUserIcon);
        }
        if (identity != null) {
            tvName.setText(identity.getName());
            tvIdCardNo.setText(identity.getIdentityCard());
        }
    }

    @Override
    public void listPhoto() {
        if (identity != null) {
            List<Photo> list = identity.getPicList();
            if (list != null) {
                // Lays photos out three per row, each sized at 80dp converted to pixels for the
                // screen. A null Identity or photo list leaves the grid without an adapter.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                HorizontalPhotoListAdapter adapter = new HorizontalPhotoListAdapter(context);
                adapter.setPhotoWidthAndHeightInPX(DisplayUtil.dip2px(context, 80.0F));
                recyclerView.setAdapter(adapter);
                adapter.setData(list);
            }
        }
    }
}
