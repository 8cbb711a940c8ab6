/*
 * Screen where a user picks an airline company, aircraft model, scale and painting for a wish,
 * then moves on to the next step with a Wish parcel. Choices arrive by two paths: the model
 * through an EventBus CloseActivity event, and painting, scale and company through
 * onActivityResult request codes. The chosen ids and names sit in fields that onClick later copies
 * into a Wish, while the labels double as the record of what is still unchosen. When a wish is
 * passed in, the screen prefills from it and edits that same object instead of creating a new one.
 */
package cn.britenor.android.jyq.businessModel.wishlist.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.ChooseBrandActivityNew;
import cn.britenor.android.jyq.activity.ChooseCompanyActivity;
import cn.britenor.android.jyq.activity.ChooseTypeActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.wishlist.object.Painting;
import cn.britenor.android.jyq.businessModel.wishlist.object.Wish;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewUtils;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * @description 添加心愿 申请求购活动
 */
public class AddWishActivity extends BaseActivity {

    /**
     * Extras key used both to read an incoming wish in onCreate and to pass the filled wish on to
     * ExistWishListActivity.
     */
    public static final String WISH_KEY = "wish";
    /**
     * Set to true in the outgoing bundle only when the screen is editing a passed-in wish.
     */
    public static final String WISH_EDIT_BY_ADMIN_KEY = "wish_edit_by_admin";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.layoutIcon)
    RelativeLayout layoutIcon;
    @Bind(R.id.iv_icon4)
    ImageView ivIcon4;
    @Bind(R.id.layoutSelectPlaneCompany)
    RelativeLayout layoutSelectPlaneCompany;
    @Bind(R.id.iv_icon2)
    ImageView ivIcon2;
    @Bind(R.id.layoutSelectPlaneModel)
    RelativeLayout layoutSelectPlaneModel;
    @Bind(R.id.iv_icon5)
    ImageView ivIcon5;
    @Bind(R.id.layoutSelectPlaneScale)
    RelativeLayout layoutSelectPlaneScale;
    @Bind(R.id.iv_icon6)
    ImageView ivIcon6;
    @Bind(R.id.layoutSelectPlanePainting)
    RelativeLayout layoutSelectPlanePainting;
    @Bind(R.id.tvCompany)
    TextView tvCompany;
    @Bind(R.id.tvPlaneModel)
    TextView tvPlaneModel;
    @Bind(R.id.tvPlaneScale)
    TextView tvPlaneScale;
    @Bind(R.id.tvPlanePainting)
    TextView tvPlanePainting;
    @Bind(R.id.btnNext)
    TextView btnNext;

    /**
     * Holds this activity, so calls made with context start activities and read strings from this
     * screen.
     */
    private Context context;
    private String aircraftsCreaterName;
    /**
     * Copied from the CloseActivity event and handed on to the company and scale pickers.
     */
    private int finalInt;
    private int modelTypeId;
    private String modelTypeName;
    private String modelNum;
    private String modelRegistNum;
    private String modelMadeNum;
    private StringBuffer modelType;
    /**
     * Ids start at 0, and 0 is what the pickers receive when nothing has been chosen yet.
     */
    private int categoryId = 0;
    private int creatorId = 0;
    private int airModelTypeId = 0;
    private int modelBrandId = 0;
    private int paintingId;
    private String paintingName;
    private int specificationsId = 0;
    private int airlineCompanyId = 0;
    private String creatorName;
    private String airModelTypeName;
    private String modelBrandName;
    private String specificationsName;
    private String airlineCompanyName;
    private String cpkName;
    private String modelSpecification;//飞机规格
    private String description;
    private int parentCpkId;
    /**
     * Non-null only when the launch extras carried a parcelable under WISH_KEY; it decides whether
     * onClick updates this object or builds a new Wish.
     */
    private Wish wishEditByAdmin;

    /**
     * Null args start the screen with no extras, which keeps it in add mode with the add title.
     */
    public static void openActivity(Context context, Bundle args) {
        Intent intent = new Intent(context, AddWishActivity.class);
        if (null != args) {
            intent.putExtras(args);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.add_wish_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        headerTitle.setText(getString(R.string.wish_add_title));
        // Title switches to the edit text whenever any extras are present, even if no wish
        // parcelable is among them.
        if (null != getIntent().getExtras()) {
            wishEditByAdmin = getIntent().getExtras().getParcelable(WISH_KEY);
            setValueForAdmin(wishEditByAdmin);
            headerTitle.setText(getString(R.string.wish_edit_title));

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate so that events are no longer delivered to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 关闭相关界面监听
     */
    public void onEventMainThread(Event.CloseActivity pushMessage) {
        // Rebuilt on every event, so the label shows only the latest selection; for category A,
        // creator B and child C it reads A>B>C.
        modelType = new StringBuffer();

        if (pushMessage != null) {
            finalInt = pushMessage.getFinalInt();
            modelTypeId = pushMessage.getChildId();
            parentCpkId = pushMessage.getParentCpkId();
            modelType.append(pushMessage.getCategory() + ">").append(pushMessage.getCreator() + ">").append(pushMessage.getChild());
            ViewUtils.setText(tvPlaneModel, modelType.toString().trim());
            // A darker text colour marks the label as filled rather than showing the grey
            // placeholder.
            tvPlaneModel.setTextColor(Color.parseColor("#333333"));

            categoryId = pushMessage.getCategoryId();
            creatorId = pushMessage.getCreatorId();
            creatorName = pushMessage.getCreator();
            airModelTypeId = pushMessage.getAirplaneId();
            airModelTypeName = pushMessage.getChild();

            // The child name is stored both as modelTypeName and as airModelTypeName, and only the
            // latter goes into the Wish.
            modelTypeName = pushMessage.getChild();
            cpkName = pushMessage.getCategory();


        }
    }

    @OnClick({R.id.layout_back_button,
            R.id.btnNext,
            R.id.layoutSelectPlaneModel, R.id.layoutSelectPlaneScale, R.id.layoutSelectPlanePainting, R.id.layoutSelectPlaneCompany})
    public void onClick(View v) {
        // One handler serves all six bound click targets and tells them apart by view id.
        switch (v.getId()) {
            case R.id.layoutSelectPlaneCompany://选择航空公司
                // Passes the current category, creator, model, scale and brand ids so the picker
                // can work from what has already been chosen.
                ChooseCompanyActivity.openActivityForResult(this, categoryId, creatorId, airModelTypeId, finalInt, modelBrandId, specificationsId, 0);
                break;
            case R.id.layoutSelectPlaneModel://选择机型
                // Model is opened without a result request; the chosen model reaches this screen
                // through the CloseActivity event handler instead.
                ChooseTypeActivity.openActivity(context, modelBrandId, specificationsId, airlineCompanyId, 0, 73);
                break;
            case R.id.layoutSelectPlaneScale://选择规格

                ChooseBrandActivityNew.openActivityForResultGetSPECIFICATION(this, 2, 0, categoryId, creatorId, airModelTypeId, finalInt, specificationsId, airlineCompanyId, modelBrandId);

                break;
            case R.id.layoutSelectPlanePainting://涂装
                // Request code 31 must match the painting case in onActivityResult, or the chosen
                // painting is ignored.
                Intent intent = new Intent(this, PaintingListActivity.class);
                startActivityForResult(intent, 31);
                break;
            case R.id.btnNext://下一步
                MobclickAgent.onEvent(context, "app_addwish_nextstep");
                // Each check compares a label with its placeholder string, in the order company,
                // model, scale, painting. The first one still unchosen shows its own prompt as a
                // toast and stops the step.
                if (tvCompany.getText().toString().equals(context.getString(R.string.wish_select_plane_company))) {
                    ToastUtils.showShort(context.getString(R.string.wish_select_plane_company));
                } else if (tvPlaneModel.getText().toString().equals(context.getString(R.string.wish_select_plane_model))) {
                    ToastUtils.showShort(context.getString(R.string.wish_select_plane_model));

                } else if (tvPlaneScale.getText().toString().equals(context.getString(R.string.wish_select_plane_scale))) {
                    ToastUtils.showShort(context.getString(R.string.wish_select_plane_scale));
                } else if (tvPlanePainting.getText().toString().equals(context.getString(R.string.wish_select_plane_painting))) {
                    ToastUtils.showShort(context.getString(R.string.wish_select_plane_painting));
                } else {
                    Bundle bundle = new Bundle();
                    // In edit mode the incoming Wish object is overwritten field by field, so
                    // values the screen does not touch stay as they were.
                    if (null != wishEditByAdmin) {
                        bundle.putBoolean(WISH_EDIT_BY_ADMIN_KEY, true);
                        // Both branches copy the same eleven values, so a new Wish field must be
                        // added to both.
                        wishEditByAdmin.setCompanyId(airlineCompanyId);
                        wishEditByAdmin.setCompanyName(airlineCompanyName);
                        wishEditByAdmin.setCategoryId(categoryId);
                        wishEditByAdmin.setCreatorId(creatorId);
                        wishEditByAdmin.setCreatorName(creatorName);
                        wishEditByAdmin.setAirplaneId(airModelTypeId);
                        wishEditByAdmin.setAirplaneName(airModelTypeName);
                        wishEditByAdmin.setScaleId(specificationsId);
                        // Scale name comes from modelSpecification, which is filled by the scale
                        // result or by the prefill.
                        wishEditByAdmin.setScaleName(modelSpecification);
                        wishEditByAdmin.setPatternId(paintingId);
                        wishEditByAdmin.setPatternDesc(paintingName);
                        bundle.putParcelable(WISH_KEY, wishEditByAdmin);
                    } else {
                        Wish wish = new Wish();
                        wish.setCompanyId(airlineCompanyId);
                        wish.setCompanyName(airlineCompanyName);
                        wish.setCategoryId(categoryId);
                        wish.setCreatorId(creatorId);
                        wish.setCreatorName(creatorName);
                        wish.setAirplaneId(airModelTypeId);
                        wish.setAirplaneName(airModelTypeName);
                        wish.setScaleId(specificationsId);
                        wish.setScaleName(modelSpecification);
                        wish.setPatternId(paintingId);
                        wish.setPatternDesc(paintingName);
                        bundle.putParcelable(WISH_KEY, wish);
                    }
                    // This screen stays open after moving on; it closes only through the
                    // CloseWishAddActivity event.
                    ExistWishListActivity.openActivity(context, bundle);
                }

                break;
            case R.id.layout_back_button://返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 31://选择涂装

                if (null != intent) {
                    Bundle bundle = intent.getExtras();
                    if (null != bundle) {
                        // If the bundle has no 'painting' entry, getKey throws on null, the empty
                        // catch swallows it, and the earlier painting stays in place.
                        Painting painting = bundle.getParcelable("painting");
                        try {
                            paintingId = painting.getKey();
                            paintingName = painting.getValue();

                            ViewUtils.setText(tvPlanePainting, paintingName);
                            tvPlanePainting.setTextColor(Color.parseColor("#242424"));
                        } catch (Exception e) {

                        }
                    }
                }
                break;
            case 20://选择规格
                if (null != intent) {
                    // Missing extras leave the id at 0 and the name null, and setText is then
                    // handed that null.
                    specificationsId = intent.getIntExtra("specificationsId", 0);
                    modelSpecification = intent.getStringExtra("specificationsName");
                    ViewUtils.setText(tvPlaneScale, modelSpecification);
                    tvPlaneScale.setTextColor(Color.parseColor("#242424"));
                }

                break;
            case 21://选择航空公司、品牌
                if (null != intent) {
                    airlineCompanyId = intent.getIntExtra("airlineCompanyId", 0);
                    // Company name is read under the key 'modelCompany', and the id under
                    // 'airlineCompanyId'.
                    airlineCompanyName = intent.getStringExtra("modelCompany");
                    ViewUtils.setText(tvCompany, airlineCompanyName);
                    tvCompany.setTextColor(Color.parseColor("#242424"));
                }
                break;
        }
    }

    private void setValueForAdmin(Wish wish) {
        // Prefill runs only when isUserCodeInvalid returns true and a wish was supplied; otherwise
        // the labels keep their placeholders and the add-mode checks apply.
        if (CommunitySpanHelper.getInstance().isUserCodeInvalid() && null != wish) {
            paintingId = wish.getPatternId();
            paintingName = wish.getPatternDesc();

            ViewUtils.setText(tvPlanePainting, paintingName);
            // Filling every label here lets the placeholder checks in onClick pass without making
            // new choices.
            tvPlanePainting.setTextColor(Color.parseColor("#242424"));

            specificationsId = wish.getScaleId();
            modelSpecification = wish.getScaleName();
            ViewUtils.setText(tvPlaneScale, modelSpecification);
            tvPlaneScale.setTextColor(Color.parseColor("#242424"));

            airlineCompanyId = wish.getCompanyId();
            airlineCompanyName = wish.getCompanyName();
            ViewUtils.setText(tvCompany, airlineCompanyName);
            tvCompany.setTextColor(Color.parseColor("#242424"));

            categoryId = wish.getCategoryId();
            creatorId = wish.getCreatorId();
            creatorName = wish.getCreatorName();
            airModelTypeId = wish.getAirplaneId();
            airModelTypeName = wish.getAirplaneName();

            modelType = new StringBuffer();
            // Uses the wish's category name for the first part, but cpkName is not set from it.
            modelType.append(wish.getCategoryName() + ">").append(creatorName + ">").append(airModelTypeName);
            ViewUtils.setText(tvPlaneModel, modelType.toString().trim());
            tvPlaneModel.setTextColor(Color.parseColor("#333333"));

        }
    }

    /**
     * 关闭AddWishActivity
     */
    public void onEventMainThread(Event.CloseWishAddActivity pushMessage) {
        // Sent once the wish flow is finished, because starting the next screen does not finish
        // this one.
        finish();
    }

    /**
     * 重置AddWish选择项显示
     */
    public void onEventMainThread(Event.ResetAddWish pushMessage) {
        // Only the labels return to their grey placeholders. The stored ids and names keep their
        // values, yet the placeholder checks in onClick again require all four choices before
        // moving on.
        tvCompany.setText(getString(R.string.wish_select_plane_company));
        tvCompany.setTextColor(Color.parseColor("#888888"));
        tvPlaneModel.setText(getString(R.string.wish_select_plane_model));
        tvPlaneModel.setTextColor(Color.parseColor("#888888"));
        tvPlaneScale.setText(getString(R.string.wish_select_plane_scale));
        tvPlaneScale.setTextColor(Color.parseColor("#888888"));
        tvPlanePainting.setText(getString(R.string.wish_select_plane_painting));
        tvPlanePainting.setTextColor(Color.parseColor("#888888"));
    }


}
