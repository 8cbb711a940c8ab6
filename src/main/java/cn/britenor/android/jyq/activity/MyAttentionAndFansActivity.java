/*
 * Shows two paged lists of users tied to one user id, followed users and fans, on one screen with
 * a tab for each, and lets the viewer follow or unfollow from either list. The launch type picks
 * the first tab. Tab clicks, pull-to-refresh and load-more all end in getAttentionData or
 * getFansData. These post a paged JSON request, then replace or extend the matching backing list,
 * notify its adapter and finish the gesture on its PullableLayout. A row's follow button posts a
 * follow or unfollow request and, on success, reloads page one of that list. The type and page
 * fields are shared by requests, adapters and callbacks.
 */
package cn.britenor.android.jyq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.entity.MyAttentionAndFans;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.response.MyAttentionAndFansResponse;
import cn.britenor.android.jyq.response.base.BaseResponse;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.utils.http.OkHttpManager;
import cn.britenor.android.jyq.widget.MyListView;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;
import cn.britenor.android.jyq.widget.pullableview.PullableLayout;
import cn.britenor.android.jyq.widget.pullableview.PullableUtil;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MyAttentionAndFansActivity extends BaseActivity {
    @Bind(R.id.ib_back)
    ImageView ibBack;
    @Bind(R.id.rel_add_commodity_back)
    RelativeLayout relAddCommodityBack;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.tv_fans)
    TextView tvFans;
    @Bind(R.id.fragment_home_view)
    View fragmentHomeView;
    @Bind(R.id.attention_list)
    MyListView attentionList;
    @Bind(R.id.attention_pulllayout)
    PullableLayout attentionPulllayout;
    @Bind(R.id.fans_list)
    MyListView fansList;
    @Bind(R.id.fans_pulllayout)
    PullableLayout fansPulllayout;
    @Bind(R.id.nodata_img)
    ImageView nodataImg;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    @Bind(R.id.commodity_rel_nodata)
    RelativeLayout commodityRelNodata;

    /**
     * Each adapter is built once in initView around one of the two lists below. The lists are
     * later cleared and refilled in place rather than replaced, so the adapter and the list must
     * stay the same objects.
     */
    private MyAttentionAdapter mAttentionAdapter;
    private MyFansAdapter myFansAdapter;
    private List<MyAttentionAndFans> listAttentionData = new ArrayList<>();
    private List<MyAttentionAndFans> listFansData = new ArrayList<>();

    /**
     * The next page to request for each list. Each starts at 1, a refresh or tab switch sets it
     * back to 1, and a successful response moves it forward.
     */
    private int mAttPage = 1;
    private int mFansPage = 1;
    /**
     * 1 means the followed tab and 2 the fans tab. The value is sent in every list request and
     * read by both adapters to decide how rows look. Tab clicks change it; a launch value other
     * than 1 shows the fans tab.
     */
    int type;
    int userId;
    /**
     * Row-position maps written by the adapters on every getView and by the follow callbacks.
     * attMap and tagMap are cleared when the attention tab is chosen, and fansMap when the fans
     * tab is chosen.
     */
    private Map<Integer, Integer> attMap=new HashMap<>();
    private Map<Integer, Boolean> tagMap=new HashMap<>();
    private Map<Integer, Integer> fansMap=new HashMap<>();

    /**
     * Starts this screen for the given user. type 1 opens the followed list and any other value
     * opens the fans list.
     */
    public static void openActivity(Context context, int type,int userId) {
        Intent intent = new Intent(context, MyAttentionAndFansActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention_and_fans);
        ButterKnife.bind(this);
        // Both extras fall back to 0 when absent. With type 0 the fans list is shown and fetched,
        // but changeUI styles neither tab.
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getIntExtra("userId", 0);
        init();
    }


    void init() {

        initView();
    }

    /**
     * 刷新加载更多（关注）
     *
     * @param index index: refresh =1 ;loadmore = 2;
     */
    private void updateAtt(int index) {
        // index 1 resets the page to 1 so the response replaces the list. Any other value keeps
        // the current page so the response is appended. Both paths issue the same request, and the
        // page number alone decides the outcome.
        if (index == 1) {
            mAttPage = 1;
            getAttentionData();
        } else {
            getAttentionData();
        }
    }

    /**
     * 刷新加载更多（粉丝）
     *
     * @param index index: refresh =1 ;loadmore = 2;
     */
    private void updateFans(int index) {
        // Same rule as updateAtt, for the fans list: index 1 reloads from page 1, and any other
        // value fetches the stored next page.
        if (index == 1) {
            mFansPage = 1;
            getFansData();
        } else {
            getFansData();
        }
    }


    /**
     * Switching tabs resets that tab's state and page before fetching, so the response at page 1
     * clears and refills the list rather than appending to stale rows. type is set before the
     * fetch because the request sends it and the adapters read it.
     */
    @OnClick({R.id.rel_add_commodity_back, R.id.tv_attention, R.id.tv_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_add_commodity_back:
                finish();
                break;
            case R.id.tv_attention:
                // Only the attention tab clears attMap and tagMap, and only the fans tab clears
                // fansMap. Each tab thus starts with fresh position entries for the rows it is
                // about to show.
                attMap.clear();
                tagMap.clear();
                type=1;
                mAttPage = 1;
                attentionPulllayout.setVisibility(View.VISIBLE);
                fansPulllayout.setVisibility(View.GONE);
                changeUI(1);
                getAttentionData();
                break;
            case R.id.tv_fans:
                fansMap.clear();
                type=2;
                mFansPage = 1;
                attentionPulllayout.setVisibility(View.GONE);
                fansPulllayout.setVisibility(View.VISIBLE);
                changeUI(2);
                getFansData();
                break;
        }
    }

    /**
     * The adapters must be set before the first fetch, since each response only calls
     * notifyDataSetChanged on an existing adapter.
     */
    private void initView() {
        mAttentionAdapter = new MyAttentionAdapter(listAttentionData);
        attentionList.setAdapter(mAttentionAdapter);
        myFansAdapter = new MyFansAdapter(listFansData);
        fansList.setAdapter(myFansAdapter);
        // Styles the tabs from the launch type before the first fetch. The refresh listeners are
        // attached after the fetch has been sent.
        changeUI(type);
        if (type == 1) {
            attentionPulllayout.setVisibility(View.VISIBLE);
            fansPulllayout.setVisibility(View.GONE);
            getAttentionData();
        } else {
            attentionPulllayout.setVisibility(View.GONE);
            fansPulllayout.setVisibility(View.VISIBLE);
            getFansData();
        }
        // Pull-down maps to updateAtt(1) and pull-up to updateAtt(2). The second also logs an
        // analytics event through MobclickAgent.
        attentionPulllayout.setOnRefreshListener(new PullableLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullableLayout pullableView) {
                updateAtt(1);

            }

            @Override
            public void onLoadMore(PullableLayout pullableView) {
                updateAtt(2);
                MobclickAgent.onEvent(MyAttentionAndFansActivity.this, "app_my_attention_loadmore");
            }
        });
        fansPulllayout.setOnRefreshListener(new PullableLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullableLayout pullableView) {
                updateFans(1);

            }

            @Override
            public void onLoadMore(PullableLayout pullableView) {
                updateFans(2);
                MobclickAgent.onEvent(MyAttentionAndFansActivity.this, "app_my_fans_loadmore");
            }
        });

    }

    /**
     * Shows the selected tab with white text and its checked background, and the other tab with
     * the blue text colour and its normal background. Any flag other than 1 or 2 leaves both tabs
     * as they are.
     */
    private void changeUI(int flag) {
        if (flag == 1) {
            tvAttention.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvAttention.setBackgroundResource(R.drawable.button_bg_attention_check);
            tvFans.setTextColor(getResources().getColor(R.color.color_219aea));
            tvFans.setBackgroundResource(R.drawable.button_bg_fans_normal);

        } else if (flag == 2) {
            tvAttention.setTextColor(getResources().getColor(R.color.color_219aea));
            tvAttention.setBackgroundResource(R.drawable.button_bg_attention_normal);
            tvFans.setTextColor(getResources().getColor(R.color.color_ffffff));
            tvFans.setBackgroundResource(R.drawable.button_bg_fans_check);
        }
    }


    /**
     * Requests one page of 20 entries for the current type and userId and handles the reply in the
     * callback. No progress dialog is shown here, unlike getFansData.
     */
    private void getAttentionData() {
        JsonObject m = new JsonObject();
        m.addProperty("currentPage", mAttPage);
        m.addProperty("pageSize", 20);
        m.addProperty("type", type);
        m.addProperty("userId", userId);
        Map<String, String> params = new HashMap<>();
        // The JSON body is wrapped by PostRequest.SendJson with fixed codes and sent as the single
        // form field data. The fans request uses the same codes.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(this, 3, 17, m.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), params, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    MyAttentionAndFansResponse attentionAndFansResponse = JSONUtils.json2Object(response, MyAttentionAndFansResponse.class);
                    if (attentionAndFansResponse.isSuccess()) {
                        if (attentionAndFansResponse.getData() != null) {
                            // mAttPage is still the page that was requested, because it only moves
                            // forward below. Page 1 means a refresh, so the list is replaced and
                            // refreshFinish is called; any other page is a load-more, so rows are
                            // appended and loadmoreFinish is called.
                            if (mAttPage == 1) {
                                listAttentionData.clear();
                                listAttentionData.addAll(attentionAndFansResponse.getData().getData());
                                mAttentionAdapter.notifyDataSetChanged();
                                attentionPulllayout.refreshFinish(0);
                            } else {
                                listAttentionData.addAll(attentionAndFansResponse.getData().getData());
                                mAttentionAdapter.notifyDataSetChanged();
                               attentionPulllayout.loadmoreFinish(0);
                            }
                            commodityRelNodata.setVisibility(View.GONE);
                            // Moves forward after every non-null page, even the last one; for
                            // example, after page 1 of 1 it becomes 2. Load-more is then turned
                            // off below, and a refresh sets it back to 1.
                            mAttPage++;
                            // Once the server reports the last page, only pull-down refresh stays
                            // available; a page with more after it turns load-more back on.
                            if (attentionAndFansResponse.getData().getCurrentPage() >= attentionAndFansResponse.getData().getTotalPage()) {
                                attentionPulllayout.setRefreshModel(PullableUtil.DIRECTION.HEAD_ONLY);
                            } else {
                                attentionPulllayout.setRefreshModel(PullableUtil.DIRECTION.BOTH);
                            }
                        } else {
                            // A success with no data object clears the list only on a refresh. A
                            // load-more keeps the rows it already has, and in both cases the
                            // no-data view is shown.
                            if (mAttPage == 1) {
                                listAttentionData.clear();
                                attentionPulllayout.refreshFinish(0);
                            } else {
                              attentionPulllayout.loadmoreFinish(0);
                            }
                            listAttentionData.addAll(new ArrayList<MyAttentionAndFans>());
                            commodityRelNodata.setVisibility(View.VISIBLE);
                            mAttentionAdapter.notifyDataSetChanged();

                        }

                    } else {
                        // On a token timeout, showExit is called and the gesture is finished with
                        // code 1. Every error path, including the catch and onFailure, passes 1
                        // where success paths pass 0.
                        if (attentionAndFansResponse.isTokenTimeout()) {
                            showExit();
                            if (mAttPage == 1) {
                                attentionPulllayout.refreshFinish(1);
                            } else {
                               attentionPulllayout.loadmoreFinish(1);
                            }
                        } else {
                            ToastUtils.showShort(attentionAndFansResponse.getMsg());
                            if (mAttPage == 1) {
                                attentionPulllayout.refreshFinish(1);
                            } else {
                              attentionPulllayout.loadmoreFinish(1);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or applying the reply ends the gesture, so the
                    // pull layout is not left stuck, and shows a busy toast. The list keeps its
                    // current rows.
                    if (mAttPage == 1) {
                        attentionPulllayout.refreshFinish(1);
                    } else {
                        attentionPulllayout.loadmoreFinish(1);
                    }
                    ToastUtils.showShort("服务器繁忙");
                }

            }

            // Network failure only logs through printError and finishes the gesture, with no
            // toast.
            @Override
            public void onFailure(Request request, Exception e) {
                printError(e);
                if (mAttPage == 1) {
                    attentionPulllayout.refreshFinish(1);
                } else {
                    attentionPulllayout.loadmoreFinish(1);
                }
            }
        });
    }

    /**
     * Works like getAttentionData for the fans list, but first shows a progress dialog that cannot
     * be cancelled. Both onSuccess and onFailure dismiss it before anything else, so an exception
     * in the reply handling does not leave it open.
     */
    private void getFansData() {
        showUncancelableProgress(getString(R.string.please_wait));
        JsonObject m = new JsonObject();
        m.addProperty("currentPage", mFansPage);
        m.addProperty("pageSize", 20);
        m.addProperty("type", type);
        m.addProperty("userId", userId);
        Map<String, String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(this, 3, 17, m.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), params, new OkHttpManager.ResultCallback() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                try {
                    MyAttentionAndFansResponse attentionAndFansResponse = JSONUtils.json2Object(response, MyAttentionAndFansResponse.class);
                    if (attentionAndFansResponse.isSuccess()) {
                            if (attentionAndFansResponse.getData() != null) {
                                if(mFansPage==1) {
                                listFansData.clear();
                                listFansData.addAll(attentionAndFansResponse.getData().getData());
                                myFansAdapter.notifyDataSetChanged();
                                fansPulllayout.refreshFinish(0);
                            }else {
                                listFansData.addAll(attentionAndFansResponse.getData().getData());
                                myFansAdapter.notifyDataSetChanged();
                                fansPulllayout.loadmoreFinish(0);
                            }
                                // Unlike the attention list, the page moves forward only when more
                                // pages remain. For example, after page 1 of 3 it becomes 2, but
                                // after page 3 of 3 it stays 3 while load-more is turned off.
                                if (attentionAndFansResponse.getData().getTotalPage() > attentionAndFansResponse.getData().getCurrentPage()) {
                                    mFansPage++;
                                }
                                commodityRelNodata.setVisibility(View.GONE);
                                // On the last page, only pull-down refresh stays available; a page
                                // with more after it turns load-more back on.
                                if (attentionAndFansResponse.getData().getCurrentPage() >= attentionAndFansResponse.getData().getTotalPage()) {
                                    fansPulllayout.setRefreshModel(PullableUtil.DIRECTION.HEAD_ONLY);
                                } else {
                                    fansPulllayout.setRefreshModel(PullableUtil.DIRECTION.BOTH);
                                }
                        } else {
                                // With no data object, the fans list is cleared only on a refresh,
                                // and the shared no-data view is shown either way.
                                if (mFansPage == 1) {
                                    listFansData.clear();
                                    fansPulllayout.refreshFinish(0);
                            } else {
                                    fansPulllayout.loadmoreFinish(0);
                            }
                                listFansData.addAll(new ArrayList<MyAttentionAndFans>());
                                myFansAdapter.notifyDataSetChanged();
                            commodityRelNodata.setVisibility(View.VISIBLE);

                        }

                    } else {
                        if (attentionAndFansResponse.isTokenTimeout()) {
                            showExit();
                            if (mFansPage == 1) {
                                fansPulllayout.refreshFinish(1);
                            } else {
                                fansPulllayout.loadmoreFinish(1);
                            }
                        } else {
                            ToastUtils.showShort(attentionAndFansResponse.getMsg());
                            if (mFansPage == 1) {
                                fansPulllayout.refreshFinish(1);
                            } else {
                                fansPulllayout.loadmoreFinish(1);
                            }
                        }
                    }
                } catch (Exception e) {
                    if (mFansPage == 1) {
                        fansPulllayout.refreshFinish(1);
                    } else {
                        fansPulllayout.loadmoreFinish(1);
                    }
                    ToastUtils.showShort("服务器繁忙");
                }

            }

            @Override
            public void onFailure(Request request, Exception e) {
                dismissProgress();
                printError(e);
                if (mFansPage == 1) {
                    fansPulllayout.refreshFinish(1);
                } else {
                    fansPulllayout.loadmoreFinish(1);
                }
            }
        });
    }

    /**
     * Adapter for the fans list over the list it was given. It reads that list at each call, so
     * changes made by getFansData show up after notifyDataSetChanged.
     */
    class MyFansAdapter extends BaseAdapter {
        private List<MyAttentionAndFans> listAttFans;

        public MyFansAdapter(List<MyAttentionAndFans> list) {
            this.listAttFans = list;
        }

        @Override
        public int getCount() {
            return listAttFans.size();
        }

        @Override
        public Object getItem(int position) {
            return listAttFans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions, so they change whenever the list is refilled.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            FansViewHolder viewHold;
            // A new row inflates the shared item layout and caches its child views in a holder
            // kept as the view tag. A recycled row takes the holder back from its tag, so every
            // field set below must be set again for the new position.
            if (convertView == null) {
                viewHold = new FansViewHolder();
                convertView = View.inflate(MyAttentionAndFansActivity.this, R.layout.my_attention_fans_item, null);
                viewHold.name = (TextView) convertView.findViewById(R.id.attention_fans_name);
                viewHold.head = (RoundedImageView) convertView.findViewById(R.id.attention_fans_head);
                viewHold.icon = (ImageView) convertView.findViewById(R.id.attention_fans_icon);
                viewHold.sex = (ImageView) convertView.findViewById(R.id.iv_sex);
                viewHold.attentionButton = (RelativeLayout) convertView.findViewById(R.id.rel_attention);
                convertView.setTag(viewHold);
            } else {
                viewHold = (FansViewHolder) convertView.getTag();
            }
            final MyAttentionAndFans attentionFans = listAttFans.get(position);
            // Records the row's current follow status by position, which the follow callbacks
            // later overwrite.
            fansMap.put(position,attentionFans.getIsAttention());

            // Sex 0 gets the female icon and placeholder, and any other value gets the male ones.
            // Glide loads the head image as a bitmap into the rounded view.
            if (attentionFans.getSex() == 0) {
                viewHold.sex.setImageResource(R.mipmap.home_sex);//女
                Glide.with(MyAttentionAndFansActivity.this).load(attentionFans.getHead()).asBitmap().placeholder(R.mipmap.head_femal).into(viewHold.head);
            } else {
                viewHold.sex.setImageResource(R.mipmap.home_sex_man);//男
                Glide.with(MyAttentionAndFansActivity.this).load(attentionFans.getHead()).asBitmap().placeholder(R.mipmap.head_man).into(viewHold.head);
            }
            ViewUtils.setText(viewHold.name, attentionFans.getNickname());
            final int attStatus = attentionFans.getIsAttention();
            // The follow icon, its visibility and both click listeners are set only while type is
            // 2. A recycled row shown under another type keeps whatever it had before.
            if (type == 2) {
                // Status 2 shows the mutual-follow icon, 0 the already-following icon, and any
                // other value the add-follow icon.
                if (attStatus==2) {
                    viewHold.icon.setBackgroundResource(R.mipmap.home_each_attention);
                }else if (attStatus==0){
                    viewHold.icon.setBackgroundResource(R.mipmap.home_already_attention);
                }else
                    viewHold.icon.setBackgroundResource(R.mipmap.home_add_attention);

                // Hides the follow icon on the row whose id matches the cached user's id.
                if (attentionFans.getId() == UserPreference.getCachedUser().getId()) {
                    viewHold.icon.setVisibility(View.GONE);
                } else {
                    viewHold.icon.setVisibility(View.VISIBLE);
                }
                // The click closes over this row's final status and position. A row reused for
                // another entry gets a new listener on its next getView.
                final FansViewHolder holderRef=viewHold;
                viewHold.attentionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 0 or 2 maps to action 1, which doAttentionFans turns into an
                        // unfollow request. Any other status maps to action 0, a follow request;
                        // for example, status 2 gives action 1, which sends unfollow type 2.
                        doAttentionFans((attStatus == 0||attStatus==2) ? 1 : 0, attentionFans.getId(),holderRef,position);
                    }
                });
                // Tapping the avatar opens that user's home page, passing their id as othersUid.
                viewHold.head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("othersUid", attentionFans.getId());
                        HomePageNewActivity.openCommunityPersonHomePageActivity(MyAttentionAndFansActivity.this, bundle);
                    }
                });
            }

            return convertView;
        }

        class FansViewHolder {
            RoundedImageView head;
            TextView name;
            ImageView icon;
            ImageView sex;
            RelativeLayout attentionButton;
        }
    }

    /**
     * Adapter for the followed list. It works like MyFansAdapter, but it also records tag and
     * temporary-follow values and always attaches its listeners.
     */
    class MyAttentionAdapter extends BaseAdapter {

        private List<MyAttentionAndFans> listAttFans;

        public MyAttentionAdapter(List<MyAttentionAndFans> list) {
            this.listAttFans = list;
        }

        @Override
        public int getCount() {
            return listAttFans.size();
        }

        @Override
        public Object getItem(int position) {
            return listAttFans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AttentionViewHolder viewHold;
            if (convertView == null) {
                viewHold = new AttentionViewHolder();
                convertView = View.inflate(MyAttentionAndFansActivity.this, R.layout.my_attention_fans_item, null);
                viewHold.name = (TextView) convertView.findViewById(R.id.attention_fans_name);
                viewHold.head = (RoundedImageView) convertView.findViewById(R.id.attention_fans_head);
                viewHold.icon = (ImageView) convertView.findViewById(R.id.attention_fans_icon);
                viewHold.sex = (ImageView) convertView.findViewById(R.id.iv_sex);
                viewHold.attentionButton = (RelativeLayout) convertView.findViewById(R.id.rel_attention);
                convertView.setTag(viewHold);
            } else {
                viewHold = (AttentionViewHolder) convertView.getTag();
            }
            final MyAttentionAndFans myAttentionAndFans = listAttFans.get(position);
            // Stores each position's tag flag and temporary follow value. The follow callbacks
            // later overwrite these entries, and the next getView for that position resets them
            // from the row data.
            tagMap.put(position,myAttentionAndFans.isTag());
            attMap.put(position,myAttentionAndFans.getTemAttention());
            if (myAttentionAndFans.getSex() == 0) {
                viewHold.sex.setImageResource(R.mipmap.home_sex);//女
                Glide.with(MyAttentionAndFansActivity.this).load(myAttentionAndFans.getHead()).asBitmap().placeholder(R.mipmap.head_femal).into(viewHold.head);
            } else {
                viewHold.sex.setImageResource(R.mipmap.home_sex_man);//男
                Glide.with(MyAttentionAndFansActivity.this).load(myAttentionAndFans.getHead()).asBitmap().placeholder(R.mipmap.head_man).into(viewHold.head);
            }
            ViewUtils.setText(viewHold.name, myAttentionAndFans.getNickname());
            final int attState = myAttentionAndFans.getIsAttention();
            // The icon image is chosen only on the followed tab, using the same status mapping as
            // the fans adapter. The visibility check and listeners below run on either tab.
            if (type == 1) {
                if (attState==2) {
                    viewHold.icon.setBackgroundResource(R.mipmap.home_each_attention);
                }else if (attState==0){
                    viewHold.icon.setBackgroundResource(R.mipmap.home_already_attention);
                }else
                    viewHold.icon.setBackgroundResource(R.mipmap.home_add_attention);
            }
            // Hides the follow icon on the row that matches the cached user's id.
            if (myAttentionAndFans.getId() == UserPreference.getCachedUser().getId()) {
                viewHold.icon.setVisibility(View.GONE);
            } else {
                viewHold.icon.setVisibility(View.VISIBLE);
            }
            final AttentionViewHolder holderRef=viewHold;
            viewHold.attentionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mapping is the reverse of the fans adapter, with the same result. Status
                    // 0 or 2 gives action 0, which doAttentionAtt turns into unfollow (type 2),
                    // and any other status gives action 1, a follow (type 1).
                    doAttentionAtt((attState == 0||attState==2) ? 0 : 1, myAttentionAndFans.getId(),holderRef,position,attState);
                }
            });
            viewHold.head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("othersUid", myAttentionAndFans.getId());
                    HomePageNewActivity.openCommunityPersonHomePageActivity(MyAttentionAndFansActivity.this, bundle);
                }
            });

            return convertView;
        }

        class AttentionViewHolder {
            RoundedImageView head;
            TextView name;
            ImageView icon;
            ImageView sex;
            RelativeLayout attentionButton;
        }
    }
    /**
     * Turns the adapter's action into a request type: 0 becomes 2 (unfollow) and 1 becomes 1
     * (follow). Any other action sends nothing.
     */
    private void doAttentionAtt(int action, int friendUid, MyAttentionAdapter.AttentionViewHolder view, int position,int attState) {
        switch (action) {
            case 0:
                attentionUserAtt(2, friendUid,view,position,attState);//取消关注
                break;
            case 1:
                attentionUserAtt(1, friendUid,view,position,attState);//关注
                break;
            default:
                break;
        }
    }

    /**
     * 关注
     *
     * @param action    2:取消关注  1：关注
     * @param friendUid 对方Id
     *
     */
    private void attentionUserAtt(int action, final int friendUid, final MyAttentionAdapter.AttentionViewHolder view, final int position, final int attState) {
        JsonObject m = new JsonObject();
        m.addProperty("attUid", String.valueOf(friendUid));
        // attUid and type are sent as strings, unlike the numbers in the list request. Any action
        // other than 1 is sent as type 2.
        m.addProperty("type", String.valueOf((action == 1 ? 1 : 2)));

        Map<String, String> params = new HashMap<>();
        // Uses a different fixed code pair from the list requests in the SendJson wrapper.
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(this, 3, 11, m.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), params, new OkHttpManager.ResultCallback() {

            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = null;
                try {
                    baseResponse = JSONUtils.json2Object(response, BaseResponse.class);
                } catch (Exception e) {
                    ToastUtils.showShort("服务器繁忙");


                }
                // If parsing fails, baseResponse stays null, so only the busy toast appears and
                // the list is not reloaded. A token timeout here only shows a retry toast; it does
                // not call showExit as the list fetches do.
                if (baseResponse != null && baseResponse.isSuccess()) {
                    switch (action) {

                        case 1://关注
                            if (attState==0){

                            }
                            // After a follow, the position is marked with tag false and value 0.
                            // After an unfollow, it is marked with tag true and value 1.
                            tagMap.put(position,false);
                            attMap.put(position,0);
                            ToastUtils.showShort(R.string.attention_success);
                            break;
                        case 2://取消关注
                            tagMap.put(position,true);
                            attMap.put(position,1);
                            ToastUtils.showShort(R.string.delete_attention_success);
                            break;
                    }
                    // Every successful follow or unfollow reloads the followed list from page 1
                    // and replaces its rows. Earlier loaded pages are dropped and the list
                    // position starts over.
                    updateAtt(1);
                } else if (baseResponse != null) {
                    if (baseResponse.isTokenTimeout()) {
                        ToastUtils.showShort("请求超时，请重试");
                    } else ToastUtils.showShort(baseResponse.getMsg());
                }

            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShort("请求超时，请重试");
            }
        });
    }
    /**
     * The reverse of doAttentionAtt: action 0 sends a follow (1) and action 1 sends an unfollow
     * (2). Any other action sends nothing.
     */
    private void doAttentionFans(int action, int friendUid, MyFansAdapter.FansViewHolder view, int position) {
        switch (action) {
            case 0:
                attentionUserFans(1, friendUid,view,position);//关注
                break;
            case 1:
                attentionUserFans(2, friendUid,view,position);//取消关注
                break;
            default:
                break;
        }
    }

    /**
     * 关注
     *
     * @param action    2:取消关注  1：关注
     * @param friendUid 对方Id
     *
     */
    private void attentionUserFans(int action, final int friendUid, MyFansAdapter.FansViewHolder view, final int position) {
        // Builds the same follow request as attentionUserAtt, with the target id and type as
        // strings. Any action other than 1 is sent as type 2.
        JsonObject m = new JsonObject();
        m.addProperty("attUid", String.valueOf(friendUid));
        m.addProperty("type", String.valueOf((action == 1 ? 1 : 2)));

        Map<String, String> params = new HashMap<>();
        params.put("data", JSONUtils.object2Json(PostRequest.SendJson(this, 3, 11, m.toString())));
        OkHttpManager.postAsyn(cn.britenor.android.jyq.app.MyApplication.getServerUrl(), params, new OkHttpManager.ResultCallback() {

            @Override
            public void onSuccess(String response) {
                BaseResponse baseResponse = null;
                try {
                    baseResponse = JSONUtils.json2Object(response, BaseResponse.class);
                } catch (Exception e) {
                    ToastUtils.showShort("服务器繁忙");

                }
                // Parse failure leaves baseResponse null, so only the busy toast shows and nothing
                // is reloaded.
                if (baseResponse != null && baseResponse.isSuccess()) {
                    switch (action) {
                        case 1://关注
                            // Records the new status by position: 1 after a follow and 0 after an
                            // unfollow. The next getView for that position overwrites it from the
                            // reloaded data.
                            fansMap.put(position,1);
                            ToastUtils.showShort(R.string.attention_success);
                            break;
                        case 2://取消关注
                            fansMap.put(position,0);
                            ToastUtils.showShort(R.string.delete_attention_success);
                            break;
                    }
                    // Reloads the fans list from page 1 after any successful follow change, and
                    // the progress dialog shows again during the fetch.
                    updateFans(1);
                } else if (baseResponse != null) {
                    if (baseResponse.isTokenTimeout()) {
                        ToastUtils.showShort("请求超时，请重试");

                    } else ToastUtils.showShort(baseResponse.getMsg());
                }

            }

            // A network failure only shows a retry toast. The row and the list stay as they were.
            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showShort("请求超时，请重试");
            }
        });
    }

}
