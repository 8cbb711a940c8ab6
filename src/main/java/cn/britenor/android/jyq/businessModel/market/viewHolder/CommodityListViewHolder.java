/*
 * A RecyclerView row that shows one commodity. The constructor inflates the row and binds its
 * views. initData fills the picture, title, location, seller, bid count, price, postage and time
 * text from a CommodityListItem, greys the row out by sealType, and sets a row click that either
 * hands the item back as an activity result or opens its detail page. Then disForAdmin, when
 * CommunitySpanHelper reports isUserCodeInvalid, casts the item to CommodityForAdmin and wires a
 * status button and a long press that call the presenter and remove the row. The list, adapter and
 * presenter from the latest initData call are kept in fields and used later by those listeners.
 */
package cn.britenor.android.jyq.businessModel.market.viewHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.admin.model.AdminModels;
import cn.britenor.android.jyq.businessModel.admin.contract.AdminMainFragmentV20Contract;
import cn.britenor.android.jyq.businessModel.admin.object.AdminBase;
import cn.britenor.android.jyq.businessModel.admin.object.CommodityForAdmin;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.common.request.ReasonListRequest;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.label.CommodityLabelHelper;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.MoneyUtils;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

public class CommodityListViewHolder extends RecyclerView.ViewHolder {
    /**
     * The public view fields are filled by ButterKnife.bind in the constructor and stay set for
     * the holder's lifetime unless unbound.
     */
    @Bind(R.id.layout_report_header)
    public RelativeLayout layoutReportHeader;
    @Bind(R.id.tvReportTime)
    public TextView tvReportTime;
    @Bind(R.id.tvReporterTitle)
    public TextView tvReporterTitle;
    @Bind(R.id.tvReporter)
    public TextView tvReporter;
    @Bind(R.id.tvReporterReasonTitle)
    public TextView tvReporterReasonTitle;
    @Bind(R.id.tvReporterReason)
    public TextView tvReporterReason;

    @Bind(R.id.cbSelected)
    public CheckBox cbSelected;
    @Bind(R.id.ivCommodityPic)
    public ImageView ivCommodityPic;
    @Bind(R.id.ivFlawIcon)
    public ImageView ivFlawIcon;
    @Bind(R.id.tvCommodityTitle)
    public TextView tvCommodityTitle;
    @Bind(R.id.tvLocation)
    public TextView tvLocation;
    @Bind(R.id.tvSeller)
    public TextView tvSeller;
    @Bind(R.id.ivAuthSeller)
    public ImageView ivAuthSeller;
    @Bind(R.id.tvBidNumber)
    public TextView tvBidNumber;
    @Bind(R.id.tvPrice)
    public TextView tvPrice;
    @Bind(R.id.textOrderStateValue)
    public TextView textOrderStateValue;
    @Bind(R.id.tvPostage)
    public TextView tvPostage;
    @Bind(R.id.ivPostageFree)
    public ImageView ivPostageFree;
    @Bind(R.id.iv_mine)
    public ImageView ivMine;
    @Bind(R.id.ivPriceChange)
    public ImageView ivPriceChange;
    @Bind(R.id.tvChangedPrice)
    public TextView tvChangedPrice;
    @Bind(R.id.llPriceChange)
    public LinearLayout llPriceChange;
    @Bind(R.id.iv_sellout_tag)
    public ImageView ivSelloutTag;
    @Bind(R.id.ivExpire)
    public ImageView ivExpire;
    @Bind(R.id.line)
    public View line;
    @Bind(R.id.rl_item)
    public RelativeLayout rlItem;

