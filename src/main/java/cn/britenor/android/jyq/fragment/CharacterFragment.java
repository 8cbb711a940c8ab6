/*
 * Shows a paged list of character users under a header that carries the current user's own
 * certification state, an ad summary and an image banner. onCreateView wires the RecyclerView with
 * a hidden header, then requests the header data and the current list page. Pull-to-refresh resets
 * page to 1 and refetches both, while load-more fetches the next page until page passes totalPage.
 * The header response fills mUser and mCharacter, which the state-strip click later reads to pick
 * the next screen. A draft-change event refetches only the header data. The login and logout hooks
 * refetch it too and restart the list at page 1.
 */
package cn.britenor.android.jyq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.banner.utils.BannerImageLoader;
import cn.britenor.android.jyq.businessModel.character.activity.AdvertisementListActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterDataActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterIntroduceActivity;
import cn.britenor.android.jyq.businessModel.character.activity.CharacterStateActivity;
import cn.britenor.android.jyq.businessModel.character.adapter.CharacterListAdapter;
import cn.britenor.android.jyq.businessModel.character.api.CharacterHeadRequest;
import cn.britenor.android.jyq.businessModel.character.api.CharacterListRequest;
import cn.britenor.android.jyq.businessModel.character.api.PersonageRequest;
import cn.britenor.android.jyq.businessModel.character.event.Events;
import cn.britenor.android.jyq.businessModel.character.object.AdSummary;
import cn.britenor.android.jyq.businessModel.character.object.AuditStateEnum;
import cn.britenor.android.jyq.businessModel.character.object.CharacterHead;
import cn.britenor.android.jyq.businessModel.character.object.CharacterList;
import cn.britenor.android.jyq.businessModel.character.object.CharacterUserInfo;
import cn.britenor.android.jyq.businessModel.character.object.DbBanner;
import cn.britenor.android.jyq.businessModel.character.object.DbModule;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityAdvancedSettingActivity;
import cn.britenor.android.jyq.businessModel.search.activity.HistorySearchActivity;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.LoginUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself in initView as its own wave layout's refresh listener, so pull-to-refresh
 * gestures reach onRefresh.
 */
