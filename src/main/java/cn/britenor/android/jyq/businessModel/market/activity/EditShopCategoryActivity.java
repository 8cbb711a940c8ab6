/*
 * Lets the user edit a list of shop categories passed in through the intent and save them to the
 * server. onCreate reads the list and hands a non-empty one to the EditCategoryView. It also keeps
 * a shallow copy of the list for comparison. The title bar's right action calls save, which turns
 * the view's current list into JSON and sends it as a category-model request. A successful,
 * non-null response and the back action both post a CategoryEvent on the default EventBus to
 * notify subscribers. The editor view is recycled when the activity is destroyed.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.object.event.CategoryEvent;
import cn.britenor.android.jyq.businessModel.moudleSetting.request.CategoryModelRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;
import cn.britenor.android.jyq.widget.editCategoryView.view.EditCategoryView;
import cn.britenor.android.jyq.widget.title.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EditShopCategoryActivity extends BaseActivity {

    @Bind(R.id.editCategoryView)
    EditCategoryView editCategoryView;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Holds the list received from the intent. onCreate replaces null or empty input with a fresh
     * empty list, so later code can use it without a null check.
     */
    private List<Category> categoryList;
    private static final String KEY_LIST = "categoryList";

    //判断列表是否改变过
    private List<Category> categoryListCopy = new ArrayList<>();


    /**
     * The cast accepts only an ArrayList. Any other List implementation passed by the caller fails
     * here with ClassCastException before the activity starts.
     */
    public static void openActivity(Context context, List<Category> list) {
        Intent intent = new Intent(context, EditShopCategoryActivity.class);
        intent.putParcelableArrayListExtra(KEY_LIST, (ArrayList<? extends Parcelable>) list);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // editCategoryView is only assigned by ButterKnife.bind, so the check avoids calling
        // recycler on a field that binding never set.
        if (editCategoryView != null) {
            editCategoryView.recycler();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_shop_category_activity);
        ButterKnife.bind(this);
        categoryList = getIntent().getParcelableArrayListExtra(KEY_LIST);
        // An empty list is treated like a missing one. For example, an intent carrying zero
        // categories skips setCategoryList and continues with a new empty list.
        if(categoryList != null && categoryList.size() > 0){
            editCategoryView.setCategoryList(categoryList);
            Log.v("tag", "categoryList != null："+ categoryList.get(0).getName());
        }else {
            Log.v("tag", "categoryList ==null");
            categoryList = new ArrayList<>();
        }

        // This is a shallow copy that holds the same Category objects. Only changes to the list
        // itself, such as additions, removals or reordering, make the two lists differ.
        categoryListCopy.addAll(categoryList);

        titleBar.setCanFinish(false);
        // The left icon is routed to onBackPressed below, so leaving through the title bar also
        // posts the event.
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView v) {
                save();
            }

            @Override
            public void OnLeftIconClick(ImageView v) {
                onBackPressed();
            }
        });

    }


    private void save() {
        // Reads the list back from the view rather than from categoryList, so whatever the editor
        // currently holds is what gets sent. A null result sends nothing.
        List<Category> allList = editCategoryView.getCategoryList();
        if (allList != null) {
            String json = JSONUtils.object2Json(allList);

            CategoryModelRequest.requestCategoryModel(3, json, new UiResponseListener<NoDataResponse>(this, true) {
                @Override
                public void onResponseSuccess(NoDataResponse response, String msg, Object extra, boolean isCache) {
                    super.onResponseSuccess(response, msg, extra, isCache);
                    // The activity closes only after a success with a non-null body. Other
                    // outcomes are left to the listener's default handling, and the screen stays
                    // open.
                    if (response != null) {
                        ToastUtils.showShort(response.getMsg());
                        postEvent();
                        finish();
                    }

                }
            }).sendRequest();
        }
    }


    @Override
    public void onBackPressed() {
        // Posting before super.onBackPressed means subscribers are notified even when the user
        // leaves without saving.
        postEvent();
        super.onBackPressed();
    }

    private void showSaveDialog() {
    }


    /**
     * Both save and back call this, so every exit sends the same event with type 1.
     */
    private void postEvent(){
        CategoryEvent event = new CategoryEvent();
        event.type = 1;
        EventBus.getDefault().post(event);
    }

    private boolean hasChange(){
        if(categoryListCopy.size() != categoryList.size()){
            return true;
        }
        for(int i=0; i<categoryListCopy.size(); i++){
            Category category = categoryListCopy.get(i);
            Category category1 = categoryList.get(i);
            String name = category.getName();
            if(TextUtils.isEmpty(name)){
                name = "";
            }
            if(!name.equals(category1.getName())){
                return true;
            }
            List<Category> subList = category.getSubList();
            List<Category> subList1 = category1.getSubList();

        }
        return true;
    }

}
