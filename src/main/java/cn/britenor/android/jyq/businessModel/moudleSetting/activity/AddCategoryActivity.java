/*
 * Edits the list of shop categories in one of two modes. onCreate picks the mode from whether the
 * cached current community has its market open, meaning a flag equal to 1. In edit mode the list
 * is fetched with CategoryListRequest; the right button saves it with CategoryModelRequest and the
 * screen then closes. In add mode the list comes from the launching intent or starts as two blank
 * categories, and the right button passes it as JSON to MarketOpenActivity together with the
 * intent's MarketOpeningObject. Before either step the list is validated and fully blank entries
 * are dropped; an all-blank list in add mode instead offers to skip. The screen also closes when a
 * MarketHolders.FinishEvent is posted on the EventBus.
 */
package cn.britenor.android.jyq.businessModel.moudleSetting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.market.activity.MarketOpenActivity;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.MarketOpeningObject;
import cn.britenor.android.jyq.businessModel.moudleSetting.request.CategoryListRequest;
import cn.britenor.android.jyq.businessModel.moudleSetting.request.CategoryModelRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.ConstantsAirticle;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;
import cn.britenor.android.jyq.widget.editCategoryView.view.EditCategoryView;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 添加/设置 分类
 */
public class AddCategoryActivity extends BaseActivity {
    private static final String TAG = "AddCategoryActivity";

    /**
     * Intent extra key used by openActivity to write the parcelable category list and by the
     * add-mode branch of onCreate to read it.
     */
    private static final String KEY_CATEGORY_LIST = "category_list";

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
    @Bind(R.id.tvGroupTitle)
    TextView tvGroupTitle;
    @Bind(R.id.editCategoryView)
    EditCategoryView editCategoryView;
    @Bind(R.id.layoutMarketNotOpenTips)
    LinearLayout layoutMarketNotOpenTips;
    @Bind(R.id.tvSettingLater)
    TextView tvSettingLater;

    @Bind(R.id.photoUpload)
    PhotoPickup photoUpload;


    /**
     * Read from the intent only in add mode and passed on to MarketOpenActivity; stays null in
     * edit mode.
     */
    private MarketOpeningObject marketOpeningObject;
    private Context context;
    /**
     * The list shown in editCategoryView. It holds the server list in edit mode, or the intent
     * list or two blank entries in add mode.
     */
    private List<Category> categoryList;

    /**
     * 商城是否已开启 ：已开启 编辑分类模式；未开启，添加分类模式
     */
    private boolean marketWasOpened;


    /**
     * Shortcut with no opening object and no list; in add mode onCreate then finds no
     * MarketOpeningObject, shows a toast and asks to finish.
     */
    public static void openActivity(Context context) {
        openActivity(context, null, null);
    }

    public static void openActivity(Context context, MarketOpeningObject marketOpeningObject) {
        openActivity(context, marketOpeningObject, null);
    }

    /**
     * Refuses to start, with a toast, when no current community is cached, because onCreate
     * chooses its mode from that community. The list is cast to ArrayList for the parcelable
     * extra, so callers must pass an ArrayList or null.
     */
    public static void openActivity(Context context, MarketOpeningObject marketOpeningObject, List<Category> categoryList) {
        if (AppCache.getInstance().getCurrentCommunity() == null) {
            ToastUtils.showLong(context.getString(R.string.data_error));
            return;
        }
        Intent intent = new Intent(context, AddCategoryActivity.class);
        intent.putExtra("marketOpeningObject", marketOpeningObject);
        intent.putParcelableArrayListExtra(KEY_CATEGORY_LIST, (ArrayList<? extends Parcelable>) categoryList);
        context.startActivity(intent);
    }


