/*
 * Shows the user's communities as a list of groups. Each row holds a title with a count, a nested
 * list of communities, an optional delete button and an optional "more" link. setData swaps in the
 * group list and redraws, and each bind builds a fresh inner MyCommunityListAdapter for the
 * group's communities. A delete from an inner list, or a confirmed clear through the delete
 * button, ends by asking the hosting MyCommunityListActivity to request its data again, which is
 * how the rows get refreshed. The context must be an Activity, and the delete dialog also casts it
 * to BaseActivity.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.activitycallback.SimpleCallback;
import cn.britenor.android.jyq.businessModel.community.activity.MoreCommunityListActivity;
import cn.britenor.android.jyq.businessModel.community.activity.MyCommunityListActivity;
import cn.britenor.android.jyq.businessModel.community.request.CommunityTypeRequest;
import cn.britenor.android.jyq.businessModel.community.object.MyCommunityGroup;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.widget.CustomDialog;

import java.util.List;

public class MyCommunityListByGroupAdapter extends BaseCommunityAdapter<MyCommunityListByGroupAdapter.ViewHolder> {
    /**
     * Hosting activity, used for inflation, string lookups and the inner adapters, and cast to
     * BaseActivity and MyCommunityListActivity.
     */
    private Activity context;
    /**
     * Null until setData is called; while it is null, getItemCount reports 0.
     */
    private List<MyCommunityGroup> myCommunityGroupList;
    private LayoutInflater inflater;

    public MyCommunityListByGroupAdapter(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list reference as is and redraws every row; passing null empties the list.
     */
    public void setData(List<MyCommunityGroup> myCommunityGroupList) {
        this.myCommunityGroupList = myCommunityGroupList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.my_community_list_group, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders of this adapter's own ViewHolder type are filled; any other holder is left
        // untouched.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final MyCommunityGroup myCommunityGroup = myCommunityGroupList.get(position);
            // A null entry is skipped, so its row keeps whatever its views showed before.
            if (myCommunityGroup != null) {
                // The header shows only for a non-null, non-empty community list. A null list or
                // size 0 gives GONE; size 3 gives VISIBLE.
                viewHolder.layoutTitle.setVisibility(myCommunityGroup.getCommunityList() == null ? View.GONE : myCommunityGroup.getCommunityList().size() > 0 ? View.VISIBLE : View.GONE);
                // Title and count are joined with a space and parentheses, so title "A" with count
                // 4 reads "A (4)".
                viewHolder.tvGroupTitle.setText(myCommunityGroup.getTitle() + " (" + myCommunityGroup.getCount() + ")");
                if (myCommunityGroup.getCommunityList() != null) {
                    // Nested scrolling is switched off so the inner list does not scroll on its
                    // own inside the outer list.
                    viewHolder.recyclerView.setNestedScrollingEnabled(false);
                    viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // A new inner adapter and layout manager are created on every bind, so nothing
                    // carries over between groups that reuse this row.
                    MyCommunityListAdapter adapter = new MyCommunityListAdapter(context);
                    // After an item is deleted in the inner list, the hosting activity reloads all
                    // groups. If the context is not a MyCommunityListActivity, the cast throws and
                    // the exception is only printed.
                    adapter.setOnDeleteListener(new SimpleCallback() {
                        @Override
                        public void successful() {
                            try {
                                ((MyCommunityListActivity) context).requestData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void failure() {
                        }
                    });
                    viewHolder.recyclerView.setAdapter(adapter);
                    adapter.setData(myCommunityGroup.getCommunityList());
                }
                // The delete button appears only on the group whose title equals the
                // community_just_see string.
                viewHolder.ivDelete.setVisibility(myCommunityGroup.getTitle().equals(context.getString(R.string.community_just_see)) ? View.VISIBLE : View.GONE);
                viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) context).showConfirmDialog(context, context.getString(R.string.confirm_delete_community_record_list), context.getString(R.string.confirm_delete_community_record_list_content), new CustomDialog.ButtonListener() {
                            @Override
                            public void ok() {
                                // On confirmation a CommunityTypeRequest is sent with the
                                // arguments 0 and 2. Only a successful response leads to a reload
                                // here.
                                CommunityTypeRequest.requestCommunityType(0, 2, new UiResponseListener<NoDataResponse>(context, true) {
                                    @Override
                                    public void onResponseSuccess(NoDataResponse responseInfo, String msg, Object tag, boolean isCache) {
                                        // The superclass success handling runs first, then the
                                        // activity reloads its data. Any exception from the cast
                                        // or the reload is printed and swallowed.
                                        super.onResponseSuccess(responseInfo, msg, tag, isCache);
                                        try {
                                            ((MyCommunityListActivity) context).requestData();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).sendRequest();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                });
                // Whether the "more" link shows depends on the group title. It is hidden for the
                // community_joined group. For community_pending it shows when checkShowMoreCount
                // exceeds 5, so 6 shows it and 5 hides it. For any other group it shows when the
                // count exceeds 2, so 3 shows it and 2 hides it.
                if (myCommunityGroup.getTitle().equals(context.getString(R.string.community_joined))) {
                    //加入的社区
                    viewHolder.tvReadMore.setVisibility(View.GONE);
                } else if (myCommunityGroup.getTitle().equals(context.getString(R.string.community_pending))) {
                    //待审核
                    viewHolder.tvReadMore.setVisibility(myCommunityGroup.getCheckShowMoreCount() > 5 ? View.VISIBLE : View.GONE);
                } else {
                    viewHolder.tvReadMore.setVisibility(myCommunityGroup.getCheckShowMoreCount() > 2 ? View.VISIBLE : View.GONE);
                }
                //点更多
                viewHolder.tvReadMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full list for this group, passing the group's type and title.
                        MoreCommunityListActivity.openActivity(context, myCommunityGroup.getType(), myCommunityGroup.getTitle());
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // Counts groups; 0 while no list has been set.
        return myCommunityGroupList == null ? 0 : myCommunityGroupList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvGroupTitle)
        TextView tvGroupTitle;
        @Bind(R.id.ivDelete)
        ImageView ivDelete;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.tvReadMore)
        TextView tvReadMore;
        @Bind(R.id.layoutTitle)
        RelativeLayout layoutTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
