/*
 * Shows a user's collection of items as a tab. It chooses its header, buttons and title by mode
 * from the fragment arguments, and chooses one of two list adapters by category id. onCreateView
 * binds the views and registers with EventBus. onActivityCreated reads the arguments, configures
 * the views, creates exactly one adapter and calls onRefresh. getData picks the request from
 * whichever adapter exists and passes the response to that adapter, to the user info row and to
 * the cached price statistics. Swipe refresh, the grouping switch and EventBus events all reload
 * through getData. The overflow menu and the calculator popup read state left by the last
 * response, and onDestroyView dismisses both windows and unregisters from EventBus.
 */
package cn.britenor.android.jyq.businessModel.baby.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyListActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.MyCollectionActivityNew;
import cn.britenor.android.jyq.businessModel.baby.activity.MyFavActivityNew;
import cn.britenor.android.jyq.businessModel.baby.activity.RecentBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.RecycledBabyActivity;
import cn.britenor.android.jyq.businessModel.baby.adapter.BabyAdapter;
import cn.britenor.android.jyq.businessModel.baby.adapter.BabyPriceCalculatorAdapter;
import cn.britenor.android.jyq.businessModel.baby.adapter.MyBabyListAdapter;
import cn.britenor.android.jyq.businessModel.baby.event.BabyStateHolder;
import cn.britenor.android.jyq.businessModel.baby.object.BabyFolder;
import cn.britenor.android.jyq.businessModel.baby.object.CommPriceItemList;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyContinent;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyMain;
import cn.britenor.android.jyq.businessModel.baby.object.MyBabyNewList;
import cn.britenor.android.jyq.businessModel.baby.object.PriceStatistics;
import cn.britenor.android.jyq.businessModel.baby.request.BabyMainRequest;
import cn.britenor.android.jyq.businessModel.market.activity.FilterPageActivity;
import cn.britenor.android.jyq.businessModel.market.object.UserInfoSimple;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.base.BaseFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DateUtil;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.PlaneLevelUtil;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.widget.HorizontalProgressBar;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝贝-TAB
 */
public class BabyFragment extends BaseFragment implements BabyAdapter.OnFoldBtnClickListener, BabyAdapter.OnItemClickListener, MyBabyListAdapter.RVClickListener, XRecyclerView.LoadingListener {
  /**
   * Argument keys read in onActivityCreated. Two further keys, "sellType" and "category_id", are
   * read there as plain string literals.
   */
  public static final String USERID = "user_id";
  public static final String KET_FROM_TYPE = "from_type";
  public static final String IS_FROM_MARKET = "isFromMarket";
  public static final String IS_SHOW_USER_BABY = "showUserMarket";
  public static final String KEY_SHOW_TITLE = "show_title";

  /**
   * Captured once in onCreate and used for every later inflate, string lookup, adapter and
   * activity launch.
   */
  private Context mContext;
  private BabyAdapter babyAdapter;
  /**
   * Only one of babyAdapter and circleBabyAdapter is created, and getData tests circleBabyAdapter
   * first. Code that calls babyAdapter directly, such as onSwtichClick or the tvRight1 listener,
   * assumes the BabyAdapter mode.
   */
  private MyBabyListAdapter circleBabyAdapter;
  private MyBabyNewList newBaby;
  /**
   * Replaced by every successful response, even with null, and read by showPopupWindow.
   */
  private PriceStatistics priceStatistics;
  /**
   * bindHeaderView does nothing while this is null, and its close listener sets it back to null.
   */
  private View headerView;
  private PopupWindow popupWindow;
  private RequestManager glideManager;
  /**
   * Kept so onDestroyView can dismiss a menu that is still open.
   */
  private AlertView dialog;
  private MenuObject menuObject;

