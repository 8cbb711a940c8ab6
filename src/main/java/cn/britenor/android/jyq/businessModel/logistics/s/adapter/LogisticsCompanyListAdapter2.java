/*
 * Lists the companies of one group as rows showing the name and an on/off toggle icon. The comment
 * flag given to the constructor is written into every CompanyInfo as it binds, so the icon
 * reflects that flag rather than the value the item held before. A row tap reports onItemSelect
 * and an icon tap reports onClick to the single registered SettingCommentClickListener. After
 * binding, this adapter does not change an item's flag itself.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.adapter;

import android.content.Context;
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
import cn.britenor.android.jyq.businessModel.logistics.s.object.CompanyInfo;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class LogisticsCompanyListAdapter2 extends RecyclerView.Adapter {


    protected LayoutInflater inflater;

    private Context mContext;
    private RequestManager requestManager;
    private List <CompanyInfo> companyInfoList = new ArrayList <>();
    /**
     * Applied to each item on bind. A value of 1 selects the on icon; any other value selects the
     * off icon.
     */
    private int isComment;

    private SettingCommentClickListener commentClickListener;


    public LogisticsCompanyListAdapter2(Context mContext, RequestManager requestManager, int isComment) {
        this.mContext = mContext;
        this.requestManager = requestManager;
        this.isComment = isComment;
        this.inflater = LayoutInflater.from(mContext);

    }

    public void setData(List <CompanyInfo> companyInfoList) {
        this.companyInfoList = companyInfoList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.logistics_company_list_item, parent, false));
    }

    public void setOnItemClickListener(SettingCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final CompanyInfo companyInfo = companyInfoList.get(position);
        // Overwrites the item's own flag, and the CompanyInfo is the object from the list the
        // caller passed in. For example, with isComment 0, an item that arrived with 1 is shown
        // off and holds 0 afterwards.
        companyInfo.setIsComment(isComment);
        itemViewHolder.tvName.setText(companyInfo.getCompanyName());
        itemViewHolder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentClickListener != null) {
                    commentClickListener.onItemSelect(companyInfo);
                }
            }
        });
        itemViewHolder.ivSetToComment.setImageResource(companyInfo.getIsComment() == 1 ? R.mipmap.on : R.mipmap.off);
        itemViewHolder.ivSetToComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the icon's selected state changes here, set opposite to the flag. The flag
                // and the image resource stay as bound until the listener acts and the list is
                // rebound.
                if (companyInfo.getIsComment() == 1) {
                    itemViewHolder.ivSetToComment.setSelected(false);
                } else {
                    itemViewHolder.ivSetToComment.setSelected(true);

                }
                if (commentClickListener != null) {
                    commentClickListener.onClick(companyInfo);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return companyInfoList == null ? 0 : companyInfoList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_set_to_comment)
        ImageView ivSetToComment;
        @Bind(R.id.layout_item)
        RelativeLayout layoutItem;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
