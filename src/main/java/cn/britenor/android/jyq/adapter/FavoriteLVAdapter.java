/*
 * Binds Favorite items to recycled list rows, loading each row's picture from getPicUrl() into a
 * SimpleDraweeView with the avatar drawable as its fallback in all three cases. Rows are inflated
 * once per recycled view, and the five looked-up child views are kept in a FavoriteViewHolder
 * stored as the view's tag.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.entity.Favorite;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FavoriteLVAdapter extends BaseAdapter<Favorite> {

    /**
     * Same layout id as the superclass, used when getView inflates a new row.
     */
    private int itemLayout;
    private LayoutInflater mInflater;

    public FavoriteLVAdapter(Context context, int resId, List<Favorite> items) {
        super(context, resId, items);
        this.itemLayout = resId;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Favorite item = getItem(position);

        FavoriteViewHolder holder = null;

        // A null convertView means no row is available for reuse, so a new one is inflated and
        // tagged with its holder.
        if (convertView == null) {
            convertView = mInflater.inflate(itemLayout, null);
            holder = new FavoriteViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FavoriteViewHolder) convertView.getTag();
        }

        // The final argument here is false, where the fan and dynamic adapters pass true for their
        // avatars.
        ImageUtil.setImage(holder.pic, item.getPicUrl(), R.mipmap.list_useravatar,
                R.mipmap.list_useravatar, R.mipmap.list_useravatar, false);

        return convertView;
    }

    /**
     * Looks up the picture, title, content, icon and price views once per inflated row; the ids
     * must match the layout passed as resId.
     */
    static class FavoriteViewHolder {
        SimpleDraweeView pic;
        TextView title;
        TextView content;
        ImageView imperfectIcon;
        TextView price;

        public FavoriteViewHolder(View v) {
            pic = (SimpleDraweeView) v.findViewById(R.id.sdv_pic);
            title = (TextView) v.findViewById(R.id.tv_title);
            content = (TextView) v.findViewById(R.id.tv_content);
            imperfectIcon = (ImageView) v.findViewById(R.id.iv_imperfect);
            price = (TextView) v.findViewById(R.id.tv_price);
        }
    }
}
