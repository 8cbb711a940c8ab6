/*
 * Shows a vertical expandable category menu for one goods item and, when the user picks a
 * category, saves it to the server and hands it back to the caller. A caller starts it through one
 * of two openActivityForResult overloads. These pass a title, a preselected menu id, the goods id,
 * and either a ShopCategoryAfterPublishCommodity or a Category list under one shared key. onCreate
 * reads these extras, builds the menu data and registers a click listener that sends
 * SetShopCategoriesRequest; on a non-null response it sets RESULT_OK with the chosen category and
 * finishes. onResume shows the menu each time the activity comes to the foreground.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.request.SetShopCategoriesRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;
import cn.britenor.android.jyq.widget.expandableMenu.object.ShopCategoryAfterPublishCommodity;
import cn.britenor.android.jyq.widget.expandableMenu.view.VerticalExpandableMenu;

import java.util.ArrayList;
import java.util.List;

public class VerticalExpandableMenuActivity<T> extends BaseActivity {
    /**
     * Both launch overloads store their payload under this one key, and onCreate reads it both as
     * a single Parcelable and as a Parcelable list.
     */
    private static final String KEY_OBJECT = "object";
    private static final String KEY_SELECTED_MENU_ID = "selectedMenuId";
    private static final String KEY_GOODS_ID = "goodsId";
    @Bind(R.id.space)
    View space;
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
    private String title;
    private VerticalExpandableMenu verticalExpandableMenu;
    private int selectedMenuId;
    private Context context;
    private ShopCategoryAfterPublishCommodity shopCategoryAfterPublishCommodity;
    /**
     * The result reaches the calling Activity's onActivityResult with request code 43; a
     * successful pick carries the chosen Category under the extra "category".
     */
    public static void openActivityForResult(Activity context, String title, int selectedMenuId, int goodsId, ShopCategoryAfterPublishCommodity object) {
        Intent intent = new Intent(context, VerticalExpandableMenuActivity.class);
        intent.putExtra("title", title);
        intent.putExtra(KEY_SELECTED_MENU_ID, selectedMenuId);
        intent.putExtra(KEY_GOODS_ID, goodsId);
        intent.putExtra(KEY_OBJECT, object);
        context.startActivityForResult(intent, 43);
    }
    /**
     * The list is cast to ArrayList before it goes into the intent, so passing any other List
     * implementation throws ClassCastException here.
     */
    public static void openActivityForResult(Activity context, String title, int selectedMenuId, int goodsId, List<Category> object) {
        Intent intent = new Intent(context, VerticalExpandableMenuActivity.class);
        intent.putExtra("title", title);
        intent.putExtra(KEY_SELECTED_MENU_ID, selectedMenuId);
        intent.putExtra(KEY_GOODS_ID, goodsId);
        intent.putParcelableArrayListExtra(KEY_OBJECT, (ArrayList<Category>) object);
        context.startActivityForResult(intent, 43);
    }
    private List<Category> categoryList;
    private int goodsId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vertical_expandablemenu_activity);
        ButterKnife.bind(this);
        context = VerticalExpandableMenuActivity.this;
        title = getIntent().getStringExtra("title");
        selectedMenuId = getIntent().getIntExtra(KEY_SELECTED_MENU_ID, 0);
        goodsId = getIntent().getIntExtra(KEY_GOODS_ID, 0);
        // The two reads share a key; each branch below uses its result only when that result is
        // non-null.
        shopCategoryAfterPublishCommodity = getIntent().getParcelableExtra(KEY_OBJECT);
        categoryList = getIntent().getParcelableArrayListExtra(KEY_OBJECT);
        headerTitle.setText(title);
        // The menu is built around the space view and kept in a field so that onResume can show
        // it.
        verticalExpandableMenu = new VerticalExpandableMenu(context, space);
        // Wraps the server data in synthetic top-level headers with id -1. A "recent use" header
        // is added only when getRecent() has at least one entry, and an "all classify" header is
        // always added after it. For example, with two recent categories the menu gets two
        // headers; with an empty or null recent list it gets only the all-categories header.
        if (shopCategoryAfterPublishCommodity != null) {
            List<Category> list = new ArrayList<Category>();
            if (shopCategoryAfterPublishCommodity.getRecent() != null && shopCategoryAfterPublishCommodity.getRecent().size() > 0) {
                Category category = new Category();
                category.setId(-1);
                category.setTopTitle(true);
                category.setName(getString(R.string.recent_use));
                category.setSubList(shopCategoryAfterPublishCommodity.getRecent());
                list.add(category);
            }
            Category category = new Category();
            category.setId(-1);
            category.setTopTitle(true);
            category.setName(getString(R.string.all_classify));
            category.setSubList(shopCategoryAfterPublishCommodity.getList());
            list.add(category);
            verticalExpandableMenu.setMenuData(list, selectedMenuId);
        }
        if (categoryList != null) {
            verticalExpandableMenu.setMenuData(categoryList, selectedMenuId);
        }
        verticalExpandableMenu.setOnMenuItemClickListener(new VerticalExpandableMenu.MenuItemClickListener() {
            @Override
            public void onClick(Object object) {
                Category category = (Category) object;
                selectCategory(category);
            }
            // Sends the selected id as a one-element list together with goodsId; this listener
            // finishes the activity only in its success handler.
            private void selectCategory(final Category category) {
                List<Integer> ids = new ArrayList<Integer>(1);
                ids.add(category.getId());
                SetShopCategoriesRequest.setShopCategories(goodsId, ids, new UiResponseListener(context, true) {
                    @Override
                    public void onResponseSuccess(Object responseObject, String msg, Object tag, boolean isCache) {
                        handleSelectResponse((NoDataResponse) responseObject, msg, tag, isCache);
                    }
                    // Runs the base success handling first. Then, for a non-null response, it
                    // shows the server message, returns the category as a Parcelable extra with
                    // RESULT_OK, and closes the screen; the cast requires Category to be
                    // Parcelable.
                    public void handleSelectResponse(NoDataResponse responseObject, String url, Object requestObject, boolean isCache) {
                        super.onResponseSuccess(responseObject, url, requestObject, isCache);
                        if (responseObject != null) {
                            ToastUtils.showShort(responseObject.getMsg());
                            Intent intent = new Intent();
                            intent.putExtra("category", (android.os.Parcelable) category);
                            setResult(RESULT_OK, intent);
                            VerticalExpandableMenuActivity.this.finish();
                        }
                    }
                }).sendRequest();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // show() is called on every resume, so returning from another screen displays the menu
        // again.
        if (verticalExpandableMenu != null) {
            verticalExpandableMenu.show();
        }
    }
    /**
     * Reached through the debounced listener set by the view binder; finishing without setResult
     * gives the caller RESULT_CANCELED.
     */
    @OnClick(R.id.layout_back_button)
    public void onViewClicked() {
        this.finish();
    }
}
