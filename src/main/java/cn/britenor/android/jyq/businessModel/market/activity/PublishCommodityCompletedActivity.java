/*
 * Shows the result screen after a commodity has been published, stored or edited, and lets the
 * user file it under a shop category. onCreate reads the type and goods id from the intent and
 * sets buttons and texts by type. It also asks the server for the shop's default category, caches
 * it in AppCache, shows it on tvSort and assigns the goods to it. Tapping tvSort fetches the
 * categories again and opens a menu screen; a result in onActivityResult shows the chosen category
 * and, when it differs from the cached default, reveals a checkbox whose toggling sends a request
 * to change that default. shopDefaultCategory, selectedCategory and oldShopDefaultCategory carry
 * this state between the callbacks, while the exit buttons post EventBus events and finish.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.request.ShopCategoryAfterPublishRequest;
import cn.britenor.android.jyq.businessModel.market.request.CategoryRequest;
import cn.britenor.android.jyq.businessModel.market.request.SetShopCategoriesRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.utils.ShareUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;
import cn.britenor.android.jyq.widget.editCategoryView.object.ShopDefaultCategory;
import cn.britenor.android.jyq.widget.expandableMenu.object.ShopCategoryAfterPublishCommodity;
import cn.britenor.android.jyq.widget.expandableMenu.view.VerticalExpandableMenu;
import cn.britenor.android.jyq.widget.share.ShareDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PublishCommodityCompletedActivity extends BaseActivity {

    @Bind(R.id.header_title) TextView headerTitle;
    @Bind(R.id.tv_share) TextView tvShare;
    @Bind(R.id.tv_goon_publish) TextView goOnPublish;//继续发布
    @Bind(R.id.tv_success) TextView tvSuccess;
    @Bind(R.id.tv_goto_shop) TextView tvGotoShop;
    @Bind(R.id.tv_sort) TextView tvSort;

    @Bind(R.id.iv_back) ImageView ivBack;
    @Bind(R.id.tv_button_left) TextView tvButtonLeft;
    @Bind(R.id.layout_back_button) RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button) ImageView ivButton;
    @Bind(R.id.tv_button) TextView tvButton;
    @Bind(R.id.layout_right_button) RelativeLayout layoutRightButton;
    @Bind(R.id.line) View line;
    @Bind(R.id.iv_icon_completed) ImageView ivIconCompleted;

    private ShareDialog shareDialog;

    /**
     * Holds one of the four TYPE_ constants below and decides in onCreate which buttons show and
     * which texts are used; a missing extra gives TYPE_PUBLISH_COMMODITY.
     */
    private int type; //区分是普通商品发布 还是非标准商品的发布,或者完成储存入口
    private CommodityListItem info;
    private Context mContext;
    /**
     * It is 0 when the extra is missing; it is sent with the category assignment and passed to the
     * category menu.
     */
    private int goodsId;//商品id

    public final static int TYPE_PUBLISH_COMMODITY = 0; //普通商品发布
    public final static int TYPE_NONSTANDART_COMMODITY = 1; //非标准商品发布
    public final static int TYPE_STORE_COMMODITY = 2; //储存商品完成入口
    public final static int TYPE_EDIT_COMMODITY = 3; //编辑商品

    public final static String KEY_TYPE = "type";
    public final static String KEY_GOODS_ID = "goodsId";

    @Bind(R.id.cbSetToDefault) CheckBox cbSetToDefault;
    @Bind(R.id.tvToMyShop) TextView tvToMyShop;
    /**
     * The category currently shown on tvSort; it is set from the cache, the server reply, the
     * checkbox and the menu result.
     */
    private ShopDefaultCategory shopDefaultCategory;//店铺分类
    private VerticalExpandableMenu verticalExpandableMenu;
    /**
     * Read from AppCache in onActivityResult before the checkbox can fire, so unchecking puts this
     * value back as the default.
     */
    private ShopDefaultCategory oldShopDefaultCategory;//保存原来的店铺分类

    /**
     * The intent carries only type and goods id; info is read from a separate "commodityInfo"
     * extra that is not set here, and without it the share tap does nothing.
     */
    public static Intent publishCompleted(Context context, int type, int goodsId) {
        Intent intent = new Intent(context, PublishCommodityCompletedActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_GOODS_ID, goodsId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_commodity_completed);
        mContext = this;
        ButterKnife.bind(this);
        type = getIntent().getIntExtra(KEY_TYPE, TYPE_PUBLISH_COMMODITY);
        goodsId = getIntent().getIntExtra(KEY_GOODS_ID, 0);
        // info may be null; the share branch in onClick checks for that.
        info = getIntent().getParcelableExtra("commodityInfo");

        headerTitle.setText(R.string.commodity_publish_successful);
        ivBack.setVisibility(View.GONE);
        tvButtonLeft.setText(getString(R.string.close));
        EventBus.getDefault().post(new Event.ClosePublishCommodityPage());
        // The checkbox stays hidden until onActivityResult gets a category that differs from the
        // cached default.
        cbSetToDefault.setVisibility(View.GONE);//隐藏控件

        // Seeds the state from the cache so it is usable before the reply below, which overwrites
        // it.
        shopDefaultCategory = AppCache.getInstance().getDefaultShopCategory();//获取默认分类
        ShopCategoryAfterPublishRequest
                .requestShopCategoryAfterPublish(new UiResponseListener<ShopCategoryAfterPublishCommodity>(mContext, true) {
                    @Override
                    public void onResponseSuccess(
                            ShopCategoryAfterPublishCommodity shopCategoryAfterPublishCommodity, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(shopCategoryAfterPublishCommodity, msg, tag, isCache);
                        // If neither the cache nor an earlier step supplied a category, a blank
                        // one is created so that getName and getId below have an object to read.
                        if (shopDefaultCategory == null) {
                            shopDefaultCategory = new ShopDefaultCategory();
                        }
                        // A null reply leaves the cached or blank category, which is still shown
                        // and assigned below.
                        if (shopCategoryAfterPublishCommodity != null) {
                            Category category = shopCategoryAfterPublishCommodity.getDefault_();
                            shopDefaultCategory.setId(category.getId());
                            shopDefaultCategory.setName(category.getName());
                            AppCache.getInstance().setDefaultShopCategory(shopDefaultCategory);//将默认分类保存到appCache中
                        }
                        // For example, a default named "Books" shows the sort_to_my_shop text, a
                        // space, "Books" and " >".
                        tvSort.setText(getString(R.string.sort_to_my_shop) + " " + shopDefaultCategory.getName() + " >");
                        List<Integer> list = new ArrayList<>(1);
                        list.add(shopDefaultCategory.getId());
                        // Assigns the goods to that one category; the listener is null, so the
                        // reply is not handled.
                        SetShopCategoriesRequest.setShopCategories(goodsId, list, null).sendRequest();
                    }
                })
                .sendRequest();

        // Fires on user toggles and also when setChecked in onActivityResult changes the box's
        // state.
        cbSetToDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked makes the newly picked category the default and unchecked restores the
                // one saved before the pick; either way its id is sent, and AppCache is updated
                // only after a non-null reply.
                if (b) {
                    shopDefaultCategory = selectedCategory;//选中则为用户选择的分类
                } else {
                    shopDefaultCategory = oldShopDefaultCategory;//没选中则为原来的分类
                }
                // Any exception thrown while building or sending the request is caught and
                // ignored.
                try {
                    //重新设置店铺默认分类
                    CategoryRequest.requestCategory(shopDefaultCategory.getId(), new UiResponseListener<NoDataResponse>(
                            PublishCommodityCompletedActivity.this, true) {
                        @Override
                        public void onResponseSuccess(NoDataResponse noDataResponse, String msg, Object tag, boolean isCache) {
                            super.onResponseSuccess(noDataResponse, msg, tag, isCache);
                            if (noDataResponse != null) {
                                ToastUtils.showLong(noDataResponse.getMsg());
                                AppCache.getInstance().setDefaultShopCategory(shopDefaultCategory);
                            }
                        }
                    }).sendRequest();
                } catch (Exception e) {
                }
            }
        });
        // A type outside the four constants matches no case, so the layout's own visibility and
        // texts stay as they are.
        switch (type) {
            case TYPE_PUBLISH_COMMODITY:
                tvShare.setVisibility(View.INVISIBLE);
                goOnPublish.setVisibility(View.VISIBLE);
                break;
            case TYPE_NONSTANDART_COMMODITY:
                tvShare.setVisibility(View.INVISIBLE);
                goOnPublish.setVisibility(View.INVISIBLE);
                break;
            case TYPE_STORE_COMMODITY:
                // Storing relabels both texts and shows the shop link in place of the share and
                // continue buttons.
                tvSuccess.setText(R.string.store_complete);
                headerTitle.setText(R.string.add_commodity_successfully);
                tvGotoShop.setVisibility(View.VISIBLE);

                goOnPublish.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                break;
            case TYPE_EDIT_COMMODITY:
                tvShare.setVisibility(View.INVISIBLE);
                goOnPublish.setVisibility(View.INVISIBLE);
                tvSuccess.setText(R.string.commodity_edit_complete);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按下返回键不做处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key here, before the superclass's key handling sees
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only after a share tap; dismissing it stops its window from outliving
        // the activity.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with request code 43 and non-null data is handled; its "category"
        // extra becomes selectedCategory.
        if (resultCode == RESULT_OK && requestCode == 43 && data != null) {//如果是选择分类回调的话
            Category category = data.getParcelableExtra("category");
            selectedCategory = new ShopDefaultCategory();
            selectedCategory.setId(category.getId());
            selectedCategory.setName(category.getName());
            //存储默认的分类
            oldShopDefaultCategory = AppCache.getInstance().getDefaultShopCategory();

            // For example, a cached default with id 5 and a pick with id 7 show an unchecked box,
            // while picking 5 again hides it; with no cached default the box is shown.
            if (oldShopDefaultCategory == null || !(oldShopDefaultCategory.getId() == (selectedCategory.getId()))) {
                cbSetToDefault.setVisibility(View.VISIBLE);
                // If the box was checked, this fires the listener with false, which requests the
                // old default again; an unchecked box fires nothing.
                cbSetToDefault.setChecked(false);
            } else {
                cbSetToDefault.setVisibility(View.GONE);
            }

            // Replaces whatever the listener assigned during setChecked, so the tracked and shown
            // category is the new pick.
            shopDefaultCategory = new ShopDefaultCategory();
            shopDefaultCategory.setId(selectedCategory.getId());
            shopDefaultCategory.setName(selectedCategory.getName());
            tvSort.setText(getString(R.string.sort_to_my_shop) + " " + selectedCategory.getName() + " >");
        }
    }

    private ShopDefaultCategory selectedCategory;//新选择的默认分类

    /**
     * The view binder calls this for seven views; each case picks an action by the tapped view's
     * id.
     */
    @OnClick({R.id.tv_goto_market, R.id.tv_share, R.id.tv_goon_publish, R.id.tv_goto_shop, R.id.tv_sort, R.id.tv_button_left,R.id.tvToMyShop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goto_market:
                gotoMarket();//去商品市场
                break;
            case R.id.tv_share: //分享商品
                if (null != info) {
                    shareDialog = new ShareDialog(mContext);
                    ShareUtils.shareCommodity(shareDialog, info, null);
                    shareDialog.show();
                }
                break;
            case R.id.tv_goon_publish: //继续添加商品
                // finish only asks the activity to close, so the two events below are still
                // posted.
                if(!isFinishing()){
                    finish();
                }
                EventBus.getDefault().post(new Event.RefreshMarketData());//刷新商品市场页面
                EventBus.getDefault().post(new MarketHolders.ContinuePublishEvent());
                break;
            case R.id.tv_goto_shop://前往我的小店
                startActivity(SoldPageActivity.openActivity(mContext));
                break;
            case R.id.tv_button_left:
                gotoMarket();//去商品市场
                break;
            case R.id.tv_sort: //排序
                // Falls back to the cache while the state is still empty, for example before the
                // first category reply.
                if (shopDefaultCategory == null) {//如果没有店铺默认分类
                    shopDefaultCategory = AppCache.getInstance().getDefaultShopCategory();//从缓存取回
                }
                ShopCategoryAfterPublishRequest.requestShopCategoryAfterPublish(new UiResponseListener<ShopCategoryAfterPublishCommodity>(mContext, true) {
                    @Override
                    public void onResponseSuccess(ShopCategoryAfterPublishCommodity shopCategories, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(shopCategories, msg, tag, isCache);
                        if (shopCategories != null) {
                            // A blank category is made when none is known, so its default id goes
                            // to the menu as the current selection.
                            if (shopDefaultCategory == null) {
                                shopDefaultCategory = new ShopDefaultCategory();
                            }
                            // The menu receives the screen title, the current default id, the
                            // goods id and the fetched categories.
                            VerticalExpandableMenuActivity.openActivityForResult(PublishCommodityCompletedActivity.this,
                                    getString(R.string.my_shop), shopDefaultCategory.getId(), goodsId, shopCategories);
                        }
                    }
                }).sendRequest();
                break;
            case R.id.tvToMyShop:
                // When not logged in, the tap does nothing.
                if (LoginUtils.isLogin(mContext)) {
                    finish();
                    EventBus.getDefault().post(new Event.RefreshMarketData());//刷新商品市场页面
                    EventBus.getDefault().post(new MarketHolders.LeavePublishEvent());
                    // The shop detail opens for the cached user's id and nickname after this
                    // activity has been asked to finish.
                    BusinessShopdDetailActivity.openActivity(mContext, UserPreference.getCachedUser().getId(), UserPreference.getCachedUser().getNickname(), 1);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //按下返回键
        if (!isFinishing()) {
            // Calls finish only if the activity is not already finishing.
            finish();
        }
    }

    /** 去到商品市場 */
    private void gotoMarket() {
        // Shared by tv_button_left and tv_goto_market; unlike tvToMyShop it does not check login
        // before posting and finishing.
        EventBus.getDefault().post(new MarketHolders.LeavePublishEvent());
        EventBus.getDefault().post(new Event.RefreshMarketData());//刷新商品市场页面
        finish();
    }


}
