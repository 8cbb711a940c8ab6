/*
 * Backs the bill list. It holds a mutable list of BillItem that BillListActivity fills through
 * getData, creates one row per item from bill_adapter_list_item, and fills each row with day and
 * time labels, a scaled picture, the amount, the remark and an optional state label. Tapping a row
 * opens BillDetailActivity for that item's wallet line id and logs an analytics event.
 * getDayAndTime turns a millisecond timestamp into the two labels, keyed by TIME_DAY and
 * TIME_TIME.
 */
package cn.britenor.android.jyq.businessModel.wallet.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.wallet.activity.BillDetailActivity;
import cn.britenor.android.jyq.businessModel.wallet.object.BillItem;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillListAdapter extends RecyclerView.Adapter<BillListAdapter.ItemViewHolder> {

    protected Activity context;
    protected RequestManager requestManager;

    protected LayoutInflater inflater;
    /**
     * Starts as an empty ArrayList. getData returns this same list, so callers change it in place
     * and must call notifyDataSetChanged themselves. setData replaces it, and a null list counts
     * as zero rows in getItemCount.
     */
    protected List<BillItem> data;

    public BillListAdapter(Activity context, RequestManager requestManager) {
        this.context = context;
        this.requestManager=requestManager;
        this.inflater = LayoutInflater.from(this.context);
        data = new ArrayList<>();
    }

    public void setData(List<BillItem> data) {
        this.data = data;
    }

    public List<BillItem> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return null != data ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.bill_adapter_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final BillItem item = data.get(position);

        Map<Integer ,String> map = getDayAndTime(item.getCreateTime());
        holder.textWeek.setText(map.get(TIME_DAY));
        holder.textTime.setText(map.get(TIME_TIME));

        // The picture URL is passed through ImageOssPathUtil with percentage 60 before Glide loads
        // it; the source image is cached on disk, and a default image shows until the load
        // finishes.
        String url = new ImageOssPathUtil(item.getUrl()).start().percentage(60).end();
        requestManager.load(url)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.baby_list_default_image)
                .into(holder.imagePicture);

        holder.textMoney.setText(item.getAmount());
        holder.textRemark.setText(item.getRemark());
        holder.textStateName.setText(item.getDrawingStateName());
        // The state label is hidden when the state name is null or empty, so rows without a state
        // leave no blank label.
        holder.textStateName.setVisibility( TextUtils.isEmpty(item.getDrawingStateName())?View.GONE:View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //钱包流水详情
                BillDetailActivity.openActivity(context,item.getWalletLineId());
                MobclickAgent.onEvent(context,"wallet_bill_detail");
            }
        });
    }

    /**
     * Map keys that getDayAndTime uses for the day label and the time label.
     */
    private static final int   TIME_DAY  = 1;
    private static final int   TIME_TIME = 2;

    /**
     * Always returns a map with both keys. A timestamp of 0 gives two empty strings. A timestamp 0
     * days back gives 今天 with HH:mm, and 1 day back gives 昨天 with HH:mm. Any other timestamp gives
     * a weekday name with MM-dd.
     */
    private static Map<Integer ,String> getDayAndTime(long timeStamp){
        Map<Integer,String> map = null;
        if(0L == timeStamp){
            LogUtils.e("服务器数据出错");
            map = new HashMap<>();
            map.put(TIME_DAY, "");
            map.put(TIME_TIME, "");
        }else {
            map = new HashMap<>();
            Date date = new Date(timeStamp);
            if (DateUtil.getTimeDiffInDays(timeStamp) == 0) {
                map.put(TIME_DAY, "今天");
                // Today and yesterday show only the clock time, since the day label already fixes
                // the date; SimpleDateFormat uses the device's default time zone.
                map.put(TIME_TIME,new SimpleDateFormat("HH:mm").format(date));
            }else  if(DateUtil.getTimeDiffInDays(timeStamp) == 1){
                map.put(TIME_DAY, "昨天");
                map.put(TIME_TIME,new SimpleDateFormat("HH:mm").format(date));

            }else {
                Calendar c=Calendar.getInstance();
                c.setTime(new Date(timeStamp));
                map.put(TIME_TIME,new SimpleDateFormat("MM-dd").format(date));
                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; for example, a
                // Wednesday timestamp gives 4, which maps to 周三.
                switch(c.get(Calendar.DAY_OF_WEEK)){
                    case 1: {
                        map.put(TIME_DAY, "周日");
                        break;
                    }
                    case 2:
                        map.put(TIME_DAY, "周一");
                        break;
                    case 3:
                        map.put(TIME_DAY, "周二");
                        break;
                    case 4:
                        map.put(TIME_DAY, "周三");
                        break;
                    case 5:
                        map.put(TIME_DAY, "周四");
                        break;
                    case 6:
                        map.put(TIME_DAY, "周五");
                        break;
                    case 7:
                        map.put(TIME_DAY, "周六");
                        break;
                    default:break;
                }
            }
        }
        return map;
    }

    /**
     * The constructor calls ButterKnife.bind, so each row's views are looked up once when the
     * holder is created and reused on every rebind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textWeek)
        TextView textWeek;
        @Bind(R.id.textTime)
        TextView textTime;
        @Bind(R.id.imagePicture)
        CircleImageView imagePicture;
        @Bind(R.id.textMoney)
        TextView textMoney;
        @Bind(R.id.textRemark)
        TextView textRemark;
        @Bind(R.id.textStateName)
        TextView textStateName;
        @Bind(R.id.lines)
        View lines;
        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