    /**
     * EventBus calls this on the main thread for each FinishEvent while the activity is
     * registered, from onCreate to onDestroy, and it closes this screen.
     */
    public void onEventMainThread(MarketHolders.FinishEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_category_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        context = this;

        Community community = AppCache.getInstance().getCurrentCommunity();
        if (community == null) {
            marketWasOpened = false;
        } else {
            // Any value other than 1 counts as not open, so the screen runs in add mode.
            marketWasOpened = community.getIsMarketOpen() == 1;
        }


        if (marketWasOpened) {//开启 编辑模式了；可以编辑分类

            headerTitle.setText(getString(R.string.market_category));
            tvButton.setText(getString(R.string.finish));
            tvGroupTitle.setText(getString(R.string.market_category_add_title));
            tvGroupTitle.setVisibility(View.VISIBLE);

            layoutMarketNotOpenTips.setVisibility(View.GONE);
            tvSettingLater.setVisibility(View.GONE);

            // Sends categoryType 2 and categoryId 0, which is sent because it is not negative; uid
            // 0 is left out because only positive ids are sent.
            CategoryListRequest.requestCategoryList(2, 0, 0, new UiResponseListener<List<Category>>(context, true) {
                @Override
                public void onResponseSuccess(List<Category> response, String msg, Object tag, boolean isFormCache) {
                    super.onResponseSuccess(response, msg, tag, isFormCache);
                    // CategoryListRequest yields null when the server code is not success, so null
                    // is shown as a data error and the view keeps its current list.
                    if (response == null) {
                        ToastUtils.showShort(getString(R.string.data_error));
                    } else {
                        categoryList = response;
                        editCategoryView.setCategoryList(categoryList);
                    }
                }
            }).sendRequest();
        } else {
            // Add mode needs the opening object to continue to MarketOpenActivity; without it a
            // toast is shown and the screen is asked to finish.
            marketOpeningObject = getIntent().getParcelableExtra("marketOpeningObject");
            if (marketOpeningObject == null) {
                ToastUtils.showShort(getString(R.string.need_market_open));
                finish();
            }
            categoryList = getIntent().getParcelableArrayListExtra(KEY_CATEGORY_LIST);

            headerTitle.setText("");
            tvButton.setText(getString(R.string.next));
            tvGroupTitle.setVisibility(View.GONE);
            layoutMarketNotOpenTips.setVisibility(View.VISIBLE);
            tvSettingLater.setVisibility(View.VISIBLE);

            // With no list from the caller, two empty Category objects give the user two blank
            // rows to fill in.
            if (categoryList == null) {
                categoryList = new ArrayList<>();
                categoryList.add(new Category());   //设置一个空白的分类
                categoryList.add(new Category());   //设置一个空白的分类
            }

            editCategoryView.setCategoryList(categoryList);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that EventBus stops delivering FinishEvent
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (editCategoryView != null) {
            editCategoryView.recycler();
        }
    }


    /**
     * 跳过或继续添加分类
     */
    private void cancelAddCategoryOrNot() {
        // Asks for confirmation before skipping category setup. The ok callback does nothing and
        // leaves the user on this screen; cancel closes the screen and continues to
        // MarketOpenActivity with an empty category JSON string.
        showConfirmDialog(context, context.getString(R.string.confirm_skip)
                , context.getString(R.string.skip_market_category_tips)
                , context.getString(R.string.skip)
                , context.getString(R.string.setting_continue_text)
                , new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {

                    }

                    @Override
                    public void cancel() {
                        finish();
                        MarketOpenActivity.oepnActivity(context, marketOpeningObject, "");
                    }

                });

    }

    /**
     * Returns false as soon as one non-null subcategory has a non-empty name, otherwise true,
     * including for an empty list. Null entries are skipped, but the list itself must not be null
     * because the loop iterates it directly.
     */
    private boolean subListIsAllEmpty(List<Category> subList) {
        for (Category category : subList) {
            if (category == null) {
                continue;//跳过空的
            }
            if (!TextUtils.isEmpty(category.getName())) {// 有名称的子分类
                return false;
            }
        }
        return true;//都为空 || 皆是空值
    }

