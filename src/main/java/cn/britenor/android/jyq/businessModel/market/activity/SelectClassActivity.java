/*
 * Lets the user pick a category or product model from a drop-down ExpandableMenu, then routes the
 * choice by launch type and by the fromType code. The static factories pack extras that onCreate
 * reads back; for Uri launches, getUriExtra first sets defaults. onCreate sends one menu request
 * chosen by type. Its answer reaches this activity's listener callbacks, or an inline listener for
 * type 3, and fills the popup. A pick arrives in disSelectedMenu, which returns a result, posts an
 * EventBus event or opens a follow-up screen. Between onCreate and onDestroy the activity is
 * registered on EventBus, and several completion events close it.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.SearchAttributeActivity;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.baby.object.BaseModelObject;
import cn.britenor.android.jyq.businessModel.circle.request.CategoryMenuRequest;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.CategoryOption;
import cn.britenor.android.jyq.businessModel.market.object.GoodsAttributesObject;
import cn.britenor.android.jyq.businessModel.market.request.MenuListRequest;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.widget.expandableMenu.view.ExpandableMenu;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.apkfuns.logutils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Implements ResponseListener so that MenuListRequest answers and type-1 CategoryMenuRequest
 * answers arrive in the four callbacks at the end of the class.
 */
public class SelectClassActivity extends BaseActivity implements BaseRequestWrapper.ResponseListener<List<MenuObject>> {
    private static final String TAG = "SelectClassActivity";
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
    @Bind(R.id.line)
    View line;
    @Bind(R.id.header)
    LinearLayout layoutHeader;
    private Context context;
    /**
     * Holds the objectId extra; for type 2 it is sent to MenuListRequest and, when non-empty,
     * turns on the search button.
     */
    private String modelObject;
    /**
     * Holds the "id" extra, 0 when absent; onCreate replaces any value below 1 with the id parsed
     * from categoryOption, and the value is forwarded by search, MenuItem2 events and the
     * has-model path.
     */
    private int id;
    /**
     * Used only when fromType is 1005, where it is passed to BasicAttributesActivity.
     */
    private int collectionId;
    private String title;
    private int type;//1获取分类 2获取产品型号
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_CLASSIFICATION = 2;
    private int fromType;//1001二手商品分类 1002 市场商品分类 1003 社区我发布的商品 1004等车一族 1005 问题标签 1006 问题帖子分类
    private int sellType;//1001买 1002 卖 社区问题tab
    private int goodsId;

    /**
     * Initial selection path handed to the menu, or null when the launcher passed none.
     */
    private int[] path;
    /**
     * Sent with every menu request; for Uri launches it defaults to the current community's id.
     */
    private int categoryId;

    /**
     * Top offset of the popup in pixels, computed once in onCreate.
     */
    private int expandableMenuY;
    /**
     * Third launch type, served by requestStandardCategory and by the switch in disSelectedMenu;
     * getUriExtra sets it for Uri launches.
     */
    public static final int TYPE_STANDARD_CATEGORY = 3;

    /**
     * JSON text of a CategoryOption, or an empty string when the extra is absent.
     */
    private String categoryOption;
    private String typeName;

