/*
 * Lists home-page commodities in an AdapterView, each row with a picture, brand name,
 * specification, comment and favourite counts, a label and a favourite icon. getView reuses rows
 * through a tagged holder, sizes the picture from the screen width and hands the content to
 * showInfo. The picture is loaded with Fresco from the commodity's URL, or from a bundled default
 * image when there is no URL.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.HomeCommodity;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.image.FrescoManager;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Holds the caller's list directly, so changes to it show up after notifyDataSetChanged.
 */
public class HomePageCommodityAdapter extends BaseAdapter{
    private Context mContext;
    private List<HomeCommodity> listData;
    private LayoutInflater inflater;
    public HomePageCommodityAdapter(Context mContext,List<HomeCommodity> listData){
        this.mContext=mContext;
        this.listData=listData;
        inflater=LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        // The count, getItem and getView all read the same list, so positions match the list
        // index.
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommodityViewHolder viewHolder;
        // A new row inflates the layout and caches its views in a holder stored as the tag; a
        // reused row gets the holder back from its tag.
        if (convertView==null){
            viewHolder=new CommodityViewHolder();
            convertView=inflater.inflate(R.layout.home_commodity_item,null);
            viewHolder.flawLabel= (TextView) convertView.findViewById(R.id.home_commotidy_flaw);
            viewHolder.picView= (SimpleDraweeView) convertView.findViewById(R.id.home_commodity_pic);
            viewHolder.nameView= (TextView) convertView.findViewById(R.id.home_commodity_name);
            viewHolder.specifyView= (TextView) convertView.findViewById(R.id.home_commodity_specify);
            viewHolder.collectIcon= (ImageView) convertView.findViewById(R.id.iv_collect);
            viewHolder.collectCountView= (TextView) convertView.findViewById(R.id.tv_collect_count);
            viewHolder.messageCountView= (TextView) convertView.findViewById(R.id.tv_message_count);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (CommodityViewHolder) convertView.getTag();
        }
        HomeCommodity commodity= listData.get(position);

        //设置图片大小，根据屏幕大小
        ViewGroup.LayoutParams layoutParams=viewHolder.picView.getLayoutParams();
        // picW is the screen width minus 20dp of margin, and both picture sides are derived from
        // it.
        int picW=ImageUtil.getScreenWidth(mContext)- DensityUtil.dp2px(mContext,20);
        // Each picture takes half of that width.
        layoutParams.width=picW/2;
        // Multiplying before dividing keeps integer precision. With a 1080px screen and 20dp =
        // 60px, picW = 1020, width 510 and height 60*1020*3/274 = 670 then /2 = 335.
        layoutParams.height=60*picW*3/274/2;
        viewHolder.picView.setLayoutParams(layoutParams);
        showInfo(viewHolder, commodity);
        return convertView;
    }

    /**
     * Sets every part of the row on each call so that a reused row shows nothing left from its
     * previous commodity.
     */
    private void showInfo(CommodityViewHolder viewHolder,HomeCommodity commodity){
        //设置是否折旧标签
        if(commodity.getPhase()==1){//新品
            viewHolder.flawLabel.setVisibility(View.GONE);
        }else{
            viewHolder.flawLabel.setVisibility(View.VISIBLE);
        }
        //设置图标背景
        if(commodity.getIsCollection()==0){
            viewHolder.collectIcon.setBackgroundResource(R.mipmap.commodity_collect_count_normal);
        }else{
            viewHolder.collectIcon.setBackgroundResource(R.mipmap.commodity_collect_count_check);
        }
        ViewUtils.setText(viewHolder.nameView,commodity.getBrandName());
        ViewUtils.setText(viewHolder.specifyView,commodity.getSpecification());
        ViewUtils.setText(viewHolder.messageCountView,String.valueOf(commodity.getCommentCount()));
        ViewUtils.setText(viewHolder.collectCountView,String.valueOf(commodity.getCollectCount()));
        String picUrl=commodity.getPicUrl();
        // String.replace swaps every occurrence of "oss" in the URL for "img", not just the first.
        if(picUrl!=null&&picUrl.contains("oss")){
            picUrl=picUrl.replace("oss","img");
        }
        if (picUrl!=null){
            // The suffix "@30p" is appended to the URL before it reaches Fresco.
            FrescoManager.setImageUri(viewHolder.picView,picUrl+"@30p");
        }else {//显示默认图片
            // Builds a local-resource URI whose path is the resource id as a decimal string, so
            // Fresco can load the bundled default image.
            Uri uri=new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(R.mipmap.baby_list_default_image)).build();
            FrescoManager.setImageUri(viewHolder.picView,uri);
        }
    }

    /**
     * A plain holder cached in the row's tag so the view lookups run only once per inflated row.
     */
    class CommodityViewHolder {
        TextView flawLabel;
        SimpleDraweeView picView;
        TextView nameView,specifyView,messageCountView,collectCountView;
        ImageView collectIcon;
    }
}
