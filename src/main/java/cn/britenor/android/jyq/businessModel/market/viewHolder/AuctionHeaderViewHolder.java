/*
 * Builds and fills the header shown above an auction's detail page. The constructor inflates the
 * header layout and binds its views through ButterKnife. bindItem then writes the item's title,
 * price, location, auction terms and seller details into those views, and wires the avatar to open
 * the seller's home page. addInfoRow produces the rows of the terms list, and the activity
 * supplies the inflater, resources and avatar loading used throughout.
 */
package cn.britenor.android.jyq.businessModel.market.viewHolder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.market.object.AuctionInfo;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.market.object.ShopInfo;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ObjectUtil;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

/**
 * Description:拍卖详情头布局
 */
public class AuctionHeaderViewHolder {
    private BaseActivity2 activity;

    /**
     * Root of the inflated header, set once in the constructor and exposed both directly and
     * through getHeaderView.
     */
    public View headerView;
    public View getHeaderView(){
        return headerView;
    }

    @Bind(R.id.textTitle)
    public TextView textTitle;
    @Bind(R.id.textMoney)
    public TextView textMoney;
    @Bind(R.id.textLocation)
    public TextView textLocation;
    @Bind(R.id.infoListLayout)
    public LinearLayout infoListLayout;

    @Bind(R.id.ivAvatar)
    public CircleImageView ivAvatar;
    @Bind(R.id.ivSex)
    public ImageView ivSex;
    @Bind(R.id.layoutAvatar)
    public FrameLayout layoutAvatar;
    @Bind(R.id.tvName)
    public TextView tvName;
    @Bind(R.id.tvRate)
    public TextView tvRate;
    @Bind(R.id.layoutBusinessmenInfo)
    public RelativeLayout layoutBusinessmenInfo;

    @Bind(R.id.tvCommodityDescription)
    public TextView tvCommodityDescription;
    @Bind(R.id.blueLine1)
    public View blueLine1;
    @Bind(R.id.tvCommodityEvaluation)
    public TextView tvCommodityEvaluation;
    @Bind(R.id.blueLine2)
    public View blueLine2;

    @Bind(R.id.layoutMenu)
    public LinearLayout layoutMenu;

    @Bind(R.id.tvRegNumTitle)
    public TextView tvRegNumTitle;

    @Bind(R.id.ivExpand)
    public ImageView ivExpand;
    @Bind(R.id.layoutTitle)
    public RelativeLayout layoutTitle;

    @Bind(R.id.tvNoEvaluation)
    public TextView tvNoEvaluation;

    @Bind(R.id.lineWithLayoutTitle)
    public View lineWithLayoutTitle;

    public AuctionHeaderViewHolder(BaseActivity2 activity) {
        this.activity = activity;
        // Inflated with no parent, so the root is attached nowhere here and only appears once some
        // caller adds it to a view tree.
        headerView = activity._inflater.inflate(R.layout.acution_detail_header,null);
        // Binding must follow inflation, because the generated binder looks up every field under
        // headerView and fails if any id is missing.
        ButterKnife.bind(this,headerView);
    }