  /**
   * These fields are filled by the view binder during onCreateView. They must not be read before
   * that call, or after the binder's unbind clears them.
   */
  @Bind(R.id.tvTitle)
  TextView tvTitle;
  @Bind(R.id.ivMore)
  ImageView ivMore;
  @Bind(R.id.recyclerView)
  XRecyclerView recyclerView;
  @Bind(R.id.fabAdd)
  FloatingActionButton fabAdd;
  @Bind(R.id.ivAvatar)
  RoundedImageView ivAvatar;
  @Bind(R.id.tvName)
  TextView tvName;
  @Bind(R.id.ivLevel)
  ImageView ivLevel;
  @Bind(R.id.pbRank)
  HorizontalProgressBar pbRank;
  @Bind(R.id.tvRank)
  TextView tvRank;
  @Bind(R.id.ibSwitch)
  ImageView ibSwitch;
  @Bind(R.id.tvAddAndSell)
  TextView tvAddAndSell;
  @Bind(R.id.ivCalculate)
  ImageView ivCalculate;
  @Bind(R.id.ivBack)
  ImageView ivBack;
  @Bind(R.id.rlInfo)
  RelativeLayout rlInfo;
  @Bind(R.id.ivNoBaby)
  ImageView ivNoBaby;
  @Bind(R.id.swipeLayout)
  SwipeRefreshLayout swipeLayout;
  @Bind(R.id.layout_header)
  RelativeLayout layoutHeader;

  /**
   * The value 1002 selects the sell title in market mode. The value is also handed to both
   * adapters and to the activities opened from list clicks.
   */
  private int fromType;
  private int sellType;
  private int userId;//主人id
  /**
   * Is 1 while isSortByContinent is true and 2 otherwise; onSwtichClick flips the two together. It
   * is passed to BabyAdapter and to requestMainByUser.
   */
  private int categoryType = 1;
  /**
   * Equal to MyBabyFragment.MODEL_PLANE_CATEGORY_ID selects BabyAdapter and the per-user request.
   * Any other value, including the default 0, selects MyBabyListAdapter and the per-category
   * request.
   */
  private int categoryId;
  /**
   * Controls the recent-item row. Menu item 0, the fold button and the BabyMeta event change it.
   * Response handlers only install a new recent item while it is true.
   */
  private boolean showHeader = true;
  private boolean isSortByContinent = true;
  private boolean isFromMarket = false;
  private boolean showUserBaby = false;
  private boolean showTitle = true;
  /**
   * Replaced wholesale by each BabyAdapter response and may become null.
   */
  private List<MyBabyContinent> continentList = new ArrayList<>();
  private List<MyBabyNewList> newList = new ArrayList<>();
  private ArrayList<MenuObject> menuList = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = getContext();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated with attachToRoot false because the fragment manager attaches the returned view.
    View view = inflater.inflate(R.layout.fragment_baby, container, false);
    ButterKnife.bind(this, view);
    // Registration here pairs with the unregister in onDestroyView, so each created view registers
    // exactly once.
    EventBus.getDefault().register(this);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Ties image loads to this fragment's lifecycle; setUserData uses it for the avatar.
    glideManager = Glide.with(this);
    Bundle bundle = getArguments();
    if (bundle != null) {
      fromType = bundle.getInt(KET_FROM_TYPE);
      sellType = bundle.getInt("sellType");
      isFromMarket = bundle.getBoolean(IS_FROM_MARKET, false);
      showUserBaby = bundle.getBoolean(IS_SHOW_USER_BABY, false);
      // Defaults to 0 when absent, which then goes into every request and the owner check below.
      userId = bundle.getInt(USERID, 0);
      categoryId = bundle.getInt("category_id", 0);
      showTitle = bundle.getBoolean(KEY_SHOW_TITLE, true);
    }

