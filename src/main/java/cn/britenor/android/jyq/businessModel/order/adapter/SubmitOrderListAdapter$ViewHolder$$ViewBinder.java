/*
 * Binds the views of one submit-order row to the fields of SubmitOrderListAdapter.ViewHolder, and
 * releases them again. ButterKnife.bind in the holder's constructor drives bind, with the row's
 * view as the source. Each field is looked up by its resource id, cast to the field's declared
 * type and stored, and unbind sets all nine fields back to null.
 */
package cn.britenor.android.jyq.businessModel.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class SubmitOrderListAdapter$ViewHolder$$ViewBinder<T extends SubmitOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so ButterKnife's finder fails with the quoted field description if
     * that id is absent from the row layout. A layout change that drops one of these ids therefore
     * breaks binding when the row is created.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layoutTitle, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.et_buyer_leave_msg, "field 'etBuyerLeaveMsg'");
        target.etBuyerLeaveMsg = finder.castView(view, R.id.et_buyer_leave_msg, "field 'etBuyerLeaveMsg'");
        view = finder.findRequiredView(source, R.id.tvFee, "field 'tvFee'");
        target.tvFee = finder.castView(view, R.id.tvFee, "field 'tvFee'");
        view = finder.findRequiredView(source, R.id.tvGoodsCount, "field 'tvGoodsCount'");
        target.tvGoodsCount = finder.castView(view, R.id.tvGoodsCount, "field 'tvGoodsCount'");
        view = finder.findRequiredView(source, R.id.tvLogisticsType, "field 'tvLogisticsType'");
        target.tvLogisticsType = finder.castView(view, R.id.tvLogisticsType, "field 'tvLogisticsType'");
        // wuliuLayout is declared as a plain View, so the found view is assigned directly with no
        // cast.
        view = finder.findRequiredView(source, R.id.wuliuLayout, "field 'wuliuLayout'");
        target.wuliuLayout = view;
    }

    /**
     * Drops the holder's references to the row's views. The fields stay null until bind runs
     * again, so nothing may read them in between.
     */
    @Override public void unbind(T target) {
        target.ivIcon = null;
        target.tvName = null;
        target.layoutTitle = null;
        target.recyclerView = null;
        target.etBuyerLeaveMsg = null;
        target.tvFee = null;
        target.tvGoodsCount = null;
        target.tvLogisticsType = null;
        target.wuliuLayout = null;
    }
}