    /**
     * Read when a tap happens, not when data is bound, so calling setItemViewClickable after
     * initData still affects the next tap; defaults to true.
     */
    private boolean ItemViewClickable=true;//整条item的点击
    private boolean isShowPinkageBtn = true;
    private Context context;
    /**
     * Created once from the constructor's context and reused for both the main picture and the
     * seal tag image.
     */
    private RequestManager glideManager;
    /**
     * The list the adapter displays; the admin and delete listeners remove entries from it
     * directly. It is null when the single-argument initData was used.
     */
    private List<? extends CommodityListItem> commodityListItems;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Null when the single-argument initData was used; every listener checks it before calling it.
     */
    private AdminMainFragmentV20Contract.Presenter presenter;

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it itself.
     * ButterKnife.bind has to follow super because itemView is only set by the super constructor.
     */
    public CommodityListViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.adapter_market_item, parent, false));
        ButterKnife.bind(this, itemView);
        this.context = context;
        glideManager = Glide.with(context);
    }

    /**
     * When true, a tap returns the item to the calling activity instead of opening its detail
     * page; package-private and false by default.
     */
    boolean isGetGood;

    public void setGetGood(boolean getGood) {
        isGetGood = getGood;
    }

    public void setItemViewClickable(boolean itemViewClickable) {
        ItemViewClickable = itemViewClickable;
    }

    /**
     * Stores adapter, presenter and list first so the listeners created below can reach them. The
     * whole body is inside a try. Any exception stops the remaining steps without notice, so views
     * not yet reached keep what a previous bind set on this recycled holder.
     */
    public void initData(final int position, List<? extends CommodityListItem> commodityListItems, final CommodityListItem item, AdminMainFragmentV20Contract.Presenter presenter, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {

        try {
            this.adapter = adapter;
            this.presenter = presenter;
            this.commodityListItems = commodityListItems;
            String icon = "";
            if (item.getMainPic() != null) {
                // The main picture URL is passed through the ImageOssPathUtil chain before
                // loading; without a main picture, icon is left as declared.
                String url = new ImageOssPathUtil(item.getMainPic().getUrl()).start().percentageToList().end();
                icon = url;
            }
            // DiskCacheStrategy.SOURCE makes Glide cache the downloaded source data. The
            // placeholder shows until the bitmap arrives.
            glideManager.load(icon).asBitmap().placeholder(R.mipmap.baby_list_default_image).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivCommodityPic);
            CommodityLabelHelper.getInstance().updatePhaseVisibility(item.getCommodityPhase(), ivFlawIcon);

            // sealType 1, 2 and 3 each grey the row and show their own tag image. Any other value
            // restores the normal style. That reset is needed because holders are recycled, and a
            // row that was grey before would otherwise keep its grey colours and tag.
            boolean isGrayStyle = false;
            if (item.getSealType() == 1) {
                isGrayStyle(true, R.mipmap.icon_sellout);
                isGrayStyle = true;
            } else if (item.getSealType() == 2) {
                isGrayStyle(true, R.mipmap.shoppingcart_seal_lose);
                isGrayStyle = true;
            } else if (item.getSealType() == 3) {
                isGrayStyle(true, R.mipmap.cimmodity_logo_deal_close);
                isGrayStyle = true;
            } else {
                isGrayStyle(false, 0);
            }

            // The grey flag is passed on so the title is styled to match the rest of the row.
            CommodityLabelHelper.getInstance().setPrefixedTitle(isGrayStyle, item.getDisplayType(), item.getTitle(), tvCommodityTitle);
            // Location falls back from city name to country name. For example, a city name set
            // with display type 5 shows the city, and an empty city name shows the country
            // regardless of display type.
            if (item.getAddress() != null) {
                tvLocation.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getAddress().getCityName())) {
                    // With a non-empty city name and display type 3, the location text is empty.
                    if (item.getDisplayType() != 3)
                        tvLocation.setText(item.getAddress().getCityName());
                    else
                        tvLocation.setText("");
                } else {
                    tvLocation.setText(item.getAddress().getCountryName());
                }
            } else {
                tvLocation.setVisibility(View.GONE);
            }
            if (item.getUserInfoSimple() != null) {
                tvSeller.setText(item.getUserInfoSimple().getNickname());
            } else {
                tvSeller.setText("");
            }
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between authenticated and other sellers.
            ivAuthSeller.setVisibility(item.getIsAuth() == 1 ? View.VISIBLE : View.INVISIBLE);
            // The bid count is shown only for items with auction info, prefixed by the text 出价.
            if (item.getAuctionInfo() != null) {
                tvBidNumber.setVisibility(View.VISIBLE);
                tvBidNumber.setText("出价" + item.getAuctionInfo().getBidCount());
            } else {
                tvBidNumber.setVisibility(View.INVISIBLE);
            }

            MoneyUtils.setMoneyStyle(item.getPrice(), tvPrice);

            // Three outcomes. With post fee processing on and a fee above zero, the fee text
            // shows. With the flag on and a fee of 0, only the free-postage icon shows. With the
            // flag off, both are hidden.
            if (item.isMyIsProcessPostFee()) {
                if (item.getPostFee() > 0) {
                    tvPostage.setText("运费 " + MoneyUtils.getMoneyToString(item.getPostFee()));
                    tvPostage.setVisibility(View.VISIBLE);
                    ivPostageFree.setVisibility(View.INVISIBLE);
                } else {
                    tvPostage.setVisibility(View.INVISIBLE);
                    ivPostageFree.setVisibility(View.VISIBLE);
                }
            } else {
                tvPostage.setVisibility(View.INVISIBLE);
                ivPostageFree.setVisibility(View.INVISIBLE);
            }

            // The time description needs both auction info and a non-empty description; otherwise
            // the field is hidden but keeps its space.
            if (item.getAuctionInfo() != null && !TextUtils.isEmpty(item.getAuctionInfo().getTimeDesc())) {
                textOrderStateValue.setVisibility(View.VISIBLE);
                textOrderStateValue.setText(item.getAuctionInfo().getTimeDesc());
            } else {
                textOrderStateValue.setVisibility(View.INVISIBLE);
            }

            //物品的外部点击事件，跳转详情页面
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does anything only when both the holder flag is true and
                    // getIsCollEffective is nonzero.
                    if (ItemViewClickable&&item.getIsCollEffective()!=0) {
                        if (isGetGood) {
                            // When picking an item, the item is put under the "good" extra as a
                            // Serializable, RESULT_OK is set and the activity finishes. Nothing
                            // happens if context is not an Activity.
                            if (context instanceof Activity) {
                                Activity activity = (Activity) context;
                                Intent intent = new Intent();
                                intent.putExtra("good", (Serializable) item);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            }
                        } else {
                            CommodityLabelHelper.getInstance().openItemDetail(context, item);
                        }
                    }
                }
            });
            // Runs last, so the admin long-press and button settings are applied after the normal
            // row click listener.
            disForAdmin(position, item);
        } catch (Exception e) {
        }
    }

    /**
     * The admin-only views are package-private, unlike the public fields above.
     */
    @Bind(R.id.layoutDisplayForAdmin)
    RelativeLayout layoutDisplayForAdmin;
    @Bind(R.id.tvCommunityInfo)
    TextView tvCommunityInfo;
    @Bind(R.id.tvAdminButton)
    TextView tvAdminButton;

    /**
     * Binds one item with position 0 and no list, presenter or adapter. The listeners' null checks
     * then skip the presenter calls and the row removal.
     */
    public void initData(CommodityListItem item) {
        initData(0, null, item, null, null);
    }

    /**
     * Confirm dialog, then a reason list request with 104, then BaseActivity's reason dialog.
     * Selecting a reason asks the presenter to delete, shows a toast and removes the row at the
     * position captured when this row was bound. context must be a BaseActivity for the reason
     * dialog cast.
     */
    private void showDeleteDialog(final int id, final int position) {
        new MaterialDialog.Builder(context)
                .title(R.string.admin_commodity_details_delete_dialog_title)
                .content(R.string.admin_commodity_details_delete_dialog_content)
                .positiveText(R.string.admin_commodity_details_remove_dialog_yes)
                .negativeText(R.string.admin_commodity_details_remove_dialog_no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ReasonListRequest.getReasonList(104,
                                new UiResponseListener<List<Reason>>(context, true) {
                                    @Override
                                    public void onResponseSuccess(List<Reason> reasons, String msg, Object tag, boolean isCache) {
                                        super.onResponseSuccess(reasons, msg, tag, isCache);
                                        // With a null reason list the flow stops after the base
                                        // listener's handling, and no reason dialog appears.
                                        if (reasons == null)
                                            return;
                                        ((BaseActivity) context).showReasonDialog(context.getString(R.string.menu_manager_select_reason),
                                                reasons, new BaseActivity.OnReasonSelectedListener() {
                                                    @Override
                                                    public void selected(Reason reason, String content) {
                                                        if (presenter != null)
                                                            presenter.deleteCommodity(id, reason.getKey(), content);
                                                        ToastUtils.showShort(context.getString(R.string.operate_successful));
                                                        if (commodityListItems != null) {
                                                            commodityListItems.remove(position);
                                                        }
                                                        if (adapter != null) {
                                                            adapter.notifyItemRemoved(position);
                                                            // Rows after the removed one are marked changed so
                                                            // they rebind and their listeners capture their new
                                                            // positions. For example, removing position 2 from 5
                                                            // items leaves 4, so the call is (2, 4).
                                                            adapter.notifyItemRangeChanged(position, commodityListItems == null ? 0 : commodityListItems.size());
                                                        }
                                                    }
                                                });
                                    }

                                }).sendRequest();

                    }
                }).show();
    }

    /**
     * Posts a ListState with page set to 4 on the default EventBus, to whatever subscribes to that
     * event type.
     */
    private void notifyToRefreshDataList() {
        AdminModels.ListState listState = new AdminModels.ListState();
        listState.setPage(4);
        EventBus.getDefault().post(listState);
    }

    //为管理员角色修改显示布局
    private void disForAdmin(final int position, final CommodityListItem item) {
        // Also wrapped in a try. If the item is not a CommodityForAdmin, the cast throws and the
        // admin setup ends silently.
        try {
            // Continues only when isUserCodeInvalid returns true; otherwise the admin views and
            // long press are left as they were.
            if (!CommunitySpanHelper.getInstance().isUserCodeInvalid())//是管理员
                return;
            final CommodityForAdmin commodityForAdmin = ((CommodityForAdmin) item);
            tvCommunityInfo.setText(commodityForAdmin.getCommunityName());
            AdminBase adminBase = commodityForAdmin.getAdminBase();
            // Without admin data the admin area is hidden and any long press set by an earlier
            // bind of this holder is cleared.
            if (adminBase == null) {
                layoutDisplayForAdmin.setVisibility(View.GONE);
                itemView.setOnLongClickListener(null);
                return;
            } else {
                layoutDisplayForAdmin.setVisibility(View.VISIBLE);
            }
            // Each case below sets or clears both the button's click and the row's long press, so
            // no listener from a previous item's status carries over.
            tvAdminButton.setVisibility(View.VISIBLE);
            switch (adminBase.getContentStatus()) {
                // Status 0: the button calls presenter.read and drops the row locally, and a long
                // press offers deletion.
                case 0:
                    tvAdminButton.setText(context.getString(R.string.admin_menu_readed));
                    tvAdminButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (presenter != null)
                                presenter.read(commodityForAdmin.getpId(), 4);
                            if (commodityListItems != null) {
                                commodityListItems.remove(position);
                            }
                            if (adapter != null) {
                                adapter.notifyItemRemoved(position);
                                adapter.notifyItemRangeChanged(position, commodityListItems == null ? 0 : commodityListItems.size());
                            }
                        }
                    });

                    itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // The id comes from item, while the button handlers use
                            // commodityForAdmin, which is the same object after the cast.
                            showDeleteDialog(item.getpId(), position);
                            // Consumed, so the row's click listener does not fire on release.
                            return true;
                        }
                    });
                    break;
                // Status 2: no button, only long-press deletion.
                case 2:
                    tvAdminButton.setVisibility(View.GONE);
                    tvAdminButton.setOnClickListener(null);
                    itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showDeleteDialog(item.getpId(), position);
                            return true;
                        }
                    });
                    break;
                // Status 3: the button calls presenter.recover and drops the row; long press is
                // disabled.
                case 3:
                    tvAdminButton.setText(context.getString(R.string.admin_menu_recover));
                    itemView.setOnLongClickListener(null);
                    tvAdminButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (presenter != null)
                                presenter.recover(commodityForAdmin.getpId(), 4);
                            if (commodityListItems != null) {
                                commodityListItems.remove(position);
                            }
                            if (adapter != null) {
                                adapter.notifyItemRemoved(position);
                                adapter.notifyItemRangeChanged(position, commodityListItems == null ? 0 : commodityListItems.size());
                            }
                        }
                    });
                    break;
                // Any other status number is formatted into the button text, for example 5 with
                // the admin_menu_unknow pattern, and no action is attached.
                default:
                    tvAdminButton.setText(String.format(context.getString(R.string.admin_menu_unknow),
                            adminBase.getContentStatus()));
                    tvAdminButton.setOnClickListener(null);
                    itemView.setOnLongClickListener(null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Applies the greyed style when value is true, loading rid as the tag image; with false it
     * restores the normal colours and icon and hides the tag, and rid is not used.
     */
    private void isGrayStyle(boolean value, int rid) {
        if (value) {
            tvPostage.setTextColor(context.getResources().getColor(R.color.color_c1c1c1));
            tvPrice.setTextColor(context.getResources().getColor(R.color.color_c1c1c1));
            ivPostageFree.setImageResource(R.mipmap.icon_postfree_gray);
            // A greyed row hides the price-change area but keeps its space.
            llPriceChange.setVisibility(View.INVISIBLE);
            ivSelloutTag.setVisibility(View.VISIBLE);
            // rid is a drawable resource id, loaded through Glide as a bitmap into the tag view.
            glideManager.load(rid).asBitmap().into(ivSelloutTag);
        } else {
            tvPostage.setTextColor(context.getResources().getColor(R.color.color_888888));
            tvPrice.setTextColor(context.getResources().getColor(R.color.shop_buyer_primary_color));
            ivPostageFree.setImageResource(R.mipmap.icon_postage_free);
            ivSelloutTag.setVisibility(View.INVISIBLE);
        }
    }

}
