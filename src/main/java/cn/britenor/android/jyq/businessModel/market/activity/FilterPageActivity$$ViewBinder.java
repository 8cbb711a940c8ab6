/*
 * Connects FilterPageActivity's view fields and click handlers to its inflated layout, and later
 * detaches the fields again. bind looks up each view by id on the source, casts it to the field's
 * declared type and assigns it. For the eight clickable views it also installs a listener that
 * calls the matching handler on the target. unbind sets the same eighteen fields back to null.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.edittext.UIEditText;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

/**
 * The type bound lets bind and unbind write the package-private fields of FilterPageActivity, or
 * of a subclass, directly from this class in the same package.
 */
public class FilterPageActivity$$ViewBinder<T extends cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field and method, when the id is absent from the
    // source's layout. castView throws likewise when the view is not of the field's type. So every
    // id bound here must exist with a matching type.
    view = finder.findRequiredView(source, R.id.ibBack, "field 'ibBack' and method 'onBackClick'");
    target.ibBack = finder.castView(view, R.id.ibBack, "field 'ibBack'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap on the back button calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // The local view is reassigned for each clickable view before its listener is set, so each
    // listener attaches to the view that was just found.
    view = finder.findRequiredView(source, R.id.ibBack2, "field 'ibBack2' and method 'onBack2Click'");
    target.ibBack2 = finder.castView(view, R.id.ibBack2, "field 'ibBack2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack2Click();
      }
    });
    // Views with no click handler are found and cast in one expression, which leaves the local
    // view untouched.
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'"), R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tvCreate, "field 'tvCreate' and method 'onCreateClick'");
    target.tvCreate = finder.castView(view, R.id.tvCreate, "field 'tvCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onFinishClick'");
    target.tvFinish = finder.castView(view, R.id.tvFinish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFinishClick();
      }
    });
    // tvStore and tvPublish call onLeftClick and onRightClick, whose names do not follow the field
    // names.
    view = finder.findRequiredView(source, R.id.tvStore, "field 'tvStore' and method 'onLeftClick'");
    target.tvStore = finder.castView(view, R.id.tvStore, "field 'tvStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onRightClick'");
    target.tvPublish = finder.castView(view, R.id.tvPublish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClick();
      }
    });
    target.llBottomButton = finder.castView(finder.findRequiredView(source, R.id.llBottomButton, "field 'llBottomButton'"), R.id.llBottomButton, "field 'llBottomButton'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
    target.tvNoData = finder.castView(finder.findRequiredView(source, R.id.tvNoData, "field 'tvNoData'"), R.id.tvNoData, "field 'tvNoData'");
    target.headerCollectionLib = finder.castView(finder.findRequiredView(source, R.id.header_collection_lib, "field 'headerCollectionLib'"), R.id.header_collection_lib, "field 'headerCollectionLib'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.layoutButton = finder.castView(finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'"), R.id.layoutButton, "field 'layoutButton'");
    target.searchView = finder.castView(finder.findRequiredView(source, R.id.searchView, "field 'searchView'"), R.id.searchView, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onIvAddClick'");
    target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvAddClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ivFilter, "field 'ivFilter' and method 'onIvFilterClick'");
    target.ivFilter = finder.castView(view, R.id.ivFilter, "field 'ivFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvFilterClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to the layout's views; any of these
    // fields read after unbind is null.
    target.ibBack = null;
    target.ibBack2 = null;
    target.etSearch = null;
    target.tvCreate = null;
    target.tvFinish = null;
    target.tvStore = null;
    target.tvPublish = null;
    target.llBottomButton = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvNoData = null;
    target.headerCollectionLib = null;
    target.headerTitle = null;
    target.tvTitle = null;
    target.layoutButton = null;
    target.searchView = null;
    target.ivAdd = null;
    target.ivFilter = null;
  }
}