    /**
     * Fills the header from one listing. When the item has no auction info, nothing is written and
     * the views keep their previous content.
     */
    public void bindItem(final CommodityListItem item) {
        AuctionInfo auctionInfo = item.getAuctionInfo();
        if (auctionInfo != null){
            //标题
            CommodityLabelHelper.getInstance().setPhaseTitle(false,item.getDisplayType(), item.getCommodityPhase(), item.getTitle(), textTitle);
            //金额
            MoneyUtils.setMoneyStyle(item.getPrice(), textMoney);
            //详细地址
            if (item.getAddress() != null) {
                // An empty or null city falls back to the country name. When the city equals the
                // province, the name is shown once; otherwise province and city are joined with no
                // separator.
                if (!TextUtils.isEmpty(item.getAddress().getCityName())){
                    if (item.getAddress().getCityName().equals(item.getAddress().getProvinceName())){
                        textLocation.setText(item.getAddress().getCityName());
                    }else {
                        textLocation.setText(item.getAddress().getProvinceName()+item.getAddress().getCityName());
                    }
                }else {
                    textLocation.setText(item.getAddress().getCountryName());
                }
            }
            //设置信息列表
            infoListLayout.removeAllViews();
            addInfoRow("起拍价", MoneyUtils.getMoneyToString(auctionInfo.getStartUpPrice()) + "元");
            addInfoRow("加价幅度", MoneyUtils.getMoneyToString(auctionInfo.getBidPrice()) + "元");
            // A top price of zero or less means no cap, so the row shows the text for none instead
            // of an amount.
            if (auctionInfo.getTopPrice() > 0){
                addInfoRow("封顶价格", MoneyUtils.getMoneyToString(auctionInfo.getTopPrice()) + "元");
            }else {
                addInfoRow("封顶价格", "无");
            }
            addInfoRow("出价次数", auctionInfo.getBidCount() + "次");
            //卖家信息
            UserInfoSimple userInfoSimple = item.getUserInfoSimple();
            if (userInfoSimple != null) {
                activity._setUserPicture(40, 40, userInfoSimple.getSex(), userInfoSimple.getHead(), ivAvatar);
                // Sex 0 picks the home_sex icon; any other value picks home_sex_man.
                ivSex.setImageResource(item.getUserInfoSimple().getSex()==0? R.mipmap.home_sex:R.mipmap.home_sex_man);
                tvName.setText(userInfoSimple.getNickname());
            }
            // Only a seller whose isAuth equals 1 gets the shop badge after the name, spaced 6 dp
            // from the text.
            if (userInfoSimple != null && userInfoSimple.getIsAuth()==1){
                tvName.setCompoundDrawablesWithIntrinsicBounds(null,null,activity.getResources().getDrawable(R.mipmap.icon_auth_shop),null);
                tvName.setCompoundDrawablePadding(DisplayUtil.dip2px(activity,6));
            }
            //卖家店铺信息
            ShopInfo shopInfo = userInfoSimple != null ? userInfoSimple.getShopInfo() : null;
            if (shopInfo != null){
                tvRate.setText(String.format(activity.getString(R.string.shop_info_good_rate),
                        shopInfo.getDealCount(), shopInfo.getGoodsCount(), shopInfo.getGoodRate()));
            }
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Reads the seller from the item at click time rather than using the local
                    // captured above.
                    bundle.putInt("othersUid",item.getUserInfoSimple().getId());
                    HomePageNewActivity.openCommunityPersonHomePageActivity(activity,bundle);
                }
            });
        }
    }

    /**
     * Returns a label for the signed-in user's role. It is the seller label when the user's id
     * equals the listing owner's, and the highest-bidder label when it equals the top bidder's.
     * Otherwise it is the non-top bidder label, which is also what any exception during the lookup
     * leaves in place.
     */
    @Deprecated
    private String getBidderRole(CommodityListItem item) {
        String result="买家（出过价但非最高出价）";
        try {
            UserInfoSimple topUser = item.getAuctionInfo().getTopBidUser();
            int id = UserPreference.getUserId();
            if (id == item.getUserInfoSimple().getId()) {
                result = "卖家";
            } else if (ObjectUtil.isEmptyObject(topUser)) {
                result = "买家（出过价但非最高出价）";
            } else if (topUser.getId() == id)
                result = "买家（最高出价）";
            else
                result = "买家（出过价但非最高出价）";
        }catch (Exception ex){

        }
        return result;
    }

    /**
     * Inflates one key/value row against infoListLayout without attaching it, so the row takes the
     * parent's layout params, then appends it; rows appear in call order.
     */
    private void addInfoRow(String key, String value) {
        View itemView = activity._inflater.inflate(R.layout.auction_detail_layout_info_item, infoListLayout, false);
        TextView textKey = (TextView) itemView.findViewById(R.id.textKey);
        TextView textValue = (TextView) itemView.findViewById(R.id.textValue);
        textKey.setText(key);
        textValue.setText(value);
        infoListLayout.addView(itemView);
    }
}
