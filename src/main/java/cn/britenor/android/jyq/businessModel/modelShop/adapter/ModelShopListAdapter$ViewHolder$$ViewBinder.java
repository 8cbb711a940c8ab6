/*
 * Connects each view field of the shop-list row holder to the view with the matching resource id
 * in the inflated row, and clears those fields again. The bind method finds each view with
 * findRequiredView, which fails with a message naming the field if the id is absent. It then
 * passes the view through castView for the field's declared type before assigning it. The unbind
 * method sets the same twelve fields back to null, so the holder stops referring to the row's
 * views.
 */
package cn.britenor.android.jyq.businessModel.modelShop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

public class ModelShopListAdapter$ViewHolder$$ViewBinder<T extends ModelShopListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Fills all twelve holder fields from source, in the same order as unbind clears them; a row
     * layout missing any one of these ids stops binding at that id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
        target.layoutItem = finder.<RelativeLayout>castView(view, R.id.layoutItem, "field 'layoutItem'");
        view = finder.findRequiredView(source, R.id.ivShopPic, "field 'ivShopPic'");
        target.ivShopPic = finder.<CircleImageView>castView(view, R.id.ivShopPic, "field 'ivShopPic'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.<TextView>castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
        target.tvLocation = finder.<TextView>castView(view, R.id.tvLocation, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'");
        target.ivStatus = finder.<ImageView>castView(view, R.id.ivStatus, "field 'ivStatus'");
        view = finder.findRequiredView(source, R.id.tvShopType, "field 'tvShopType'");
        target.tvShopType = finder.<TextView>castView(view, R.id.tvShopType, "field 'tvShopType'");
        view = finder.findRequiredView(source, R.id.layoutShopInfo, "field 'layoutShopInfo'");
        target.layoutShopInfo = finder.<RelativeLayout>castView(view, R.id.layoutShopInfo, "field 'layoutShopInfo'");
        // The view field is declared as a plain View, so it is assigned directly with no castView
        // step.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'");
        target.tvCreateTime = finder.<TextView>castView(view, R.id.tvCreateTime, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'");
        target.tvRecommend = finder.<TextView>castView(view, R.id.tvRecommend, "field 'tvRecommend'");
        view = finder.findRequiredView(source, R.id.tvHadBuyed, "field 'tvHadBuyed'");
        target.tvHadBuyed = finder.<TextView>castView(view, R.id.tvHadBuyed, "field 'tvHadBuyed'");
        view = finder.findRequiredView(source, R.id.tvHadVisited, "field 'tvHadVisited'");
        target.tvHadVisited = finder.<TextView>castView(view, R.id.tvHadVisited, "field 'tvHadVisited'");
    }

    /**
     * Adding a field to bind without clearing it here would leave that view referenced after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.layoutItem = null;
        target.ivShopPic = null;
        target.tvName = null;
        target.tvLocation = null;
        target.ivStatus = null;
        target.tvShopType = null;
        target.layoutShopInfo = null;
        target.view = null;
        target.tvCreateTime = null;
        target.tvRecommend = null;
        target.tvHadBuyed = null;
        target.tvHadVisited = null;
    }
}
