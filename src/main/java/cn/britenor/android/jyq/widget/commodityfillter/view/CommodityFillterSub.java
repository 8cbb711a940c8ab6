/*
 * A second full-screen popup that lists the options of one Filter and passes the user's picks back
 * to the CommodityFillter it was given. show() sets single or multiple choice from the filter's
 * flags and loads the options into an expandable menu adapter. In single mode an item tap forwards
 * at once; in multiple mode the OK button forwards the adapter's selection and also notifies
 * DataManager. Picks build up in selectTargetList for the life of this popup, which registers with
 * EventBus on creation and closes itself on an EmptyB event.
 */
package cn.britenor.android.jyq.widget.commodityfillter.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.commodityfillter.manager.DataManager;
import cn.britenor.android.jyq.widget.commodityfillter.object.Filter;
import cn.britenor.android.jyq.widget.commodityfillter.object.SelectTarget;
import cn.britenor.android.jyq.widget.commodityfillter.utils.ListUtil;
import cn.britenor.android.jyq.widget.expandableMenu.adapter.AbsVertivalExpendableMenuAdapter;
import cn.britenor.android.jyq.widget.expandableMenu.adapter.VerticalExpendableMenuListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索添加筛选条件过滤器的列表气泡框
 */
public class CommodityFillterSub extends PopupWindow implements View.OnClickListener {

    /**
     * 当数据点击选择改变时，记录选择项, 最终确定时用此list
     */
    private List<SelectTarget> selectTargetList = new ArrayList<>();
    private RelativeLayout layoutMain;
    private RecyclerView menu;
    private TextView tvCategoryName;
    private TextView tvOk;
    private VerticalExpendableMenuListAdapter adapter;
    /**
     * Set from the filter's changeable flag in show(); it decides whether a single-choice tap
     * makes CommodityFillter refetch its filters. Multi-choice OK always passes true.
     */
    private boolean needChangeCommodityFilter;// 是否需要变更商品筛选器
    private boolean isMulti;// 是否多选
    private Activity activity;
    private View parentView;
    private Context context;
    private CommodityFillter commodityFillter;

    /**
     * commodityFillter receives the picks from both the tap and the OK paths; without parentView,
     * show() loads data but never displays the popup.
     */
    public CommodityFillterSub(Context context, CommodityFillter commodityFillter, View parentView) {
        super(context);
        this.context = context;
        this.parentView = parentView;
        this.commodityFillter = commodityFillter;
        init(context);
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name, but only
     * from init until recycler() unregisters.
     */
    public void onEventMainThread(PhotoHolders.EmptyB empty) {
        // 隐藏自己
        dismiss();
    }

    private void init(Context context) {
        View inflateView = View.inflate(context, R.layout.commodity_fillter_sub_layout, null);
        // Stays registered after dismiss; the owner must call recycler() to unregister.
        EventBus.getDefault().register(this);

        // Requires an Activity context, otherwise this cast throws ClassCastException.
        activity = (Activity) context;
        menu = (RecyclerView) inflateView.findViewById(R.id.menu);
        menu.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                    }
                }
                return false;
            }
        });
        layoutMain = (RelativeLayout) inflateView.findViewById(R.id.layoutMain);
        tvCategoryName = (TextView) inflateView.findViewById(R.id.tvCategoryName);
        tvOk = (TextView) inflateView.findViewById(R.id.tvOk);

        adapter = new VerticalExpendableMenuListAdapter(context);
        adapter.setOnMenuItemClickListener(new AbsVertivalExpendableMenuAdapter.MenuItemClickListener<SelectTarget>() {
            @Override
            public void onClick(SelectTarget selectTarget) {
                // A null item shows a data-error toast and leaves the popup open.
                if (selectTarget == null) {
                    ToastUtils.showShort(context.getString(R.string.data_error));
                } else {
                    if (selectTargetList == null) {
                        selectTargetList = new ArrayList<>();
                    }
                    // The whole accumulated list is forwarded, not just this item, so earlier
                    // picks from this popup go along again and CommodityFillter appends them to
                    // its own list.
                    selectTargetList.add(selectTarget);
                    commodityFillter.setCategoryTarget(needChangeCommodityFilter, selectTargetList);
                    // 退出
                    dismiss();
                }
            }
        });
        menu.setLayoutManager(new LinearLayoutManager(context));
        menu.setAdapter(adapter);

        layoutMain.setOnClickListener(this);
        tvCategoryName.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        setOutsideTouchable(true);
        setFocusable(true);
        update();
        setAnimationStyle(R.style.AnimationAdapterMoreMenu);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_tab_menu_bg)));
        setContentView(inflateView);
    }

    public void recycler() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示
     *
     * @param filter                筛选器
     * @param datafiltersCommonList 选择目标集合
     */
    public void show(Filter filter, List<SelectTarget> datafiltersCommonList) {
        try {
            tvCategoryName.setText(filter.getSelectorName());
            // The flags are compared with 1, so any other value, 0 or 2 for example, means false.
            needChangeCommodityFilter = filter.getChangeable() == 1;
            isMulti = filter.getIsMulti() == 1;
            // The OK button appears only in multi mode, which is the only mode that uses it.
            tvOk.setVisibility(isMulti ? View.VISIBLE : View.GONE);
            adapter.setMulti(isMulti);
            adapter.setData(datafiltersCommonList, 0);

            if (parentView != null) {
                Rect rect = new Rect();
                parentView.getGlobalVisibleRect(rect);
                // Same delayed full-screen display as CommodityFillter, but without dimming the
                // background. An exception anywhere in show() is swallowed, and the popup then
                // stays hidden.
                MyApplication.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 占满整个屏幕
                        update(0, 0, DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context));
                        try {
                            showAtLocation(parentView, Gravity.RIGHT, 0, 0);
                        } catch (Exception e) {
                            // 忽略异常
                        }
                    }
                }, 100);
            }
        } catch (Exception e) {// 忽略异常
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutMain:// 收起气泡框
                // 收起列表
                dismiss();
                break;
            case R.id.tvOk:// 多选时，点击确定才处理
                try {
                    // 刷新商品筛选条件
                    if (adapter != null) {
                        if (selectTargetList == null) {
                            selectTargetList = new ArrayList<>();
                        }
                        // Merges the adapter's multi-selection into the accumulated list and
                        // forwards it with the change flag forced to true, so the filter list is
                        // refetched. It then notifies DataManager observers of the sub-selection
                        // and closes.
                        selectTargetList.addAll(adapter.getMultiSelectedList());
                        selectTargetList = ListUtil.removeDuplicate(selectTargetList);
                        commodityFillter.setCategoryTarget(true, selectTargetList);
                        // 通知选择的子数据
                        DataManager.getInstance().notifySubDataSelected(selectTargetList);

                        dismiss();
                    }
                } catch (Exception e) {
                    // 忽略异常
                }
                break;
            // Tapping the title closes the popup, as the background does.
            case R.id.tvCategoryName:// 收起气泡框
                // 收起列表
                dismiss();
                break;
        }
    }

}
