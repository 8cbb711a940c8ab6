/*
 * Looks up every view that the goods-publishing screen uses, checks each against its field's
 * declared type, and stores it on the target activity. It also attaches click listeners that
 * forward taps to the activity's handler methods. bind must run before the activity reads any of
 * these fields. unbind sets every field that bind assigned back to null. Each lookup is required,
 * so a layout that lacks any listed id makes bind throw partway through: fields assigned before
 * that point stay set and later ones stay null. Many views share the single onClick(View) handler,
 * which gets the tapped view so it can tell them apart.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

/**
 * Binder for PublishGoodsActivity or any subclass; the type parameter lets subclasses reuse the
 * same bindings, because every field and handler it touches is reached through T.
 */
public class PublishGoodsActivity$$ViewBinder<T extends PublishGoodsActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Binds fields and listeners in layout-id order, one view at a time. finder decides how an id is
   * resolved against source, for example an activity or a view root. target is final because the
   * anonymous listeners capture it and call back into it later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The id and the quoted description travel together: findRequiredView uses the description in
    // its error if the id is absent, and castView uses it again if the found view is not the
    // field's declared type.
    target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    // Scratch local reused for every view that needs both a field assignment and a listener, so
    // the same lookup result feeds both steps.
    View view;
    // The description names both the field and the method, so a missing view reports which handler
    // would have lost its trigger as well as which field would stay empty.
    view = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onBackClick'");
    // castView runs after the lookup has succeeded, so a type mismatch here is reported separately
    // from a missing view.
    target.layoutBackButton = finder.castView(view, R.id.layout_back_button, "field 'layoutBackButton'");
    // The listener wraps the handler so that a second tap arriving while the first is still being
    // handled is ignored. A quick double tap on the back area therefore calls onBackClick once
    // instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The handler takes no argument, so the tapped view is dropped; this works because the
        // listener is tied to exactly one view.
        target.onBackClick();
      }
    });
    target.ivButton = finder.castView((View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
    target.tvButton = finder.castView((View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
    target.layoutRightButton = finder.castView((View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
    target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    // Description, count, and both photo pickers are plain field bindings with no listener, so any
    // input handling on them has to be wired by the activity itself after bind returns.
    target.etDescription = finder.castView((View) finder.findRequiredView(source, R.id.etDescription, "field 'etDescription'"), R.id.etDescription, "field 'etDescription'");
    target.textCount = finder.castView((View) finder.findRequiredView(source, R.id.textCount, "field 'textCount'"), R.id.textCount, "field 'textCount'");
    target.photoUpload = finder.castView((View) finder.findRequiredView(source, R.id.photoUpload, "field 'photoUpload'"), R.id.photoUpload, "field 'photoUpload'");
    target.tvPhase = finder.castView((View) finder.findRequiredView(source, R.id.tvPhase, "field 'tvPhase'"), R.id.tvPhase, "field 'tvPhase'");
    // The local view is overwritten here; the earlier back-button view still keeps its own
    // listener because the listener was set directly on it.
    view = (View) finder.findRequiredView(source, R.id.layoutPhase, "field 'layoutPhase' and method 'layoutPhaseClick'");
    target.layoutPhase = finder.castView(view, R.id.layoutPhase, "field 'layoutPhase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layoutPhaseClick();
      }
    });
    // ivAddPhoto and ivAddFlawPhoto get no listeners of their own. Taps for adding photos reach
    // the activity through the enclosing layoutPhoto and layoutFlawPhoto containers bound further
    // down.
    target.ivAddPhoto = finder.castView((View) finder.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto'"), R.id.ivAddPhoto, "field 'ivAddPhoto'");
    target.ivAddFlawPhoto = finder.castView((View) finder.findRequiredView(source, R.id.ivAddFlawPhoto, "field 'ivAddFlawPhoto'"), R.id.ivAddFlawPhoto, "field 'ivAddFlawPhoto'");
    target.flawPhotoUpload = finder.castView((View) finder.findRequiredView(source, R.id.flawPhotoUpload, "field 'flawPhotoUpload'"), R.id.flawPhotoUpload, "field 'flawPhotoUpload'");
    // Choosing a goods type runs layoutSelectGoodsTypeClick; its result is shown through tvType,
    // which is bound on the next statement as a plain field.
    view = (View) finder.findRequiredView(source, R.id.layoutSelectGoodsType, "field 'layoutSelectGoodsType' and method 'layoutSelectGoodsTypeClick'");
    target.layoutSelectGoodsType = finder.castView(view, R.id.layoutSelectGoodsType, "field 'layoutSelectGoodsType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layoutSelectGoodsTypeClick();
      }
    });
    target.tvType = finder.castView((View) finder.findRequiredView(source, R.id.tvType, "field 'tvType'"), R.id.tvType, "field 'tvType'");
    target.tvAttributes = finder.castView((View) finder.findRequiredView(source, R.id.tvAttributes, "field 'tvAttributes'"), R.id.tvAttributes, "field 'tvAttributes'");
    target.etCount = finder.castView((View) finder.findRequiredView(source, R.id.etCount, "field 'etCount'"), R.id.etCount, "field 'etCount'");
    target.etPrice = finder.castView((View) finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'"), R.id.etPrice, "field 'etPrice'");
    target.etGainPrice = finder.castView((View) finder.findRequiredView(source, R.id.etGainPrice, "field 'etGainPrice'"), R.id.etGainPrice, "field 'etGainPrice'");
    // The two postage images for ordinary sale are bound as a pair, each with its own handler.
    // Which one counts as selected is left entirely to postageFreeClick and postageNotFreeClick,
    // together with etPostage below.
    view = (View) finder.findRequiredView(source, R.id.ivPostageFree, "field 'ivPostageFree' and method 'postageFreeClick'");
    target.ivPostageFree = finder.castView(view, R.id.ivPostageFree, "field 'ivPostageFree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.postageFreeClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivPostageNotFree, "field 'ivPostageNotFree' and method 'postageNotFreeClick'");
    target.ivPostageNotFree = finder.castView(view, R.id.ivPostageNotFree, "field 'ivPostageNotFree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.postageNotFreeClick();
      }
    });
    target.etPostage = finder.castView((View) finder.findRequiredView(source, R.id.etPostage, "field 'etPostage'"), R.id.etPostage, "field 'etPostage'");
    // Same free/not-free pair as above but for the auction section, with separate handlers and a
    // separate etPostageForAuction, so the two sections' postage state never shares a view.
    view = (View) finder.findRequiredView(source, R.id.ivPostageFreeForAuction, "field 'ivPostageFreeForAuction' and method 'postageFreeForAuctionClick'");
    target.ivPostageFreeForAuction = finder.castView(view, R.id.ivPostageFreeForAuction, "field 'ivPostageFreeForAuction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.postageFreeForAuctionClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ivPostageNotFreeForAuction, "field 'ivPostageNotFreeForAuction' and method 'postageNotFreeForAuctionClick'");
    target.ivPostageNotFreeForAuction = finder.castView(view, R.id.ivPostageNotFreeForAuction, "field 'ivPostageNotFreeForAuction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.postageNotFreeForAuctionClick();
      }
    });
    target.etPostageForAuction = finder.castView((View) finder.findRequiredView(source, R.id.etPostageForAuction, "field 'etPostageForAuction'"), R.id.etPostageForAuction, "field 'etPostageForAuction'");
    target.tvLocation = finder.castView((View) finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'"), R.id.tvLocation, "field 'tvLocation'");
    // The resource id is snake_case while the field is camelCase; the description uses the field
    // name, so an error message points at the Java field rather than the XML id.
    view = (View) finder.findRequiredView(source, R.id.tv_trade_rule, "field 'tvTradeRule' and method 'tradeRuleClick'");
    target.tvTradeRule = finder.castView(view, R.id.tv_trade_rule, "field 'tvTradeRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tradeRuleClick();
      }
    });
    target.llTradeRule = finder.castView((View) finder.findRequiredView(source, R.id.ll_trade_rule, "field 'llTradeRule'"), R.id.ll_trade_rule, "field 'llTradeRule'");
    view = (View) finder.findRequiredView(source, R.id.tvStore, "field 'tvStore' and method 'tvStoreClick'");
    target.tvStore = finder.castView(view, R.id.tvStore, "field 'tvStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvStoreClick();
      }
    });
    // The publish button's handler is bound like any other view. Guarding against a double submit
    // relies only on the debouncing listener, which drops a second tap while the first is still
    // being handled.
    view = (View) finder.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'tvPublishClick'");
    target.tvPublish = finder.castView(view, R.id.tvPublish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvPublishClick();
      }
    });
    target.llBottomButton = finder.castView((View) finder.findRequiredView(source, R.id.llBottomButton, "field 'llBottomButton'"), R.id.llBottomButton, "field 'llBottomButton'");
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // layoutAddress and layoutAddress2 are two separate address rows with separate handlers,
    // locationClick and location2Click, and separate text views tvLocation and tvLocation2.
    view = (View) finder.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'locationClick'");
    target.layoutAddress = finder.castView(view, R.id.layoutAddress, "field 'layoutAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.locationClick();
      }
    });
    // Stored with no castView call, so its value goes into the field as a plain View with no type
    // check; the assignment compiles only because the field's type accepts a View.
    target.lineOnTopOflayoutAddress = (View) finder.findRequiredView(source, R.id.lineOnTopOflayoutAddress, "field 'lineOnTopOflayoutAddress'");
    view = (View) finder.findRequiredView(source, R.id.layoutAddress2, "field 'layoutAddress2' and method 'location2Click'");
    target.layoutAddress2 = finder.castView(view, R.id.layoutAddress2, "field 'layoutAddress2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.location2Click();
      }
    });
    target.tvLocation2 = finder.castView((View) finder.findRequiredView(source, R.id.tvLocation2, "field 'tvLocation2'"), R.id.tvLocation2, "field 'tvLocation2'");
    // Same plain View binding as the line above the address row. Only the id lookup can fail here,
    // never a type check.
    target.goodsAttributeLine = (View) finder.findRequiredView(source, R.id.goodsAttributeLine, "field 'goodsAttributeLine'");
    view = (View) finder.findRequiredView(source, R.id.layoutSelectGoodsAttribute, "field 'layoutSelectGoodsAttribute' and method 'layoutSelectGoodsAttributeClick'");
    target.layoutSelectGoodsAttribute = finder.castView(view, R.id.layoutSelectGoodsAttribute, "field 'layoutSelectGoodsAttribute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layoutSelectGoodsAttributeClick();
      }
    });
    target.etGoodsTitle = finder.castView((View) finder.findRequiredView(source, R.id.etGoodsTitle, "field 'etGoodsTitle'"), R.id.etGoodsTitle, "field 'etGoodsTitle'");
    // From here on, several unrelated views (status, time to market, member goods, stock counting,
    // sell times, guarantee and help texts) all call the same onClick handler.
    view = (View) finder.findRequiredView(source, R.id.tvGoodsStatus, "field 'tvGoodsStatus' and method 'onClick'");
    target.tvGoodsStatus = finder.castView(view, R.id.tvGoodsStatus, "field 'tvGoodsStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the tapped view through, unlike the no-argument handlers above. onClick can then
        // branch on p0.getId(): a tap on tvGoodsStatus arrives with the id R.id.tvGoodsStatus.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvTimeToMarket, "field 'tvTimeToMarket' and method 'onClick'");
    target.tvTimeToMarket = finder.castView(view, R.id.tvTimeToMarket, "field 'tvTimeToMarket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvIsMemberGoods, "field 'tvIsMemberGoods' and method 'onClick'");
    target.tvIsMemberGoods = finder.castView(view, R.id.tvIsMemberGoods, "field 'tvIsMemberGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox handles the tap by toggling its checked state before its click listener runs,
    // so acceptRuleClick sees the state after the tap. For example, an unchecked box reads as
    // checked inside the handler.
    view = (View) finder.findRequiredView(source, R.id.cb_accept_rule, "field 'cbAcceptRule' and method 'acceptRuleClick'");
    target.cbAcceptRule = finder.castView(view, R.id.cb_accept_rule, "field 'cbAcceptRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.acceptRuleClick();
      }
    });
    // The rule text next to the checkbox has its own handler, tvAcceptRuleClick, so tapping the
    // text does not go through the checkbox's toggle.
    view = (View) finder.findRequiredView(source, R.id.tvAcceptRule, "field 'tvAcceptRule' and method 'tvAcceptRuleClick'");
    target.tvAcceptRule = finder.castView(view, R.id.tvAcceptRule, "field 'tvAcceptRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvAcceptRuleClick();
      }
    });
    target.tvPhotoCount = finder.castView((View) finder.findRequiredView(source, R.id.tvPhotoCount, "field 'tvPhotoCount'"), R.id.tvPhotoCount, "field 'tvPhotoCount'");
    target.tvFlawPhotoCount = finder.castView((View) finder.findRequiredView(source, R.id.tvFlawPhotoCount, "field 'tvFlawPhotoCount'"), R.id.tvFlawPhotoCount, "field 'tvFlawPhotoCount'");
    // The whole photo row, not just the add icon, triggers addPhotoClick, and the flaw-photo row
    // below works the same way with addFlawPhotoClick.
    view = (View) finder.findRequiredView(source, R.id.layoutPhoto, "field 'layoutPhoto' and method 'addPhotoClick'");
    target.layoutPhoto = finder.castView(view, R.id.layoutPhoto, "field 'layoutPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addPhotoClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layoutFlawPhoto, "field 'layoutFlawPhoto' and method 'addFlawPhotoClick'");
    target.layoutFlawPhoto = finder.castView(view, R.id.layoutFlawPhoto, "field 'layoutFlawPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addFlawPhotoClick();
      }
    });
    // Both tvTimeToMarket and its container layoutTimeToMarket call onClick. A tap on the text
    // view reaches the handler with the text view's id, while a tap elsewhere in the row arrives
    // with the container's id, so onClick may see either.
    view = (View) finder.findRequiredView(source, R.id.layoutTimeToMarket, "field 'layoutTimeToMarket' and method 'onClick'");
    target.layoutTimeToMarket = finder.castView(view, R.id.layoutTimeToMarket, "field 'layoutTimeToMarket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStockCounting = finder.castView((View) finder.findRequiredView(source, R.id.tvStockCounting, "field 'tvStockCounting'"), R.id.tvStockCounting, "field 'tvStockCounting'");
    // The stock-counting row is clickable through onClick, while tvStockCounting inside it is a
    // plain field used for display.
    view = (View) finder.findRequiredView(source, R.id.layoutStockCounting, "field 'layoutStockCounting' and method 'onClick'");
    target.layoutStockCounting = finder.castView(view, R.id.layoutStockCounting, "field 'layoutStockCounting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layoutStyle, "field 'layoutStyle' and method 'layoutStyleClick'");
    target.layoutStyle = finder.castView(view, R.id.layoutStyle, "field 'layoutStyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.layoutStyleClick();
      }
    });
    // These containers (advanced settings, commodity price, auction) are bound without listeners;
    // showing or hiding them is up to the activity.
    target.layoutAdvancedSettingValue = finder.castView((View) finder.findRequiredView(source, R.id.layoutAdvancedSettingValue, "field 'layoutAdvancedSettingValue'"), R.id.layoutAdvancedSettingValue, "field 'layoutAdvancedSettingValue'");
    target.layoutAdvancedSetting = finder.castView((View) finder.findRequiredView(source, R.id.layoutAdvancedSetting, "field 'layoutAdvancedSetting'"), R.id.layoutAdvancedSetting, "field 'layoutAdvancedSetting'");
    target.tvAddStyle = finder.castView((View) finder.findRequiredView(source, R.id.tvAddStyle, "field 'tvAddStyle'"), R.id.tvAddStyle, "field 'tvAddStyle'");
    target.layoutCommodityPrice = finder.castView((View) finder.findRequiredView(source, R.id.layoutCommodityPrice, "field 'layoutCommodityPrice'"), R.id.layoutCommodityPrice, "field 'layoutCommodityPrice'");
    target.layoutAuction = finder.castView((View) finder.findRequiredView(source, R.id.layoutAuction, "field 'layoutAuction'"), R.id.layoutAuction, "field 'layoutAuction'");
    // A click listener on a RecyclerView fires for taps on the list's own area. Taps on its item
    // views reach it only if those items do not consume the click themselves.
    view = (View) finder.findRequiredView(source, R.id.styleRecyclerview, "field 'styleRecyclerview' and method 'styleRecyclerviewClick'");
    target.styleRecyclerview = finder.castView(view, R.id.styleRecyclerview, "field 'styleRecyclerview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.styleRecyclerviewClick();
      }
    });
    target.stylePhotoUpload = finder.castView((View) finder.findRequiredView(source, R.id.stylePhotoUpload, "field 'stylePhotoUpload'"), R.id.stylePhotoUpload, "field 'stylePhotoUpload'");
    // Start, reserve, increment and capped prices for auctions are plain EditText bindings;
    // reading and validating their values happens elsewhere in the activity.
    target.etStartPrice = finder.castView((View) finder.findRequiredView(source, R.id.etStartPrice, "field 'etStartPrice'"), R.id.etStartPrice, "field 'etStartPrice'");
    target.etReservationPrice = finder.castView((View) finder.findRequiredView(source, R.id.etReservationPrice, "field 'etReservationPrice'"), R.id.etReservationPrice, "field 'etReservationPrice'");
    target.etIncresePrice = finder.castView((View) finder.findRequiredView(source, R.id.etIncresePrice, "field 'etIncresePrice'"), R.id.etIncresePrice, "field 'etIncresePrice'");
    view = (View) finder.findRequiredView(source, R.id.tvAuctionEndTime, "field 'tvAuctionEndTime' and method 'tvAuctionEndTimeClick'");
    target.tvAuctionEndTime = finder.castView(view, R.id.tvAuctionEndTime, "field 'tvAuctionEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvAuctionEndTimeClick();
      }
    });
    target.etCappedPrice = finder.castView((View) finder.findRequiredView(source, R.id.etCappedPrice, "field 'etCappedPrice'"), R.id.etCappedPrice, "field 'etCappedPrice'");
    // Both sell-time switches are bound without listeners here, so any reaction to toggling them
    // must be registered by the activity after bind.
    target.switchOnTimeToSell = finder.castView((View) finder.findRequiredView(source, R.id.switchOnTimeToSell, "field 'switchOnTimeToSell'"), R.id.switchOnTimeToSell, "field 'switchOnTimeToSell'");
    target.switchOnTimeToSellForAuction = finder.castView((View) finder.findRequiredView(source, R.id.switchOnTimeToSellForAuction, "field 'switchOnTimeToSellForAuction'"), R.id.switchOnTimeToSellForAuction, "field 'switchOnTimeToSellForAuction'");
    target.tvTimeOfSell = finder.castView((View) finder.findRequiredView(source, R.id.tvTimeOfSell, "field 'tvTimeOfSell'"), R.id.tvTimeOfSell, "field 'tvTimeOfSell'");
    target.tvTimeOfSellForAuction = finder.castView((View) finder.findRequiredView(source, R.id.tvTimeOfSellForAuction, "field 'tvTimeOfSellForAuction'"), R.id.tvTimeOfSellForAuction, "field 'tvTimeOfSellForAuction'");
    // The sell-time rows for ordinary sale and for auction share onClick, so that handler must
    // compare against two distinct ids to tell them apart.
    view = (View) finder.findRequiredView(source, R.id.layoutTimeOfSell, "field 'layoutTimeOfSell' and method 'onClick'");
    target.layoutTimeOfSell = finder.castView(view, R.id.layoutTimeOfSell, "field 'layoutTimeOfSell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layoutTimeOfSellForAuction, "field 'layoutTimeOfSellForAuction' and method 'onClick'");
    target.layoutTimeOfSellForAuction = finder.castView(view, R.id.layoutTimeOfSellForAuction, "field 'layoutTimeOfSellForAuction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearCommunity = finder.castView((View) finder.findRequiredView(source, R.id.linearCommunity, "field 'linearCommunity'"), R.id.linearCommunity, "field 'linearCommunity'");
    // The field name differs from the layout id (communityList), so errors from this lookup name
    // selectedCommunityList while the XML uses the other name.
    target.selectedCommunityList = finder.castView((View) finder.findRequiredView(source, R.id.communityList, "field 'selectedCommunityList'"), R.id.communityList, "field 'selectedCommunityList'");
    view = (View) finder.findRequiredView(source, R.id.tvAddCommunity, "field 'tvAddCommunity' and method 'onClickCommunity'");
    target.tvAddCommunity = finder.castView(view, R.id.tvAddCommunity, "field 'tvAddCommunity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCommunity();
      }
    });
    // tvSettingOpen has its own handler, settingOpenOnClick, unlike the neighbouring help texts,
    // which all go through onClick.
    view = (View) finder.findRequiredView(source, R.id.tvSettingOpen, "field 'tvSettingOpen' and method 'settingOpenOnClick'");
    target.tvSettingOpen = finder.castView(view, R.id.tvSettingOpen, "field 'tvSettingOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingOpenOnClick();
      }
    });
    target.tvShopType = finder.castView((View) finder.findRequiredView(source, R.id.tvShopType, "field 'tvShopType'"), R.id.tvShopType, "field 'tvShopType'");
    view = (View) finder.findRequiredView(source, R.id.linearShopType, "field 'linearShopType' and method 'onClickShopType'");
    target.linearShopType = finder.castView(view, R.id.linearShopType, "field 'linearShopType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShopType();
      }
    });
    // The guarantee, retention and top help texts each route to onClick with their own view, which
    // makes four ids in a row sharing one branch point.
    view = (View) finder.findRequiredView(source, R.id.tvGuaranteeMoney, "field 'tvGuaranteeMoney' and method 'onClick'");
    target.tvGuaranteeMoney = finder.castView(view, R.id.tvGuaranteeMoney, "field 'tvGuaranteeMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvWhatIsGuarantee, "field 'tvWhatIsGuarantee' and method 'onClick'");
    target.tvWhatIsGuarantee = finder.castView(view, R.id.tvWhatIsGuarantee, "field 'tvWhatIsGuarantee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvWhatIsRetention, "field 'tvWhatIsRetention' and method 'onClick'");
    target.tvWhatIsRetention = finder.castView(view, R.id.tvWhatIsRetention, "field 'tvWhatIsRetention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvWhatIsTop, "field 'tvWhatIsTop' and method 'onClick'");
    target.tvWhatIsTop = finder.castView(view, R.id.tvWhatIsTop, "field 'tvWhatIsTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // switchIfRecommend and layoutRetentionPrice are plain bindings; the retention help text above
    // is the only clickable entry for that section.
    target.switchIfRecommend = finder.castView((View) finder.findRequiredView(source, R.id.switchIfRecommend, "field 'switchIfRecommend'"), R.id.switchIfRecommend, "field 'switchIfRecommend'");
    target.layoutRetentionPrice = finder.castView((View) finder.findRequiredView(source, R.id.layoutRetentionPrice, "field 'layoutRetentionPrice'"), R.id.layoutRetentionPrice, "field 'layoutRetentionPrice'");
    // Only a listener is set on this view and no field is assigned, so the activity can't reach
    // this view through a field and unbind has nothing to clear for it. The lookup is still
    // required, so a layout without this id fails bind.
    view = (View) finder.findRequiredView(source, R.id.layoutIsMemberGoods, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity drops its references
   * to the views. The listeners stay attached to the views themselves, and each one still holds
   * the target.
   */
  @Override public void unbind(T target) {
    // No null checks are needed before clearing, because assigning null is valid whether or not
    // bind finished assigning that field.
    target.ivBack = null;
    target.layoutBackButton = null;
    target.ivButton = null;
    target.tvButton = null;
    target.layoutRightButton = null;
    target.headerTitle = null;
    target.etDescription = null;
    target.textCount = null;
    target.photoUpload = null;
    target.tvPhase = null;
    target.layoutPhase = null;
    target.ivAddPhoto = null;
    target.ivAddFlawPhoto = null;
    target.flawPhotoUpload = null;
    target.layoutSelectGoodsType = null;
    target.tvType = null;
    target.tvAttributes = null;
    target.etCount = null;
    target.etPrice = null;
    target.etGainPrice = null;
    target.ivPostageFree = null;
    target.ivPostageNotFree = null;
    target.etPostage = null;
    target.ivPostageFreeForAuction = null;
    target.ivPostageNotFreeForAuction = null;
    target.etPostageForAuction = null;
    target.tvLocation = null;
    target.tvTradeRule = null;
    target.llTradeRule = null;
    target.tvStore = null;
    target.tvPublish = null;
    target.llBottomButton = null;
    // scrollView is cleared like the rest; code that scrolls after unbind would find it null.
    target.scrollView = null;
    target.layoutAddress = null;
    target.lineOnTopOflayoutAddress = null;
    target.layoutAddress2 = null;
    target.tvLocation2 = null;
    target.goodsAttributeLine = null;
    target.layoutSelectGoodsAttribute = null;
    target.etGoodsTitle = null;
    target.tvGoodsStatus = null;
    target.tvTimeToMarket = null;
    target.tvIsMemberGoods = null;
    target.cbAcceptRule = null;
    target.tvAcceptRule = null;
    target.tvPhotoCount = null;
    target.tvFlawPhotoCount = null;
    target.layoutPhoto = null;
    target.layoutFlawPhoto = null;
    target.layoutTimeToMarket = null;
    target.tvStockCounting = null;
    target.layoutStockCounting = null;
    target.layoutStyle = null;
    target.layoutAdvancedSettingValue = null;
    target.layoutAdvancedSetting = null;
    target.tvAddStyle = null;
    target.layoutCommodityPrice = null;
    target.layoutAuction = null;
    // Clearing styleRecyclerview drops the activity's reference only; any adapter the activity set
    // on the RecyclerView is left untouched here.
    target.styleRecyclerview = null;
    target.stylePhotoUpload = null;
    target.etStartPrice = null;
    target.etReservationPrice = null;
    target.etIncresePrice = null;
    target.tvAuctionEndTime = null;
    target.etCappedPrice = null;
    target.switchOnTimeToSell = null;
    target.switchOnTimeToSellForAuction = null;
    target.tvTimeOfSell = null;
    target.tvTimeOfSellForAuction = null;
    target.layoutTimeOfSell = null;
    target.layoutTimeOfSellForAuction = null;
    target.linearCommunity = null;
    target.selectedCommunityList = null;
    target.tvAddCommunity = null;
    target.tvSettingOpen = null;
    target.tvShopType = null;
    target.linearShopType = null;
    target.tvGuaranteeMoney = null;
    target.tvWhatIsGuarantee = null;
    target.tvWhatIsRetention = null;
    target.tvWhatIsTop = null;
    target.switchIfRecommend = null;
    // Last field cleared. layoutIsMemberGoods has no field, so it has no matching line here.
    target.layoutRetentionPrice = null;
  }
}
