/*
 * Binds the nineteen views of the shop details header into a HeaderViewHolder. bind runs from the
 * holder's constructor with the inflated header as source, so every id is resolved inside that
 * header rather than in the activity's window. This keeps the header's layoutBuyed and the similar
 * views separate from the activity's fields of the same names. No click listeners are attached
 * here. unbind clears all nineteen fields.
 */
package cn.britenor.android.jyq.businessModel.modelShop.activity;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class ModelShopDetailsActivity$HeaderViewHolder$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.modelShop.activity.ModelShopDetailsActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with the quoted field name if the header layout lacks the id
        // or holds a view of another type, so the header layout must keep all nineteen ids.
        target.layoutCommentTitle =finder.castView(finder.findRequiredView(source, R.id.layoutCommentTitle,"field 'layoutCommentTitle'"), R.id.layoutCommentTitle, "field 'layoutCommentTitle'");
        target.ivLogo =finder.castView(finder.findRequiredView(source, R.id.ivLogo,"field 'ivLogo'"), R.id.ivLogo, "field 'ivLogo'");
        target.tvShopName =finder.castView(finder.findRequiredView(source, R.id.tvShopName,"field 'tvShopName'"), R.id.tvShopName, "field 'tvShopName'");
        target.ivStatus =finder.castView(finder.findRequiredView(source, R.id.ivStatus,"field 'ivStatus'"), R.id.ivStatus, "field 'ivStatus'");
        // ivBeenThere, ivBuyed and ivRecommend here are the header's own image views; the
        // activity's fields with the same names are bound separately from its window.
        target.ivBeenThere =finder.castView(finder.findRequiredView(source, R.id.ivBeenThere,"field 'ivBeenThere'"), R.id.ivBeenThere, "field 'ivBeenThere'");
        target.tvBeenThere =finder.castView(finder.findRequiredView(source, R.id.tvBeenThere,"field 'tvBeenThere'"), R.id.tvBeenThere, "field 'tvBeenThere'");
        target.layoutBeenThere =finder.castView(finder.findRequiredView(source, R.id.layoutBeenThere,"field 'layoutBeenThere'"), R.id.layoutBeenThere, "field 'layoutBeenThere'");
        target.ivBuyed =finder.castView(finder.findRequiredView(source, R.id.ivBuyed,"field 'ivBuyed'"), R.id.ivBuyed, "field 'ivBuyed'");
        target.tvBuyed =finder.castView(finder.findRequiredView(source, R.id.tvBuyed,"field 'tvBuyed'"), R.id.tvBuyed, "field 'tvBuyed'");
        target.layoutBuyed =finder.castView(finder.findRequiredView(source, R.id.layoutBuyed,"field 'layoutBuyed'"), R.id.layoutBuyed, "field 'layoutBuyed'");
        target.ivRecommend =finder.castView(finder.findRequiredView(source, R.id.ivRecommend,"field 'ivRecommend'"), R.id.ivRecommend, "field 'ivRecommend'");
        target.tvRecommend =finder.castView(finder.findRequiredView(source, R.id.tvRecommend,"field 'tvRecommend'"), R.id.tvRecommend, "field 'tvRecommend'");
        target.layoutRecommend =finder.castView(finder.findRequiredView(source, R.id.layoutRecommend,"field 'layoutRecommend'"), R.id.layoutRecommend, "field 'layoutRecommend'");
        target.layoutShopData =finder.castView(finder.findRequiredView(source, R.id.layoutShopData,"field 'layoutShopData'"), R.id.layoutShopData, "field 'layoutShopData'");
        // Cast to XRecyclerView. After binding, the activity gives both lists a linear layout
        // manager and turns off pull-to-refresh and load-more.
        target.addedDetailsList =finder.castView(finder.findRequiredView(source, R.id.addedDetailsList,"field 'addedDetailsList'"), R.id.addedDetailsList, "field 'addedDetailsList'");
        target.addedWebsiteList =finder.castView(finder.findRequiredView(source, R.id.addedWebsiteList,"field 'addedWebsiteList'"), R.id.addedWebsiteList, "field 'addedWebsiteList'");
        target.tvCreater =finder.castView(finder.findRequiredView(source, R.id.tvCreater,"field 'tvCreater'"), R.id.tvCreater, "field 'tvCreater'");
        target.tvDate =finder.castView(finder.findRequiredView(source, R.id.tvDate,"field 'tvDate'"), R.id.tvDate, "field 'tvDate'");
        target.layoutDate =finder.castView(finder.findRequiredView(source, R.id.layoutDate,"field 'layoutDate'"), R.id.layoutDate, "field 'layoutDate'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, in the same order.
        target.layoutCommentTitle =null;
        target.ivLogo =null;
        target.tvShopName =null;
        target.ivStatus =null;
        target.ivBeenThere =null;
        target.tvBeenThere =null;
        target.layoutBeenThere =null;
        target.ivBuyed =null;
        target.tvBuyed =null;
        target.layoutBuyed =null;
        target.ivRecommend =null;
        target.tvRecommend =null;
        target.layoutRecommend =null;
        target.layoutShopData =null;
        target.addedDetailsList =null;
        target.addedWebsiteList =null;
        target.tvCreater =null;
        target.tvDate =null;
        target.layoutDate =null;
    }
}
