/*
 * Shows a list of CommunityTag items in a RecyclerView, one item_searchtag row per tag, with the
 * tag name and a fixed label when the tag's getTag value is positive. Tapping a row passes that
 * row's CommunityTag to the AddTagListener given at construction. The adapter keeps the caller's
 * list itself, so after changing that list the caller must call a RecyclerView notify method.
 */
package cn.britenor.android.jyq.businessModel.community.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.object.CommunityTag;

import java.util.ArrayList;
import java.util.List;

public class AddTagAdapter extends RecyclerView.Adapter<AddTagAdapter.ViewHolder> {
    private List<CommunityTag> list = new ArrayList<>();

    private LayoutInflater inflater;

    AddTagListener searchTagListener;
    /**
     * The list is stored by reference, not copied. A null list shows zero rows, and a null
     * listener makes taps do nothing.
     */
    public AddTagAdapter(Activity context,List<CommunityTag> list,AddTagListener searchTagListener) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.searchTagListener = searchTagListener;
    }

    @Override
    public AddTagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddTagAdapter.ViewHolder(inflater.inflate(R.layout.item_searchtag, parent, false));
    }

    @Override
    public void onBindViewHolder(AddTagAdapter.ViewHolder holder,int position) {
        // communityTag is final so the click listener set below captures this position's tag. Each
        // bind installs a fresh listener, so a recycled row always reports the tag it currently
        // shows.
        final CommunityTag communityTag = list.get(position);
        holder.tv_name.setText(communityTag.getTagName());
        if (communityTag.getTag()>0){
            holder.tv_tag.setText("新标签");
        }else {
            holder.tv_tag.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchTagListener!=null){
                    searchTagListener.OnItemClick(communityTag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends  RecyclerView.ViewHolder{
        TextView tv_name,tv_tag;
        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tv_name = (TextView)view.findViewById(R.id.tvName);
            tv_tag = (TextView)view.findViewById(R.id.tvTag);
        }
    }

    public interface AddTagListener{
        void OnItemClick(CommunityTag communityTag);
    }
}
