/*
 * Shows a paged list of Dynamic entries for one type, filtered by an exchange state and ordered by
 * a sort mode. The type comes from the launching URI or intent extra, and the first load starts
 * shortly after onCreate. Pull-to-refresh, the sort toggle, a filter-menu choice and a
 * FeedbackSentEvent all go through onRefresh, which resets to page 1 and bumps a sequence number.
 * Load-more requests the current mPage. The response handler applies data only when its captured
 * page and sequence still match, so mPage, totalPage, requestSeq and list are state shared between
 * requests and that handler.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.moment.adapter.TraderListAdapter;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.businessModel.moment.object.SpecificMomentObj;
import cn.britenor.android.jyq.businessModel.moment.request.SpecificMomentRequest;
import cn.britenor.android.jyq.entity.Dynamic;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.MyWaveSwipeRefreshLayout;
import cn.britenor.android.jyq.widget.expandableMenu.adapter.ExpendableSubMenuListAdapter;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.title.TitleBar;

import com.maimengmami.waveswiperefreshlayout.WaveSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SpecificMomentActivity extends BaseActivity implements WaveSwipeRefreshLayout.OnRefreshListener {

    /**
     * Used both as the URI query parameter name and as the intent extra key.
     */
    private static final String KEY_TYPE = "type";

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.wave_layout)
    MyWaveSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ivSort)
    ImageView ivSort;
    @Bind(R.id.tvAllTips)
    TextView tvAllTips;
    @Bind(R.id.tvNoData)
    TextView tvNoData;
    /**
     * Filter popup, created once in initViews and reused on each tap of tvAllTips.
     */
    private ExpandMenu expandMenu;

    private TraderListAdapter adapter;
    private Context mContext;
    /**
     * Backs the adapter and is changed in place, so the adapter sees the changes after a notify.
     */
    private List<Dynamic> list = new ArrayList<>();
    /**
     * Toggles between 2 and 1 in onViewClicked and starts at 2.
     */
    private int orderType = 2;
    /**
     * Filter id from the menu (0, 1 or 2); the starting 0 matches the menu's initially reset "all"
     * item.
     */
    private int exchgState;
    private int type;
    /**
     * Next page to request: reset to 1 by onRefresh and advanced only when a matching response is
     * applied.
     */
    private int mPage;
    /**
     * Taken from the last applied response; 0 until then.
     */
    private int totalPage;
    /**
     * Raised on each refresh so replies to an earlier refresh can be recognised and ignored.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_transaction_tips);
        // Binding must come before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        // Registration enables onEventMainThread; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        mContext = this;
        // type must be set before the first request, which sends it.
        getUriExtra();
        initViews();
        // After 100 ms the refresh indicator is shown and the first load goes through the same
        // onRefresh path as a pull.
        swipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        }, 100);
    }

    private void initViews() {
        titleBar.setTitleBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void OnRightTitleClick(TextView tv) {
                super.OnRightTitleClick(tv);
                SelectTransationTypeActivity.openActivity(mContext);
            }
        });

        expandMenu = new ExpandMenu(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TraderListAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }


    /**
     * The URI query parameter is read first; if it is absent, unparsable or 0, the int extra is
     * used, defaulting to 0. For example, "type= 3 " is trimmed to 3, while "type=abc" logs the
     * exception, leaves type at 0 and falls back to the extra.
     */
    private void getUriExtra() {
        Uri uri = getIntent().getData();

        if (uri != null) {
            if (uri.getQueryParameter(KEY_TYPE) != null) {
                try {
                    type = Integer.valueOf(uri.getQueryParameter(KEY_TYPE).trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        }
        if (type == 0) {
            type = getIntent().getIntExtra(KEY_TYPE, 0);
        }
    }


    @Override
    public void onRefresh() {
        // Page 1 makes the handler clear the list before adding results.
        mPage = 1;
        // Any reply still in flight carries the old sequence number and is discarded by the
        // handler.
        requestSeq++;
        requestData(true);
    }

    @Override
    public void onLoad() {
        // mPage already points past the last applied page, so no increment is needed here.
        requestData(false);
    }

    @Override
    public boolean canLoadMore() {
        // After pages 1 to 3 of a 3-page result, mPage is 4 and this returns false. Before any
        // response, totalPage is 0, so it is also false.
        return mPage <= totalPage;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }


    private void requestData(boolean clear) {
        // Captured at send time so the handler can compare them with the state when the reply
        // arrives.
        final int page = mPage;
        final int seq = requestSeq;
        // clear is true for a refresh and false for load-more. The page size is 20.
        SpecificMomentRequest.fetchSpecificMoment(clear, type, orderType, exchgState, page, 20, new UiResponseListener<SpecificMomentObj>(this, swipeRefreshLayout, false, false) {
            @Override
            public void onResponseSuccess(SpecificMomentObj response, String msg, Object tag, boolean isCache) {
                handleSpecificMoment(response, msg, tag, isCache);
            }

            public void handleSpecificMoment(SpecificMomentObj response, String msg, Object flag, boolean isCache) {
                // The base handling runs even for a reply that is then discarded as stale.
                super.onResponseSuccess(response, msg, flag, isCache);
                // A response for an older refresh, or for a page that is no longer the next one,
                // is not applied to the list.
                if (seq != requestSeq || page != mPage) {
                    return;
                }
                if (response != null) {
                    if (!TextUtils.isEmpty(response.getSubject())) {
                        titleBar.setTitle(response.getSubject());
                    }
                    // Only the first page replaces the list; later pages append.
                    if (mPage == 1) {
                        list.clear();
                    }
                    // If the page block is null, totalPage and the adapter are left as they are,
                    // but mPage still advances below.
                    if (response.getPage() != null) {
                        totalPage = response.getPage().getTotalPage();
                        if (response.getPage().getData() != null && !response.getPage().getData().isEmpty()) {
                            list.addAll(response.getPage().getData());
                        }
                        adapter.notifyDataSetChanged();
                    }
                    mPage++;
                }
                // The empty-state label is updated for every non-stale reply, including a null
                // one.
                if (list.size() == 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
            }
        }).sendRequest();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(MomentDataHolder.FeedbackSentEvent event) {
        // A sent feedback reloads the list from page 1.
        onRefresh();
    }


    @OnClick({R.id.ivSort, R.id.tvAllTips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSort:
                // Each tap flips the order, e.g. 2 becomes 1 with the comment-time icon, and then
                // reloads from page 1.
                if (orderType == 2) {
                    orderType = 1;
                    ivSort.setImageResource(R.mipmap.icon_sort_comment_time);
                } else {
                    orderType = 2;
                    ivSort.setImageResource(R.mipmap.icon_sort_comment);
                }
                onRefresh();
                break;
            case R.id.tvAllTips:
                // The listener is set anew on each tap and replaces the previous one. The chosen
                // id becomes exchgState and its name the label text.
                expandMenu.setOnMenuItemClickListener(new ExpandMenu.MenuItemClickListener() {
                    @Override
                    public void onClick(int id, String name) {
                        tvAllTips.setText(name);
                        exchgState = id;
                        onRefresh();
                    }

                });

                //ExpandMenu.showAtLocation int x表示窗体向右靠 y表示窗体向下靠

                Rect rect = new Rect();
                tvAllTips.getGlobalVisibleRect(rect);
                // The popup opens at the label's left edge, 80 px below the label's top.
                expandMenu.showAtLocation(tvAllTips, Gravity.NO_GRAVITY, rect.left, rect.top + 80);

                // The width is 100 dp, and the height runs from the popup's top to the screen
                // bottom: with rect.top 200, y is 280 and the height is screenHeight − 280.
                expandMenu.update(rect.left, rect.top + 80, DisplayUtil.dip2px(mContext, 100), DisplayUtil.getScreenHeight(mContext) - (rect.top + 80));

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Popup listing three exchange-state filters that reports the picked item's id and name to an
     * optional listener.
     */
    static class ExpandMenu extends PopupWindow {
        private ExpendableSubMenuListAdapter adapter;

        private MenuItemClickListener mMenuItemClickListener;
        private Context context;

        public ExpandMenu(Context context) {
            super(context);
            this.context = context;
            init();
        }

        private void init() {
            final View view = View.inflate(context, R.layout.commentlist_expandable_menu_layout, null);

            RecyclerView menu = (RecyclerView) view.findViewById(R.id.menu);
            menu.setLayoutManager(new LinearLayoutManager(context));
            adapter = new ExpendableSubMenuListAdapter(context);
            menu.setAdapter(adapter);
            // The display order is all (id 0), transcation_close (id 2), transcation_open (id 1),
            // so the ids do not follow the display order.
            List<MenuObject> menuList = new ArrayList<MenuObject>(3);
            String title;
            MenuObject all = new MenuObject();
            title = context.getString(R.string.transcation_all);
            all.setName(title);
            all.setId(0);

            MenuObject pass = new MenuObject();
            title = context.getString(R.string.transcation_close);
            pass.setName(title);
            pass.setId(2);

            MenuObject nopass = new MenuObject();
            title = context.getString(R.string.transcation_open);
            nopass.setName(title);
            nopass.setId(1);

            menuList.add(all);
            menuList.add(pass);
            menuList.add(nopass);

            adapter.setData(menuList);
            // Called with the "all" item at start, in step with exchgState's initial 0, and with
            // the picked item on each click.
            adapter.reSetMenuExcept(all);

            adapter.setOnMenuItemClickListener(new cn.britenor.android.jyq.widget.expandableMenu.object.MenuItemClickListener() {
                @Override
                public void onClick(MenuObject menuObject) {
                    // The popup closes before the outer listener runs, and that listener may be
                    // unset.
                    dismiss();
                    adapter.reSetMenuExcept(menuObject);
                    if (mMenuItemClickListener != null) {
                        mMenuItemClickListener.onClick(menuObject.getId(), menuObject.getName());
                    }
                }
            });

            // Focus, outside touch and a background drawable together let a touch outside the
            // popup dismiss it.
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
            setContentView(view);
        }

        public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
            this.mMenuItemClickListener = menuItemClickListener;
        }

        /**
         * Receives the menu item's id as value and its display name as title.
         */
        public interface MenuItemClickListener {
            void onClick(int value, String title);
        }
    }

}
