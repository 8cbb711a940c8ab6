/*
 * Lists groups of BannerLink choices. Each RecyclerView row is one inner list, and each of its
 * entries is inflated as a tag label with an optional collapsible GridView of sub-links. Tapping a
 * tag that has sub-links flips its show flag and animates the height of the grid's container.
 * Tapping a tag without sub-links switches on getrType: it opens an input dialog, the custom link
 * activity or a search dialog, or it posts a SetLinkEvent on EventBus and finishes the Activity.
 * Types 10 and 11 pass on whatever banner setBanner last stored, which is null if it was never
 * called.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.banner.activity.SetBannerCustomLinkActivity;
import cn.britenor.android.jyq.businessModel.banner.dialog.DialogBannerSearch;
import cn.britenor.android.jyq.businessModel.banner.dialog.DialogInputLink;
import cn.britenor.android.jyq.businessModel.banner.object.Banner;
import cn.britenor.android.jyq.businessModel.banner.object.BannerLink;
import cn.britenor.android.jyq.businessModel.banner.object.Event.SetLinkEvent;
import cn.britenor.android.jyq.utils.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 设置链接
 */
public class SetLinkAdapter extends RecyclerView.Adapter<SetLinkAdapter.MyViewHolder> {
    /**
     * Each outer element becomes one row, and its inner BannerLink entries are stacked in that
     * row's layout.
     */
    List<List<BannerLink>> list;
    LayoutInflater inflater;
    private Activity context;
    private Banner banner;

    public SetLinkAdapter(Activity context, List<List<BannerLink>> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Stored only for the dialog and activity opened by types 11 and 10. Rows are not rebound when
     * it changes.
     */
    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_banner_link, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        List<BannerLink> bannerLinks = list.get(position);
        // The holder may be recycled from another group, so its old entry views are removed and
        // every entry is rebuilt on each bind.
        holder.layout.removeAllViews();
        for (int i = 0; i < bannerLinks.size(); i++) {
            final BannerLink bannerLink = bannerLinks.get(i);
            View view = inflater.inflate(R.layout.item_banner_link_sub, holder.layout, false);
            final TextView tvTag = (TextView) view.findViewById(R.id.tvTag);
            final GridView gridView = (GridView) view.findViewById(R.id.gridView);
            final LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
            List<BannerLink> subList = bannerLink.getSubList();
            // Computed once per bind. A null or empty sub-list makes the entry a leaf, which takes
            // the getrType switch on tap instead of expanding.
            final boolean showSub = subList != null && subList.size() > 0;
            if (showSub) {
                gridView.setAdapter(new GridViewAdapter(subList));
                layout.setVisibility(View.VISIBLE);
                // The first arrow icon comes from the stored isShow flag. The container is set
                // visible either way, and its height is changed only by showSub.
                if (bannerLink.isShow()) {
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_top_new, 0);
                } else {
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down_new2, 0);
                }
            } else {
                layout.setVisibility(View.GONE);
                tvTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_right_new, 0);
            }
            tvTag.setText(bannerLink.getName());
            tvTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showSub) {
                        // The new state is written back to the BannerLink, so a later rebind picks
                        // its icon from it.
                        boolean toShow = !bannerLink.isShow();
                        bannerLink.setShow(toShow);
                        showSub(layout, gridView, toShow);
                        if (toShow) {
                            tvTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_close_grey, 0);
                        } else {
                            tvTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_expand_grey, 0);
                        }
                    } else {
                        // Case 11 opens the link input dialog with the banner. Case 10 opens
                        // SetBannerCustomLinkActivity. Cases 25, 3 and 5 open the search dialog
                        // with the entry's name and type. Case 0 acts only when getShowType is 3.
                        // Any other value only logs.
                        switch (bannerLink.getrType()) {
                            case 11:
                                DialogInputLink dialogInputLink = new DialogInputLink(context, bannerLink.getrType(), banner);
                                dialogInputLink.show();
                                break;
                            case 10:
                                SetBannerCustomLinkActivity.openActivity(context, bannerLink.getrType(), banner);
                                break;
                            case 25:
                            case 3:
                            case 5:
                                new DialogBannerSearch(context, bannerLink.getName(), bannerLink.getrType())
                                        .show();
                                break;
                            case 0:
                                // The event carries getrType, which is 0 on this path. Finishing
                                // the Activity returns the user to whatever screen listens for
                                // SetLinkEvent.
                                if (bannerLink.getShowType() == 3) {
                                    SetLinkEvent setLinkEvent = new SetLinkEvent();
                                    setLinkEvent.rType = bannerLink.getrType();
                                    EventBus.getDefault().post(setLinkEvent);
                                    context.finish();
                                }
                                break;
                        }
                        Log.v("tag", "onClick:" + bannerLink.getName());
                    }
                }
            });
            holder.layout.addView(view);
        }
    }

    /**
     * Expands or collapses the sub-link container by changing its layout height on every animation
     * frame, rather than by changing its visibility.
     */
    private void showSub(final View layout, final GridView gridView, final boolean show) {
        // Stops any toggle still running on this container, so two animations do not write its
        // height at once.
        layout.clearAnimation();
        // The target height is the grid's measured height plus 30 dp taken at tap time. Example: a
        // 200 px grid on a 3x screen gives 200 + 90 = 290 px.
        final int height = gridView.getMeasuredHeight() + DensityUtil.dp2px(context, 30);
        Log.v("tag", "showSub:" + height);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                if (show) {
                    // At interpolatedTime 0.5 with height 290, expanding sets 145 px and
                    // collapsing also sets 145 px. The two end at 290 and 0.
                    layoutParams.height = (int) (height * interpolatedTime);
                } else {
                    layoutParams.height = (int) (height - height * interpolatedTime);
                }
                layout.setLayoutParams(layoutParams);
            }
        };
        animation.setDuration(durationMillis);
        layout.startAnimation(animation);
    }

    /**
     * Length of every expand or collapse, in milliseconds; read by showSub.
     */
    int durationMillis = 400;


    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.layoutContent);
        }
    }

    /**
     * Fills a sub-link grid. It reuses convertView when one is given, and every cell opens the
     * search dialog for its own sub-link.
     */
    private class GridViewAdapter extends BaseAdapter
    {
        List<BannerLink> list;

        public GridViewAdapter(List<BannerLink> list){
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null?0:list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final BannerLink bannerLink = list.get(i);
            if (view==null){
                view = inflater.inflate(R.layout.item_sub,viewGroup,false);
            }
            // The cast needs item_sub's root view to be a TextView, since the inflated root is
            // used directly as the cell.
            TextView tvSub = (TextView) view;
            tvSub.setText(bannerLink.getName());
            tvSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.v("tag", bannerLink.getName());
                    new DialogBannerSearch(context, bannerLink.getName(), bannerLink.getrType())
                            .show();
                }
            });
            return view;
        }
    }
}