    /**
     * The lint check for this annotation accepts only TYPE_CATEGORY and TYPE_CLASSIFICATION.
     */
    @IntDef({TYPE_CATEGORY, TYPE_CLASSIFICATION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface launchType {
    }


    /**
     * @param title     标题
     * @param objectId  表描述 封装到model中
     * @param type      1获取分类 2获取产品型号
     * @param fromType  1001二手商品分类 1002 市场商品分类 1003 社区我发布的商品 1004等车一族 1005 问题标签 1006 问题帖子分类 1007宝贝征集 1011问题分类
     */
    public static Intent getActivity(Context context, String title, String objectId, int id, int type, int fromType, int[] path) {
        // The bundle keys must match those read in onCreate. A null or empty title falls back to
        // the collection_type string, and a null path is left out, so onCreate reads null for it.
        Intent intent = new Intent(context, SelectClassActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("modelObject", objectId);
        bundle.putInt("id", id);

        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        } else {
            bundle.putString("title", context.getString(R.string.collection_type));
        }
        bundle.putInt("type", type);
        bundle.putInt("fromType", fromType);
        if (path != null) {
            bundle.putIntArray("path", path);
        }

        intent.putExtras(bundle);

        return intent;
    }
    /**
     * @param title     标题
     * @param objectId  表描述 封装到model中
     * @param type      1获取分类 2获取产品型号
     * @param fromType  1001二手商品分类 1002 市场商品分类 1003 社区我发布的商品 1004等车一族 1005 问题标签 1006 问题帖子分类 1007宝贝征集 1011问题分类
     */
    public static Intent getActivity(Context context, String title, String objectId,int categoryId, int id, int type, int fromType, int[] path) {
        // Same as the overload above, but also stores category_id. That value becomes the
        // categoryId sent with the menu request, in place of 0 or the community id set by
        // getUriExtra.
        Intent intent = new Intent(context, SelectClassActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("modelObject", objectId);
        bundle.putInt("category_id", categoryId);
        bundle.putInt("id", id);

        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        } else {
            bundle.putString("title", context.getString(R.string.collection_type));
        }
        bundle.putInt("type", type);
        bundle.putInt("fromType", fromType);
        if (path != null) {
            bundle.putIntArray("path", path);
        }

        intent.putExtras(bundle);

        return intent;
    }

    /**
     * Only type, fromType and category_id are stored, so onCreate reads null for modelObject,
     * title and path and 0 for id; the menu therefore opens without a preselected path.
     */
    public static Intent getActivityForStandardCategory(Context context, int type, int fromType, int categoryId) {
        Intent intent = new Intent(context, SelectClassActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("fromType", fromType);
        bundle.putInt("category_id", categoryId);

        intent.putExtras(bundle);

        return intent;
    }

    /**
     * 社区我发布的商品
     */
    public static Intent getActivityForStandardCategory(Context context, int type, int fromType, int categoryId, boolean hasProperty) {
        // hasPropertyBoolean ends up in showByHasProperty, which showExpendableMenu passes to the
        // menu; other factories leave it absent, so onCreate reads false.
        Intent intent = new Intent(context, SelectClassActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("fromType", fromType);
        bundle.putInt("category_id", categoryId);
        bundle.putBoolean("hasPropertyBoolean", hasProperty);

        intent.putExtras(bundle);

        return intent;
    }

    /**
     * 修改商品进入选择分类
     *
     * @param goodsId  商品id
     */
    public static Intent getEditActivityForGoods(Context context, int type, int fromType, int goodsId) {
        // goodsId is read back into the goodsId field in onCreate.
        Intent intent = new Intent(context, SelectClassActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("fromType", fromType);
        bundle.putInt("goodsId", goodsId);   //修改商品
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 个人收藏规则修改
     */
    public static Intent getEditActivityForCollection(Context context, int type, int fromType, String categoryOption, int[] path, int collectionId, int id) {
        // categoryOption should be CategoryOption JSON: onCreate parses it and uses its id
        // whenever the id given here is below 1.
        Intent intent = new Intent(context, SelectClassActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("fromType", fromType);
        bundle.putString("categoryOption", categoryOption);
        if (path != null) {
            bundle.putIntArray("path", path);
        }
        bundle.putInt("collectionId", collectionId);
        bundle.putInt("id", id);

        intent.putExtras(bundle);

        return intent;
    }

    public static Intent getEditActivity(Context context, int type, int fromType, int categoryId) {
        Intent intent = new Intent(context, SelectClassActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("fromType", fromType);
        bundle.putInt("category_id", categoryId);   //修改商品
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent getEditActivity(Context context, int type, int fromType, String categoryOption, int[] path) {
        // No id extra is stored, so onCreate reads 0 and takes the id parsed from categoryOption.
        Intent intent = new Intent(context, SelectClassActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("fromType", fromType);
        bundle.putString("categoryOption", categoryOption);
        if (path != null) {
            bundle.putIntArray("path", path);
        }
        intent.putExtras(bundle);

        return intent;
    }

    public static Intent getActivity(Context context, int type, int fromType) {
        // Stores only type and fromType, so categoryId and id keep their defaults.
        Intent intent = new Intent(context, SelectClassActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("fromType", fromType);

        intent.putExtras(bundle);

        return intent;
    }

    /**
     * 获取分类
     *
     * @param type      1获取分类
     * @param fromType  1006 问题帖子分类 1007宝贝征集
     */
    public static Intent getActivity(Context context, int type, int fromType, int sellType, int id, String title, int[] path) {
        // The only factory that stores sellType, which is later forwarded to PublishGoodsActivity,
        // BasicAttributesActivity and FilterPageActivity; every other launch reads 0.
        Intent intent = new Intent(context, SelectClassActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("fromType", fromType);
        bundle.putInt("sellType", sellType);
        bundle.putInt("id", id);
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        } else {
            bundle.putString("title", context.getString(R.string.collection_type));
        }
        if (path != null) {
            bundle.putIntArray("path", path);
        }

        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_commodity_class);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers can
        // close this screen only while it exists.
        EventBus.getDefault().register(this);
        context = this;
        // Runs before the extras are read. Extras without type, fromType or category_id keep the
        // values the Uri gave.
        getUriExtra();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            modelObject = bundle.getString("modelObject");
            title = bundle.getString("title");
            type = bundle.getInt("type", type);
            fromType = bundle.getInt("fromType", fromType);
            sellType = bundle.getInt("sellType");
            id = bundle.getInt("id");
            collectionId = bundle.getInt("collectionId");
            goodsId = bundle.getInt("goodsId");
            path = bundle.getIntArray("path");
            // With an empty-string default, categoryOption is never null here, so the parse below
            // runs on every launch. A failed parse is caught and printed, and id keeps the value
            // it was given.
            categoryOption = bundle.getString("categoryOption", "");
            categoryId = bundle.getInt("category_id", categoryId);
            showByHasProperty = bundle.getBoolean("hasPropertyBoolean");
            if(categoryOption!=null){
                try {
                    CategoryOption worldCategory = JSONUtils.json2Object(categoryOption,CategoryOption.class);
                    // Example: getEditActivity with a categoryOption stores no id, so id reads 0
                    // and becomes the CategoryOption's id; an id of 5 passed in would be kept.
                    if(id<1){
                        id = worldCategory.getId();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // The -1 default matches neither 1 nor 0; the 1001/1002/1006 branch of disSelectedMenu
            // overwrites it from the selected node.
            hasProperty = bundle.getInt("hasProperty", -1);
        }
        //标题栏的高度 + 状态栏的高度
        expandableMenuY = DisplayUtil.dip2px(context, 48) + DisplayUtil.getStatusBarHeight(context);

        headerTitle.setText(R.string.category);

        // The popup must exist before any response arrives, because showExpendableMenu shows
        // nothing while expandableMenu is null.
        initExpendableMenu();

        showUncancelableProgress(getString(R.string.please_wait));

        // Exactly one request is picked by type. Type 2 loads models for modelObject. Type 1 loads
        // categories with mode 2 for fromType 1001, 1003 or 1011, and mode 1 otherwise; both
        // answer to this activity. Type 3 goes through requestStandardCategory. Any other type
        // sends no request.
        if (type == TYPE_CLASSIFICATION) {  //2
            MenuListRequest.requestMenuList(true, modelObject, categoryId, this).sendRequest();
        } else if (type == TYPE_CATEGORY) { //1
            //1 product 用于市场列表 2 mine 用于问题列表 3 用于标准二手分类
            CategoryMenuRequest.loadMenus(true, (fromType == 1001 || fromType == 1003 || fromType == 1011) ? 2 : 1, categoryOption, categoryId, this)
                    .sendRequest();
        } else if (type == TYPE_STANDARD_CATEGORY) {    //3  获取标准二手分类
            // Uses its own inline listener rather than this activity's callbacks.
            requestStandardCategory();
        }

        // The search button is wired only for model lists that have a modelObject; it opens
        // attribute search for that object and the current id.
        if (type == TYPE_CLASSIFICATION && !TextUtils.isEmpty(modelObject)) {
            ivButton.setImageResource(R.mipmap.icon_search_title);
            layoutRightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchAttributeActivity.openSearchActivity(context, modelObject, id);
                }
            });
        }
    }

    /**
     * A launch that carries a data Uri is treated as a standard-category pick with fromType 1006
     * for the current community; the Uri's content is not read. Example: with no cached community,
     * categoryId is 0.
     */
    private void getUriExtra() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        try {
            if (uri != null) {
                type = TYPE_STANDARD_CATEGORY;
                fromType = 1006;
                Community community = AppCache.getInstance().getCurrentCommunity();
                categoryId = community == null ? 0 : community.getId();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this destroyed instance.
        EventBus.getDefault().unregister(this);
        // Closing the popup here keeps its window from outliving the activity.
        if (expandableMenu != null) {
            expandableMenu.dismiss();
        }
    }

    private ExpandableMenu expandableMenu;
    private boolean showByHasProperty;
    private int hasProperty;     //1有型号 0 无

    /**
     * Built once in onCreate at full screen width; each pick in the menu goes to disSelectedMenu
     * with the chosen node and its path.
     */
    private void initExpendableMenu() {
        expandableMenu = new ExpandableMenu(this);
        expandableMenu.setWidth(DisplayUtil.getScreenWidth(context));
        expandableMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        expandableMenu.setOnGetSelectedMenuListener(new ExpandableMenu.GetSelectedMenu() {
            @Override
            public void getSelectedMenu(MenuObject menuObject, int[] path) {
                disSelectedMenu(menuObject, path);
            }
        });
    }

    private void showExpendableMenu(List<MenuObject> menuObjects) {
        // Responses can arrive after the activity has closed, so nothing is shown once it is no
        // longer valid.
        if (!AndroidUtils.isValidActivity(this)) {
            return;
        }
        try {
            if (expandableMenu != null) {
                expandableMenu.showAsDropDown(layoutHeader);
                // Places the popup at expandableMenuY and makes it fill the rest of the screen.
                // With a 1920 px screen and a Y of 216, the height is 1704.
                expandableMenu.update(0, expandableMenuY, DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context) - expandableMenuY);
                expandableMenu.showAtLocation(layoutHeader, Gravity.TOP, 0, expandableMenuY);
                // The flag and data are set after the popup is shown; the initial path lets the
                // menu open at a preselected node. Any exception here is swallowed, and no menu
                // appears.
                expandableMenu.setShowByHasProperty(showByHasProperty);
                expandableMenu.setRootMenuData(menuObjects, path);
            }
        } catch (Exception e) {
        }
    }

    private void disSelectedMenu(MenuObject menuObject, int[] path) {
        // Null selections are ignored. The outcome depends on type, then on fromType: a result
        // through setResult, a MenuItem2 event, or a follow-up activity.
        if (menuObject != null) {
            if (type == TYPE_CLASSIFICATION) { //2
                // Listeners of MenuItem2 receive the chosen model, the id extra and the chosen
                // path.
                EventBus.getDefault().post(new MarketHolders.MenuItem2(menuObject, id, path));
                if (!isFinishing()) {
                    finish();
                }
            } else if (type == TYPE_CATEGORY) { //1商品、问题、收藏
                // For 1003 and 1004, the chosen node itself, carrying its path, is returned under
                // "category".
                if (fromType == 1003 || fromType == 1004) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    menuObject.setPath(path);
                    bundle.putParcelable("category", menuObject);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (fromType == 1001 || fromType == 1002 || fromType == 1006) {  //问题发布 1002L 收藏的
                    // Taken from the selected node. Values other than 1 and 0 match neither
                    // branch, so the screen stays open.
                    hasProperty = menuObject.getHasProperty();
                    LogUtils.d("-getHasProperty " + menuObject.getHasProperty() + " has " + hasProperty);

                    if (hasProperty == 1) {   //有型号
                        if (path != null) {
                            menuObject.setPath(new int[]{id, path[0], 0});
                        }

                        GoodsAttributesObject attributesObject = new GoodsAttributesObject();
                        BaseModelObject object = new BaseModelObject();
                        object.setId(menuObject.getId());
                        object.setTargetId(menuObject.getTargetId());
                        // The category is sent as JSON holding only id and targetId, with the
                        // model fields blank, so the caller gets a category with no model chosen.
                        attributesObject.setCategory(JSONUtils.object2Json(object));
                        attributesObject.setModel("");
                        attributesObject.setDisplayModelName("");
                        attributesObject.setClassSelectedList(null);
                        attributesObject.setCircleSelectedObj(menuObject);

                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        menuObject.setPath(path);
                        bundle.putParcelable("category", attributesObject);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (hasProperty == 0) {  //无型号
                        GoodsAttributesObject attributesObject = new GoodsAttributesObject();
                        BaseModelObject object = new BaseModelObject();
                        object.setId(menuObject.getId());
                        object.setTargetId(menuObject.getTargetId());
                        attributesObject.setCategory(JSONUtils.object2Json(object));
                        attributesObject.setModel("");
                        attributesObject.setCircleSelectedObj(menuObject);
                        // OpenPublishGoodsEvent is posted before the publish screen starts, and
                        // then this screen closes.
                        EventBus.getDefault().post(new MarketHolders.OpenPublishGoodsEvent());
                        PublishGoodsActivity.startActivity(context, attributesObject, fromType, sellType);
                        finish();// 结束问题发布
                    }
                } else if (fromType == 1005) {
                    //重新修改收藏
                    startActivity(BasicAttributesActivity.getIntent(context, menuObject, 1005, collectionId, 0));
                } else if (fromType == 1011) {
                    // 1011 returns the node under "categoryObject" rather than "category", so
                    // callers must read that key.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    menuObject.setPath(path);
                    bundle.putParcelable("categoryObject", menuObject);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (type == TYPE_STANDARD_CATEGORY) {  //3 标准分类 有2个入口 一个问题 一个二手商品
                // Type 3 opens follow-up screens. Apart from the no-model 1001 branch, this screen
                // stays open until one of the completion events below finishes it.
                switch (fromType) {
                    case 1001:    //二手列表 筛选
                    case 1002:   //二手发布卖
                    case 1007:        //宝贝征集
                        // Standard nodes go straight to the filter page and skip the model check.
                        if (menuObject.getIsStandard() > 0) {
                            FilterPageActivity.openActivity(context, fromType, sellType, menuObject);
                            return;
                        }
                        //标准二手分类
                        if (menuObject.getHasProperty() == 1) {    //有型号 进入基础属性页
                            BasicAttributesActivity.startActivity(context, menuObject, fromType, sellType);
                        } else {    //无型号
                            // Without a model, only 1001 goes straight to publishing; 1002 and
                            // 1007 still open the attributes page.
                            if (fromType == 1001) {
                                GoodsAttributesObject attributesObject = new GoodsAttributesObject();
                                BaseModelObject object = new BaseModelObject();
                                object.setId(menuObject.getId());
                                object.setTargetId(menuObject.getTargetId());
                                attributesObject.setCategory(JSONUtils.object2Json(object));
                                attributesObject.setModel("");
                                attributesObject.setCircleSelectedObj(menuObject);
                                EventBus.getDefault().post(new MarketHolders.OpenPublishGoodsEvent());
                                PublishGoodsActivity.startActivity(context, attributesObject, fromType, sellType);
                                finish();
                            } else {
                                BasicAttributesActivity.startActivity(context, menuObject, fromType, sellType);
                            }
                        }
                        break;
                    case 1006:
                        // This overload is called without sellType.
                        FilterPageActivity.openActivity(context, fromType, menuObject);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Uses mode 2 only for fromType 1001 and sends no categoryOption. Unlike onResponseSuccess
     * below, it shows any non-null list, including an empty one.
     */
    private void requestStandardCategory() {
        //1 product 用于市场列表  2 mine 用于问题列表 3 用于标准二手分类
        CategoryMenuRequest.loadMenus(true, (fromType == 1001) ? 2 : 1, "", categoryId, new UiResponseListener<List<MenuObject>>(this, true) {

            @Override
            public void onResponseSuccess(List<MenuObject> data, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(data, msg, tag, isCache);
                if (data != null) {
                    showExpendableMenu(data);
                }
            }

        }).sendRequest();
    }

    @Override
    public void onResponseSuccess(List<MenuObject> data, String msg, Object tag, boolean isCache) {
        // All four callbacks return early once the activity is no longer valid, so a late answer
        // touches no views.
        if (!AndroidUtils.isValidActivity(this)) return;
        dismissProgress();
        if (data != null) {
            LogUtils.d("++" + id);
            // An empty list shows no menu and leaves only the header, with the progress already
            // dismissed.
            if (data != null && !data.isEmpty()) {
                showExpendableMenu(data);
            }
        }
    }

    @Override
    public void onResponseError(String errCode) {
        if (!AndroidUtils.isValidActivity(this)) return;
        dismissProgress();
    }

    @Override
    public void onResponseTokenTimeout() {
        if (!AndroidUtils.isValidActivity(this)) return;
        dismissProgress();
        // On token expiry, showExit from the base activity is called as well.
        showExit();
    }

    @Override
    public void onResponseFailure(Exception e, Object extraParam) {
        if (!AndroidUtils.isValidActivity(this)) return;
        dismissProgress();
        printError(e);
    }

    @OnClick(R.id.layout_back_button)
    public void onClick() {
        // Finishes first, then logs the back-press analytics event with the saved context.
        finish();
        MobclickAgent.onEvent(context, "app_fromNew_categoryback");
    }

    /**
     * Each completion event closes this screen. The isFinishing check stops finish from running
     * again when several events arrive or a selection has already finished it.
     */
    public void onEventMainThread(MarketHolders.FlowFinishedEvent placeholder) {
        if (!isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(MarketHolders.PageFinishedEvent placeholder) {
        if (!isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(MarketHolders.StringPair placeholder) {
    }

    public void onEventMainThread(MarketHolders.TaskFinishedEvent placeholder) {
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * The baby-state events close this screen in the same way.
     */
    public void onEventMainThread(BabyStateHolder.BabyMeta placeholder) {
        if (!isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(BabyStateHolder.BabyLike placeholder) {
        if (!isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(BabyStateHolder.BabyShare placeholder) {
        if (!isFinishing()) {
            finish();
        }
    }

    public void onEventMainThread(BabyStateHolder.BabyCollect placeholder) {
        if (!isFinishing()) {
            finish();
        }
    }
}
