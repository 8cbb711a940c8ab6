/*
 * Lists top-level categories as rows, each with its name and, when it has children, a grid of
 * sub-category names fed by an inner GridViewAdapter. Taps on a row's name or on a sub-category
 * both reach onItemClick, which reads the tag field to choose what to do: return the category to
 * the calling Activity as a result and finish it, or open ShopListActivity for that category and
 * userId. The list is passed in at construction and is never replaced.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.activity.ShopListActivity;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.widget.editCategoryView.object.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    private Activity context;
    LayoutInflater inflater;

    private int userId;
    /**
     * Selects the click mode in onItemClick: 1 and 2 return a result, and any other value,
     * including the default 0, opens the shop list.
     */
    private int tag;
    List<Category> list;


    /**
     * Keeps the given list itself; a null list yields zero rows.
     */
    public CategoryAdapter(Activity context, List<Category> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Read on each click, so it must be set before the user taps; a later change applies to the
     * next tap.
     */
    public void setTag(int tag) {
        this.tag = tag;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;
        LinearLayout layout;
        GridView gridView;
        ImageView ivIcon;
        View viewLine;

        public MyViewHolder(View view) {
            super(view);
            tvTag = (TextView) view.findViewById(R.id.tvTag);
            layout = (LinearLayout) view.findViewById(R.id.layout);
            gridView = (GridView) view.findViewById(R.id.gridView);
            ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
            viewLine = view.findViewById(R.id.viewLine);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_category, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Category category = list.get(position);
        holder.tvTag.setText(category.getName());
        List<Category> subList = category.getSubList();

        // Rows without children hide the sub-category area; a null and an empty list are treated
        // alike.
        if (subList == null || subList.size() == 0) {
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
            // A new GridViewAdapter over this row's children is attached on every bind.
            holder.gridView.setAdapter(new GridViewAdapter(subList));
        }
        holder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("tag", "onClick:" + category.getName());
                onItemClick(category);
            }
        });

    }


    int durationMillis = 400;

    private void showSub(final MyViewHolder holder, final boolean expand) {
        holder.layout.clearAnimation();
        int height = holder.gridView.getMeasuredHeight() + DensityUtil.dp2px(context, 30);
        Log.v("tag", "showSub:" + height);
        final int finalHeight = height;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.LayoutParams layoutParams = holder.layout.getLayoutParams();
                if (expand) {
                    layoutParams.height = (int) (finalHeight * interpolatedTime);
                } else {
                    layoutParams.height = (int) (finalHeight - finalHeight * interpolatedTime);
                }
                holder.layout.setLayoutParams(layoutParams);
            }
        };
        animation.setDuration(durationMillis);
        holder.layout.startAnimation(animation);
    }

    /**
     * Adapts one row's child categories for the GridView, with each cell's text view reporting
     * taps through the outer onItemClick.
     */
    private class GridViewAdapter extends BaseAdapter {

        List<Category> list;

        public GridViewAdapter(List<Category> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Category category = list.get(position);
            TextView tvCategory;
            // Recycled cells are reused, and the inflated root must itself be a TextView because
            // the view is cast to one below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_category_sub, parent, false);
            }
            tvCategory = (TextView) convertView;
            tvCategory.setText(category.getName());
            tvCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.v("tag", category.getName());
                    onItemClick(category);
                }
            });
            return tvCategory;
        }
    }

    private void onItemClick(Category category) {
        // Mode 1 wraps the category in a one-item ArrayList under the extra categorys, sets
        // RESULT_OK and finishes the Activity.
        if (tag == 1) {
            Intent intent = new Intent();
            List newList  =new ArrayList();
            newList.add(category);
            intent.putParcelableArrayListExtra("categorys", (ArrayList) newList);
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
        } else if (tag == 2) {
            Intent intent = new Intent();
            // Mode 2 puts the single category under key_shop_type; the cast needs Category to be
            // Parcelable at runtime, otherwise a ClassCastException is thrown.
            intent.putExtra("key_shop_type", (android.os.Parcelable) category);
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
        } else {
            // Any other mode opens ShopListActivity with the stored userId and a one-item list
            // holding the tapped category.
            List<Category> list = new ArrayList<>();
            list.add(category);
            ShopListActivity.openActivity(context, userId, list);
        }

    }
}