public class CharacterFragment extends BaseLazyFragment implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout wave_layout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    CharacterListAdapter adapter;
    ViewHeadHold viewHeadHold;
    /**
     * Backing list shared by reference with the adapter. getData changes it in place and then
     * notifies the adapter, so it must not be swapped for a new list.
     */
    private List<CharacterUserInfo> list = new ArrayList<>();
    /**
     * Next page to request, counting from 1. It advances after every successful response, even one
     * with null data, and refresh, login and logout reset it to 1.
     */
    private int page = 1;
    /**
     * Page count from the last non-null list response. It is 0 until then, so canLoadMore is false
     * before the first page arrives.
     */
    private int totalPage;
    private RequestManager manager;
    /**
     * Header-response state read by handleStateClick. mUser is the user info, and mCharacter is
     * the first entry of the personage list. Both become null when the header data is null, and
     * mCharacter also becomes null when the list is empty.
     */
    private User mUser;
    private cn.britenor.android.jyq.businessModel.character.object.Character mCharacter;
    /**
     * Audit-state indices cached from AuditStateEnum, so getAuditState results can be compared as
     * plain ints.
     */
    private int STATE_NOT_SUBMIT_DATA=AuditStateEnum.NOT_SUBMIT_DATA.getIndex();           //未提交资料
    private int STATE_JUST_SAVED_DATA=AuditStateEnum.JUST_SAVED_DATA.getIndex();              //已保存资料
    private int STATE_STATE_PENDING=AuditStateEnum.STATE_PENDING.getIndex();              //初审待审核，资料待完善,
    private int STATE_STATE_FAILURE=AuditStateEnum.STATE_FAILURE.getIndex();             //初审未通过
    private int STATE_STATE_PASSED=AuditStateEnum.STATE_PASSED.getIndex();              //初审通过对私，待缴费,
    private int STATE_STATE_PASSED_FOR_PRESONALITY=AuditStateEnum.STATE_PASSED_FOR_PRESONALITY.getIndex();              //人物账户

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_character, container, false);
        ButterKnife.bind(this, view);
        // Guarded because onCreateView can run again on the same fragment instance while the
        // registration lasts until onDestroy. EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Glide request manager tied to the host activity, reused later for the ad avatar.
        manager = Glide.with(getActivity());
        initView();
        // Inherited flag from BaseLazyFragment, set only after the views and adapter exist.
        initView = true;
        // The header is requested without a progress bar. Both requests are sent before the view
        // is returned.
        getHeadData(false);
        getData();
        return view;
    }

    private void initView() {
        wave_layout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter takes the current user id, which loginInState updates later.
        adapter = new CharacterListAdapter(getActivity(), list, UserPreference.getUserId());
        // Inflated against recyclerView only for its layout params and not attached; the adapter
        // adds it as its header.
        View head = LayoutInflater.from(getActivity()).inflate(R.layout.character_head, recyclerView, false);
        viewHeadHold = new ViewHeadHold(head);
        viewHeadHold.setListeners();
        adapter.addHeaderView(head);
        // Stays hidden until updateHeadView receives non-null data.
        head.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);
    }

    public void scrollToFirst() {

    }

    /**
     * Updates the header views first, then picks mCharacter and updates the state strip with it.
     * Example: a header with two personages yields the first one as mCharacter. An empty or null
     * list yields null, which hides tvState.
     */
    private void getHeadData(boolean showProgressBar) {
        CharacterHeadRequest.requestCharacterHead(new UiResponseListener<CharacterHead>(getActivity(), showProgressBar, true) {
            @Override
            public void onResponseSuccess(CharacterHead data, String msg, Object tag, boolean isCacheData) {
                super.onResponseSuccess(data, msg, tag, isCacheData);
                // updateHeadView handles null itself by hiding the whole header.
                viewHeadHold.updateHeadView(data);
                if (data == null) {
                    mUser = null;
                    mCharacter = null;
                } else {
                    List<cn.britenor.android.jyq.businessModel.character.object.Character> personageList = data.getPersonageList();
                    mUser = data.getUserInfo();
                    if (personageList != null && personageList.size() > 0) {
                        mCharacter = personageList.get(0);
                    } else {
                        mCharacter = null;
                    }
                }
                viewHeadHold.updateStateView(mCharacter);
            }
        }).sendRequest();
    }

    private void getData() {
        // Requests the current page with 15 items per page. The wave layout is handed to the
        // listener along with the activity.
        CharacterListRequest.fetchCharacterList(page, 15, new UiResponseListener<CharacterList>(getActivity(), wave_layout, false, true) {
            @Override
            public void onResponseSuccess(CharacterList data, String msg, Object tag, boolean isCacheData) {
                super.onResponseSuccess(data, msg, tag, isCacheData);
                if (data != null) {
                    totalPage = data.getTotalPage();
                    // Page 1 means a fresh load, so the old rows are dropped before the new ones
                    // are appended. Later pages only append.
                    if (CharacterFragment.this.page == 1) {
                        CharacterFragment.this.list.clear();
                    }
                    List<CharacterUserInfo> list = data.getData();
                    if (list != null && list.size() > 0) {
                        CharacterFragment.this.list.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                }
                // Advanced even when data is null. Example: with totalPage 3, loading page 3
                // leaves page at 4, so canLoadMore turns false.
                page++;
            }
        }).sendRequest();
    }

    @Override
    protected void lazyLoad() {
        getData();
    }

    @Override
    public void onRefresh() {
        // Reset before getData so that its response clears the list instead of appending to it.
        this.page = 1;
        getHeadData(false);
        getData();
    }

    @Override
    public void onLoad() {
        getData();
    }

    /**
     * True while page has not gone past totalPage.
     */
    @Override
    public boolean canLoadMore() {
        return this.page <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * EventBus delivers methods named onEventMainThread on the main thread. A draft change
     * refreshes only the header, not the list.
     */
    public void onEventMainThread(Events.DraftChangedEvent event) {
        Log.v("tag", "刷新头部数据");
        getHeadData(false);
    }

    /**
     * Used after login. It updates the adapter's user id, skipping that when the views were never
     * created, then reloads the header and page 1.
     */
    public void loginInState() {
        if (adapter != null) {
            adapter.setUserId(UserPreference.getUserId());
        }
        getHeadData(false);
        page = 1;
        getData();
    }

    /**
     * Hides the state strip at once instead of waiting for the header response. It uses
     * viewHeadHold directly, so the view must already have been created.
     */
    public void loginOutState() {
        viewHeadHold.tvState.setVisibility(View.GONE);
        getHeadData(false);
        page = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        // Unregisters in onDestroy, which matches a registration that survives re-creation of the
        // view.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Non-static so that its listeners can read the fragment's mCharacter, mUser and getActivity.
     * rootView is the header itself, which updateHeadView hides or shows as a whole.
     */
    public class ViewHeadHold {
        @Bind(R.id.tvState)
        TextView tvState;
        @Bind(R.id.tvSearch)
        TextView tvSearch;
        @Bind(R.id.tvRenzheng)
        TextView tvRenzheng;
        @Bind(R.id.layout_hezuo)
        LinearLayout layout_hezuo;
        @Bind(R.id.tvCount)
        TextView tvCount;
        @Bind(R.id.ivFramme)
        FrameLayout ivFramme;
        @Bind(R.id.ivHead)
        ImageView ivHead;
        @Bind(R.id.ivRed)
        ImageView ivRed;
        @Bind(R.id.banner)
        Banner banner;
        View rootView;

        public ViewHeadHold(View view) {
            ButterKnife.bind(this, view);
            rootView = view;
        }

        /**
         * Must be called once after construction; initView does so before the header is added to
         * the adapter.
         */
        public void setListeners() {
            tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleStateClick();
                }
            });
            tvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HistorySearchActivity.openActivity(getActivity(), 14);
                }
            });
            tvRenzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the introduction screen only when LoginUtils.isLogin returns true.
                    if (LoginUtils.isLogin(getActivity())) {
                        CharacterIntroduceActivity.openActivity(getActivity());
                    }
                }
            });
            layout_hezuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the new-ad red dot locally before leaving. The next header response
                    // shows it again if hasNewAd is still 1.
                    ivRed.setVisibility(View.GONE);
                    AdvertisementListActivity.openActivity(getActivity());
                }
            });
        }

        /**
         * Chooses the next screen from mCharacter's audit state. Null means no personage has
         * arrived yet, so a toast asks the user to pull down and refresh. The not-submitted state
         * and any unmatched state do nothing. Saved data opens the data editor, and pending,
         * failed and passed-awaiting-payment all open the same state screen. A personage account
         * sends a personage request whose response is not used here, opens the advanced-settings
         * screen and hides the strip.
         */
        private void handleStateClick() {
            if (mCharacter == null) {
                ToastUtils.showShort("获取数据失败，请下拉刷新");
                return;
            }

            if (mCharacter.getAuditState() == STATE_NOT_SUBMIT_DATA) {          //未提交资料
                //什么都不做
            } else if (mCharacter.getAuditState() == STATE_JUST_SAVED_DATA) {     //已保存资料,跳转到CharacterDataActivity修改资料
                CharacterDataActivity.openActivityNeedToGetMaterialList(getActivity(), mCharacter.getId(), mCharacter, mUser);
            } else if (mCharacter.getAuditState() == STATE_STATE_PENDING) {     //待审核状态CharacterStateActivity
                CharacterStateActivity.openActivity(getActivity(), mCharacter, mUser);
            } else if (mCharacter.getAuditState() == STATE_STATE_FAILURE) {     //初审不通过,点击跳转到审核不通过
                CharacterStateActivity.openActivity(getActivity(), mCharacter, mUser);
            } else if (mCharacter.getAuditState() == STATE_STATE_PASSED) {          //初审通过，待缴费
                CharacterStateActivity.openActivity(getActivity(), mCharacter, mUser);
            } else if (mCharacter.getAuditState() == STATE_STATE_PASSED_FOR_PRESONALITY) {          //已经是人物账户了,直接进入后台
                PersonageRequest.requestPersonage(mCharacter.getId(), new UiResponseListener(getActivity(), false, false)).sendRequest();
                CommunityAdvancedSettingActivity.openActivity(getActivity(), 12, 0);
                viewHeadHold.tvState.setVisibility(View.GONE);
            }
        }

        /**
         * Sets the text and background colour for each audit state, but visibility depends only on
         * isAlert: 1 shows the strip and any other value hides it. Example: a pending state with
         * isAlert 0 sets the 初审中 text yet stays hidden. The not-submitted state has no branch, so
         * it keeps the previous text and colour.
         */
        public void updateStateView(cn.britenor.android.jyq.businessModel.character.object.Character data) {
            if (data == null) {
                tvState.setVisibility(View.GONE);
            } else {
                if (data.getAuditState() == STATE_JUST_SAVED_DATA) {     //已保存资料
                    tvState.setText("我的人物认证－待提交资料");
                    tvState.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.color_9));
                } else if (data.getAuditState() == STATE_STATE_PENDING) {     //待审核状态
                    tvState.setText("我的人物认证－初审中");
                    tvState.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.color_10));
                } else if (data.getAuditState() == STATE_STATE_FAILURE) {     //初审不通过
                    tvState.setText("我的人物认证－初审不通过");
                    tvState.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.color_19));
                } else if (data.getAuditState() == STATE_STATE_PASSED) {          //初审通过，待缴费
                    tvState.setText("我的人物认证－初审通过，待缴费");
                    tvState.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.color_12));
                } else if (data.getAuditState() == STATE_STATE_PASSED_FOR_PRESONALITY) {          //已经是人物账户了
                    tvState.setText("我的人物认证－审核通过");
                    tvState.setBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.color_12));
                }

                if (data.getIsAlert() == 1) {
                    tvState.setVisibility(View.VISIBLE);
                } else {
                    tvState.setVisibility(View.GONE);
                }
            }
        }


        /**
         * Fills the header from a CharacterHead. Null hides the whole header.
         */
        public void updateHeadView(CharacterHead data) {
            if (data == null) {
                rootView.setVisibility(View.GONE);
            } else {
                // The certification entry appears only when isShowPsnBtn is exactly 1.
                if (data.getIsShowPsnBtn() == 1) {
                    tvRenzheng.setVisibility(View.VISIBLE);
                } else {
                    tvRenzheng.setVisibility(View.GONE);
                }

                AdSummary adSummary = data.getAdSummary();
                // A missing summary resets the count, the avatar and the red dot, while ivFramme
                // keeps whatever visibility it had.
                if (adSummary == null) {
                    tvCount.setText("");
                    ivHead.setImageResource(R.mipmap.default_head);
                    ivRed.setVisibility(View.GONE);
                } else {
                    if (adSummary.getAdCount() > 0) {
                        // Example: an ad count of 3 shows 3条, and zero or a negative count shows
                        // nothing.
                        tvCount.setText(adSummary.getAdCount() + "条");
                    } else {
                        tvCount.setText("");
                    }

                    Photo photo = adSummary.getAdAvatar();
                    // Loaded through the activity-bound manager with the default head as the error
                    // fallback. With no photo the frame is hidden, but ivHead keeps its previous
                    // image.
                    if (photo != null) {
                        ivFramme.setVisibility(View.VISIBLE);
                        manager
                                .load(photo.getUrl())
                                .asBitmap()
                                .error(R.mipmap.default_head)
                                .into(ivHead);
                    } else {
                        ivFramme.setVisibility(View.GONE);
                    }

                    if (adSummary.getHasNewAd() == 1) {
                        ivRed.setVisibility(View.VISIBLE);
                    } else {
                        ivRed.setVisibility(View.GONE);
                    }
                }


                DbModule bannerData = data.getDbModule();
                // Needs a non-empty banner list; otherwise the banner is hidden.
                if (bannerData != null && bannerData.getList() != null && bannerData.getList().size() != 0) {
                    final List<DbBanner> banners = bannerData.getList();
                    // The URLs keep the order of banners, so a click position indexes both lists
                    // alike.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < banners.size(); i++) {
                        list.add(banners.get(i).getLogoUrl());
                    }
                    banner.setVisibility(View.VISIBLE);
                    banner.setBannerStyle(1);
                    banner.setImageLoader(new BannerImageLoader() {
                        @Override
                        public void displayImage(Context context, Object object, ImageView imageView) {
                            // Caches the source image on disk and shows a placeholder while it
                            // loads.
                            Glide
                                    .with(context)
                                    .load(object)
                                    .asBitmap()
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .placeholder(R.mipmap.photo_default_bg)
                                    .into(imageView);
                        }
                    });
                    banner.setBannerAnimation(Transformer.Default);
                    banner.isAutoPlay(true);
                    // Auto-play advances every 5000 ms.
                    banner.setDelayTime(5000);
                    banner.setIndicatorGravity(7);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Reads the clicked banner from the list captured at setup. An empty
                            // protocol does nothing. One starting with mobase or lecang goes to
                            // AndroidUtils.openActivity, and any other is opened in the in-app web
                            // view.
                            final String protocol = banners.get(position).getProtocol();
                            if (!TextUtils.isEmpty(protocol)) {
                                if (protocol.startsWith("mobase") || protocol.startsWith("lecang")) {
                                    AndroidUtils.openActivity(getActivity(), protocol);
                                } else {
                                    WebViewHelper webViewHelper = new WebViewHelper(protocol);
                                    WebViewActivity.openActivity(getActivity(), webViewHelper);
                                }
                            }
                        }
                    });
                    // Images are set only after the loader, animation and click listener, and
                    // start then begins playback.
                    banner.setImages(list);
                    banner.start();
                } else {
                    banner.setVisibility(View.GONE);
                }
                // Made visible after every part is filled. The first non-null header response is
                // what makes the header appear.
                rootView.setVisibility(View.VISIBLE);
            }
        }
    }

}
