/*
 * Lists parent categories in the choose_type_item row with a name, a model count and an icon. The
 * icon's image and visibility depend on three pieces of adapter state: the display type, the
 * position marked by setNoChild, and the hide flag from hideMore. setNoChild triggers a redraw
 * itself, while hideMore only stores its flag, which shows on the next bind. Rows are recycled
 * through a ParentViewHolder stored in the view tag.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.ModelPlaneParent;
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择父类目
 */
public class ChooseParentAdapter extends BaseAdapter {

    private Context context;
    private List<ModelPlaneParent> list = new ArrayList<>();
    private int type;
    private boolean hide;
    /**
     * Position marked by setNoChild; the start value -1 matches no row.
     */
    private int mNoChilePosition = -1;

    public ChooseParentAdapter(Context context, List<ModelPlaneParent> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    /**
     * Refreshes the list only when the marked position actually changes, so repeated calls with
     * the same position cost no redraw.
     */
    public void setNoChild(int position) {
        if (position != mNoChilePosition) {
            this.mNoChilePosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Does not call notifyDataSetChanged; the flag is read during the next getView.
     */
    public void hideMore(boolean isHide) {
        this.hide = isHide;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParentViewHolder holder;
        if (convertView == null) {
            holder = new ParentViewHolder();
            convertView = View.inflate(context, R.layout.choose_type_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.choose_type_name);
            holder.countView = (TextView) convertView.findViewById(R.id.choose_type_count);
            holder.checkedView = (ImageView) convertView.findViewById(R.id.choose_type_checked);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }

        ModelPlaneParent plane = list.get(position);
        ViewUtils.setText(holder.nameView, plane.getcName());

        // The icon is reset to the "more" image on every bind, so a recycled row that had the
        // select image does not carry it over.
        holder.checkedView.setImageResource(R.mipmap.list_icon_more);

        // Counts above zero are shown in full-width brackets; zero or less hides the count view.
        if (plane.getModelCount() > 0) {

            if(plane.getIsFinal()==0){
                holder.checkedView.setVisibility(View.VISIBLE);
            }else{
                holder.checkedView.setVisibility(View.GONE);
            }
            holder.countView.setVisibility(View.VISIBLE);
            ViewUtils.setText(holder.countView, "（" + plane.getModelCount() + "）");
        } else {
            if (type == 1) {
                holder.checkedView.setVisibility(View.GONE);
            } else {
                if(plane.getIsFinal()==0){
                    holder.checkedView.setVisibility(View.VISIBLE);
                }else{
                    holder.checkedView.setVisibility(View.GONE);
                }
            }
            holder.countView.setVisibility(View.GONE);
        }

        if (position == mNoChilePosition) {
            if(plane.getIsFinal()==0){
                holder.checkedView.setVisibility(View.VISIBLE);
            }else{
                holder.checkedView.setVisibility(View.GONE);
            }
            // Only the marked row gets the select image in place of the "more" image.
            holder.checkedView.setImageResource(R.mipmap.goods_filter_select);
        } else {
            holder.checkedView.setVisibility(View.GONE);
        }

        // This block sets the icon visibility last, so its value is the one the row ends up with.
        // The first row is hidden while hide is set; every other row is visible exactly when
        // isFinal is 0. With hide true, for example, row 0 has no icon whatever its isFinal.
        if (hide && position == 0) {
            holder.checkedView.setVisibility(View.GONE);
        }else{
            if(plane.getIsFinal()==0){
                holder.checkedView.setVisibility(View.VISIBLE);
            }else{
                holder.checkedView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class ParentViewHolder {
        TextView nameView;
        TextView countView;
        ImageView checkedView;
    }
}
