/*
 * Feeds a list view with selected goods, each cell showing a square picture, title and price plus
 * a delete icon. The constructor works out the square's side once from the screen width, and
 * getView reuses convertView, fetching child views through ViewHoldUtils. Tapping the delete icon
 * only hands the item to the listener set through setOnItemClick; the adapter itself never removes
 * anything from its list.
 */
package cn.britenor.android.jyq.businessModel.babyshow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ViewHoldUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.taobao.av.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectorGoodAdapter extends BaseAdapter {
    private Context context;
    private int itemWidth;
    private List<CommodityListItem> list = new ArrayList<>();
    LayoutInflater inflater;
    RequestManager manager;

    public SelectorGoodAdapter(Context context, List<CommodityListItem> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        manager = Glide.with(context);
        // The side is half of the screen width less 25 dp. For a 1080 px screen where 25 dp comes
        // to 75 px, (1080 - 75) / 2 = 502 px, with integer division dropping the half pixel.
        int width = ScreenUtil.getScreenWidth(context);
        width -= DensityUtil.dip2px(context, 25);
        itemWidth = width / 2;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_selector_good, parent, false);
        }
        final CommodityListItem item = list.get(position);
        TextView tvCommodityTitle = ViewHoldUtils.getContentView2(convertView, R.id.tvCommodityTitle);
        TextView tvPrice = ViewHoldUtils.getContentView2(convertView, R.id.tvPrice);
        ImageView ivDel = ViewHoldUtils.getContentView2(convertView, R.id.ivDel);
        ImageView iv_pic = ViewHoldUtils.getContentView2(convertView, R.id.iv_pic);


        // The cast requires iv_pic to sit inside a RelativeLayout in item_selector_good; this same
        // params object is resized and set back below.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();

        lp.width = itemWidth;
        lp.height = itemWidth;
        Photo photo = item.getMainPic();
        // Without a URL, any pending Glide request on the view is cleared first, so a load started
        // for the view's previous item cannot overwrite the default picture later.
        if (photo != null && !TextUtils.isEmpty(photo.getUrl())) {
            manager.load(photo.getUrl()).asBitmap().error(R.mipmap.photo_default_bg).into(iv_pic);
        } else {
            Glide.clear(iv_pic);
            iv_pic.setImageResource(R.mipmap.photo_default_bg);
        }


        // Setting the params again after changing width and height requests a new layout, so the
        // square size takes effect.
        iv_pic.setLayoutParams(lp);
        tvCommodityTitle.setText(item.getTitle());
        tvPrice.setText("￥" + item.getPrice());

        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemDel(item);
                }
            }
        });

        return convertView;
    }

    /**
     * Null until setOnItemClick is called; while null, taps on the delete icon do nothing.
     */
    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemDel(CommodityListItem item);

    }
}
