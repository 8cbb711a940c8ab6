/*
 * Renders the market page header as a RecyclerView whose rows are server-provided modules, each
 * drawn with its own layout. getItemViewType turns a module's numeric type into a view type, and
 * for type 4 it also uses the module's item count. onCreateViewHolder inflates the matching layout
 * into a ButterKnife-bound holder, and onBindViewHolder fills that holder from moduleList at the
 * same position. Taps on banners, image tiles and the marquee row all go through openActivity,
 * which passes the item's protocol string to AndroidUtils. setModuleList only swaps the list
 * reference, so the caller has to notify the adapter before new data appears.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.MarketMF;
import cn.britenor.android.jyq.businessModel.market.object.MarketModule;
import cn.britenor.android.jyq.businessModel.market.object.MarketModuleItem;
import cn.britenor.android.jyq.businessModel.market.transformer.ZoomOutPageTransformer;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gongwen.marqueen.MarqueeView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商圈头部广告适配器
 */
public class MarketHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 轮播模块
     */
    private static final int TYPE_BANNER = 0x1;
    /**
     * 分类模块
     */
    private static final int TYPE_CLASSIFIED_COMM = 0x2;
    /**
     * View type for server module type 3: a square, looping ViewPager with a zoom-out transformer.
     */
    private static final int TYPE_SHOW_COMM = 0x3;
    /**
     * 其他
     */
    private static final int TYPE_OTHER_COMM = 0x4;
    /**
     * 跑马灯
     */
    private static final int TYPE_MARQUEE = 0x6;
    /**
     * 带描述内容
     */
    private static final int TYPE_BANNER_AND_REMARK = 0x9;
    /**
     * The triple, double and penta view types all come from module type 4, chosen by list size: 3
     * items give triple, 5 give penta, and any other non-empty size gives double.
     */
    private static final int TYPE_OTHER_TRIPLE = 0xFA3;
    private static final int TYPE_OTHER_DOUBLE = 0xFA2;
    private static final int TYPE_OTHER_PENTA = 0xFA5;
    /**
     * View type for server module type 99, a title row that shows no module data.
     */
    public static final int TYPE_SECTION = 0x63;

    private Context mContext;
    /**
     * Created once from the constructor's context and reused for every tile image load.
     */
    private RequestManager glideManager;
    private LayoutInflater inflater;
    /**
     * Starts empty. setModuleList may store null, and getItemCount and getItemViewType treat null
     * as an empty list.
     */
    private List<MarketModule> moduleList = new ArrayList<>();

    /**
     * The context is kept for screen measurements, string resources, analytics events and opening
     * activities.
     */
    public MarketHeaderAdapter(Context context) {
        mContext = context;
        glideManager = Glide.with(context);
        inflater = LayoutInflater.from(context);

    }

    /**
     * Stores the caller's list as is, with no copy and no notify. Later edits the caller makes to
     * the same list show up on the next bind.
     */
    public void setModuleList(List<MarketModule> moduleList) {
        this.moduleList = moduleList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind ever reads it.
        return moduleList == null ? 0 : moduleList.size();
    }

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
                    if (list != null && !list.isEmpty()) {
                        // Examples: 3 items give TYPE_OTHER_TRIPLE, 5 give TYPE_OTHER_PENTA, and
                        // 2, 4 or 6 items give TYPE_OTHER_DOUBLE.
                        return list.size() == 3 ? TYPE_OTHER_TRIPLE : list.size() == 5 ? TYPE_OTHER_PENTA : TYPE_OTHER_DOUBLE;
                    }
                    break;
                case 99:
                    return TYPE_SECTION;

                case 6:
                    return TYPE_MARQUEE;

                case 9:
                    return TYPE_BANNER_AND_REMARK;

            }
        }

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout. attachToRoot is false because RecyclerView attaches
        // the item view itself. Any unmatched view type falls through to the same marquee layout
        // as TYPE_MARQUEE.
        return viewType == TYPE_BANNER
                ? new BannerTypeVH(inflater.inflate(R.layout.layout_market_banner, parent, false))
                : viewType == TYPE_BANNER_AND_REMARK
                ? new ViewHolderBannerAndRemark(inflater.inflate(R.layout.layout_market_banner_and_remark, parent, false))
                : viewType == TYPE_CLASSIFIED_COMM
                ? new ClassifiedTypeVH(inflater.inflate(R.layout.layout_market_classified_module, parent, false))
                : viewType == TYPE_SHOW_COMM
                ? new ShowTypeVH(inflater.inflate(R.layout.layout_market_show_module, parent, false))
                : viewType == TYPE_OTHER_TRIPLE
                ? new OtherTypeVHTriple(inflater.inflate(R.layout.layout_market_other_module_triple, parent, false))
                : viewType == TYPE_OTHER_DOUBLE
                ? new OtherTypeVHDouble(inflater.inflate(R.layout.layout_market_other_module_double, parent, false))
                : viewType == TYPE_OTHER_PENTA
                ? new OtherTypeVHPenta(inflater.inflate(R.layout.layout_market_other_module_penta, parent, false))
                : viewType == TYPE_SECTION
                ? new SectionViewHolder(inflater.inflate(R.layout.layout_market_section, parent, false))
                : viewType == TYPE_MARQUEE
                ? new MarqueeTypeVH(inflater.inflate(R.layout.layout_market_marquee, parent, false))
                : new MarqueeTypeVH(inflater.inflate(R.layout.layout_market_marquee, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderBannerAndRemark) {
            ViewHolderBannerAndRemark remarkVH = (ViewHolderBannerAndRemark) holder;
            // Every item's logo URL is added, even null or empty ones, so image index i always
            // matches items index i.
            final List<String> list = new ArrayList<>();
            MarketModule module = moduleList.get(position);
            remarkVH.tvName.setText(module.getName());
            remarkVH.tvRemark.setText(module.getRemark());
            final double scale = module.getScale();
            final List<MarketModuleItem> items = module.getList();
            if (items != null) {
                for (MarketModuleItem item : items) {
                    list.add(item.getLogoUrl());
                }
            }
            ViewGroup.LayoutParams params = remarkVH.banner.getLayoutParams();
            params.width = DisplayUtil.getScreenWidth(mContext);
            // Scale is a height-to-width ratio of the screen width. For example, scale 0.5 on a
            // 1080px screen gives 540px. A zero or negative scale falls back to 155dp.
            params.height = scale > 0 ? (int) (scale * DisplayUtil.getScreenWidth(mContext)) : DisplayUtil.dip2px(mContext, 155f);
            remarkVH.banner.setLayoutParams(params);
            remarkVH.banner.setBannerStyle(1);
            remarkVH.banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // This banner loads with DiskCacheStrategy.NONE, so its images are not written
                    // to Glide's disk cache. The plain banner below caches the source instead.
                    Glide.with(context).load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.default_banner).into(imageView);
                }
            });
            remarkVH.banner.setBannerAnimation(Transformer.Default);
            remarkVH.banner.isAutoPlay(true);
            remarkVH.banner.setDelayTime(8000);
            remarkVH.banner.setIndicatorGravity(7);
            remarkVH.banner.setImages(list);
            remarkVH.banner.start();
            // This listener's position is treated as 1-based, so position - 1 indexes items.
            remarkVH.banner.setOnBannerClickListener(new OnBannerClickListener() {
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
            // Builds the image URLs and a parallel shownItems list. An item's cover photo is used
            // first; otherwise its non-empty logo is used. Items with neither, and null items, are
            // skipped. Example: items [A with cover, B with empty logo, C with logo] give urls [A
            // scaled, C logo]. A click at index 1 then resolves to C, not B.
            final BannerTypeVH bannerTypeVH = (BannerTypeVH) holder;
            final List<String> list = new ArrayList<>();
            MarketModule module = moduleList.get(position);
            final double scale = module.getScale();
            final List<MarketModuleItem> items = module.getList();
            int size = items == null ? 0 : items.size();
            final List<MarketModuleItem> shownItems = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                MarketModuleItem moduleItem = items.get(i);
                if (moduleItem != null) {
                    Photo photo = moduleItem.getCover();
                    String logUrl = moduleItem.getLogoUrl();
                    if (photo != null) {
                        list.add(photo.getScalUrl());
                        shownItems.add(moduleItem);
                    } else {
                        if (!TextUtils.isEmpty(logUrl)) {
                            list.add(logUrl);
                            shownItems.add(moduleItem);
                        }
                    }
                }
            }
            // With no usable image the whole banner is hidden, not left blank.
            if (list.size() > 0) {
                bannerTypeVH.banner.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = bannerTypeVH.banner.getLayoutParams();
                // The banner is only resized when a positive scale is given; otherwise it keeps
                // the size from its layout.
                if (scale > 0) {
                    params.height = (int) (scale * DisplayUtil.getScreenWidth(mContext));
                    params.width = DisplayUtil.getScreenWidth(mContext);
                    bannerTypeVH.banner.setLayoutParams(params);
                }

                bannerTypeVH.banner.setBannerStyle(1);
                bannerTypeVH.banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(context).load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.default_banner).into(imageView);
                    }
                });
                bannerTypeVH.banner.setBannerAnimation(Transformer.Default);
                bannerTypeVH.banner.isAutoPlay(true);
                bannerTypeVH.banner.setDelayTime(8000);
                bannerTypeVH.banner.setIndicatorGravity(7);
                // This listener's index is used directly on shownItems, which stays aligned with
                // list only because both were filled together above.
                bannerTypeVH.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int p) {
                        MobclickAgent.onEvent(mContext, "app_market_banner");
                        String protocol = shownItems.get(p).getProtocol();
                        openActivity(protocol);
                    }
                });
                // Images are set after all configuration, and start() comes last to begin display
                // and autoplay with those settings.
                bannerTypeVH.banner.setImages(list);
                bannerTypeVH.banner.start();
            } else {
                bannerTypeVH.banner.setVisibility(View.GONE);
            }
            Log.v("tag", "banner:" + items);

        } else if (holder instanceof ClassifiedTypeVH) {
            ClassifiedTypeVH classifiedTypeVH = (ClassifiedTypeVH) holder;
            // The menu comes from AppCache, not from the module. A new layout manager and adapter
            // are created on each bind.
            classifiedTypeVH.rvHorizontal.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            List<MenuObject> list = AppCache.getInstance().getMarketMenuList();
            MarketClassifiedModuleAdapter classifiedModuleAdapter = new MarketClassifiedModuleAdapter(mContext, list);
            classifiedTypeVH.rvHorizontal.setAdapter(classifiedModuleAdapter);
            classifiedModuleAdapter.notifyDataSetChanged();

        } else if (holder instanceof ShowTypeVH) {
            final ShowTypeVH showTypeVH = (ShowTypeVH) holder;
            List<MarketModuleItem> items = moduleList.get(position).getList();
            final List<String> list = new ArrayList<>();
            // Replaces the shared gestureDetector field on every bind of a show row. The touch
            // listener below reads the field when it fires, not when it was set.
            gestureDetector = new GestureDetector(mContext, new TapConsumingGestureListener());
            if (items != null && !items.isEmpty()) {
                int realCount = items.size();
                MarketShowModuleAdapter showModuleAdapter = new MarketShowModuleAdapter(mContext, items);
                ViewGroup.LayoutParams params = showTypeVH.viewPager.getLayoutParams();
                // The pager is a square 45% of the screen width. On a 1080px screen that is 486 x
                // 486.
                params.width = (int) (DisplayUtil.getScreenWidth(mContext) * 0.45);
                params.height = params.width;
                showTypeVH.viewPager.setAdapter(showModuleAdapter);
                // Keeps up to three pages on each side alive, so neighbouring pages stay drawn
                // beside the centre one.
                showTypeVH.viewPager.setOffscreenPageLimit(3);
                // Start near the middle so the pager can be scrolled both ways
                int baseIndex = (Integer.MAX_VALUE / 2 / realCount) * realCount;
                // baseIndex is a multiple of realCount. With 4 items, 2147483647 / 2 = 1073741823,
                // divided by 4 is 268435455, times 4 is 1073741820, so the index modulo the count
                // is 0.
                showTypeVH.viewPager.setCurrentItem(baseIndex);
                showTypeVH.viewPager.setPageTransformer(false, new ZoomOutPageTransformer());
            }
            // Touches on the surrounding layout go to the detector first. Taps and double taps it
            // reports as handled stop there; every other event goes to the pager, so swipes
            // outside the pager's bounds still scroll it.
            showTypeVH.rlCyclic.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return gestureDetector.onTouchEvent(event) ? true : showTypeVH.viewPager.dispatchTouchEvent(event);
                }
            });
        } else if (holder instanceof OtherTypeVHTriple) {
            OtherTypeVHTriple otherTypeVHTriple = (OtherTypeVHTriple) holder;
            // The first tile is 55% of the screen width and the other two are 45%, each with a 4:3
            // height. On 1080px that is 594 x 445 and 486 x 364 after integer division.
            ViewGroup.LayoutParams paramsOne = otherTypeVHTriple.iv1.getLayoutParams();
            paramsOne.width = (int) (DisplayUtil.getScreenWidth(mContext) * 0.55);
            paramsOne.height = paramsOne.width * 3 / 4;
            otherTypeVHTriple.iv1.setLayoutParams(paramsOne);
            ViewGroup.LayoutParams paramsTwo = otherTypeVHTriple.iv2.getLayoutParams();
            paramsTwo.width = (int) (DisplayUtil.getScreenWidth(mContext) * 0.45);
            paramsTwo.height = paramsTwo.width * 3 / 4;
            otherTypeVHTriple.iv2.setLayoutParams(paramsTwo);
            ViewGroup.LayoutParams paramsThree = otherTypeVHTriple.iv3.getLayoutParams();
            paramsThree.width = (int) (DisplayUtil.getScreenWidth(mContext) * 0.45);
            paramsThree.height = paramsThree.width * 3 / 4;
            otherTypeVHTriple.iv3.setLayoutParams(paramsThree);
            final List<MarketModuleItem> items = moduleList.get(position).getList();
            // Clearing first means a recycled holder never keeps an earlier image or click target
            // when this module has fewer or blank entries.
            clearTile(otherTypeVHTriple.iv1);
            clearTile(otherTypeVHTriple.iv2);
            clearTile(otherTypeVHTriple.iv3);
            // Fewer than 3 items leaves all three tiles cleared. Each tile loads and becomes
            // clickable only when its logo URL is non-empty.
            if (items != null && items.size() >= 3) {
                if (!TextUtils.isEmpty(items.get(0).getLogoUrl())) {
                    glideManager.load(items.get(0).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(otherTypeVHTriple.iv1);
                    otherTypeVHTriple.iv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(items.get(0).getProtocol());
                        }
                    });
                    // The analytics event is sent when the tile is bound, not when it is tapped.
                    MobclickAgent.onEvent(mContext, "app_market_fourth one");
                }
                if (!TextUtils.isEmpty(items.get(1).getLogoUrl())) {
                    glideManager.load(items.get(1).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(otherTypeVHTriple.iv2);
                    otherTypeVHTriple.iv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(items.get(1).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth two");
                }

                if (!TextUtils.isEmpty(items.get(2).getLogoUrl())) {
                    glideManager.load(items.get(2).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(otherTypeVHTriple.iv3);
                    otherTypeVHTriple.iv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(items.get(2).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth three");
                }
            }
        } else if (holder instanceof OtherTypeVHDouble) {
            OtherTypeVHDouble otvhd = (OtherTypeVHDouble) holder;
            // Any type-4 list that is not exactly 3 or 5 items is laid out as a two-column grid by
            // MarketOtherAdapter.
            GridLayoutManager mgr = new GridLayoutManager(mContext, 2);
            otvhd.recyclerView.setLayoutManager(mgr);
            MarketOtherAdapter marketOtherAdapter = new MarketOtherAdapter(mContext);
            marketOtherAdapter.setList(moduleList.get(position).getList());
            otvhd.recyclerView.setAdapter(marketOtherAdapter);

        } else if (holder instanceof OtherTypeVHPenta) {
            OtherTypeVHPenta typeVHPenta = (OtherTypeVHPenta) holder;
            // The top two tiles take half the screen width each, and the bottom three a third
            // each, all 4:3. On 1080px that is 540 x 405 and 360 x 270.
            ViewGroup.LayoutParams paramsOne = typeVHPenta.iv1.getLayoutParams();
            paramsOne.width = DisplayUtil.getScreenWidth(mContext) / 2;
            paramsOne.height = paramsOne.width * 3 / 4;
            typeVHPenta.iv1.setLayoutParams(paramsOne);
            ViewGroup.LayoutParams paramsTwo = typeVHPenta.iv2.getLayoutParams();
            paramsTwo.width = DisplayUtil.getScreenWidth(mContext) / 2;
            paramsTwo.height = paramsTwo.width * 3 / 4;
            typeVHPenta.iv2.setLayoutParams(paramsTwo);
            ViewGroup.LayoutParams paramsThree = typeVHPenta.iv3.getLayoutParams();
            paramsThree.width = DisplayUtil.getScreenWidth(mContext) / 3;
            paramsThree.height = paramsThree.width * 3 / 4;
            typeVHPenta.iv3.setLayoutParams(paramsThree);
            ViewGroup.LayoutParams paramsFour = typeVHPenta.iv4.getLayoutParams();
            paramsFour.width = DisplayUtil.getScreenWidth(mContext) / 3;
            paramsFour.height = paramsFour.width * 3 / 4;
            typeVHPenta.iv4.setLayoutParams(paramsFour);
            ViewGroup.LayoutParams paramsFive = typeVHPenta.iv5.getLayoutParams();
            paramsFive.width = DisplayUtil.getScreenWidth(mContext) / 3;
            paramsFive.height = paramsFive.width * 3 / 4;
            typeVHPenta.iv5.setLayoutParams(paramsFive);

            final List<MarketModuleItem> items = moduleList.get(position).getList();
            clearTile(typeVHPenta.iv1);
            clearTile(typeVHPenta.iv2);
            clearTile(typeVHPenta.iv3);
            clearTile(typeVHPenta.iv4);
            clearTile(typeVHPenta.iv5);
            // The five tiles only load when at least 5 items exist; otherwise they stay cleared.
            // These tiles send the same event names as the triple layout, with four and five
            // added.
            if (items != null && items.size() >= 5) {
                if (!TextUtils.isEmpty(items.get(0).getLogoUrl())) {
                    glideManager.load(items.get(0).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(typeVHPenta.iv1);
                    typeVHPenta.iv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(items.get(0).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth one");
                }
                if (!TextUtils.isEmpty(items.get(1).getLogoUrl())) {
                    glideManager.load(items.get(1).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(typeVHPenta.iv2);
                    typeVHPenta.iv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(items.get(1).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth two");
                }

                if (!TextUtils.isEmpty(items.get(2).getLogoUrl())) {
                    glideManager.load(items.get(2).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(typeVHPenta.iv3);
                    typeVHPenta.iv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(items.get(2).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth three");
                }

                if (!TextUtils.isEmpty(items.get(3).getLogoUrl())) {
                    glideManager.load(items.get(3).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(typeVHPenta.iv4);
                    typeVHPenta.iv4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(items.get(3).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth four");
                }

                if (!TextUtils.isEmpty(items.get(4).getLogoUrl())) {
                    glideManager.load(items.get(4).getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(typeVHPenta.iv5);
                    typeVHPenta.iv5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openActivity(items.get(4).getProtocol());
                        }
                    });
                    MobclickAgent.onEvent(mContext, "app_market_fourth five");
                }
            }
        } else if (holder instanceof SectionViewHolder) {
            SectionViewHolder viewHolder = (SectionViewHolder) holder;
            // The title is a fixed string resource and the divider line is hidden. The module at
            // this position is not read.
            viewHolder.tvEvaTitle.setText(mContext.getString(R.string.new_on_sale));
            viewHolder.line.setVisibility(View.GONE);

        } else if (holder instanceof MarqueeTypeVH) {

            final MarqueeTypeVH marqueeTypeVH = (MarqueeTypeVH) holder;
            MarketModule module = moduleList.get(position);
            // Row height is screen width times scale when scale is positive, else 70.5dp. For
            // example, scale 0.1 on 1080px gives 108px.
            ViewGroup.LayoutParams layoutParams = marqueeTypeVH.itemView.getLayoutParams();
            int deviceWidth = DisplayUtil.getScreenWidth(mContext);
            if (module.getScale() > 0) {
                layoutParams.height = (int) (deviceWidth * module.getScale());
            } else {
                layoutParams.height = DisplayUtil.dip2px(mContext, 70.5f);
            }
            marqueeTypeVH.itemView.setLayoutParams(layoutParams);
            // Title, divider, click handler and marquee factory are only set when the module has a
            // name. A recycled holder otherwise keeps whatever those views last had.
            if (!TextUtils.isEmpty(module.getName())) {
                marqueeTypeVH.tvType.setText(module.getName());
                marqueeTypeVH.vLine.setVisibility(View.VISIBLE);
                final List<MarketModuleItem> items = module.getList();
                marqueeTypeVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the first item's protocol, and only when the list has an item
                        // whose protocol is non-empty.
                        if (items != null && !items.isEmpty() &&
                                !TextUtils.isEmpty(items.get(0).getProtocol())) {
                            openActivity(items.get(0).getProtocol());
                        }
                    }
                });
                if (items != null) {
                    // The module's items are handed to a new MarketMF, which becomes the marquee's
                    // factory for this bind.
                    MarketMF mf = new MarketMF(mContext);
                    mf.setData(items);
                    marqueeTypeVH.mvCustom.setMarqueeFactory(mf);
                }
            }
            // Flipping is started on every bind, including binds that set no new factory.
            marqueeTypeVH.mvCustom.startFlipping();
            marqueeTypeVH.mvCustom.setAutoStart(true);
        }
    }

    /**
     * Every click path in this adapter ends here. AndroidUtils turns the protocol string into a
     * screen to open.
     */
    private void openActivity(String protocol) {
        AndroidUtils.openActivity(mContext, protocol);
    }

    /**
     * Resets a tile in three steps. Glide.clear cancels any pending load into the view, so a slow
     * image from an earlier bind cannot land later. The drawable is dropped, and the old click
     * target is removed.
     */
    static void clearTile(ImageView iv) {
        Glide.clear(iv);
        iv.setImageDrawable(null);
        iv.setOnClickListener(null);
    }


    /**
     * Each holder binds its views from the inflated item view with ButterKnife in its constructor.
     * onBindViewHolder reads them by field.
     */
    public class BannerTypeVH extends RecyclerView.ViewHolder {
        @Bind(R.id.banner)
        Banner banner;

        public BannerTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public class ClassifiedTypeVH extends RecyclerView.ViewHolder {
        @Bind(R.id.rvHorizontal)
        RecyclerView rvHorizontal;

        public ClassifiedTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * viewPager shows the items, and rlCyclic is the larger area whose touches are forwarded to
     * it.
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

    public class OtherTypeVHDouble extends RecyclerView.ViewHolder {
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        public OtherTypeVHDouble(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the five tiles of the penta layout: two half-width on top, three third-width below.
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
     * Shared by all show rows and overwritten on each of their binds.
     */
    private GestureDetector gestureDetector;// 处理触摸事件

    /**
     * Reports single taps and double taps as consumed, so the show row's touch listener swallows
     * them. Other gestures keep SimpleOnGestureListener's defaults and are passed on to the pager.
     */
    class TapConsumingGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return true;
        }
    }

    /**
     * Holder for the section title row. Only tvEvaTitle and line are changed in bind.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tvEvaTitle)
        TextView tvEvaTitle;
        @Bind(R.id.view)
        View view;
        @Bind(R.id.line)
        View line;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Holder for the banner row that also shows the module's name and remark above the images.
     */
    static class ViewHolderBannerAndRemark extends RecyclerView.ViewHolder {
        @Bind(R.id.banner)
        Banner banner;
        @Bind(R.id.centerView)
        View centerView;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvRemark)
        TextView tvRemark;

        ViewHolderBannerAndRemark(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for TYPE_MARQUEE and also for any view type onCreateViewHolder does not recognise.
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

}
