/*
 * Lists search tags, each row showing a tag name and a tag text, and reports the chosen tag to
 * subscribers on the default EventBus before closing the given activity. The choice travels as a
 * ProductEvent marked with the source name SearchTagActivity. The hosting Activity is finished
 * right after the event is posted.
 */
package cn.britenor.android.jyq.businessModel.babyshow.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.babyshow.object.ProductEvent;
import cn.britenor.android.jyq.businessModel.common.object.Tag;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchTagAdapter extends RecyclerView.Adapter<SearchTagAdapter.ViewHolder> {
    private List<Tag> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity mContext;

    /**
     * The list passed in replaces the empty default list and is held by reference; a null list
     * gives zero rows.
     */
    public SearchTagAdapter(Activity mContext, List<Tag> list) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    @Override
    public SearchTagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SearchTagAdapter.ViewHolder(inflater.inflate(R.layout.item_searchtag, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Tag tag = list.get(position);
        holder.tv_name.setText(tag.getTagName());
        String temp = tag.getTag();
        // Null and empty tag text both clear the label, so a recycled row never keeps the previous
        // tag's text.
        if (TextUtils.isEmpty(temp)){
            holder.tv_tag.setText("");
        }else{
            holder.tv_tag.setText(temp);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductEvent event = new ProductEvent();
                event.setFromActivity("SearchTagActivity");
                event.setTag(tag);
                // The event is posted before finish(), so subscribers registered elsewhere receive
                // the tag and this activity then closes.
                EventBus.getDefault().post(event);
                mContext.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_tag;
        View view;

        /**
         * Both labels are looked up once per holder with findViewById and reused for every later
         * bind.
         */
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            tv_name = (TextView) view.findViewById(R.id.tvName);
            tv_tag = (TextView) view.findViewById(R.id.tvTag);
        }
    }
}