    // The list's own pull-to-refresh and load-more are switched off, so refreshing comes only from
    // swipeLayout and the calls in this class.
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setPullRefreshEnabled(false);
    recyclerView.setLoadingMoreEnabled(false);
    recyclerView.setLoadingListener(this);
    // Shows the spinner before the first load that onRefresh starts at the end of this method.
    swipeLayout.setRefreshing(true);
    swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getData(true, false);
      }
    });
    // Three modes: picking an item from the market, viewing another user's list, or the user's own
    // tab.
    if (isFromMarket) {
      fabAdd.setVisibility(View.GONE);
      rlInfo.setVisibility(View.GONE);
      ivMore.setVisibility(View.INVISIBLE);
      ivCalculate.setVisibility(View.GONE);
      ivBack.setVisibility(View.VISIBLE);
      // fromType 1002 shows the sell title; any other fromType in market mode shows the show-off
      // title.
      if (fromType == 1002) {
        tvTitle.setText(R.string.choose_baby_to_sell);
      } else {
        tvTitle.setText(R.string.choose_baby_to_babyshow);
      }
    } else if (!isFromMarket && showUserBaby) {
      fabAdd.setVisibility(View.GONE);
      rlInfo.setVisibility(View.GONE);
      ivMore.setVisibility(View.INVISIBLE);
      ivCalculate.setVisibility(View.GONE);
      tvAddAndSell.setVisibility(View.GONE);
      ivBack.setVisibility(View.VISIBLE);
      tvTitle.setText(R.string.baby);
    } else {
      fabAdd.setVisibility(View.VISIBLE);
      ivMore.setVisibility(View.VISIBLE);
      rlInfo.setVisibility(View.GONE);
      ivCalculate.setVisibility(View.GONE);
      // The calculator button and info row appear only for the owner. For example, a cached user
      // with id 42 and userId 42 shows them. With the default userId 0 they stay hidden unless the
      // cached id is also 0.
      User user = UserPreference.getCachedUser();
      if (user != null && user.getId() == userId) {
        ivCalculate.setVisibility(View.VISIBLE);
        rlInfo.setVisibility(View.VISIBLE);
      }
      tvAddAndSell.setVisibility(View.GONE);
      ivBack.setVisibility(View.GONE);
    }
    layoutHeader.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    //控制最近添加和收集夹的添加按钮是否可以显示
    fabAdd.setVisibility(menuObject == null ? View.GONE : View.VISIBLE);
    if (categoryId == MyBabyFragment.MODEL_PLANE_CATEGORY_ID) {
      if (!isFromMarket && !showUserBaby) {
        // The fourth constructor argument is true only in own-tab mode; market and other-user
        // modes pass false.
        babyAdapter = new BabyAdapter(mContext, userId, categoryType, true, isFromMarket);
      } else {
        babyAdapter = new BabyAdapter(mContext, userId, categoryType, false, isFromMarket);
      }
      if (showUserBaby) {
        babyAdapter.setShowNewBaby(false);
      }
      babyAdapter.setFromType(fromType);
      babyAdapter.setSellType(sellType);
      babyAdapter.setOnItemClickListener(this);
      babyAdapter.setOnFoldBtnClickListener(this);
      recyclerView.setAdapter(babyAdapter);
    } else {
      circleBabyAdapter = new MyBabyListAdapter(mContext, userId);
      circleBabyAdapter.setFromType(fromType);
      recyclerView.setAdapter(circleBabyAdapter);
      circleBabyAdapter.setRvClickListener(this);
      // The grouping switch only drives BabyAdapter, so it is hidden in this mode.
      circleBabyAdapter.setShowNewBaby(true);
      ibSwitch.setVisibility(View.GONE);
    }
    // Starts the first load with isFirst true and no blocking dialog.
    onRefresh();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Both windows belong to the activity window, so they are closed here once the view is gone.
    if (dialog != null) {
      dialog.dismiss();
    }
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
    EventBus.getDefault().unregister(this);
  }

  @OnClick(R.id.ivAvatar)
  public void onAvatarClick() {
  }

  @OnClick(R.id.ivMore)
  public void onMoreClick() {
    showMenu();
  }

  @OnClick(R.id.fabAdd)
  public void onAddClick() {
    // Opens the filter page with the code 1002 and the current menuObject.
    FilterPageActivity.openActivity(mContext, 1002, menuObject);
  }

  @OnClick(R.id.tvAddAndSell)
  public void onAddBabyClick() {
  }

  @OnClick(R.id.ivCalculate)
  public void onCalculateClick() {
    // Records an analytics event before the price popup opens.
    MobclickAgent.onEvent(mContext, "baby_account_book");
    showPopupWindow();
  }

  @OnClick(R.id.ibSwitch)
  public void onSwtichClick() {
    MobclickAgent.onEvent(mContext, "baby_list_order");
    // Flips the grouping. Starting from continent order (type 1, true), one click gives type 2 and
    // false, and a second click restores type 1. The reload then runs with a dialog.
    if (!isSortByContinent) {
      categoryType = 1;
      isSortByContinent = true;
      babyAdapter.setCategoryType(categoryType);
    } else {
      categoryType = 2;
      isSortByContinent = false;
      babyAdapter.setCategoryType(categoryType);
    }
    getData(true, true);
  }

  @OnClick(R.id.ivBack)
  public void onBackClick() {
    if (isFromMarket && !getActivity().isFinishing()) {
      getActivity().finish();
    }
    getActivity().finish();
  }

  /**
   * This is the single reload entry, used by the initial load and every EventBus handler.
   */
  @Override
  public void onRefresh() {
    getData(true, false);
  }

  /**
   * Left empty; load-more was disabled in onActivityCreated.
   */
  @Override
  public void onLoadMore() {

  }

  /**
   * isFirst is forwarded to the request and isDialog to the response listener. The endpoint
   * follows whichever adapter exists. If neither exists, nothing is sent.
   */
  private void getData(boolean isFirst, boolean isDialog) {
    if (circleBabyAdapter != null) {
      BabyMainRequest.requestMainByCategory(isFirst, userId, "2.0", categoryId, new UiResponseListener(getActivity(), recyclerView, swipeLayout, isDialog) {
        @Override
        public void onResponseSuccess(Object response, String message, Object extra, boolean isCache) {
          handleMainResponse((MyBabyMain) response, message, extra, isCache);
        }

        // Calls the base onResponseSuccess first so its shared handling runs, then ends the list's
        // refresh state before touching the adapter.
        public void handleMainResponse(MyBabyMain response, String message, Object extra, boolean isCache) {
          super.onResponseSuccess(response, message, extra, isCache);
          recyclerView.refreshComplete();
          if (response != null) {
            setUserData(response);
            // The first recent item is shown only while showHeader is true and the list is
            // non-empty. Null data hides the row. An empty, non-null list matches neither branch
            // and leaves the row as it was.
            if (showHeader && response.getNewList() != null && response.getNewList().getData() != null && !response.getNewList().getData().isEmpty()) {
              circleBabyAdapter.setShowNewBaby(true);
              newBaby = response.getNewList().getData().get(0);
              circleBabyAdapter.setNewData(newBaby);
              circleBabyAdapter.notifyDataSetChanged();
            } else if (response.getNewList() != null && response.getNewList().getData() == null) {
              circleBabyAdapter.setShowNewBaby(false);
              circleBabyAdapter.notifyDataSetChanged();
            }
            // An empty or null folder list swaps the list for the empty-state image; otherwise the
            // adapter gets the folders together with the current fromType and sellType.
            if (response.getFolderList() != null && !response.getFolderList().isEmpty()) {
              circleBabyAdapter.setData(response.getFolderList());
              circleBabyAdapter.setFromType(fromType);
              circleBabyAdapter.setSellType(sellType);
              ivNoBaby.setVisibility(View.GONE);
              recyclerView.setVisibility(View.VISIBLE);
            } else {
              ivNoBaby.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.GONE);
            }

            circleBabyAdapter.notifyDataSetChanged();
            // Cached for the calculator popup; a response without statistics clears it to null.
            priceStatistics = response.getPriceStatistics();
          }
        }
      }).sendRequest();
    } else if (babyAdapter != null) {
      BabyMainRequest.requestMainByUser(isFirst, "1.0", userId, categoryType, new UiResponseListener(getActivity(), recyclerView, swipeLayout, isDialog) {
        @Override
        public void onResponseSuccess(Object response, String message, Object extra, boolean isCache) {
          handleMainResponse((MyBabyMain) response, message, extra, isCache);
        }

        public void handleMainResponse(MyBabyMain response, String message, Object extra, boolean isCache) {
          super.onResponseSuccess(response, message, extra, isCache);
          recyclerView.refreshComplete();
          if (response != null) {
            setUserData(response);
            if (showHeader && response.getNewList() != null && response.getNewList().getData() != null && !response.getNewList().getData().isEmpty()) {
              babyAdapter.setShowNewBaby(true);
              newBaby = response.getNewList().getData().get(0);
              babyAdapter.setNewData(newBaby);
              babyAdapter.notifyDataSetChanged();
            } else if (response.getNewList() != null && response.getNewList().getData() == null) {
              babyAdapter.setShowNewBaby(false);
              babyAdapter.notifyDataSetChanged();
            }
            // Same flow as the folder case, but the content is the grouped data from getCommDatas.
            continentList = response.getCommDatas();
            if (continentList != null && !continentList.isEmpty()) {
              babyAdapter.setData(continentList);
              ivNoBaby.setVisibility(View.GONE);
              recyclerView.setVisibility(View.VISIBLE);
            } else {
              ivNoBaby.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.GONE);
            }

            babyAdapter.notifyDataSetChanged();
            priceStatistics = response.getPriceStatistics();
            // Sets the switch icon for the grouping that was just loaded.
            if (isSortByContinent) {
              ibSwitch.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_baby_district));
            } else {
              ibSwitch.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_baby_model));
            }
          }
        }
      }).sendRequest();
    }
  }

  /**
   * Fills the owner row: avatar, nickname, rank text, progress and level icon. Each part is
   * skipped when its source value is missing, leaving earlier content in place.
   */
  private void setUserData(MyBabyMain response) {
    UserInfoSimple userData = response.getUserInfo();
    if (userData != null) {
      if (!TextUtils.isEmpty(userData.getHead())) {
        // Builds the load URL from the head path with percentage 50 through ImageOssPathUtil.
        final String picUrl = new ImageOssPathUtil(userData.getHead())
                .start()
                .percentage(50)
                .end();
        glideManager
                .load(picUrl)
                .asBitmap()
                .placeholder(userData.getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(ivAvatar);
      } else {
        ivAvatar.setImageResource(userData.getSex() == 0 ? R.mipmap.head_femal : R.mipmap.head_man);
      }

      if (!TextUtils.isEmpty(userData.getNickname())) {
        tvName.setText(userData.getNickname());
      }

      if (userData.getTreasureInfo() != null) {
        if (!TextUtils.isEmpty(userData.getTreasureInfo().getPercentage())) {
          tvRank.setText(userData.getTreasureInfo().getPercentage());
          try {
            String levelStr = userData.getTreasureInfo().getPercentage();
            // Takes the number before '%'. For example, "35%" gives substring(0, 2) = "35", so
            // progress is 35. Text without '%' makes indexOf return -1 and substring throw;
            // "12.5%" fails integer parsing. Both failures are caught and logged, and the progress
            // bar keeps its previous state while tvRank still shows the text.
            int level = Integer.valueOf(levelStr.substring(0, levelStr.indexOf("%")));
            pbRank.setProgress(level);
            pbRank.setVisibility(View.VISIBLE);
          } catch (Exception e) {
            com.apkfuns.logutils.LogUtils.e(e);
          }
          // The level icon is updated only when the percentage text is non-empty.
          PlaneLevelUtil.setImageViewPlaneLevel(ivLevel, userData.getTreasureInfo().getLevel());
        }
      }
    }

  }

  /**
   * Fills the optional header row from the first element of the list; an empty list makes get(0)
   * throw.
   */
  private void bindHeaderView(List<MyBabyNewList> response) {
    if (headerView != null) {
      ImageView ivPic = (ImageView) headerView.findViewById(R.id.ivPic);
      TextView tvTitle = (TextView) headerView.findViewById(R.id.tvTitle);
      TextView tvBrand = (TextView) headerView.findViewById(R.id.tvBrand);
      TextView tvType = (TextView) headerView.findViewById(R.id.tvType);
      TextView tvPrice = (TextView) headerView.findViewById(R.id.tvPrice);
      TextView tvLeft = (TextView) headerView.findViewById(R.id.tvLeft);
      TextView tvRight1 = (TextView) headerView.findViewById(R.id.tvRight1);
      MyBabyNewList bean = response.get(0);

      if (bean != null) {
        // Builds the image URL with percentage 20 and shows a square placeholder while loading.
        final String picUrl = new ImageOssPathUtil(bean.getPicUrl())
                .start()
                .percentage(20)
                .end();
        Glide.with(this)
                .load(picUrl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.icon_placeholder_square)
                .into(ivPic);

        if (!TextUtils.isEmpty(bean.getModelName())) {
          tvTitle.setText(bean.getModelName());
        } else {
          tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(bean.getBrandName())) {
          tvBrand.setText(bean.getBrandName());
        } else {
          tvBrand.setText("");
        }

        if (!TextUtils.isEmpty(bean.getRegisterNumber())) {
          tvType.setText(bean.getRegisterNumber());
        } else {
          tvType.setText("");
        }

        // Shows the currency and the price joined by a single space; an empty price clears the
        // text instead.
        if (!TextUtils.isEmpty(bean.getGainPrice())) {
          StringBuilder builder = new StringBuilder();
          builder.append(bean.getCurrency()).append(" ").append(bean.getGainPrice());
          tvPrice.setText(builder);
        } else {
          tvPrice.setText("");
        }

        tvLeft.setText(DateUtil.getTimeDetail(bean.getCreateTime()));

        // Closing removes the header from the list, turns showHeader off and drops the reference
        // so bindHeaderView stops updating it.
        tvRight1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            recyclerView.removeHeaderView(headerView);
            showHeader = false;
            headerView = null;
            babyAdapter.notifyDataSetChanged();
          }
        });

      }
    }
  }

  /**
   * Builds the popup from the cached priceStatistics. When nothing is cached, it starts a reload
   * and still opens the popup, with an empty list and the layout's default texts.
   */
  private void showPopupWindow() {
    View view = LayoutInflater.from(mContext).inflate(R.layout.baby_calculator_window, null);
    TextView tvEmptyPrice = (TextView) view.findViewById(R.id.tvEmptyPrice);
    TextView tvZeroPrice = (TextView) view.findViewById(R.id.tvZeroPrice);
    ListView lvPriceCal = (ListView) view.findViewById(R.id.lvPriceCal);
    List<CommPriceItemList> priceList = new ArrayList<>();
    if (priceStatistics != null) {
      priceList = priceStatistics.getCommPriceItemList();
      int emptyCount = priceStatistics.getEmptyPriceCount();
      com.apkfuns.logutils.LogUtils.i(priceStatistics.getEmptyPriceCount());
      int zeroCount = priceStatistics.getZeroPriceCount();
      // A count above zero is shown as the number followed by the text; for example, 3 produces
      // "3" plus the string resource. Zero or less hides the line.
      if (emptyCount > 0) {
        ViewUtils.setText(tvEmptyPrice, emptyCount + mContext.getString(R.string.baby_calculator_empty_text));
      } else {
        tvEmptyPrice.setVisibility(View.GONE);
      }
      if (zeroCount > 0) {
        ViewUtils.setText(tvZeroPrice, zeroCount + mContext.getString(R.string.baby_calculator_zero_text));
      } else {
        tvZeroPrice.setVisibility(View.GONE);
      }
      lvPriceCal.setAdapter(new BabyPriceCalculatorAdapter(mContext, priceList));

    } else {
      onRefresh();
    }

    // 280dp is converted to pixels for the current screen density; the height wraps the content.
    int width = DensityUtil.dp2px(mContext, 280f);
    popupWindow = new PopupWindow(view, width, WindowManager.LayoutParams.WRAP_CONTENT);
    // Focus, outside touch and a background drawable together let a touch outside the popup, or
    // back, dismiss it.
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    // Dims the activity window to 0.7 while the popup is open; the dismiss listener restores full
    // opacity.
    DisplayUtil.backgroundAlpha(0.7f, getActivity());
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        DisplayUtil.backgroundAlpha(1f, getActivity());
      }
    });
    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
  }

  private void showMenu() {
    // Builds four fixed entries; only the first entry's text depends on showHeader, so it reads
    // hide or show.
    String[] menus = new String[4];
    if (showHeader) {
      menus[0] = mContext.getString(R.string.hide_recent_add);
    } else {
      menus[0] = mContext.getString(R.string.show_recent_add);
    }
    menus[1] = mContext.getString(R.string.baby_recycle_bin);
    menus[2] = mContext.getString(R.string.baby_my_collection);
    menus[3] = mContext.getString(R.string.baby_my_fav);
    dialog = DialogUtil.showSingleChoiceDialog(getActivity(), null, menus, new DialogUtil.OnItemListener() {
      @Override
      public void onItemClick(int pos) {
        switch (pos) {
          case 0:
            //隐藏/显示 最近添加
            if (showHeader) {
              hideNewBaby();
            } else {
              showNewBaby();
            }
            MobclickAgent.onEvent(mContext, "app_items_hidden");
            break;
          case 1:
            //回收站
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                Intent intent = new Intent(mContext, RecycledBabyActivity.class);
                startActivity(intent);
              }
            }, DialogUtil.NEXT_DILOG_TIME);
            MobclickAgent.onEvent(mContext, "app_other_recycle");
            break;
          case 2:
            //收藏夹
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                // Opens the collection screen scoped to the current categoryId.
                MyCollectionActivityNew.openActivity(mContext, categoryId);
              }
            }, DialogUtil.NEXT_DILOG_TIME);

            MobclickAgent.onEvent(mContext, "app_other_collect");
            break;
          case 3:
            //我收藏的宝贝
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                Intent intent = new Intent(mContext, MyFavActivityNew.class);
                startActivity(intent);
              }
            }, DialogUtil.NEXT_DILOG_TIME);

            MobclickAgent.onEvent(mContext, "app_other_favorite");
            break;
        }
      }
    });
  }

  /**
   * EventBus calls these handlers on the main thread; each one reloads the whole list.
   */
  public void onEventMainThread(BabyStateHolder.BabyFollow babyFollow) {
    onRefresh();
  }

  /**
   * Turns the recent row back on before reloading, so the new response can install it.
   */
  public void onEventMainThread(BabyStateHolder.BabyMeta babyMeta) {
    showHeader = true;
    onRefresh();
  }

  public void onEventMainThread(BabyStateHolder.BabyShare babyShare) {
    onRefresh();
  }

  public void onEventMainThread(BabyStateHolder.BabyCollect babyCollect) {
    onRefresh();
  }

  /**
   * Updates whichever adapter exists. Only one is ever created, so the else branch covers the
   * other mode.
   */
  private void showNewBaby() {
    showHeader = true;
    if (babyAdapter != null) {
      babyAdapter.setShowNewBaby(true);
      babyAdapter.notifyDataSetChanged();
    } else if (circleBabyAdapter != null) {
      circleBabyAdapter.setShowNewBaby(true);
      circleBabyAdapter.notifyDataSetChanged();
    }
  }

  private void hideNewBaby() {
    showHeader = false;
    if (babyAdapter != null) {
      babyAdapter.setShowNewBaby(false);

      babyAdapter.notifyDataSetChanged();
    } else if (circleBabyAdapter != null) {
      circleBabyAdapter.setShowNewBaby(false);
      circleBabyAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Fold button callback from BabyAdapter; it hides the recent row the same way menu item 0 does.
   */
  @Override
  public void onFoldClick() {
    hideNewBaby();
  }

  @Override
  public void onItemClick() {
    // openActivity returns the Intent and this call starts it.
    mContext.startActivity(RecentBabyActivity.openActivity(mContext, userId, categoryId, fromType));
  }

  /**
   * Overload taking a folder, called by the adapter; it is separate from the no-argument
   * onMoreClick bound to ivMore.
   */
  @Override
  public void onMoreClick(BabyFolder item) {
    BabyListActivity.openActivity(mContext, 0, categoryId, item, 0, fromType);
  }
}
