/*
 * Shows companies grouped by letter. Each outer row shows one letter heading and hosts a nested
 * XRecyclerView, whose LogisticsCompanyListAdapter2 lists that group's CompanyInfo items. Callers
 * supply the groups through setData and register one SettingCommentClickListener. Clicks from
 * every nested list are forwarded to that listener, so the caller gets one stream of company
 * events whichever group they come from. The nested adapter is built anew on every bind, with a
 * comment flag of 0.
 */
package cn.britenor.android.jyq.businessModel.logistics.s.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.logistics.s.object.CompanyInfo;
import cn.britenor.android.jyq.businessModel.logistics.s.object.CompanyLetterAndList;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class LogisticsCompanyListAdapter extends RecyclerView.Adapter {


    protected LayoutInflater inflater;

    private Context mContext;
    private RequestManager requestManager;
    /**
     * Starts empty so getItemCount works before setData runs. setData may later replace it with
     * null, which getItemCount counts as zero rows.
     */
    private List<CompanyLetterAndList> list = new ArrayList <>();

    private SettingCommentClickListener commentClickListener;


    public LogisticsCompanyListAdapter(Context mContext, RequestManager requestManager) {
        this.mContext = mContext;
        this.requestManager = requestManager;
        this.inflater = LayoutInflater.from(mContext);

    }

    public void setData(List <CompanyLetterAndList> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public void setOnCommentClickListener(SettingCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }



    /**
     * Both setters write the same field, so whichever runs last is the one that receives events.
     */
    public void setOnItemSelectListener(SettingCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.logistics_company_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        CompanyLetterAndList companyLetterAndList = list.get(position);
        itemViewHolder.alpha.setText(companyLetterAndList.getLetter());


        // Created on each bind, so a recycled row gets a new nested adapter. Passing 0 means every
        // company on this screen is bound with its toggle shown as off.
        LogisticsCompanyListAdapter2 adapter = new LogisticsCompanyListAdapter2(mContext, requestManager, 0);
        // Relays both callbacks to the outer listener. The field is read and null-checked at click
        // time, so a listener set after binding still receives the events.
        adapter.setOnItemClickListener(new SettingCommentClickListener() {
            @Override
            public void onClick(CompanyInfo info) {
                if (commentClickListener != null) {
                    commentClickListener.onClick(info);
                }
            }

            @Override
            public void onItemSelect(CompanyInfo info) {
                if (commentClickListener != null) {
                    commentClickListener.onItemSelect(info);
                }
            }
        });
        itemViewHolder.companyList.removeFootView();
        itemViewHolder.companyList.setLayoutManager(new LinearLayoutManager(
                mContext));
        itemViewHolder.companyList.setAdapter(adapter);
        // setData runs after setAdapter, and the nested adapter's own notifyDataSetChanged then
        // refreshes the inner list with the group's companies.
        adapter.setData(companyLetterAndList.getList());

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.alpha)
        TextView alpha;

        @Bind(R.id.company_list)
        XRecyclerView companyList;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
