/*
 * Binds a list of Character records into RecyclerView rows, each showing the type description, the
 * organization name joined with the title, and an optional remark. setData swaps the list and
 * redraws every row. The edit flag is read only while a row is bound, and it decides whether that
 * row's edit link, which opens EditTitleMemoActivity with the record's id, is visible.
 */
package cn.britenor.android.jyq.businessModel.character.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.activity.EditTitleMemoActivity;
import cn.britenor.android.jyq.businessModel.character.object.Character;

import java.util.List;

/**
 * 人物主页上的认证信息：每条人物认证一行(类型、机构与职位、头衔备注)。With the edit memo shown, the
 * owner can open the memo editor of a row.
 */
public class CharacterInfoListAdapter extends RecyclerView.Adapter<CharacterInfoListAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<Character> list;
    /**
     * Read only in onBindViewHolder, and setting it does not notify, so set it before setData or
     * refresh afterwards.
     */
    private boolean showEditTitleMemo;

    public CharacterInfoListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list reference and redraws all rows; null is allowed and gives zero
     * rows.
     */
    public void setData(List<Character> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setShowEditTitleMemo(boolean showEditTitleMemo) {
        this.showEditTitleMemo = showEditTitleMemo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_character_info_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Character character = list.get(position);
        // A null entry is skipped, so the recycled views keep whatever they showed before.
        if (character == null) {
            return;
        }
        holder.tvTitle.setText(character.getPersonageTypeDesc());
        // Nulls become empty strings so "null" is never printed: orgName "A" with orgTitle "B"
        // gives "A B", and an empty title gives just "A".
        String orgName = character.getOrgName() == null ? "" : character.getOrgName();
        String orgTitle = character.getOrgTitle() == null ? "" : character.getOrgTitle();
        holder.tvContent.setText(TextUtils.isEmpty(orgTitle) ? orgName : orgName + " " + orgTitle);
        holder.tvRemark.setText(character.getRemark());
        // The remark row collapses when the remark is null or empty.
        holder.tvRemark.setVisibility(TextUtils.isEmpty(character.getRemark()) ? View.GONE : View.VISIBLE);
        holder.tvEdit.setVisibility(showEditTitleMemo ? View.VISIBLE : View.GONE);
        // The listener is set even when the link is hidden; it captures this row's Character, so a
        // recycled holder opens the id it was last bound to.
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditTitleMemoActivity.openActivity(context, character.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvRemark;
        TextView tvEdit;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvRemark = (TextView) itemView.findViewById(R.id.tvRemark);
            tvEdit = (TextView) itemView.findViewById(R.id.tvEdit);
        }
    }
}
