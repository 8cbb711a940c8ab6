/*
 * Lists a user's categories, optionally filtered by the intent's tag, and offers an edit entry
 * only to that user. onCreate reads the user id and tag and decides whether the title bar's right
 * action is shown. The shared list is refilled by getData on every onResume and again when a
 * CategoryEvent of type 1 arrives. The same list instance backs the adapter and is filtered in
 * place. It is also the list handed to the edit screen.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.CategoryAdapter;
import cn.britenor.android.jyq.businessModel.market.object.event.CategoryEvent;
import cn.britenor.android.jyq.businessModel.moudleSetting.request.CategoryListRequest;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/*
    列表,用作展示列表和选择列表
    intent参数
    USER_ID(int)-------------可选,默认-1
    tag(int)---------------1不显示编辑入口,2只列出可发布的分类
 */
public class CategorySelectActivity extends BaseActivity {
    /**
     * Key shared by every openActivity variant that passes a user id; onCreate reads -1 when it is
     * absent.
     */
    private static final String INTENT_USER_ID = "INTENT_user_Id";

    public static void openActivity(Context context,int userId) {
        Intent intent = new Intent(context, CategorySelectActivity.class);
        intent.putExtra(INTENT_USER_ID,userId);
        context.startActivity(intent);
    }
    /**
     * Opens without user id or tag, so onCreate sees -1 and 0.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, CategorySelectActivity.class);
        context.startActivity(intent);
    }
    /**
     * The last argument is passed as the request code to startActivityForResult, despite its name.
     */
    public static void openActivity(Activity context, int userId, int tag, int resultCode) {
        Intent intent = new Intent(context, CategorySelectActivity.class);
        intent.putExtra(INTENT_USER_ID,userId);
        intent.putExtra("tag",tag);
        context.startActivityForResult(intent,resultCode);
    }
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    private CategoryAdapter adapter;
    /**
     * The same instance is given to the adapter, so clearing or filtering it changes what is shown
     * once the adapter is notified.
     */
    private List<Category> list = new ArrayList<>();
    private int extraUserId;
    private int tag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_select_activity_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        extraUserId = getIntent().getIntExtra(INTENT_USER_ID,-1);
        // 0 when absent, which takes neither the tag 1 branch nor the tag 2 filter.
        tag = getIntent().getIntExtra("tag",0);

        // The edit entry stays only when tag is not 1, a user is cached, and that user's id equals
        // the requested id; every other case hides it, so opening without a user id (-1) hides it
        // unless the cached id is also -1.
        if (tag == 1) {
            titleBar.setTvRightTitleVisiable(View.GONE);
        } else {
            User user = UserPreference.getCachedUser();
            if (user == null) {
                titleBar.setTvRightTitleVisiable(View.GONE);
            } else {
                if (extraUserId != user.getId()) {
                    titleBar.setTvRightTitleVisiable(View.GONE);
                } else {
                    titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
                        @Override
                        public void OnRightTitleClick(TextView textView) {
                            toEdit();
                        }
                    });
                }
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CategoryAdapter(this, list);
        adapter.setTag(tag);
        adapter.setUserId(extraUserId);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here reloads the list each time the screen comes back to the front, for
        // example after the edit screen closes.
        getData();
    }

    /**
     * Removes, in place, top-level categories whose editable flag is 0 and, from those kept,
     * sub-categories with that flag. After each removal the index steps back so the element that
     * slid into that slot is still checked. For [A(0), B(0), C(1)], i=0 removes A and i goes to -1
     * then 0. That removes B, and C is kept at index 0.
     */
    private void toEdit() {
        for (int i = 0; i < list.size(); i++) {
            Category category = list.get(i);
            if (category.getEditable() == 0) {
                list.remove(i);
                i--;
            } else {
                List<Category> subList = category.getSubList();
                if (subList != null) {
                    for (int j = 0; j < subList.size(); j++) {
                        Category subCategory = subList.get(j);
                        if (subCategory.getEditable() == 0) {
                            subList.remove(j);
                            j--;
                        }
                    }
                }
            }
        }
        // The displayed list itself has been trimmed; the getData call from onResume replaces it
        // with a fresh fetch on return.
        EditShopCategoryActivity.openActivity(this,list);
    }

    private void getData() {
        // The values 3 and -1 are fixed request arguments; only extraUserId differs between
        // screens.
        CategoryListRequest.requestCategoryList(3, -1, extraUserId, new UiResponseListener<List<Category>>(this, true , false) {
            @Override
            public void onResponseSuccess(List<Category> result, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(result, msg, extra, isCache);
                // A null result or a finishing screen leaves the current list and the no-data view
                // as they were.
                if (result == null || isFinishing()) {
                    return;
                }
                // Clearing and re-adding keeps the very list instance the adapter holds, instead
                // of swapping in the result list.
                list.clear();
                list.addAll(result);
                if (tag == 2) {//只保留可发布的分类
                    // Same step-back removal as toEdit, but keyed on releasable: any value other
                    // than 1, including 0, drops the category or sub-category.
                    for (int i = 0; i < list.size(); i++) {
                        Category category = list.get(i);
                        if (category.getReleasable() != 1) {
                            list.remove(i);
                            i--;
                        } else {
                            List<Category> subList = category.getSubList();
                            if (subList != null) {
                                for (int j = 0; j < subList.size(); j++) {
                                    Category subCategory = subList.get(j);
                                    if (subCategory.getReleasable() != 1) {
                                        subList.remove(j);
                                        j--;
                                    }
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();

                // Decided from the list size after filtering.
                if (list.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
            }
        }).sendRequest();
    }

    /**
     * Only type 1 triggers a refetch; other types and null events are ignored.
     */
    public void onEventMainThread(CategoryEvent event) {
        if (event != null) {
            switch (event.type) {
                case 1:
                    getData();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
