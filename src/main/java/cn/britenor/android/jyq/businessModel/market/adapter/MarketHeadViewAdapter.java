/*
 * Turns a list of MarketModule objects into the rows of the market page header in a RecyclerView.
 * getItemViewType maps each module's type code, and for type 4 its item count, to a view type.
 * onCreateViewHolder inflates the matching layout into one of the inner holders. onBindViewHolder
 * picks a branch by holder class; it sizes views from the screen width, loads images through
 * Glide, attaches click handlers that open protocol strings, and logs analytics events. The module
 * list and one GestureDetector are shared by all rows, and setModuleList does not notify, so
 * callers must trigger the redraw themselves.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.banner.request.BannerByIdRequest;
import cn.britenor.android.jyq.businessModel.banner.utils.BannerRoundedImageLoader;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.market.object.MarketMF;
import cn.britenor.android.jyq.businessModel.market.object.MarketModule;
import cn.britenor.android.jyq.businessModel.market.object.MarketModuleItem;
import cn.britenor.android.jyq.businessModel.market.transformer.ZoomOutPageTransformer;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gongwen.marqueen.MarqueeView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MarketHeadViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private RequestManager glideManager;
    private LayoutInflater inflater;
    /**
     * Starts empty rather than null; setModuleList can still set it to null, which getItemCount
     * treats as zero rows, so the other methods are never called with it null.
     */
    private List<MarketModule> moduleList = new ArrayList<>();
    /**
     * View types 1, 2, 3, 6, 9 and 99 equal the module type codes they come from; 4002, 4003 and
     * 4005 are split off module type 4 by list size.
     */
    private static final int TYPE_BANNER = 1;
    private static final int TYPE_BANNER_AND_REMARK = 9;
    private static final int TYPE_CLASSIFIED_COMM = 2;
    private static final int TYPE_MARQUEE = 6;
    private static final int TYPE_OTHER_COMM = 4;
    private static final int TYPE_OTHER_DOUBLE = 4002;
    private static final int TYPE_OTHER_TRIPLE = 4003;
    private static final int TYPE_OTHER_PENTA = 4005;
    private static final int TYPE_SHOW_COMM = 3;
    public static final int TYPE_SECTION = 99;


    /**
     * Replaced on every ShowTypeVH bind; touch listeners read this field when a touch arrives, so
     * every such row uses the most recently created detector.
     */
    private GestureDetector gestureDetector;

    /**
     * The Glide request manager and the inflater are both derived once from the given context and
     * reused for every row.
     */
    public MarketHeadViewAdapter(Context context) {
        this.mContext = context;
        glideManager = Glide.with(mContext);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference as it is and does not notify the RecyclerView, so the
     * caller must call notifyDataSetChanged or a similar method afterwards for the rows to change.
     */
    public void setModuleList(List<MarketModule> moduleList) {
        this.moduleList = moduleList;
    }

    @Override
    public int getItemCount() {
        return moduleList == null ? 0 : moduleList.size();
    }

    /**
     * Example: a type 4 module with 3 items gives 4003, with 5 items gives 4005, and with 1, 2, 4
     * or more than 5 items gives 4002. A type 4 module with a null or empty list, or any type code
     * not listed, falls through to super, which returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (moduleList != null) {
            switch (moduleList.get(position).getType()) {
                case 1:
                    return TYPE_BANNER;
                case 2:
                    return TYPE_CLASSIFIED_COMM;
                case 3:
                    return TYPE_SHOW_COMM;
                case 4:
                    List<MarketModuleItem> list = moduleList.get(position).getList();
                    // An empty type 4 module has no view type of its own; the break leads to the
                    // default return below.
                    if (list == null || list.isEmpty()) {

                    } else {
                        if (list.size() == 3) return TYPE_OTHER_TRIPLE;
                        if (list.size() == 5) return TYPE_OTHER_PENTA;
                        return TYPE_OTHER_DOUBLE;
                    }
                    break;
                case 6:
                    return TYPE_MARQUEE;
                case 9:
                    return TYPE_BANNER_AND_REMARK;
                case 99:
                    return TYPE_SECTION;
            }

        }
        return super.getItemViewType(position);
    }

    /**
     * Each view type maps to one layout and holder class, and TYPE_SHOW_COMM builds a
     * ShowTypeVHNew.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_BANNER) {
            viewHolder = new BannerTypeVH(inflater.inflate(R.layout.layout_banner, parent, false));
        } else if (viewType == TYPE_BANNER_AND_REMARK) {
            viewHolder = new ViewHolderBannerAndRemark(inflater.inflate(R.layout.layout_market_banner_and_remark, parent, false));
        } else if (viewType == TYPE_CLASSIFIED_COMM) {
            viewHolder = new ClassifiedTypeVH(inflater.inflate(R.layout.layout_market_classified_module, parent, false));
        } else if (viewType == TYPE_SHOW_COMM) {
            viewHolder = new ShowTypeVHNew(inflater.inflate(R.layout.layout_market_show_module_new, parent, false));
        } else if (viewType == TYPE_OTHER_TRIPLE) {
            viewHolder = new OtherTypeVHTriple(inflater.inflate(R.layout.layout_market_other_module_triple, parent, false));
        } else if (viewType == TYPE_OTHER_DOUBLE) {
            viewHolder = new OtherTypeVHDouble(inflater.inflate(R.layout.layout_market_other_module_double, parent, false));
        } else if (viewType == TYPE_OTHER_PENTA) {
            viewHolder = new OtherTypeVHPenta(inflater.inflate(R.layout.layout_market_other_module_penta, parent, false));
        } else if (viewType == TYPE_SECTION) {
            viewHolder = new SectionViewHolder(inflater.inflate(R.layout.layout_market_section, parent, false));
        } else if (viewType == TYPE_MARQUEE) {
            viewHolder = new MarqueeTypeVH(inflater.inflate(R.layout.layout_market_marquee, parent, false));
        } else {
            // Fallback for 0 and every other unmatched code, which empty type 4 modules and
            // unknown module types reach; they get the marquee layout and are then bound by the
            // marquee branch.
            viewHolder = new MarqueeTypeVH(inflater.inflate(R.layout.layout_market_marquee, parent, false));
        }
        return viewHolder;
    }

    /**
     * Dispatches on the holder's class rather than on the view type. Each branch reads
     * moduleList.get(position) and sets its views up again because holders are recycled between
     * positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderBannerAndRemark) {
            final ViewHolderBannerAndRemark viewHolderBannerAndRemark = (ViewHolderBannerAndRemark) holder;

            // Raw list of logo URLs, one per item in item order, handed to the banner as its image
            // paths.
            final List images = new ArrayList();
            MarketModule module = moduleList.get(position);
            viewHolderBannerAndRemark.tvName.setText(module.getName());
            viewHolderBannerAndRemark.tvRemark.setText(module.getRemark());
            double scale = module.getScale();
            final List<MarketModuleItem> items = module.getList();
            // A null item list is treated as empty, giving the banner no images.
            for (MarketModuleItem item : items == null ? new ArrayList<MarketModuleItem>() : items) {
                images.add(item.getLogoUrl());
            }
            //设置banner大小
            ViewGroup.LayoutParams params = viewHolderBannerAndRemark.banner.getLayoutParams();
            // Example: on a 1080 px wide screen with scale 0.4 the banner is 1080 x 432 px; a
            // scale of 0 or below falls back to a height of 155 dp.
            params.width = DisplayUtil.getScreenWidth(mContext);
            params.height = scale > 0 ? (int) (scale * DisplayUtil.getScreenWidth(mContext)) :
                    DisplayUtil.dip2px(mContext, 155);
            viewHolderBannerAndRemark.banner.setLayoutParams(params);
            viewHolderBannerAndRemark.banner.setBannerStyle(1);
            // Glide loads each path as a bitmap with disk caching turned off and shows the
            // rectangular placeholder until the image arrives.
            viewHolderBannerAndRemark.banner.setImageLoader(new BannerRoundedImageLoader() {
                @Override
                public void displayImage(Context context, Object path, RoundedImageView imageView) {
                    Glide.with(context)
                            .load(path)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.mipmap.icon_placeholder_retangle_horizontal)
                            .into(imageView);
                }
            });
            viewHolderBannerAndRemark.banner.setBannerAnimation(Transformer.Default);
            viewHolderBannerAndRemark.banner.isAutoPlay(true);
            viewHolderBannerAndRemark.banner.setDelayTime(8000);
            viewHolderBannerAndRemark.banner.setIndicatorGravity(7);
            viewHolderBannerAndRemark.banner.setImages(images);
            viewHolderBannerAndRemark.banner.start();

            // The code subtracts one from the click position before indexing items, so it treats
            // this listener's positions as starting at 1; the chosen item's protocol then goes
            // through openActivity.
            viewHolderBannerAndRemark.banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (items.size() >= position - 1) {
                        MobclickAgent.onEvent(mContext, "app_market_banner");
                        String protocol = items.get(position - 1).getProtocol();
                        openActivity(protocol);
                    }

                }
            });
        } else if (holder instanceof BannerTypeVH) {
            BannerTypeVH viewHolder = (BannerTypeVH) holder;
            // images and shownItems are filled in step, so index i in one always matches index i
            // in the other; the click handler below relies on this.
            final List images = new ArrayList();
            MarketModule module = moduleList.get(position);
            double scale = module.getScale();
            final List<MarketModuleItem> items = module.getList();
            int count = items == null ? 0 : items.size();
            final List<MarketModuleItem> shownItems = new ArrayList<>();
            // Example: items [A with a cover, B with no cover and an empty logo, C with only a
            // logo] give images [A's scaled cover URL, C's logo URL] and shownItems [A, C]; a
            // click on position 1 then opens C.
            for (int i = 0; i < count; i++) {
                MarketModuleItem marketModuleItem = items.get(i);
                if (marketModuleItem != null) {
                    Photo cover = marketModuleItem.getCover();
                    String logoUrl = marketModuleItem.getLogoUrl();
                    // A cover takes priority over the logo URL; null items and items with neither
                    // are left out of both lists.
                    if (cover != null) {
                        images.add(cover.getScalUrl());
                        shownItems.add(marketModuleItem);
                    } else {
                        if (!TextUtils.isEmpty(logoUrl)) {
                            images.add(logoUrl);
                            shownItems.add(marketModuleItem);
                        }
                    }
                }
            }
            // With nothing to show, the banner is hidden instead of being started with an empty
            // list.
            if (images.size() > 0) {
                viewHolder.banner.setVisibility(View.VISIBLE);
                DisplayUtil.setBannerLayoutParams(mContext, viewHolder.banner);

                viewHolder.banner.setBannerStyle(1);
                // Unlike the banner-and-remark row, this row uses the SOURCE disk cache strategy,
                // so Glide keeps the original download on disk.
                viewHolder.banner.setImageLoader(new BannerRoundedImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, RoundedImageView imageView) {
                        Glide.with(context)
                                .load(path)
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .placeholder(R.mipmap.icon_placeholder_retangle_horizontal)
                                .into(imageView);
                    }
                });
                viewHolder.banner.setBannerAnimation(Transformer.Default);
                viewHolder.banner.isAutoPlay(true);
                viewHolder.banner.setDelayTime(8000);
                viewHolder.banner.setIndicatorGravity(7);
                viewHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        MobclickAgent.onEvent(mContext, "app_market_banner");

                        // Here the position indexes shownItems directly from 0. A request carrying
                        // the item's id is sent before navigation whether or not the item has a
                        // protocol.
                        MarketModuleItem marketModuleItem = shownItems.get(position);
                        BannerByIdRequest.requestBannerById(marketModuleItem.getId(),
                                new UiResponseListener<>(mContext, false, false)).sendRequest();


                        String protocol = marketModuleItem.getProtocol();
                        if (!TextUtils.isEmpty(protocol)) {
                            // Protocols starting with mobase or lecang go to
                            // AndroidUtils.openActivity, and any other non-empty value opens as a
                            // page in WebViewActivity; an empty protocol only sends the request
                            // and logs the event.
                            if (protocol.startsWith("mobase") || protocol.startsWith("lecang")) {
                                AndroidUtils.openActivity(mContext, protocol);
                            } else {
                                WebViewHelper helper = new WebViewHelper(protocol);
                                WebViewActivity.openActivity(mContext, helper);
                            }
                        }
                    }
                });


                viewHolder.banner.setImages(images);
                viewHolder.banner.start();
            } else {
                viewHolder.banner.setVisibility(View.GONE);
            }
        } else if (holder instanceof ClassifiedTypeVH) {
            ClassifiedTypeVH classifiedTypeVH = (ClassifiedTypeVH) holder;
            // A new horizontal LinearLayoutManager and MarketHeadTypeAdapter are created on each
            // bind and replace whatever the recycled holder had.
            classifiedTypeVH.rvHorizontal.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            List<MarketModuleItem> list = moduleList.get(position).getList();
            MarketHeadTypeAdapter adapter = new MarketHeadTypeAdapter(mContext, list);
            classifiedTypeVH.rvHorizontal.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else if (holder instanceof ShowTypeVH) {
            final ShowTypeVH showTypeVH = (ShowTypeVH) holder;
            List<MarketModuleItem> list = moduleList.get(position).getList();
            final List<View> views = new ArrayList<>();
            gestureDetector = new GestureDetector(mContext, new TouchConsumeGestureListener());
            if (list == null || list.isEmpty()) {

            } else {
                int size = list.size();
                MarketShowModuleAdapter adapter = new MarketShowModuleAdapter(mContext, list);
                //设置ViewPager大小
                ViewGroup.LayoutParams params = showTypeVH.viewPager.getLayoutParams();
                // The pager is a square 45% of the screen width, for example 486 x 486 px on a
                // 1080 px screen.
                params.width = (int) (DisplayUtil.getScreenWidth(mContext) * 0.45);
                params.height = params.width;
                showTypeVH.viewPager.setAdapter(adapter);

                // ViewPager keeps three pages alive on each side of the current one.
                showTypeVH.viewPager.setOffscreenPageLimit(3);
                // Lands on a multiple of size near the middle of the int range; size is never zero
                // here because of the empty check above. Example: size 4 gives 4 * (1073741823 /
                // 4) = 4 * 268435455 = 1073741820.
                showTypeVH.viewPager.setCurrentItem(size * (Integer.MAX_VALUE / 2 / size));
                showTypeVH.viewPager.setPageTransformer(false, new ZoomOutPageTransformer());
            }

            // Touches on the surrounding layout go to the gesture detector first. If the detector
            // reports them handled they stop there; otherwise they are passed to the ViewPager, so
            // drags on the wider area still move it.
            showTypeVH.rlCyclic.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (gestureDetector.onTouchEvent(event)) {
                        return true;
                    }
                    return showTypeVH.viewPager.dispatchTouchEvent(event);
                }
            });


        } else if (holder instanceof ShowTypeVHNew) {
            ShowTypeVHNew showTypeVH = (ShowTypeVHNew) holder;
            List<MarketModuleItem> moduleItems = moduleList.get(position).getList();
            // A null or empty list hides the whole row and returns early; because a recycled
            // holder may arrive hidden, visibility is set back to VISIBLE on every non-empty bind.
            if (null == moduleItems || moduleItems.isEmpty()) {
                showTypeVH.itemView.setVisibility(View.GONE);
                return;
            }
            showTypeVH.itemView.setVisibility(View.VISIBLE);
            // The layout is emptied because a recycled holder still holds the tiles from its
            // previous module.
            showTypeVH.layoutContent.removeAllViews();
            int itemCount = moduleItems.size();
            int imageWidth = 0;
            int imageHeight = DensityUtil.dp2px(mContext, 120);
            // Example on a 1080 px screen where 2 dp is 6 px: one item is 1080 px wide and 120 dp
            // tall with the padding removed; two items are (1080 - 6) / 2 = 537 px wide and 120 dp
            // tall; three or more items are (1080 - 12) / 3 = 356 px wide and square.
            switch (itemCount) {
                case 1:
                    imageWidth = ScreenUtil.getScreenWidth(mContext);
                    showTypeVH.layoutContent.setPadding(0, 0, 0, 0);
                    break;
                case 2:
                    imageWidth = (ScreenUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 2)) / 2;
                    break;
                default:
                    imageWidth = (ScreenUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 2) * 2) / 3;
                    imageHeight = imageWidth;
                    break;
            }
            for (int i = 0; i < moduleItems.size(); i++) {
                //循环设置条目的宽度
                final MarketModuleItem moduleItem = moduleItems.get(i);
                String imageUrl = moduleItem.getLogoUrl();
                View view = inflater.inflate(R.layout.item_showtype, showTypeVH.layoutContent, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.ivPic);
                // The cast holds because the view was inflated with layoutContent, a LinearLayout,
                // as its parent, which gives it LinearLayout params.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                // An empty logo URL shows the launcher icon instead of starting a load.
                if (TextUtils.isEmpty(imageUrl)) {
                    imageView.setImageResource(R.mipmap.ic_launcher);
                } else {
                    glideManager.load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.photo_default_bg).into(imageView);
                }
                params.width = imageWidth;
                params.height = imageHeight;
                // Only the last tile loses its right margin; earlier tiles keep whatever right
                // margin the item layout gives them.
                if (i == itemCount - 1) {
                    params.rightMargin = 0;
                }

                // Captured per tile, so each listener opens its own item's protocol.
                final String protocol = moduleItem.getProtocol();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(protocol)) {
                            // The protocol is treated as a URI for ACTION_VIEW, and the activity
                            // is started only when the package manager finds at least one match,
                            // so an unresolvable URI is skipped instead of failing in
                            // startActivity; the event is logged for every non-empty protocol,
                            // whether it resolved or not.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(protocol));
                            List<ResolveInfo> apps = mContext.getPackageManager()
                                    .queryIntentActivities(intent, 0);
                            if (!apps.isEmpty()) {
                                mContext.startActivity(intent);
                            }
                            MobclickAgent.onEvent(mContext, "app_market_third detail");
                        }
                    }
                });
                view.setLayoutParams(params);
                showTypeVH.layoutContent.addView(view);
            }
        } else if (holder instanceof OtherTypeVHTriple) {
            // Example on a 1080 px screen: iv1 is 594 x 445 px (55% wide, height three quarters of
            // the width after integer division), and iv2 and iv3 are 486 x 364 px.
            OtherTypeVHTriple viewHolder = (OtherTypeVHTriple) holder;
            View view1 = viewHolder.iv1;
            ViewGroup.LayoutParams params1 = view1.getLayoutParams();
            params1.width = (int) (DisplayUtil.getScreenWidth(mContext) * 0.55);
            params1.height = params1.width * 3 / 4;
            view1.setLayoutParams(params1);
            View view2 = viewHolder.iv2;
            ViewGroup.LayoutParams params2 = view2.getLayoutParams();
            params2.width = (int) (DisplayUtil.getScreenWidth(mContext) * 0.45);
            params2.height = params2.width * 3 / 4;
            view2.setLayoutParams(params2);
            View view3 = viewHolder.iv3;
            ViewGroup.LayoutParams params3 = view3.getLayoutParams();
            params3.width = (int) (DisplayUtil.getScreenWidth(mContext) * 0.45);
            params3.height = params3.width * 3 / 4;
            view3.setLayoutParams(params3);

            MarketModule marketModule = moduleList.get(position);
            final List<MarketModuleItem> items = marketModule.getList();
            // The tiles are cleared first. With fewer than 3 items the sizes are still set, but no
            // image or click handler is bound, so the fixed indices below are never out of range.
            MarketHeaderAdapter.clearTile(viewHolder.iv1);
            MarketHeaderAdapter.clearTile(viewHolder.iv2);
            MarketHeaderAdapter.clearTile(viewHolder.iv3);
            if (items == null || items.size() < 3) {

            } else {
                // A tile gets its image, click handler and analytics event only when its logo URL
                // is non-empty, so a tile with an empty URL stays as cleared above; the events are
                // logged on each bind, not on click.
                if (!TextUtils.isEmpty(items.get(0).getLogoUrl())) {
                    glideManager.load(items.get(0).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.iv1);
                    viewHolder.iv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(items.get(0).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth one");
                }
                if (!TextUtils.isEmpty(items.get(1).getLogoUrl())) {
                    glideManager.load(items.get(1).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.iv2);
                    viewHolder.iv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(items.get(1).getProtocol());
                        }
                    });

                    MobclickAgent.onEvent(mContext, "app_market_fourth two");
                }
                if (!TextUtils.isEmpty(items.get(2).getLogoUrl())) {
                    glideManager.load(items.get(2).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.iv3);
                    viewHolder.iv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(items.get(2).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth three");
                }
            }
        } else if (holder instanceof OtherTypeVHDouble) {
            // Every type 4 list whose size is not 3 or 5 lands here and is laid out by
            // MarketOtherAdapter in a two-column grid, so four items form two rows of two.
            OtherTypeVHDouble viewHolder = (OtherTypeVHDouble) holder;
            viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            MarketOtherAdapter adapter = new MarketOtherAdapter(mContext);
            List<MarketModuleItem> list1 = moduleList.get(position).getList();
            adapter.setList(list1);
            viewHolder.recyclerView.setAdapter(adapter);
        } else if (holder instanceof OtherTypeVHPenta) {
            // Example on a 1080 px screen: iv1 and iv2 are 540 x 405 px, and iv3 to iv5 are 360 x
            // 270 px.
            OtherTypeVHPenta viewHolder = (OtherTypeVHPenta) holder;
            View view1 = viewHolder.iv1;
            ViewGroup.LayoutParams params1 = view1.getLayoutParams();
            params1.width = DisplayUtil.getScreenWidth(mContext) / 2;
            params1.height = params1.width * 3 / 4;
            view1.setLayoutParams(params1);
            View view2 = viewHolder.iv2;
            ViewGroup.LayoutParams params2 = view2.getLayoutParams();
            params2.width = DisplayUtil.getScreenWidth(mContext) / 2;
            params2.height = params2.width * 3 / 4;
            view2.setLayoutParams(params2);
            View view3 = viewHolder.iv3;
            ViewGroup.LayoutParams params3 = view3.getLayoutParams();
            params3.width = DisplayUtil.getScreenWidth(mContext) / 3;
            params3.height = params3.width * 3 / 4;
            view3.setLayoutParams(params3);
            View view4 = viewHolder.iv4;
            ViewGroup.LayoutParams params4 = view4.getLayoutParams();
            params4.width = DisplayUtil.getScreenWidth(mContext) / 3;
            params4.height = params4.width * 3 / 4;
            view4.setLayoutParams(params4);
            View view5 = viewHolder.iv5;
            ViewGroup.LayoutParams params5 = view5.getLayoutParams();
            params5.width = DisplayUtil.getScreenWidth(mContext) / 3;
            params5.height = params5.width * 3 / 4;
            view5.setLayoutParams(params5);

            MarketModule marketModule = moduleList.get(position);
            final List<MarketModuleItem> items = marketModule.getList();
            // The tiles are cleared first. The penta layout needs at least 5 items. With fewer,
            // only the sizes above are applied.
            MarketHeaderAdapter.clearTile(viewHolder.iv1);
            MarketHeaderAdapter.clearTile(viewHolder.iv2);
            MarketHeaderAdapter.clearTile(viewHolder.iv3);
            MarketHeaderAdapter.clearTile(viewHolder.iv4);
            MarketHeaderAdapter.clearTile(viewHolder.iv5);
            if (items == null || items.size() < 5) {

            } else {
                // Same per-tile rule as the triple layout: a tile is loaded, given a click handler
                // and logged at bind time only when its logo URL is non-empty.
                if (!TextUtils.isEmpty(items.get(0).getLogoUrl())) {
                    glideManager.load(items.get(0).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.iv1);
                    viewHolder.iv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openActivity(items.get(0).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth one");
                }
                if (!TextUtils.isEmpty(items.get(1).getLogoUrl())) {
                    glideManager.load(items.get(1).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.iv2);
                    viewHolder.iv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openActivity(items.get(1).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth two");
                }
                if (!TextUtils.isEmpty(items.get(2).getLogoUrl())) {
                    glideManager.load(items.get(2).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.iv3);
                    viewHolder.iv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openActivity(items.get(2).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth three");
                }
                if (!TextUtils.isEmpty(items.get(3).getLogoUrl())) {
                    glideManager.load(items.get(3).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.iv4);
                    viewHolder.iv4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openActivity(items.get(3).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth four");
                }
                if (!TextUtils.isEmpty(items.get(4).getLogoUrl())) {
                    glideManager.load(items.get(4).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.iv5);
                    viewHolder.iv5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openActivity(items.get(4).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth five");
                }
            }
        } else if (holder instanceof SectionViewHolder) {
            // Shows a fixed title from the string resources and hides the line; no module data is
            // read.
            SectionViewHolder viewHolder = (SectionViewHolder) holder;
            viewHolder.tvEvaTitle.setText(mContext.getString(R.string.all_goods));
            viewHolder.line.setVisibility(View.GONE);
        } else if (holder instanceof MarqueeTypeVH) {
            MarqueeTypeVH viewHolder = (MarqueeTypeVH) holder;
            final MarketModule marketModule = moduleList.get(position);
            ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
            int screenWidth = DisplayUtil.getScreenWidth(mContext);
            // Example: on a 1080 px screen a scale of 0.1 gives a row 108 px tall; a scale of 0 or
            // below uses 70.5 dp.
            if (marketModule.getScale() > 0) {
                params.height = (int) (screenWidth * marketModule.getScale());
            } else {
                params.height = DisplayUtil.dip2px(mContext, 70.5f);
            }
            viewHolder.itemView.setLayoutParams(params);
            // With no name, only the height is set. The title, click handler and marquee content
            // are cleared rather than bound.
            if (TextUtils.isEmpty(marketModule.getName())) {
                viewHolder.tvType.setText(null);
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.mvCustom.stopFlipping();
                viewHolder.mvCustom.removeAllViews();
                return;
            }
            viewHolder.tvType.setText(marketModule.getName());
            viewHolder.vLine.setVisibility(View.VISIBLE);

            final List<MarketModuleItem> list = marketModule.getList();
            final String protocol = marketModule.getProtocol();

            // Tapping anywhere on the row opens the module's own protocol, not an item's; an empty
            // protocol makes the tap do nothing.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(protocol)) {
                        openActivity(protocol);
                    }
                }
            });


            // A new MarketMF holding the item list is handed to the marquee on each bind and
            // replaces the factory left by a recycled holder.
            MarketMF view = new MarketMF(mContext);
            view.setData(list);
            viewHolder.mvCustom.setMarqueeFactory(view);

            // Flipping starts only when there is at least one item; with none, the line is hidden
            // and the marquee is not started.
            if (list != null && list.size() > 0) {
                viewHolder.vLine.setVisibility(View.VISIBLE);
                viewHolder.mvCustom.startFlipping();
                viewHolder.mvCustom.setAutoStart(true);
            } else {
                viewHolder.vLine.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Holder for the auto-playing image banner row; ButterKnife.bind fills its field from the item
     * view in the constructor.
     */
    public class BannerTypeVH extends RecyclerView.ViewHolder {
        @Bind(R.id.banner)
        Banner banner;

        public BannerTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the classified row, whose horizontal list gets a new manager and adapter on each
     * bind.
     */
    public class ClassifiedTypeVH extends RecyclerView.ViewHolder {
        @Bind(R.id.rvHorizontal)
        RecyclerView rvHorizontal;

        public ClassifiedTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder pairing the ViewPager with the layout whose touches are routed to it through the
     * shared gesture detector.
     */
    public class ShowTypeVH extends RecyclerView.ViewHolder {
        @Bind(R.id.viewPager)
        ViewPager viewPager;
        @Bind(R.id.rlCyclic)
        RelativeLayout rlCyclic;

        public ShowTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the show row, whose container gets one inflated tile per item on each bind.
     */
    public class ShowTypeVHNew extends RecyclerView.ViewHolder {
        @Bind(R.id.layoutContent)
        LinearLayout layoutContent;

        public ShowTypeVHNew(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the type 4 row with exactly three items; the tiles are sized from the screen
     * width on each bind.
     */
    public class OtherTypeVHTriple extends RecyclerView.ViewHolder {
        @Bind(R.id.iv1)
        ImageView iv1;
        @Bind(R.id.iv2)
        ImageView iv2;
        @Bind(R.id.iv3)
        ImageView iv3;

        public OtherTypeVHTriple(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 4 rows of any size other than 3 or 5, shown through a nested two-column
     * grid.
     */
    public class OtherTypeVHDouble extends RecyclerView.ViewHolder {
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        public OtherTypeVHDouble(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the type 4 row with exactly five items: two half-width tiles and three
     * third-width tiles.
     */
    public class OtherTypeVHPenta extends RecyclerView.ViewHolder {
        @Bind(R.id.iv1)
        ImageView iv1;
        @Bind(R.id.iv2)
        ImageView iv2;
        @Bind(R.id.iv3)
        ImageView iv3;
        @Bind(R.id.iv4)
        ImageView iv4;
        @Bind(R.id.iv5)
        ImageView iv5;

        public OtherTypeVHPenta(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for marquee rows; it is also used for view type 0 and any other unmatched view type.
     */
    public class MarqueeTypeVH extends RecyclerView.ViewHolder {
        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.mvCustom)
        MarqueeView mvCustom;
        @Bind(R.id.vLine)
        View vLine;

        public MarqueeTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvEvaTitle)
        TextView tvEvaTitle;
        @Bind(R.id.line)
        View line;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every tile click, every banner-and-remark click and every marquee row click goes through
     * here; the banner row and the show row route their clicks by other means.
     */
    private void openActivity(String protocol) {
        AndroidUtils.openActivity(mContext, protocol);
    }

    static class ViewHolderBannerAndRemark extends RecyclerView.ViewHolder {
        @Bind(R.id.banner)
        Banner banner;
        @Bind(R.id.centerView)
        View centerView;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvRemark)
        TextView tvRemark;

        ViewHolderBannerAndRemark(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    // Consumes taps so they are not forwarded to the ViewPager
     class TouchConsumeGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true marks a single tap as handled, so the rlCyclic touch listener stops it
         * before the ViewPager.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        /**
         * Double taps and the events inside them are consumed the same way; scrolls and flings
         * keep the default false and reach the ViewPager.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;
        }

    }
}
