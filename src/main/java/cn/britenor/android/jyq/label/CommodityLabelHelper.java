/*
 * Builds commodity titles as spannable text in which a placeholder tag at the start is covered by
 * a small icon chosen from the display type, greyed when asked, and for phase titles a second
 * placeholder after the title carries a flaw icon at its natural size. The title setters compose
 * text the same way: the tag, two spaces and the title, with an ImageSpan over the tag's
 * characters, or the bare title when the type has no icon. Other helpers toggle a payment line and
 * a phase badge, and route a list item to the auction, commodity or deleted-item screen by display
 * type and state. One lazily built instance serves callers and holds no state of its own.
 */
package cn.britenor.android.jyq.label;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.objectenum.GoodPhaseStateEnum;
import cn.britenor.android.jyq.businessModel.market.activity.AuctionDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.activity.CommodityDetailNewActivity;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.businessModel.order.activity.ShowOrderDeletedActivity;
import cn.britenor.android.jyq.utils.DensityUtil;

public class CommodityLabelHelper {

    /**
     * Flaw badges, used both as inline spans in setPhaseTitle and as ImageView pictures in
     * updatePhaseVisibility; VERY_INCLUSION gets the serious one and SMALL_INCLUSION the plain
     * one.
     */
    private static final int FLAW_ICON = R.mipmap.icon_flaw;
    private static final int SERIOUS_FLAW_ICON = R.mipmap.icon_serious_flaw;

    /**
     * Placeholder text that an ImageSpan covers, so its characters never show; every span offset
     * below is computed from its length, five characters, so the title starts at 5 + 2 = 7.
     */
    private static final String PREFIX_TAG = "[pre]";
    /**
     * Trailing placeholder, seven characters long, that carries the flaw icon after the title.
     */
    private static final String SMILE_TAG = "[smile]";
    public static final int CONCEPT_GRAY_ICON = R.mipmap.cimmodity_icon_concept_gray_new;
    public static final int CONCEPT_ICON = R.mipmap.cimmodity_icon_concept_new;

    public static final int AUCTION_GRAY_ICON = R.mipmap.cimmodity_icon_auction_gray_new;
    public static final int AUCTION_ICON = R.mipmap.cimmodity_icon_auction_new;

    public static final int PRESELL_GRAY_ICON = R.mipmap.cimmodity_icon_presell_gray;
    public static final int PRESELL_ICON = R.mipmap.cimmodity_icon_presell;

    public static final int SELLOUT_ICON = R.mipmap.icon_sellout;

    public static final int SEAL_LOSE_ICON = R.mipmap.shoppingcart_seal_lose;
    public static final int DEAL_CLOSE_ICON = R.mipmap.cimmodity_logo_deal_close;
    /**
     * Display type codes compared against the displayType arguments and
     * CommodityListItem.getDisplayType(); any other value gets no leading icon.
     */
    public static final int CONCEPT_TYPE = 5;
    public static final int AUCTION_TYPE = 3;
    public static final int PRESELL_TYPE = 2;
    public static final int STATE_CODE_ZERO = 0;
    public static final int STATE_CODE_ONE = 1;
    public static final int STATE_CODE_TWO = 2;
    public static final int STATE_CODE_THREE = 3;
    public static final int STATE_CODE_THREE_ALT = 3;
    public static final int STATE_CODE_ONE_ALT = 1;
    public static final int STATE_CODE_TWO_ALT = 2;
    public static final int STATE_CODE_THREE_B = 3;
    public static final int STATE_CODE_FOUR_B = 4;
    public static final int STATE_CODE_FIVE_B = 5;
    public static final int STATE_CODE_SIX = 6;
    public static final int STATE_CODE_SEVEN = 7;
    public static final int STATE_CODE_EIGHT = 8;
    public static final int STATE_CODE_ONE_C = 1;
    public static final int STATE_CODE_TWO_C = 2;
    public static final int STATE_CODE_FOUR = 4;
    public static final int STATE_CODE_FIVE = 5;
    private static CommodityLabelHelper instance = null;

    /**
     * Created on first call; the inner re-check inside the lock stops two threads that both saw
     * null from each building an instance.
     */
    public static CommodityLabelHelper getInstance() {
        if (instance == null) {
            synchronized (CommodityLabelHelper.class) {
                if (instance == null) {
                    instance = new CommodityLabelHelper();
                }
            }
        }
        return instance;
    }

    private CommodityLabelHelper() {
    }

