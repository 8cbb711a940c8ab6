/*
 * A FrameLayout that shows a scrollable list of category rows plus an add button, backed by
 * AddCategoryListAdapter. Styled attributes choose whether rows need a photo and how long a name
 * may be, and both are passed to the adapter before it is attached. Callers feed categories in
 * with setCategoryList and read the edited result back with getCategoryList. getCategoryList
 * returns the adapter's list, not the list that was passed in.
 */
package cn.britenor.android.jyq.widget.editCategoryView.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.widget.editCategoryView.adapter.AddCategoryListAdapter;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;

import java.util.ArrayList;
import java.util.List;

public class EditCategoryView extends FrameLayout {

    private Context context;
    private NestedScrollView nestedScrollView;
    private RecyclerView recyclerView;
    private AddCategoryListAdapter adapter;
    private List<Category> categoryList;
    private boolean needPhoto;
    private int categoryNameLength;//分类名字长度

    public void recycler(){
        if (adapter != null)adapter.recycler();
    }

    public EditCategoryView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public EditCategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public List<Category> getCategoryList() {
        return adapter != null ? adapter.getCategoryList() : null;
    }

    /**
     * Only categories with editable 1 or the unset -1 reach the adapter. Entries with 0 or 2 stay
     * only in this field. A null argument stores an empty list and adds no rows.
     */
    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
        if (this.categoryList != null) {
            for (Category category : categoryList) {
                if (category.getEditable() == 1 || category.getEditable() == -1)
                    adapter.addData(category);
            }
            recyclerView.smoothScrollToPosition(this.categoryList.size() - 1);
            recyclerView.smoothScrollToPosition(0);
        } else {
            this.categoryList = new ArrayList<>();
        }
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        // Without attrs, as with the one-argument constructor, needPhoto stays false and
        // categoryNameLength stays 0, not the XML defaults of true and 4.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditCategoryView);
            needPhoto = a.getBoolean(R.styleable.EditCategoryView_editcategory_needPhoto, true);
            categoryNameLength = a.getInt(R.styleable.EditCategoryView_editcategory_nameLength, 4);
            a.recycle();
        }

        View rootView = View.inflate(context, R.layout.edit_category_view_layout, null);

        ((TextView) rootView.findViewById(R.id.tvAddCategory)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView != null) {
                    // Discards the holders already in the recycled pool and keeps no detached rows
                    // in the item cache before the blank row is added.
                    recyclerView.getRecycledViewPool().clear();
                    recyclerView.setItemViewCacheSize(0);
                    Category category = new Category();
                    adapter.addData(category);
                    if(nestedScrollView != null) {
                        // The 200 ms delay lets the insert be laid out first, so the recycler's
                        // measured height includes the new row when scrolling to the bottom.
                        MyApplication.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                nestedScrollView.smoothScrollTo(0, recyclerView.getMeasuredHeight());
                            }
                        }, 200);
                    }
                }

            }
        });

        nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.nestedScrollView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddCategoryListAdapter(context);
        adapter.setNeedPhoto(needPhoto);
        adapter.setNameLength(categoryNameLength);
        recyclerView.setAdapter(adapter);


        addView(rootView);
    }


}
