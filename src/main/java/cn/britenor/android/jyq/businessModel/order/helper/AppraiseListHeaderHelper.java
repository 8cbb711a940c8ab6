/*
 * Builds the rating-summary header shown above an appraisal list. The constructor inflates the
 * header layout and binds its views through ViewHolder. It then fills them at once from an
 * AppraiseStatisticsInfo, using either the buyer or the seller figures as chosen by the state
 * string. Callers fetch the finished view with getView. Nothing is refreshed afterward, so new
 * statistics need a new helper.
 */
package cn.britenor.android.jyq.businessModel.order.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseStatisticsInfo;

public class AppraiseListHeaderHelper {

    public static final String STATE_BUYER = "state_buyer";
    public static final String STATE_SELLER = "state_seller";

    private ViewHolder holder;
    private Context context;
    private String state;
    private AppraiseStatisticsInfo statistics;

    public AppraiseListHeaderHelper(Context context, AppraiseStatisticsInfo statistics, String state) {
        this.context = context;
        this.statistics = statistics;
        this.state = state;

        // Inflated without a parent, so the layout root's own params are dropped. The next lines
        // set width to match parent and height to wrap content.
        View itemView = LayoutInflater.from(context).inflate(R.layout.order_adapter_appraise_item_header, null);
        holder = new ViewHolder(itemView);
        holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        // This is a case-insensitive match on STATE_BUYER. Every other value, STATE_SELLER or not,
        // takes the seller branch, and a null state throws here.
        if(state.equalsIgnoreCase(STATE_BUYER)){
            bindBuyerStatistics();
        }else{
            bindSellerStatistics();
        }
    }

    public View getView() {
        return holder.itemView;
    }


    private void bindBuyerStatistics() {
        // With rate "98%", 49 good and 50 total, this shows 好评率: 98% （49/50）. The rate string is
        // printed as given, so a null rate shows as "null".
        holder.textTitle.setText("好评率: " + statistics.getBuyerGoodRate() + " （" + statistics.getBuyerGoodsCount() + "/" + statistics.getBuyerTotalCount() + "）");
        // Appending "" turns the count into text. Passing the int alone would select the setText
        // overload that treats it as a string resource id.
        holder.textGoodNumber.setText(statistics.getBuyerGoodsCount() + "");
        holder.textOrdinaryNumber.setText(statistics.getBuyerMiddlesCount() + "");
        holder.textBadNumber.setText(statistics.getBuyerBadsCount() + "");
    }

    private void bindSellerStatistics() {
        holder.textTitle.setText("好评率: " + statistics.getSellerGoodRate() + " （" + statistics.getSellerGoodsCount() + "/" + statistics.getSellerTotalCount() + "）");
        holder.textGoodNumber.setText(statistics.getSellerGoodsCount() + "");
        holder.textOrdinaryNumber.setText(statistics.getSellerMiddlesCount() + "");
        holder.textBadNumber.setText(statistics.getSellerBadsCount() + "");
    }

    static class ViewHolder {
        @Bind(R.id.textTitle)
        TextView textTitle;
        @Bind(R.id.viewLines)
        View viewLines;
        @Bind(R.id.textOrdinaryTitle)
        TextView textOrdinaryTitle;
        @Bind(R.id.textOrdinaryNumber)
        TextView textOrdinaryNumber;
        @Bind(R.id.textGoodNumber)
        TextView textGoodNumber;
        @Bind(R.id.textBadNumber)
        TextView textBadNumber;
        View itemView;

        ViewHolder(View itemView) {
            // ButterKnife fills the annotated fields here through the generated ViewBinder, which
            // is why they are not private. A missing id throws at this point.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
