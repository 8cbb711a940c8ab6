/*
 * Lists products from the product library; each row has a resized cover image, the model name, a
 * tag shown for one phase, and comment and collection counts. The image size is derived from the
 * screen width passed at construction, and tapping the image opens the product's detail screen.
 * Rows are recycled through a CommodityViewHolder kept in the view tag.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.entity.CommodityList;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 商品库页面一覧
 */
public class CommodityLibraryListViewAdapter extends BaseAdapter {

    private Context context;
    private List<CommodityList> listData;
    /**
     * Width from which the cover image size is computed.
     */
    private int screenWidth;

    public CommodityLibraryListViewAdapter(Context context, List<CommodityList> listData, int screenWidth) {
        this.context = context;
        this.listData = listData;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommodityViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new CommodityViewHolder();
            convertView = View.inflate(context, R.layout.commodity_listview_item, null);
            viewHolder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.commodity_simpleview);
            viewHolder.infoView = (TextView) convertView.findViewById(R.id.commodity_info);
            viewHolder.tagView = (TextView) convertView.findViewById(R.id.commodity_tag);
            viewHolder.messageCountView = (TextView) convertView.findViewById(R.id.commodity_message_count);
            viewHolder.collectionCountView = (TextView) convertView.findViewById(R.id.commodity_collection_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommodityViewHolder) convertView.getTag();
        }

        final CommodityList commodity = listData.get(position);
        ViewGroup.LayoutParams params = viewHolder.imageView.getLayoutParams();
        // Integer math sets the image to three fifths of the screen width with a 360:210 aspect
        // ratio; a screenWidth of 1080 gives 648 wide and 648 * 210 / 360 = 378 high.
        params.width = screenWidth * 3 / 5;
        params.height = params.width * 210 / 360;
        viewHolder.imageView.setLayoutParams(params);
        String url = commodity.getUrl();
        // String.replace swaps every "oss" occurrence in the URL for "img", not just the first.
        if (url != null && url.contains("oss")) {
            url = url.replace("oss", "img");
        }

        // The "@40p" suffix is appended to every URL before ImageUtil loads it.
        ImageUtil.setImage(viewHolder.imageView, url+"@40p");
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is parsed from its string form with Integer.valueOf, so it must
                // be numeric.
                context.startActivity(BabyDetailActivity.getActivityIntnet2Baby(context, Integer.valueOf(commodity.getId())));
            }
        });
        ViewUtils.setText(viewHolder.infoView, commodity.getModelName());
        // Phase "2" shows the tag and phase "1" hides it; any other phase leaves the visibility
        // the row already had.
        if (commodity.getPhase().equals("2")) {
            viewHolder.tagView.setVisibility(View.VISIBLE);
        } else if (commodity.getPhase().equals("1")) {
            viewHolder.tagView.setVisibility(View.GONE);
        }
        // Counts are turned into text by concatenating them with an empty string.
        ViewUtils.setText(viewHolder.collectionCountView, commodity.getCollectCount()+"");
        ViewUtils.setText(viewHolder.messageCountView, commodity.getCommentCount()+"");

        return convertView;
    }

    class CommodityViewHolder {
        SimpleDraweeView imageView;
        TextView infoView;
        TextView tagView;
        TextView messageCountView;
        TextView collectionCountView;
    }
}
