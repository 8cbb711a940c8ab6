/*
 * Shows community groups in a RecyclerView, one row per CommunityGroupDBO with its name and member
 * count. The host activity sets flags before binding. Edit state shows a delete icon whose
 * confirmation sends a delete request and, on success, drops the row and the local database
 * record. Join mode turns a row tap into a confirmation that returns the chosen group id or moves
 * the user into that group. Otherwise a tap opens the group's member screen. Both dialog paths
 * share the single dialog field.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityGroupActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityGroupMemberActivity;
import cn.britenor.android.jyq.businessModel.community.object.CommunityGroup;
import cn.britenor.android.jyq.businessModel.community.request.DeleteGroupRequest;
import cn.britenor.android.jyq.businessModel.community.request.UpdateGroupMembersRequest;
import cn.britenor.android.jyq.database.object.CommunityGroupDBO;
import cn.britenor.android.jyq.database.operation.CommunityMemberDao;
import cn.britenor.android.jyq.database.operation.DatabaseOperation;
import cn.britenor.android.jyq.database.operation.Insert;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class CommunityGroupAdapter extends RecyclerView.Adapter<CommunityGroupAdapter.ViewHolder> {

    private Activity mContext;
    /**
     * Starts empty, but the constructor and setData replace it with the caller's list reference,
     * so a removal made here also changes that same list object.
     */
    private List<CommunityGroupDBO> list = new ArrayList<>();
    private boolean fromCommunity;

    private LayoutInflater inflater;
    private boolean joinGroup;
    private int userId;
    /**
     * Shared by the delete and join dialogs; their button callbacks dismiss whatever this field
     * holds when they fire, so it must still point at the dialog on screen.
     */
    CustomDialog dialog;
    private boolean editState;
    private List<Integer> listSelect;

    public CommunityGroupAdapter(Activity context, List<CommunityGroupDBO> list) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setData(List<CommunityGroupDBO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setFromCommunity(boolean fromCommunity) {
        this.fromCommunity = fromCommunity;
    }

    public void setJoinGroup(boolean joinGroup) {
        this.joinGroup = joinGroup;
    }

    /**
     * Read both when a row is bound and when it is tapped; this setter does not refresh the list,
     * so the caller must trigger a rebind before rows switch icons.
     */
    public void setEditState(boolean editState) {
        this.editState = editState;
    }

    /**
     * Zero makes the join confirmation hand the group id back to the calling activity instead of
     * sending a membership update for this user.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setListSelect(List<Integer> listSelect) {
        this.listSelect = listSelect;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_community_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CommunityGroupDBO item = list.get(position);
        holder.tv_name.setText(item.getName());
        final int count = item.getMemberCount();
        holder.tv_count.setText(String.valueOf(count));
        // Edit mode swaps the more icon for the delete icon and attaches the delete confirmation
        // to it.
        if (editState) {
            holder.iv_more.setVisibility(View.GONE);
            holder.group_del.setVisibility(View.VISIBLE);
            holder.group_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog = new CustomDialog(mContext, R.style.Customdialog, "提示", "确定删除此分组？\n删除后社员依旧在社区内，但不属于任何分组。",
                            new CustomDialog.ButtonListener() {
                                @Override
                                public void ok() {
                                    dialog.dismiss();
                                    // The delete request is sent only after the user confirms; the
                                    // list and database stay untouched until the server reports
                                    // success.
                                    DeleteGroupRequest.deleteGroup(item.getId(), new UiResponseListener<NoDataResponse>(mContext, true, false) {
                                        @Override
                                        public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                                            super.onResponseSuccess(response, msg, tag, isCache);
                                            ToastUtils.showShort(msg);
                                            // Removes the entry at the position captured when this
                                            // row was bound, then redraws every row.
                                            list.remove(position);
                                            notifyDataSetChanged();
                                            // When the last group is gone and the host is
                                            // CommunityGroupActivity, that activity's right title
                                            // action is hidden.
                                            if (list.size() == 0&&mContext instanceof CommunityGroupActivity) {
                                                    ((CommunityGroupActivity) mContext).setRigthTitleVisiable(View.GONE);
                                            }
                                            // The locally stored group with the same id is deleted
                                            // too, keeping the local copy in step with the server.
                                            DatabaseOperation.getInstance().deleteCommunityGroup(item.getId());

                                        }

                                    }).sendRequest();
                                }

                                @Override
                                public void cancel() {
                                    dialog.dismiss();
                                }
                            }, "确定", "取消");
                    dialog.show();
                }
            });
        } else {
            holder.group_del.setVisibility(View.GONE);
            holder.iv_more.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are refused with a toast while editing, so neither joining nor opening a
                // group can run until editing ends.
                if (editState) {
                    ToastUtils.showShort("请先按完成按钮结束编辑状态");
                    return;
                }
                if (joinGroup) {
                    showDialogJoin((int) item.getId());
                } else {
                    // Copies id, name and member count into a CommunityGroup for the member
                    // screen, which also receives fromCommunity and listSelect.
                    CommunityGroup group = new CommunityGroup();
                    group.setId(item.getId());
                    group.setName(item.getName());
                    group.setCount(item.getMemberCount());
                    CommunityGroupMemberActivity.openActivity(mContext, group, fromCommunity, listSelect);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Asks the user to confirm moving the selected members into groupId. With userId 0 the host
     * finishes with RESULT_OK and a groupId extra, leaving the move to the caller; otherwise
     * addGroup performs it for that single user.
     */
    private void showDialogJoin(final int groupId) {
        dialog = new CustomDialog(mContext, R.style.Customdialog, "提示", "确定将选中的成员转移到该分组中？",
                new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {
                        dialog.dismiss();
                        if (userId == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("groupId", groupId);
                            mContext.setResult(Activity.RESULT_OK, intent);
                            mContext.finish();
                            return;
                        }
                        addGroup(groupId);
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }
                }, "确定", "取消");
        dialog.show();
    }

    /**
     * Sends the membership update with a JSON array holding only userId. On success it updates the
     * local member record under the cache key for groupId, then finishes the host with RESULT_OK
     * and a result extra of true.
     */
    private void addGroup(final int groupId) {
        List<Integer> list = new ArrayList<>();
        list.add(userId);
        UpdateGroupMembersRequest.updateGroupMembers(0, groupId, JSONUtils.object2Json(list), new UiResponseListener<NoDataResponse>(mContext, true, false) {
            @Override
            public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(response, msg, tag, isCache);
                ToastUtils.showShort(msg);
                String key = CommunityMemberDao.getInstance().getCacheKey(groupId);
                Insert.getInstance().updateCommunityMember(userId, groupId, key);
                Intent intent = new Intent();
                intent.putExtra("result", true);
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();
            }
        }).sendRequest();
    }

    /**
     * Holds the four row views that ButterKnife binds in the constructor, plus the row view
     * itself.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_count)
        TextView tv_count;
        @Bind(R.id.iv_more)
        ImageView iv_more;
        @Bind(R.id.group_del)
        ImageView group_del;
        View itemView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;

        }
    }
}
