/*
 * Shows the "mine" menu entries in a grid through the project's BaseAdapter. Each cell gets an
 * image from the entry's background value, prefixed with ImageUtil.RES_TYPE, and the entry's
 * title. Rows are reused through a holder stored in the view's tag.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.MineMenu;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MineMenuGVAdapter extends BaseAdapter<MineMenu> {
    private int layoutRes;
    private LayoutInflater mInflater;

    public MineMenuGVAdapter(Context context, int itemLayout, List<MineMenu> items) {
        super(context, itemLayout, items);
        // Kept because getView inflates the layout itself instead of delegating to the base class.
        this.layoutRes = itemLayout;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MineMenu mineMenu = getItem(position);
        MineMenuViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(layoutRes, null);
            holder = new MineMenuViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MineMenuViewHolder) view.getTag();
        }
        // The background value is joined to the ImageUtil.RES_TYPE prefix, so setImage gets a
        // single string, and ViewUtils.setText sets the title.
        ImageUtil.setImage(holder.picView,ImageUtil.RES_TYPE+mineMenu.getBackGround());
        ViewUtils.setText(holder.nameView, mineMenu.getTitle());
        return view;
    }

    /**
     * Caches the image and title views so a reused cell skips findViewById.
     */
    static class MineMenuViewHolder {
        SimpleDraweeView picView;
        TextView nameView;

        public MineMenuViewHolder(View view) {

            picView = (SimpleDraweeView) view.findViewById(R.id.sd_pic);
            nameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
