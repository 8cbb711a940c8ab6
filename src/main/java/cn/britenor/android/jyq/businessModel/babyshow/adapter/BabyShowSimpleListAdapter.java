/*
 * Shows a list of Dynamic entries as rows with a picture, title, user name, comment count and
 * praise count, and opens BabyShowDetailActivity for the tapped entry. The list arrives through
 * setList, which redraws everything; until then the adapter reports zero rows. Row views come from
 * the ButterKnife-bound ViewHolder, and every image goes through one Glide RequestManager tied to
 * the constructor's context.
 */
package cn.britenor.android.jyq.businessModel.babyshow.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.babyshow.activity.BabyShowDetailActivity;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class BabyShowSimpleListAdapter extends RecyclerView.Adapter<BabyShowSimpleListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;

    /**
     * The context is kept for starting the detail screen, and Glide.with(context) ties image
     * requests to that context.
     */
    public BabyShowSimpleListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        requestManager = Glide.with(context);
    }

    private List<Dynamic> dataList;
    private RequestManager requestManager;

    /**
     * The list is stored by reference, not copied, so later edits by the caller show only after
     * another notify call; passing null empties the view.
     */
    public void setList(List<Dynamic> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    @Override
    public BabyShowSimpleListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BabyShowSimpleListAdapter.ViewHolder(inflater.inflate(R.layout.babyshow_adapter_simple_item, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(BabyShowSimpleListAdapter.ViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so dataList is non-null here.
        final Dynamic dynamic = dataList.get(position);

        String path = "";
        // Only the first picture is used. An empty picture list makes get(0) throw, and the catch
        // leaves path unchanged, the same result as a null list.
        try {
            if (dynamic.getPicList() != null) {
                // ImageOssPathUtil gets the first picture's URL, then width 60 and hight 60, and
                // end() returns the path that is loaded.
                path = new ImageOssPathUtil(dynamic.getPicList().get(0).getUrl()).start().width(60).hight(60).end();
            }
        } catch (Exception e) {
            // no usable picture: the default image is shown
        }

        // Calling into() on the same view replaces any request left from the row's previous use,
        // so a recycled row does not receive the old entry's image.
        this.requestManager.load(path).asBitmap().placeholder(R.mipmap.baby_list_default_image).into(holder.imageMainPricture);
        holder.textTitle.setText(dynamic.getTitle());
        holder.textUserName.setText(dynamic.getUserName());
        // String.valueOf turns the count into text; an int passed straight to setText would be
        // read as a string resource id.
        holder.textCommentCount.setText(String.valueOf(dynamic.getCommentCount()));
        holder.textPraiseCount.setText(String.valueOf(dynamic.getPraiseCount()));

        // A new listener is set on each bind, so a click always opens the entry this row currently
        // shows, captured as the final dynamic.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(BabyShowDetailActivity.getActivity(context, dynamic.getId()));
            }
        });
    }

    /**
     * Its fields are filled by BabyShowSimpleListAdapter$ViewHolder$$ViewBinder when the
     * constructor calls ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageMainPricture)
        RoundedImageView imageMainPricture;
        @Bind(R.id.textTitle)
        TextView textTitle;
        @Bind(R.id.textUserName)
        TextView textUserName;
        @Bind(R.id.textCommentCount)
        TextView textCommentCount;
        @Bind(R.id.textPraiseCount)
        TextView textPraiseCount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
