/*
 * Connects the creator-picker layout to a ChooseCreatorActivity. bind finds each required view by
 * id, casts it to the matching field type, and gives the back row a debounced listener that
 * forwards to onViewClicked. unbind sets all six fields back to null. fragmentHomeView is stored
 * as a plain View with no cast.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;

public class ChooseCreatorActivity$$ViewBinder<T extends cn.britenor.android.jyq.activity.ChooseCreatorActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.ibBack = finder.castView((View) finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'"), R.id.ib_back, "field 'ibBack'");
        // The back row is looked up once and used for both its field and its click listener; a
        // missing id stops binding with an error naming the quoted description.
        view = (View) finder.findRequiredView(source, R.id.rel_choose_type_back, "field 'relChooseTypeBack' and method 'onViewClicked'");
        target.relChooseTypeBack = finder.castView(view, R.id.rel_choose_type_back, "field 'relChooseTypeBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.addChooseTypeTitle = finder.castView((View) finder.findRequiredView(source, R.id.add_choose_type_title, "field 'addChooseTypeTitle'"), R.id.add_choose_type_title, "field 'addChooseTypeTitle'");
        target.fragmentHomeView = (View) finder.findRequiredView(source, R.id.fragment_home_view, "field 'fragmentHomeView'");
        target.tvChoosePath = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_path, "field 'tvChoosePath'"), R.id.tv_choose_path, "field 'tvChoosePath'");
        target.chooseModelListview = finder.castView((View) finder.findRequiredView(source, R.id.choose_model_listview, "field 'chooseModelListview'"), R.id.choose_model_listview, "field 'chooseModelListview'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listener stays attached to the back row's
        // view.
        target.ibBack = null;
        target.relChooseTypeBack = null;
        target.addChooseTypeTitle = null;
        target.fragmentHomeView = null;
        target.tvChoosePath = null;
        target.chooseModelListview = null;
    }
}
