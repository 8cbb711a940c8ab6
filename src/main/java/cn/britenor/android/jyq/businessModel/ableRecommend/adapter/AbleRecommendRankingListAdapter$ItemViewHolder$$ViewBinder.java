/*
 * Copies the views of one ranking row into an ItemViewHolder and clears them again. ButterKnife
 * calls bind when the holder is created and unbind when the binding is released.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;

public class AbleRecommendRankingListAdapter$ItemViewHolder$$ViewBinder<T extends AbleRecommendRankingListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each findRequiredView throws, naming the quoted field, if its id is absent from the row
        // layout. A layout mismatch therefore fails at bind time rather than on first use.
        view = finder.findRequiredView(source, R.id.imageUserPricture, "field 'imageUserPricture'");
        target.imageUserPricture = finder.castView(view, R.id.imageUserPricture, "field 'imageUserPricture'");
        view = finder.findRequiredView(source, R.id.imageRankingNumber, "field 'imageRankingNumber'");
        target.imageRankingNumber = finder.castView(view, R.id.imageRankingNumber, "field 'imageRankingNumber'");
        view = finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'");
        target.textUserName = finder.castView(view, R.id.textUserName, "field 'textUserName'");
        view = finder.findRequiredView(source, R.id.textValue, "field 'textValue'");
        target.textValue = finder.castView(view, R.id.textValue, "field 'textValue'");
        // The textValue2 field is filled from the view with id textTime, matching the @Bind
        // annotation on that field.
        view = finder.findRequiredView(source, R.id.textTime, "field 'textValue2'");
        target.textValue2 = finder.castView(view, R.id.textTime, "field 'textValue2'");
    }

    @Override
    public void unbind(T target) {
        target.imageUserPricture = null;
        target.imageRankingNumber = null;
        target.textUserName = null;
        target.textValue = null;
        target.textValue2 = null;
    }
}
