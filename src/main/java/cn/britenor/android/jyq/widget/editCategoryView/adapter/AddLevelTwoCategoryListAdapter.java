/*
 * Lists the second-level categories under one parent category in a RecyclerView, with one text
 * field per row. The adapter's list is installed as the parent's sub list, so adding, removing and
 * renaming rows changes the parent's children directly. Each row holder owns one text watcher,
 * created once. Binding points that watcher at the row's position, and every keystroke writes the
 * field's text into that category's name.
 */
package cn.britenor.android.jyq.widget.editCategoryView.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class AddLevelTwoCategoryListAdapter extends RecyclerView.Adapter<AddLevelTwoCategoryListAdapter.ViewHolder> {
    private static final String TAG = "AddLevelTwoCategoryListAdapter";

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivMove)
        ImageView ivMove;
        @Bind(R.id.ivRemove)
        ImageView ivRemove;
        @Bind(R.id.etLevelTwoCategoryName)
        EditText etLevelTwoCategoryName;
        public EditTextListener editTextListener ;

        /**
         * Views must be bound before the watcher is attached, since the EditText field stays null
         * until ButterKnife fills it.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            editTextListener = new EditTextListener();
            etLevelTwoCategoryName.addTextChangedListener(editTextListener);
        }
    }

    private List<Category> categoryList = new ArrayList<>();
    private String currentOwnName = "";
    private Context context;
    private Category parentCategory;
    private RequestManager glideManager;
    private LayoutInflater inflater;

    public AddLevelTwoCategoryListAdapter(Context context, Category parentCategory) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        setParent(parentCategory);
        try {
            glideManager = Glide.with(context);
        } catch (Exception e) {
        }
    }

    /**
     * Existing children are copied into the adapter's list first, and then the parent is pointed
     * at that same list. parentCategory must not be null.
     */
    private void setParent(Category parentCategory) {
        this.parentCategory = parentCategory;
        if (categoryList == null) categoryList = new ArrayList<>();
        if(this.parentCategory.getSubList() != null)categoryList.addAll(this.parentCategory.getSubList());
        this.parentCategory.setSubList(categoryList);
    }

    public void addData(Category category) {
        try {
            if (categoryList == null) categoryList = new ArrayList<>();
            // Ten rows is the cap. With 9 rows a new category goes to index 9 and is announced
            // with notifyItemInserted(9). With 10 rows a toast is shown and nothing is added. Any
            // exception here is swallowed.
            if (categoryList.size() >= 10) {
                ToastUtils.showLong(context.getString(R.string.add_category_limited_2));
            } else {
                LogUtils.d("AddLevelTwoCategoryListAdapter add category");
                categoryList.add(category);
                notifyItemInserted(categoryList.size() - 1);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(
                R.layout.commodity_category_list_item_in_level_two,
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The watcher is pointed at the new position before setText. setText fires onTextChanged,
        // so otherwise this row's name would be written into whichever category the holder showed
        // last.
        holder.editTextListener .updatePosition(holder.getAdapterPosition());

        final Category category = categoryList.get(position);

        if(category != null){
            holder.etLevelTwoCategoryName.setText(category.getName());

            holder.ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.d("AddLevelTwoCategoryListAdapter holder.getAdapterPosition(): " + holder.getAdapterPosition());
                    // The position is read from the holder at click time, not from the bound
                    // position, since earlier removals shift rows. The full refresh then rebinds
                    // the visible rows, so each watcher's position matches the shifted list.
                    categoryList.remove(holder.getAdapterPosition());
                    notifyItemRemoved(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    private class EditTextListener implements TextWatcher {

        private int position;


        public EditTextListener() {
        }

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Replaces the name with the whole current text on every change, so the list holds
            // what is typed without any save step. The other two callbacks do nothing.
            categoryList.get(position).setName(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
