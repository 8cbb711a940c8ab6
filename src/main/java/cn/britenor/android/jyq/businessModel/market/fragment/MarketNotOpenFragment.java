/*
 * Shows a placeholder screen for a community whose market has not been opened. onCreateView reads
 * the current community's relation from AppCache and shows the admin layout for the president, or
 * the member layout for anyone else. The open-market text launches MarketAuthoritySettingActivity.
 * The question icon opens the article detail for the market id from ConstantsAirticle.
 */
package cn.britenor.android.jyq.businessModel.market.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityRelation;
import cn.britenor.android.jyq.businessModel.community.objectenum.RoleTypeEnum;
import cn.britenor.android.jyq.businessModel.moudleSetting.activity.MarketAuthoritySettingActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.ConstantsAirticle;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.utils.AndroidUtils;

public class MarketNotOpenFragment extends BaseFragment {

    @Bind(R.id.layoutForMember)
    LinearLayout layoutForMember;
    @Bind(R.id.layoutForAdmin)
    LinearLayout layoutForAdmin;
    @Bind(R.id.tvOpenMarket)
    TextView tvOpenMarket;

    /**
     * Activity captured in onCreateView and used later as the launch context for the settings
     * screen.
     */
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_not_open_layout, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();

        // With no current community or no relation, neither layout's visibility is touched, so
        // both keep what the layout file sets.
        Community currentCommunity = AppCache.getInstance().getCurrentCommunity();
        if (currentCommunity != null){
            CommunityRelation communityRelation = currentCommunity.getCommunityRelation();
            if (communityRelation != null){
                // Only the PRESIDENT role index gets the admin layout. Every other role sees the
                // member layout.
                if (communityRelation.getRoleId() == RoleTypeEnum.PRESIDENT.getIndex()){
                    layoutForAdmin.setVisibility(View.VISIBLE);
                    layoutForMember.setVisibility(View.GONE);
                } else {
                    layoutForAdmin.setVisibility(View.GONE);
                    layoutForMember.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.tvOpenMarket)
    public void onViewClicked() {
        // Relies on mContext having been set in onCreateView, before any click can arrive.
        MarketAuthoritySettingActivity.openActivity(mContext, false);
    }

    @OnClick(R.id.ivQuestion)
    public void ivQuestionClicked(){
        // Uses the live activity from getActivity and passes the market id constant to open its
        // article detail.
        AndroidUtils.openInterviewDetailActivity(getActivity(), ConstantsAirticle.ID_MARKET,"");
    }
}