    @OnClick({R.id.ivQuestion , R.id.layout_back_button, R.id.tv_button, R.id.tvSettingLater})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tv_button:
                // This local hides the field and is read fresh from the view, so the edits made on
                // screen are what gets checked and sent.
                List<Category> categoryList = editCategoryView.getCategoryList();
                if (categoryList != null) {
                    // listIsAllEmpty ends true only if no category has a named subcategory; once
                    // one is found it stays false because it is no longer recomputed.
                    boolean listIsAllEmpty = true;


                    int listSize = 0;
                    for (Category category : categoryList) {
                        if (listIsAllEmpty == true) {
                            listIsAllEmpty = subListIsAllEmpty(category.getSubList());
                        }

                        // Counts categories with an empty name and no logo; getName() must not be
                        // null here, because equals is called on it.
                        if (category.getName().equals(""  ) && ( category.getLogo() == null)) {// 空白的
                            listSize ++;
                        }
                    }

                    // Example: the two default blank rows give listSize 2, equal to size 2. With
                    // no named subcategories and the market not open, the skip dialog is shown
                    // instead of saving. An empty list also counts as all blank, since 0 equals 0.
                    boolean isAllEmpty = (listSize == categoryList.size()) ;
                    if (isAllEmpty && listIsAllEmpty && !marketWasOpened) {
                        cancelAddCategoryOrNot();
                        // Leaves the switch without validating or sending anything.
                        break;
                    }

                    // listValueCheck also removes fully blank categories from this list, so the
                    // JSON below holds only filled entries; on a false result a toast has already
                    // named the problem.
                    if (listValueCheck(categoryList)){//这里保存所有带名称带图片的状况下
                        String categoryListJson = JSONUtils.object2Json(categoryList);
                        if (marketWasOpened) {
                            // Edit mode saves with categoryType 2, then shows the server message
                            // and closes once a response object arrives.
                            CategoryModelRequest.requestCategoryModel(2, categoryListJson, new UiResponseListener<NoDataResponse>(this, true) {
                                @Override
                                public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isFormCache) {
                                    super.onResponseSuccess(response, msg, tag, isFormCache);
                                    if (response != null) {
                                        ToastUtils.showShort(response.getMsg());
                                        finish();
                                    }
                                }
                            }).sendRequest();
                        } else {//不是商城开启状态时
                            // Add mode saves nothing here; the JSON goes to MarketOpenActivity and
                            // this screen stays open.
                            MarketOpenActivity.oepnActivity(context, marketOpeningObject, categoryListJson);
                        }
                    }

                }
                break;
            case R.id.tvSettingLater:
                cancelAddCategoryOrNot();
                break;
            case R.id.ivQuestion :
                AndroidUtils.openInterviewDetailActivity(this ,ConstantsAirticle.ID_SHOP_TYPE ,"");

                break;
            default:
        }
    }

    @Override
    public boolean needShowBackConfirm() {
        return true;
    }

    /**
     * 分类数据校验，同时移除完全空白的分类
     */
    private boolean listValueCheck(List<Category> categoryList) {
        // A null list passes. Each category is checked in order, and the first invalid one stops
        // the loop with a toast and false. Blank categories met before that point have already
        // been removed from the caller's list.
        if (categoryList == null) {
            return true;
        }

        Iterator<Category> it = categoryList.iterator();
        while (it.hasNext()) {
            Category category = it.next();
            // A category with no name, no logo and no named subcategory is removed through the
            // iterator, which avoids ConcurrentModificationException. Every check below then fails
            // for it, so it never causes a false result.
            if (TextUtils.isEmpty(category.getName()) && category.getLogo() == null && subListIsAllEmpty(category.getSubList()) ) {// 分类及其子分类都为空白时
                it.remove();
            }
            // Example: an empty name, a null logo and a subcategory named A means the parent must
            // be filled in, so a toast asks for both name and photo.
            if (TextUtils.isEmpty(category.getName()) && category.getLogo() == null && subListIsAllEmpty(category.getSubList()) == false) {//父分类为空，但子分类有内容
                ToastUtils.showShort(getString(R.string.category_need_name_and_photo));
                return false;
            }
            // A named category still needs a logo; name Fruit with a null logo returns false here.
            if (category.getLogo() == null && !TextUtils.isEmpty(category.getName()) ) { // 有名称，但是没有图片时
                ToastUtils.showShort(getString(R.string.category_photo_need));
                return false;
            }
            // A logo without a name is the last rejected case; a category with both a name and a
            // logo passes whatever its subcategories hold.
            if (TextUtils.isEmpty(category.getName()) && category.getLogo() != null ) {//有图片，但是没有名称时
                ToastUtils.showShort(getString(R.string.category_name_need));
                return false;
            }
        }
        return true;
    }


}
