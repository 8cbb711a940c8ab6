/*
 * Shows the logged-in user's feed of followed posts in a list with wave pull-to-refresh and
 * load-more, or a login prompt when no user is cached. onRefresh resets the page counter to 1 and
 * getData requests 15 items per page; the response callback replaces the list on page 1, appends
 * otherwise, advances the counter and toggles the empty view. Tapping an item's comment action
 * opens an input bar and the keyboard; layout-change callbacks detect the keyboard closing to hide
 * the bar again, and a size-change callback scrolls the tapped item above the keyboard. The
 * add-comment icon opens a reply screen whose returned comment is merged into the tapped item.
 */
package cn.britenor.android.jyq.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.MainActivity;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.businessModel.common.object.Comment;
import cn.britenor.android.jyq.businessModel.moment.activity.ReplyDynamicCommentActivity;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.fragment.adapter.DynamicListAdapter;
import cn.britenor.android.jyq.fragment.base.BaseLazyFragment;
import cn.britenor.android.jyq.fragment.object.AttenDynamicList;
import cn.britenor.android.jyq.fragment.request.AttenDynamicListRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.AnimotionUtils;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.RecycViewDynamic;
import cn.britenor.android.jyq.widget.emptyView.EmptyIndexView;
import cn.britenor.android.jyq.widget.emptyView.LoginView;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/*关注界面*/
public class AttentionFragment extends BaseLazyFragment implements View.OnLayoutChangeListener, RecycViewDynamic.OnSizeChangedListener, WaveSwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rela)
    RelativeLayout rela;

    @Bind(R.id.emptyIndexView)
    EmptyIndexView emptyIndexView;
    @Bind(R.id.loginView)
    LoginView loginView;
    @Bind(R.id.recyclerView)
    RecycViewDynamic recycViewDynamic;


    MainActivity activity;

    DynamicListAdapter adapter;

    @Bind(R.id.editComment)
    EditText editComment;

    @Bind(R.id.layoutComment)
    LinearLayout layoutComment;

    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout swipeRefreshLayout;

    private LinearLayoutManager layoutManager;

    List<Dynamic> listDynamic = new ArrayList<>();

    private int totalPage;
    private int mPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here and is undone in onDestroy, so EmptyF events are received for
        // the whole fragment lifetime, including before the views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(PhotoHolders.EmptyF fee) {
        // Registration precedes onCreateView binding the views, so an event can arrive while these
        // fields are still null.
        if (recycViewDynamic != null && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attention, container, false);
        ButterKnife.bind(this, view);
        initView();

        // The first load is posted 100 ms later on the refresh layout's queue, so it runs after
        // onCreateView has returned the view.
        if (UserPreference.getCachedUser() == null) {
            loginView.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            }, 100);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assigned only after onCreateView, which is why the item-click and layout callbacks
        // null-check it; a host that is not MainActivity makes this cast throw.
        activity = (MainActivity) getActivity();
    }

    private void initView() {
        recycViewDynamic.setOnSizeChangedListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        recycViewDynamic.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter holds this same list instance, so getData's clear and addAll followed by
        // notifyDataSetChanged update what is shown.
        adapter = new DynamicListAdapter(getActivity(), listDynamic);
        adapter.setEditContent(editComment);
        adapter.setOnItemClick(new DynamicListAdapter.OnItemClick() {
            @Override
            public void onItemClickListener(String hint, View v, int position) {
                // Saves the tapped row and its height for onSizeChanged, and the keyboard flag set
                // below makes that scroll happen once, on the next size change.
                mposition = position;
                viewHeight = v.getHeight();

                layoutComment.setVisibility(View.VISIBLE);
                editComment.setHint(hint);
                editComment.requestFocus();

                AndroidUtils.showKeyboard(editComment);
                if (activity != null)
                    activity.setBottomMenuVisiable(View.GONE);

                keyboard = true;
                Log.v("tag", "setOnItemClick:" + viewHeight);
            }
        });

        recycViewDynamic.setAdapter(adapter);

        screenHeight = ScreenUtil.getScreenHeight(getActivity());
        // Threshold for detecting the keyboard by a jump in the root layout's bottom; on a 1920 px
        // screen it is 640 px.
        keyHeight = screenHeight / 3;//键盘弹起来，然后键盘显示的高度

        rela.addOnLayoutChangeListener(this);


        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action is consumed by returning true, but only SEND posts; text
                // that is empty after trimming shakes the field instead.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String str = editComment.getText().toString().trim();

                    if (TextUtils.isEmpty(str)) {
                        AnimotionUtils.shakeAnimation(editComment);
                    } else {
                        adapter.addComment(str, mposition, mChildPosition);
                        editComment.setText("");
                    }
                }

                return true;
            }
        });

    }

    @OnClick(R.id.ivAddComment)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAddComment:
                // Guards against a position left over after the list shrank, for example after
                // logout clears it; mposition starts at 0, so without any item tap the first post
                // is used.
                if (mposition < listDynamic.size()) {
                    Bundle bundle = new Bundle();
                    Dynamic dynamic = listDynamic.get(mposition);
                    bundle.putInt("extraDynamicId", dynamic.getId());
                    bundle.putInt("stType", dynamic.getStType());
                    bundle.putInt("cid", dynamic.getCid());
                    bundle.putInt("parentId", 0);
                    bundle.putInt("comFromPosition", -1);
                    // The text already typed in the comment bar is passed along to the reply
                    // screen.
                    bundle.putString("content", editComment.getText().toString());

                    Intent intent = new Intent(getActivity(), ReplyDynamicCommentActivity.class);
                    intent.putExtras(bundle);

                    // Request code 1 is the one onActivityResult checks.
                    startActivityForResult(intent, 1);

                }
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    public void loginInState() {
        loginView.setVisibility(View.GONE);
        onRefresh();
    }

    public void loginOutState() {
        loginView.setVisibility(View.VISIBLE);
        emptyIndexView.setVisibility(View.GONE);

        // Clearing and notifying keeps the adapter from showing the previous user's posts.
        listDynamic.clear();
        adapter.notifyDataSetChanged();
    }

    private void getData() {
        if (UserPreference.getCachedUser() != null) {
            // The page number is captured at request time so the callback can tell whether it is
            // still the page expected.
            final int page = mPage;
            AttenDynamicListRequest request = AttenDynamicListRequest.loadAttenDynamicList(mPage, 15,
                    new UiResponseListener<AttenDynamicList>(getActivity(), swipeRefreshLayout, false, true) {
                        @Override
                        public void onResponseSuccess(AttenDynamicList response, String msg, Object tag, boolean cacheData) {
                            super.onResponseSuccess(response, msg, tag, cacheData);
                            // A response for a page other than the one now expected is outdated.
                            if (page != mPage) {
                                swipeRefreshLayout.setLoading(false);
                                return;
                            }
                            // Page 1 means a refresh, so the old items are dropped before the new
                            // ones are added and the refresh indicator stops; later pages only
                            // stop the load-more indicator.
                            if (mPage == 1) {
                                listDynamic.clear();
                                swipeRefreshLayout.setRefreshing(false);
                            } else
                                swipeRefreshLayout.setLoading(false);

                            // Advances even when the response is null or empty; with totalPage 3,
                            // after pages 1 to 3 arrive mPage is 4 and canLoadMore turns false.
                            mPage++;
                            if (response != null) {
                                totalPage = response.getTotalPage();
                                List<Dynamic> listD = response.getData();
                                if (listD != null && listD.size() > 0) {
                                    listDynamic.addAll(response.getData());
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            // The empty view follows the list size after the merge, so a refresh
                            // that returns nothing shows it.
                            if (listDynamic.size() == 0)
                                emptyIndexView.setVisibility(View.VISIBLE);
                            else
                                emptyIndexView.setVisibility(View.GONE);
                        }
                    });
            request.sendRequest();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting before the request makes any pending later-page response stale: a page 2 reply
        // arriving now sees 2 != 1 and only stops the load-more indicator.
        mPage = 1;
        getData();
    }

    @Override
    public void onLoad() {
        // Requests whatever page mPage already points at, which the last successful response
        // advanced.
        getData();
    }

    @Override
    public boolean canLoadMore() {
        // totalPage is 0 until the first response, so load-more stays off before then.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    //评论

    int keyHeight;
    int screenHeight;
    boolean keyboard;

    private int mposition;//点击列表按钮的位置
    private int viewHeight;

    @Override
    public void onSizeChanged() {
        if (keyboard) {
            keyboard = false;
            // Places the tapped row so its bottom sits 220 dp above the list's bottom; with bottom
            // 1500, row height 300 and 220 dp = 660 px, the row top goes to offset 540.
            layoutManager.scrollToPositionWithOffset(mposition, recycViewDynamic.getBottom() - viewHeight - DensityUtil.dp2px(220.0F));
        }
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom that shrinks by more than keyHeight means the keyboard opened and is only
        // logged; one that grows by more means it closed, so the comment bar hides and the bottom
        // menu returns. Zero values, as on the first layout pass, are ignored.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            Log.v("tag", "onLayoutChange if");
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            Log.v("tag", "onLayoutChange else");
            layoutComment.setVisibility(View.GONE);
            if (activity != null)
                activity.setBottomMenuVisiable(View.VISIBLE);

            mChildPosition = -1;
        }
    }

    public void scrollToFirst() {
        if (listDynamic.size() > 0) {
            recycViewDynamic.scrollToPosition(0);
        }
    }

    /**
     * Passed to addComment as the child index and reset to -1 whenever the keyboard closes.
     */
    private int mChildPosition = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 is handled, and mposition must still be in range;
        // the returned comment is merged into that post and just that row is rebound.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && mposition < listDynamic.size()) {
            Comment comment = data.getParcelableExtra("comment");

            Dynamic dynamic = listDynamic.get(mposition);
            adapter.setCommentList(dynamic, dynamic.getStcList(), comment);

            adapter.notifyItemChanged(mposition);
        }
    }
}
