/*
 * Binds the thirteen views that MomentBestFragment declares as fields and clears them again. In
 * bind, each field takes two steps: findRequiredView looks up the id in source, and castView
 * converts the result to the field's type. The quoted field name is passed along so that a missing
 * or wrongly typed view produces an error that names the field. unbind reverses bind by setting
 * the same thirteen fields to null.
 */
package cn.britenor.android.jyq.businessModel.moment.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

// Generate by ButterKnife
public class MomentBestFragment$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.moment.fragment.MomentBestFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Takes the Finder as the lookup strategy, so source can be whichever object the Finder knows
     * how to search, such as the fragment's inflated root view. Because every view is required,
     * bind stops with an error at the first id that is absent from the layout, and any fields
     * after that one stay unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup, because each found view is needed only
        // until it has been cast into its field.
        View view;
        view = finder.findRequiredView(source, R.id.nodata_img, "field 'nodataImg'");
        target.nodataImg = finder.castView(view, R.id.nodata_img, "field 'nodataImg'");
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
        view = finder.findRequiredView(source, R.id.tv_go_market, "field 'tvGoMarket'");
        target.tvGoMarket = finder.castView(view, R.id.tv_go_market, "field 'tvGoMarket'");
        view = finder.findRequiredView(source, R.id.tv_button_go_market, "field 'tvButtonGoMarket'");
        target.tvButtonGoMarket = finder.castView(view, R.id.tv_button_go_market, "field 'tvButtonGoMarket'");
        view = finder.findRequiredView(source, R.id.fragment_home_rel_nodata, "field 'fragmentHomeRelNodata'");
        target.fragmentHomeRelNodata = finder.castView(view, R.id.fragment_home_rel_nodata, "field 'fragmentHomeRelNodata'");
        view = finder.findRequiredView(source, R.id.nonet_img, "field 'nonetImg'");
        target.nonetImg = finder.castView(view, R.id.nonet_img, "field 'nonetImg'");
        view = finder.findRequiredView(source, R.id.tv_nonet, "field 'tvNonet'");
        target.tvNonet = finder.castView(view, R.id.tv_nonet, "field 'tvNonet'");
        view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh'");
        target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
        view = finder.findRequiredView(source, R.id.tv_button_refresh, "field 'tvButtonRefresh'");
        target.tvButtonRefresh = finder.castView(view, R.id.tv_button_refresh, "field 'tvButtonRefresh'");
        view = finder.findRequiredView(source, R.id.fragment_home_rel_nonet, "field 'fragmentHomeRelNonet'");
        target.fragmentHomeRelNonet = finder.castView(view, R.id.fragment_home_rel_nonet, "field 'fragmentHomeRelNonet'");
        view = finder.findRequiredView(source, R.id.home_gotop, "field 'homeGotop'");
        target.homeGotop = finder.castView(view, R.id.home_gotop, "field 'homeGotop'");
        // The element with id main_recycler_view must be an XRecyclerView, or at least assignable
        // to one. Otherwise castView fails, because the target field is declared with that type.
        view = finder.findRequiredView(source, R.id.main_recycler_view, "field 'mainRecyclerView'");
        target.mainRecyclerView = finder.castView(view, R.id.main_recycler_view, "field 'mainRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
        target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    }

    /**
     * Nulls exactly the fields that bind assigned, so the fragment no longer holds references to
     * views from the layout it was bound to. Any fragment code that reads these fields afterwards
     * sees null.
     */
    @Override
    public void unbind(T target) {
        target.nodataImg = null;
        target.tvNodata = null;
        target.tvGoMarket = null;
        target.tvButtonGoMarket = null;
        target.fragmentHomeRelNodata = null;
        target.nonetImg = null;
        target.tvNonet = null;
        target.tvRefresh = null;
        target.tvButtonRefresh = null;
        target.fragmentHomeRelNonet = null;
        target.homeGotop = null;
        target.mainRecyclerView = null;
        target.tvNoData = null;
    }
}
