/*
 * Connects the MineFragment layout to the fragment. bind looks up each view by resource id under
 * source, casts it to the type of the matching non-private field on the target and stores it
 * there. For each tappable view it also installs a click listener that forwards to one of the
 * fragment's handler methods. unbind clears every field that bind set, so the fragment stops
 * holding view references. bind must run on an inflated view that contains every listed id, and
 * before any field or handler is used; MineFragment triggers it through ButterKnife.bind in
 * onCreateView and reverses it with ButterKnife.unbind in onDestroyView.
 */
package cn.britenor.android.jyq.businessModel.mys.Fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.CircleImageView;

/**
 * Typed over T extends MineFragment so a subclass reuses the same wiring; every field written
 * below must stay non-private, or these direct assignments stop compiling.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how ids are resolved against source, here the view inflated in onCreateView. A
   * missing id makes findRequiredView throw with the description text in its message, so a layout
   * that drops any of these ids fails right here at bind instead of later. target is final because
   * every anonymous listener captures it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each tappable item so that the same found instance receives both the field
    // assignment and the click listener.
    View view;
    // The description names both the field and the handler method, so an error for a missing id
    // says which binding needed it.
    view = finder.findRequiredView(source, R.id.imageUserPicture, "field 'imageUserPicture' and method 'onClick'");
    // castView checks the found view against the field's declared type, CircleImageView here, and
    // throws with the description if the layout element is of another type.
    target.imageUserPicture = finder.castView(view, R.id.imageUserPicture, "field 'imageUserPicture'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call, so a double
    // tap that opens an activity starts it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, because onClick is one shared dispatcher that switches on the
        // view id.
        target.onClick(p0);
      }
    });
    // Items without a handler are found and cast in one expression and get no listener.
    target.textUserName = finder.castView(finder.findRequiredView(source, R.id.textUserName, "field 'textUserName'"), R.id.textUserName, "field 'textUserName'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.textTagBuyer, "field 'textTagBuyer' and method 'onClick'");
    target.textTagBuyer = finder.castView(view, R.id.textTagBuyer, "field 'textTagBuyer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textTagSeller, "field 'textTagSeller' and method 'onClick'");
    target.textTagSeller = finder.castView(view, R.id.textTagSeller, "field 'textTagSeller'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutAdminUser only receives visibility changes from the fragment, so it needs no listener.
    target.layoutAdminUser = finder.castView(finder.findRequiredView(source, R.id.layoutAdminUser, "field 'layoutAdminUser'"), R.id.layoutAdminUser, "field 'layoutAdminUser'");
    view = finder.findRequiredView(source, R.id.textReportList, "field 'textReportList' and method 'textReportListOnClick'");
    target.textReportList = finder.castView(view, R.id.textReportList, "field 'textReportList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // textReportListOnClick takes no parameter, so the tapped view is dropped here.
        target.textReportListOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textFeedbackList, "field 'textFeedbackList' and method 'textFeedbackListOnClick'");
    target.textFeedbackList = finder.castView(view, R.id.textFeedbackList, "field 'textFeedbackList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textFeedbackListOnClick();
      }
    });
    target.ivSex = finder.castView(finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'"), R.id.ivSex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.ivSet, "field 'ivSet' and method 'onClick'");
    target.ivSet = finder.castView(view, R.id.ivSet, "field 'ivSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textTagAll, "field 'textTagAll' and method 'onClick'");
    target.textTagAll = finder.castView(view, R.id.textTagAll, "field 'textTagAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textFunctionShop, "field 'textFunctionShop' and method 'onClick'");
    // The fragment declares textFunctionShop as a LinearLayout, so castView expects a
    // LinearLayout; the layout element type and the field type must change together.
    target.textFunctionShop = finder.castView(view, R.id.textFunctionShop, "field 'textFunctionShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textShoppingCart, "field 'textShoppingCart' and method 'onClick'");
    target.textShoppingCart = finder.castView(view, R.id.textShoppingCart, "field 'textShoppingCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textFunctionCollect, "field 'textFunctionCollect' and method 'onClick'");
    target.textFunctionCollect = finder.castView(view, R.id.textFunctionCollect, "field 'textFunctionCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textFunctionMoney, "field 'textFunctionMoney' and method 'onClick'");
    target.textFunctionMoney = finder.castView(view, R.id.textFunctionMoney, "field 'textFunctionMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textFunctionWithdraw, "field 'textFunctionWithdraw' and method 'textFunctionWithdrawOnClick'");
    target.textFunctionWithdraw = finder.castView(view, R.id.textFunctionWithdraw, "field 'textFunctionWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Withdraw tap goes to its own no-argument handler rather than the shared onClick switch.
        target.textFunctionWithdrawOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textMyArticle, "field 'textMyArticle' and method 'onClick'");
    target.textMyArticle = finder.castView(view, R.id.textMyArticle, "field 'textMyArticle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textMyAuction, "field 'textMyAuction' and method 'onClick'");
    target.textMyAuction = finder.castView(view, R.id.textMyAuction, "field 'textMyAuction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyCertification, "field 'tvMyCertification' and method 'onViewClicked'");
    target.tvMyCertification = finder.castView(view, R.id.tvMyCertification, "field 'tvMyCertification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four character items route to onViewClicked, a second dispatcher that switches on
        // the view id, instead of onClick.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyCharacterPage, "field 'tvMyCharacterPage' and method 'onViewClicked'");
    target.tvMyCharacterPage = finder.castView(view, R.id.tvMyCharacterPage, "field 'tvMyCharacterPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyCharacerFriends, "field 'tvMyCharacerFriends' and method 'onViewClicked'");
    target.tvMyCharacerFriends = finder.castView(view, R.id.tvMyCharacerFriends, "field 'tvMyCharacerFriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCharacterPrivacySetting, "field 'tvCharacterPrivacySetting' and method 'onViewClicked'");
    target.tvCharacterPrivacySetting = finder.castView(view, R.id.tvCharacterPrivacySetting, "field 'tvCharacterPrivacySetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textWhiteList, "field 'textWhiteList' and method 'onClick'");
    target.textWhiteList = finder.castView(view, R.id.textWhiteList, "field 'textWhiteList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vi_setpic is declared as a plain View, so the found view is stored without a cast and gets
    // no listener.
    target.vi_setpic = finder.findRequiredView(source, R.id.vi_setpic, "field 'vi_setpic'");
    view = finder.findRequiredView(source, R.id.textSetPic, "field 'textSetPic' and method 'onClick'");
    target.textSetPic = finder.castView(view, R.id.textSetPic, "field 'textSetPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same as vi_setpic: a plain View with no listener, whose visibility initData toggles.
    target.vi_setadmin = finder.findRequiredView(source, R.id.vi_setadmin, "field 'vi_setadmin'");
    view = finder.findRequiredView(source, R.id.textAddAdmin, "field 'textAddAdmin' and method 'onClick'");
    target.textAddAdmin = finder.castView(view, R.id.textAddAdmin, "field 'textAddAdmin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 27 fields assigned in bind. The click listeners stay on the views themselves
   * and are not removed here.
   */
  @Override public void unbind(T target) {
    target.imageUserPicture = null;
    target.textUserName = null;
    target.viewpager = null;
    target.textTagBuyer = null;
    target.textTagSeller = null;
    target.layoutAdminUser = null;
    target.textReportList = null;
    target.textFeedbackList = null;
    target.ivSex = null;
    target.ivSet = null;
    target.textTagAll = null;
    target.textFunctionShop = null;
    target.textShoppingCart = null;
    target.textFunctionCollect = null;
    target.textFunctionMoney = null;
    target.textFunctionWithdraw = null;
    target.textMyArticle = null;
    target.textMyAuction = null;
    target.tvMyCertification = null;
    target.tvMyCharacterPage = null;
    target.tvMyCharacerFriends = null;
    target.tvCharacterPrivacySetting = null;
    target.textWhiteList = null;
    target.vi_setpic = null;
    target.textSetPic = null;
    target.vi_setadmin = null;
    target.textAddAdmin = null;
  }
}