    /**
     * Shows the title with a type icon in front, greyed when easeBuyGray is true. A null TextView
     * returns at once and a null title becomes empty, so an iconless type shows an empty string.
     * Any exception from loading the drawable or setting the span is swallowed, leaving the view's
     * previous text.
     */
    public void setPrefixedTitle(boolean easeBuyGray, int displayType, String title, TextView tvTitle) {
        if (tvTitle == null) return;
        try {
            title = (title == null) ? "" : title;
            SpannableString spannableString = new SpannableString(PREFIX_TAG + "  " + title);
            if (displayType == CONCEPT_TYPE) {
                ImageSpan span = createIconSpan(easeBuyGray ? CONCEPT_GRAY_ICON : CONCEPT_ICON);
                // The span covers exactly [0, 5), the tag itself; the two spaces after it stay
                // visible as a gap between icon and title.
                spannableString.setSpan(span, 0, PREFIX_TAG.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (displayType == AUCTION_TYPE) {
                ImageSpan span = createIconSpan(easeBuyGray ? AUCTION_GRAY_ICON : AUCTION_ICON);
                spannableString.setSpan(span, 0, PREFIX_TAG.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (displayType == PRESELL_TYPE) {
                ImageSpan span = createIconSpan(easeBuyGray ? PRESELL_GRAY_ICON : PRESELL_ICON);
                spannableString.setSpan(span, 0, PREFIX_TAG.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // Types other than the three with icons drop the tag and spaces entirely and show
                // the plain title.
                spannableString = new SpannableString(title);
            }
            tvTitle.setText(spannableString);
        } catch (Exception e) {
        //ignore
        }
    }

    /**
     * Builds the same leading type icon as setPrefixedTitle and, for the two inclusion phases,
     * appends two spaces and a second tag to carry a flaw icon. A null tvTitle reaches setText and
     * its exception is caught and ignored, like any other failure here.
     */
    public void setPhaseTitle(boolean easeBuyGray,int displayType, int phaseCode, String title,  TextView tvTitle) {
        try {
            title = (title == null) ? "" : title;
            SpannableString spannableString=null;
            GoodPhaseStateEnum phaseEnum=GoodPhaseStateEnum.createOrderState(phaseCode);
            ImageSpan imageSpan=null;
            if(phaseEnum==GoodPhaseStateEnum.VERY_INCLUSION){
                spannableString = new SpannableString(PREFIX_TAG + "  " + title + "  "+SMILE_TAG);

                // The flaw icon keeps the drawable's own size rather than the 15dp square used for
                // type icons.
                imageSpan=createIntrinsicIconSpan(SERIOUS_FLAW_ICON);

            }else  if(phaseEnum==GoodPhaseStateEnum.SMALL_INCLUSION){
                spannableString = new SpannableString(PREFIX_TAG + "  " + title+"  "+SMILE_TAG);


                imageSpan=createIntrinsicIconSpan(FLAW_ICON);
            }else{
                spannableString = new SpannableString(PREFIX_TAG + "  " + title);

            }

            if(imageSpan!=null) {
                // Offset of the trailing tag is tag, two spaces, title, two spaces: for a
                // four-character title it is 5 + 2 + 4 + 2 = 13, so the flaw span covers [13, 20).
                int index=PREFIX_TAG.length()+2+title.length()+2;
                spannableString.setSpan(imageSpan, index, index+SMILE_TAG.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            if (displayType == CONCEPT_TYPE) {
                ImageSpan span = createIconSpan(easeBuyGray ? CONCEPT_GRAY_ICON : CONCEPT_ICON);
                spannableString.setSpan(span, 0, PREFIX_TAG.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (displayType == AUCTION_TYPE) {
                ImageSpan span = createIconSpan(easeBuyGray ? AUCTION_GRAY_ICON : AUCTION_ICON);
                spannableString.setSpan(span, 0, PREFIX_TAG.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (displayType == PRESELL_TYPE) {
                ImageSpan span = createIconSpan(easeBuyGray ? PRESELL_GRAY_ICON : PRESELL_ICON);
                spannableString.setSpan(span, 0, PREFIX_TAG.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString(title);
            }
            tvTitle.setText(spannableString);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Shows the badge only when the phase enum has a non-empty title, and uses GONE otherwise so
     * it takes no layout space; visibilityView must not be null.
     */
    public void updatePhaseVisibility(int phaseCode, View visibilityView) {
        GoodPhaseStateEnum phaseEnum = GoodPhaseStateEnum.createOrderState(phaseCode);
        if (!TextUtils.isEmpty(phaseEnum.getTitle())) {
            visibilityView.setVisibility(View.VISIBLE);
        } else {
            visibilityView.setVisibility(View.GONE);
        }

        // Each phase with a title sets its own mark, so a recycled view keeps no earlier line's:
        // its picture on an ImageView, its title on a TextView.
        if (visibilityView instanceof TextView) {
            ((TextView) visibilityView).setText(phaseEnum.getTitle());
        } else if (visibilityView instanceof ImageView && !TextUtils.isEmpty(phaseEnum.getTitle())) {
            ((ImageView) visibilityView).setImageResource(phaseEnum == GoodPhaseStateEnum.SECOND_HAND ? R.mipmap.icon_second_hand
                    : phaseEnum == GoodPhaseStateEnum.VERY_INCLUSION ? SERIOUS_FLAW_ICON : FLAW_ICON);
        }
    }

    /**
     * Title with only the presell icon, never greyed and with no concept or auction icon, then the
     * payment line through setPayType. Nothing is caught here, so a failed drawable load
     * propagates to the caller.
     */
    public void setTitleWithPayment(int displayType, String title, TextView tvTitle, String payment, TextView tvPayment) {
        SpannableString spannableString;
        if (displayType == PRESELL_TYPE) {
            spannableString = new SpannableString(PREFIX_TAG + "  " + title);
            ImageSpan span = createIconSpan(PRESELL_ICON);
            spannableString.setSpan(span, 0, PREFIX_TAG.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(title);
        }
        tvTitle.setText(spannableString);

        setPayType(payment, tvPayment);
    }

    /**
     * Same composition as setPrefixedTitle without the grey variants or null handling.
     */
    public void setTitleByType(int displayType, String title, TextView tvTitle) {
        SpannableString spannableString = new SpannableString(PREFIX_TAG + "  " + title);
        int iconId = 0;
        switch (displayType) {
            case CONCEPT_TYPE:
                iconId = CONCEPT_ICON;
                break;
            case AUCTION_TYPE:
                iconId = AUCTION_ICON;
                break;
            case PRESELL_TYPE:
                iconId = PRESELL_ICON;
                break;


        }
        // The switch leaves iconId at 0 for unknown types, and 0 is the signal to fall back to the
        // bare title.
        if (iconId != 0) {
            ImageSpan span = createIconSpan(iconId);
            spannableString.setSpan(span, 0, PREFIX_TAG.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(title);
        }
        tvTitle.setText(spannableString);
    }

    /**
     * Hides the payment line for a null or empty payment; otherwise shows it behind a fixed label.
     */
    public void setPayType(String payment, TextView tvPayment) {
        if (TextUtils.isEmpty(payment)) {
            tvPayment.setVisibility(View.GONE);
        } else {
            tvPayment.setVisibility(View.VISIBLE);
            tvPayment.setText("款式: " + payment);
        }
    }



    /**
     * Auction items go through AuctionDetailNewActivity's opener, called directly, while every
     * other display type gets an Intent from CommodityDetailNewActivity that is started here with
     * pContext. The item's state is not consulted, unlike openItemDetailOrDeleted.
     */
    public void openItemDetail(Context pContext,
                                CommodityListItem mItemInfoObject) {
        if(mItemInfoObject.getDisplayType()==AUCTION_TYPE){
            AuctionDetailNewActivity.openActivity(pContext,mItemInfoObject.getpId());
        }else{
            pContext.startActivity(CommodityDetailNewActivity.openActivity(pContext,mItemInfoObject.getpId()));
        }

    }

    /**
     * Loads the drawable through the application context and sizes it to a 15dp square so type
     * icons match across screen densities; setBounds is needed because a drawable's bounds start
     * empty and it would draw nothing. ALIGN_BASELINE rests the icon's bottom on the text
     * baseline.
     */
    public ImageSpan createIconSpan(@DrawableRes int iconId) {
        Drawable drawable = MyApplication.getContext().getResources().getDrawable(iconId);
        drawable.setBounds(0, 0, DensityUtil.dp2px(15), DensityUtil.dp2px(15));
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        return span;
    }


    /**
     * Like createIconSpan but keeps the drawable's intrinsic pixel size.
     */
    public ImageSpan createIntrinsicIconSpan(@DrawableRes int iconId) {
        Drawable drawable = MyApplication.getContext().getResources().getDrawable(iconId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        return span;
    }

    /**
     * Static variant: a null item does nothing, state 0 opens the deleted-item screen, and other
     * states route by display type exactly as openItemDetail does.
     */
    public static void openItemDetailOrDeleted(Context pContext,
                                    CommodityListItem mItemInfoObject){

        if(mItemInfoObject!=null){
            if(mItemInfoObject.getState()==0){
                ShowOrderDeletedActivity.openActivity(pContext,mItemInfoObject.getpId());

            }else {
                if(mItemInfoObject.getDisplayType()==AUCTION_TYPE){
                    AuctionDetailNewActivity.openActivity(pContext,mItemInfoObject.getpId());
                }else {
                    pContext.startActivity(CommodityDetailNewActivity.openActivity(pContext,mItemInfoObject.getpId()));
                }
            }
        }



    }
}
