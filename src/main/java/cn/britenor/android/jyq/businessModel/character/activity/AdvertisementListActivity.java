/*
 * Shows a character's advertisement posts in a pull-to-refresh list, with the account's saved
 * advertisement draft pinned as the first row. Each load first fetches the character header to
 * read the ad summary and draft. Then, inside that success callback, it fetches one page of posts,
 * so the draft is known before page one is built. mPage and totalPage are shared by the resume,
 * refresh and load-more paths. dataList, myPublishData and adSummary are shared by the loaders,
 * the draft row's two buttons and the publish button. Removing a draft posts DraftChangedEvent
 * through EventBus.
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.businessModel.character.api.CharacterHeadRequest;
import cn.britenor.android.jyq.businessModel.character.api.DynamicListRequest;
import cn.britenor.android.jyq.businessModel.character.event.Events;
import cn.britenor.android.jyq.businessModel.character.object.AdSummary;
import cn.britenor.android.jyq.businessModel.character.object.CharacterHead;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;
import cn.britenor.android.jyq.businessModel.moment.request.DynamicIdRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.entity.DynamicList;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.adapter.DynamicListAdapter;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementListActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout waveLayout;
    @Bind(R.id.tvNoData)
    TextView tvNoData;

    /**
     * Rows handed to the adapter. On page one, index 0 holds the draft when one exists, which the
     * draft callbacks rely on when they remove index 0.
     */
    private List<Dynamic> dataList = new ArrayList<>();
    private DynamicListAdapter adapter;
    /**
     * Next page to request, counting from 1. Each successful list response advances it, so after
     * page 1 loads it holds 2.
     */
    private int mPage = 1;
    /**
     * Page count taken from the last non-null list response; it stays 0 until one arrives.
     */
    private int totalPage;

    /**
     * Latest ad summary from the header request. While it is null, the publish button skips both
     * timing checks.
     */
    private AdSummary adSummary;

    /**
     * Draft read from adSummary. It is null when none has been read, and it is set back to null
     * after a successful delete.
     */
    private Dynamic myPublishData;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, AdvertisementListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Activity reference used by listeners and requests built inside anonymous classes.
     */
    private Context context;

    /**
     * Binds the views before any of them is used, makes this activity the refresh listener and
     * attaches the adapter. No data is requested here; onResume, which runs after it, does the
     * first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advertisement_list_activity);
        ButterKnife.bind(this);
        context = this;

        headerTitle.setText(getString(R.string.character_advertisement));
        tvButton.setText(getString(R.string.publish));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        waveLayout.setOnRefreshListener(this);

        adapter = new DynamicListAdapter(this);
        // Handles the two buttons on the draft row. Both act on myPublishData and do nothing when
        // it is null.
        adapter.setOnAdvertisementDraftItemClick(new DynamicListAdapter.OnAdvertisementDraftItemClick() {
            @Override
            public void onResendClick() {
                if (myPublishData != null) {
                    DynamicIdRequest.createRequest(true, myPublishData.getId(),
                            new UiResponseListener<NoDataResponse>(context, true) {
                                @Override
                                public void onResponseSuccess(NoDataResponse result, String message, Object tag, boolean isCache) {
                                    super.onResponseSuccess(result, message, tag, isCache);
                                    //成功后把这条草稿从列表删除
                                    if (dataList != null && dataList.size() > 0) {
                                        // Index 0 is the draft because getData adds it first on
                                        // page one; the size check stops an empty list from
                                        // throwing.
                                        dataList.remove(0);
                                    }
                                    if (adapter != null) {
                                        adapter.setData(dataList);
                                    }
                                    //通知发广告页面草稿发生改变
                                    EventBus.getDefault().post(new Events.DraftChangedEvent());
                                    // The screen closes and the publish page opens with the same
                                    // draft object, which myPublishData still holds because this
                                    // callback never clears it.
                                    finish();
                                    PublishMomentActivity.openActivityForCharacterAdvertisement(context, myPublishData);
                                }
                            }).sendRequest();
                }

            }

            @Override
            public void onDeleteClick() {
                if (myPublishData != null) {
                    DynamicIdRequest.createRequest(true, myPublishData.getId(),
                            new UiResponseListener<NoDataResponse>(context, true) {

                                @Override
                                public void onResponseSuccess(NoDataResponse result, String message, Object tag, boolean isCache) {
                                    super.onResponseSuccess(result, message, tag, isCache);
                                    //成功后把这条草稿从列表删除
                                    if (dataList != null && dataList.size() > 0) {
                                        dataList.remove(0);
                                    }
                                    if (adapter != null) {
                                        adapter.setData(dataList);
                                    }
                                    // With the draft cleared, the publish button skips its
                                    // draft-specific check until a later getData reads a draft
                                    // again.
                                    myPublishData = null;
                                    ToastUtils.showShort(message);
                                    //通知发广告页面草稿发生改变
                                    EventBus.getDefault().post(new Events.DraftChangedEvent());
                                }
                            }).sendRequest();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Restarts from page 1 every time the screen comes to the front, so coming back from
     * publishing or login refetches the draft and the posts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPage = 1;
        getData();
    }

    /**
     * The ids match the two views whose clicks the binder forwards here.
     */
    @OnClick({R.id.layout_back_button, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                finish();
                break;
            case R.id.tv_button:
                // With no cached user the login screen opens instead of the publish page.
                User user = UserPreference.getCachedUser();
                if (user != null) {
                    //认证才能发布
                    if (user.getIsPersonage() == 1) {
                        // Two cases block publishing. In the first, a draft exists and
                        // nextPublishAdTime is 0 or less. In the second, there is no draft and
                        // nextPublishAdTime is a later time in epoch milliseconds; for example,
                        // with no draft and a time one hour ahead, the second toast shows. A draft
                        // with a positive time, or no draft with a time of 0 or already past, goes
                        // on to publish.
                        if (adSummary != null) {
                            //有草稿，又不能发布
                            if (myPublishData != null && adSummary.getNextPublishAdTime() <= 0) {
                                ToastUtils.showLong(getString(R.string.can_not_publish_ad));
                                return;
                            }
                            //没有草稿，但是此时还不能发布
                            if (myPublishData == null && adSummary.getNextPublishAdTime() > 0 && System.currentTimeMillis() < adSummary.getNextPublishAdTime()) {
                                ToastUtils.showLong(getString(R.string.can_not_publish_ad_2));
                                return;
                            }
                        }
                        PublishMomentActivity.openActivity(this, 44);
                    } else {
                        ToastUtils.showLong("认证为人物才能发布");
                    }

                } else {
                    LoginActivity.openLoginActivity(context);
                }
                break;
        }
    }

    /**
     * Pull-to-refresh restarts from page 1, so the response clears the list and adds the draft
     * again.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        getData();
    }

    /**
     * Loads the page that mPage points at. The list response appends it and stops the loading
     * indicator.
     */
    @Override
    public void onLoad() {
        getData();
    }

    /**
     * mPage moves past each page once it loads. With totalPage 2: after page 1, mPage is 2 and
     * more may load; after page 2, it is 3 and loading stops. Before any response totalPage is 0,
     * so this returns false.
     */
    @Override
    public boolean canLoadMore() {
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    /**
     * The list request is sent only from the header request's success callback, so if the header
     * request does not succeed, no list request is sent from here.
     */
    private void getData() {
        //先查询人物是否有广告草稿
        CharacterHeadRequest.requestCharacterHead(
                new UiResponseListener<CharacterHead>(context, false, false) {

                    @Override
                    public void onResponseSuccess(CharacterHead result, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(result, message, tag, isCache);
                        // adSummary and myPublishData change only when the header and its summary
                        // are non-null; otherwise the values from an earlier load stay in place.
                        if (result != null) {
                            adSummary = result.getAdSummary();
                            if (adSummary != null) {
                                myPublishData = adSummary.getDraft();//草稿
                            }
                        }
                        //获取帖子列表
                        DynamicListRequest.fetchDynamicList(mPage,
                                new UiResponseListener<DynamicList>(context, waveLayout, false, true) {
                                    @Override
                                    public void onResponseSuccess(DynamicList result, String message, Object tag, boolean isCache) {
                                        super.onResponseSuccess(result, message, tag, isCache);

                                        if (dataList == null) {
                                            dataList = new ArrayList<>();
                                        }

                                        // Page 1 replaces the whole list and ends the
                                        // pull-to-refresh animation. The draft goes in first, set
                                        // to show its buttons, so it sits at index 0 ahead of the
                                        // page's posts. Later pages keep the rows already there
                                        // and end the load-more animation.
                                        if (mPage == 1) {
                                            dataList.clear();
                                            waveLayout.setRefreshing(false);
                                            if (myPublishData != null) {
                                                myPublishData.setShowButtonForAdvertisementDraft(true);
                                                dataList.add(myPublishData);
                                            }
                                        } else {
                                            waveLayout.setLoading(false);
                                        }
                                        // The counter advances even when result is null, so the
                                        // next load asks for the following page.
                                        mPage++;

                                        // totalPage and the new rows come only from a non-null
                                        // result, and an empty or null data list adds no rows.
                                        if (result != null) {
                                            totalPage = result.getTotalPage();

                                            if (result.getData() != null && result.getData().size() > 0) {
                                                dataList.addAll(result.getData());
                                            }
                                        }

                                        // With no draft and no posts, the list is hidden and the
                                        // no-data text is shown; in that case the adapter keeps
                                        // its earlier rows.
                                        if (dataList.size() == 0) {
                                            waveLayout.setVisibility(View.GONE);
                                            tvNoData.setVisibility(View.VISIBLE);
                                        } else {
                                            waveLayout.setVisibility(View.VISIBLE);
                                            tvNoData.setVisibility(View.GONE);
                                            adapter.setData(dataList);
                                        }
                                    }
                                }).sendRequest();

                    }
                }).sendRequest();

    }

}
