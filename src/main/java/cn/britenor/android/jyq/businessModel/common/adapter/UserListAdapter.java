/*
 * Lists users with an avatar and a nickname, optionally under a header showing who reported them,
 * why and when. The constructor converts the requested avatar size from dp to pixels once. Each
 * bind loads the avatar at that size, applies one shared square LayoutParams, and shows or hides
 * the report header according to showReprotHeader. The report texts are cleared on every bind and
 * then filled from the user's ReportInfo, if there is any.
 */
package cn.britenor.android.jyq.businessModel.common.adapter;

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
import cn.britenor.android.jyq.businessModel.admin.object.ReportContent;
import cn.britenor.android.jyq.businessModel.admin.object.ReportInfo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户列表适配器
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {
    private Context mContext;
    private RequestManager glideManager;
    private LayoutInflater inflater;
    private int photoWidthHeight;
    private List<User> list = new ArrayList<>();
    //是否显示用户举报信息
    private boolean showReprotHeader;
    private RelativeLayout.LayoutParams lp;

    public UserListAdapter(Context context, int widthDP) {
        this.mContext = context;
        this.glideManager = Glide.with(mContext);
        this.inflater = LayoutInflater.from(mContext);
        this.photoWidthHeight = DensityUtil.dp2px(widthDP);
        lp = new RelativeLayout.LayoutParams(photoWidthHeight, photoWidthHeight);
    }

    /**
     * Read on each bind and not notified, so set it before setData, or refresh afterwards for rows
     * already shown.
     */
    public void setShowReprotHeader(boolean showReprotHeader) {
        this.showReprotHeader = showReprotHeader;
    }

    /**
     * Keeps the caller's list and redraws every row. A null list yields zero rows.
     */
    public void setData(List<User> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.adapter_user_list_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Null entries are skipped.
        User user = list.get(position);
        if (user != null) {
            glideManager.load(user.getHead())
                    .asBitmap()
                    .override(photoWidthHeight, photoWidthHeight)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.head_man)
                    .into(holder.imageHead);
            // The same LayoutParams instance is applied to every bound avatar, forcing a square of
            // photoWidthHeight pixels.
            holder.imageHead.setLayoutParams(lp);
            holder.textUserName.setText(user.getNickname());

            // Visibility is set on every bind, so a reused row always follows the current flag.
            holder.layoutReportHeader.setVisibility(showReprotHeader ? View.VISIBLE : View.GONE);
            ReportInfo reportInfo = user.getReportInfo();
            // These are reset first because rows are reused. Without the reset, a user with no
            // report info would show the previous user's reporter, reason and time.
            holder.tvReporter.setText("");
            holder.tvReporterReason.setText("");
            holder.tvReportTime.setText("");
            if (reportInfo != null) {
                // A missing reporter gives an empty name instead of a dereference of null.
                holder.tvReporter.setText(reportInfo.getReporter() == null ? "" : reportInfo.getReporter().getNickname());
                ReportContent reportContent = reportInfo.getReportContent();
                // Reason and time are written only when report content exists; without report info
                // the three report fields stay empty.
                if (reportContent != null) {
                    holder.tvReporterReason.setText(reportContent.getContent());
                    holder.tvReportTime.setText(reportContent.getCreateTime());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageHead)
        RoundedImageView imageHead;
        @Bind(R.id.imageSex)
        ImageView imageSex;
        @Bind(R.id.rel_head)
        RelativeLayout relHead;
        @Bind(R.id.textUserName)
        TextView textUserName;

        @Bind(R.id.layout_report_header)
        RelativeLayout layoutReportHeader;
        @Bind(R.id.tvReportTime)
        TextView tvReportTime;
        @Bind(R.id.tvReporter)
        TextView tvReporter;
        @Bind(R.id.tvReporterReason)
        TextView tvReporterReason;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
