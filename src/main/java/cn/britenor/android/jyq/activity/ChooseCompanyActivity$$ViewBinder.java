/*
 * Wires ChooseCompanyActivity's view fields to its layout and detaches them again. bind looks up
 * each required view by id in source through the finder, casts it to the field's type and stores
 * it on target. The back bar and the two search icons also get a click listener that forwards to
 * target.onViewClicked. unbind nulls the same sixteen fields so the activity keeps no view
 * references after teardown. bind has to run after the layout is in place, because every lookup
 * here is required.
 */
package cn.britenor.android.jyq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.MyListView;
import cn.britenor.android.jyq.widget.pullableview.PullableLayout;

/**
 * T is the activity type or a subclass of it, so every field write and the onViewClicked callback
 * reach the activity's package-visible members directly.
 */
public class ChooseCompanyActivity$$ViewBinder<T extends cn.britenor.android.jyq.activity.ChooseCompanyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ibBack = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'"), R.id.ib_back, "field 'ibBack'"));
        // The found view is kept in a local because this id feeds both a field and a click
        // listener; the description names both uses so that a missing view reports each of them.
        View view = (View) finder.findRequiredView(source, R.id.rel_choose_company_back, "field 'relChooseCompanyBack' and method 'onViewClicked'");
        target.relChooseCompanyBack = ((RelativeLayout) finder.castView(view, R.id.rel_choose_company_back, "field 'relChooseCompanyBack'"));
        // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
        // double tap on the back bar reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.addChooseCompanyTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_choose_company_title, "field 'addChooseCompanyTitle'"), R.id.add_choose_company_title, "field 'addChooseCompanyTitle'"));
        // fragmentHomeView is declared as a plain View, so it needs no castView step.
        target.fragmentHomeView = ((View) finder.findRequiredView(source, R.id.fragment_home_view, "field 'fragmentHomeView'"));
        target.chooseCompanyTitle = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.choose_company_title, "field 'chooseCompanyTitle'"), R.id.choose_company_title, "field 'chooseCompanyTitle'"));
        // The local view is reused for the next id that also needs a listener; its previous value
        // is already stored in relChooseCompanyBack.
        view = (View) finder.findRequiredView(source, R.id.choose_company_name, "field 'chooseCompanyName' and method 'onViewClicked'");
        target.chooseCompanyName = ((ImageView) finder.castView(view, R.id.choose_company_name, "field 'chooseCompanyName'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etChooseCompanyName = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_choose_company_name, "field 'etChooseCompanyName'"), R.id.et_choose_company_name, "field 'etChooseCompanyName'"));
        view = (View) finder.findRequiredView(source, R.id.choose_company_code, "field 'chooseCompanyCode' and method 'onViewClicked'");
        target.chooseCompanyCode = ((ImageView) finder.castView(view, R.id.choose_company_code, "field 'chooseCompanyCode'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etChooseCompanyCode = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_choose_company_code, "field 'etChooseCompanyCode'"), R.id.et_choose_company_code, "field 'etChooseCompanyCode'"));
        target.chooseCompanySearch = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.choose_company_search, "field 'chooseCompanySearch'"), R.id.choose_company_search, "field 'chooseCompanySearch'"));
        target.chooseCompanyListview = ((MyListView) finder.castView((View) finder.findRequiredView(source, R.id.choose_company_listview, "field 'chooseCompanyListview'"), R.id.choose_company_listview, "field 'chooseCompanyListview'"));
        target.chooseCompanyPulllayout = ((PullableLayout) finder.castView((View) finder.findRequiredView(source, R.id.choose_company_pulllayout, "field 'chooseCompanyPulllayout'"), R.id.choose_company_pulllayout, "field 'chooseCompanyPulllayout'"));
        target.nodataImg = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.nodata_img, "field 'nodataImg'"), R.id.nodata_img, "field 'nodataImg'"));
        target.tvNodata = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'"), R.id.tv_nodata, "field 'tvNodata'"));
        target.nodataTips = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.nodata_tips, "field 'nodataTips'"), R.id.nodata_tips, "field 'nodataTips'"));
        target.commodityRelNodata = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.commodity_rel_nodata, "field 'commodityRelNodata'"), R.id.commodity_rel_nodata, "field 'commodityRelNodata'"));
    }

    @Override
    public void unbind(T target) {
        target.ibBack = null;
        target.relChooseCompanyBack = null;
        target.addChooseCompanyTitle = null;
        target.fragmentHomeView = null;
        target.chooseCompanyTitle = null;
        target.chooseCompanyName = null;
        target.etChooseCompanyName = null;
        target.chooseCompanyCode = null;
        target.etChooseCompanyCode = null;
        target.chooseCompanySearch = null;
        target.chooseCompanyListview = null;
        target.chooseCompanyPulllayout = null;
        target.nodataImg = null;
        target.tvNodata = null;
        target.nodataTips = null;
        target.commodityRelNodata = null;
    }
}
