/*
 * A full-screen popup that collects the user's product filter choices and reports them as a
 * selector string. The chosen SelectTarget entries live in selectTargetList, and selector is their
 * string form, rebuilt after selections, single removals and resets. DataManager callbacks change
 * the list while this popup is registered as an observer. CommodityFillterSub feeds it through
 * setCategoryTarget, which can refetch the Filter list with GetFillterRequest and show it again.
 * OK hands selector to OnResultSelectListener; dismissal restores the background alpha and
 * unregisters from DataManager.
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
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.commodityfillter.adapter.FillterListAdapter;
import cn.britenor.android.jyq.widget.commodityfillter.manager.DataManager;
import cn.britenor.android.jyq.widget.commodityfillter.object.DataChangedObserver;
import cn.britenor.android.jyq.widget.commodityfillter.object.Filter;
import cn.britenor.android.jyq.widget.commodityfillter.object.SelectTarget;
import cn.britenor.android.jyq.widget.commodityfillter.request.GetFillterRequest;
import cn.britenor.android.jyq.widget.commodityfillter.utils.ListUtil;
import cn.britenor.android.jyq.widget.expandableMenu.object.MenuBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 商品搜索添加筛选条件过滤器气泡框
 */
public class CommodityFillter extends PopupWindow implements View.OnClickListener, DataChangedObserver {

    private RelativeLayout layoutMain;
    /**
     * Receives selector on OK (isReset false) and on reset (isReset true); it may be null, so
     * every call on it is guarded.
     */
    private OnResultSelectListener mOnResultSelectListener;

    private TextView tvReset;
    private TextView tvOk;

    /**
     * 当数据点击选择改变时，记录选择项, 最终确定时用此list
     */
    private List<SelectTarget> selectTargetList = new ArrayList<>();
    /**
     * 将selectTargetList变为字符串，以供网络请求参数使用
     */
    private String selector = "";
    private RecyclerView recyclerView;
    private FillterListAdapter adapter;
    private List<Filter> fillterListInLocal;
    /**
     * source and categoryId are remembered from the last show() so setCategoryTarget can refetch
     * filters for the same screen and category; categoryId stays 0 after the two-argument show.
     */
    private int source;
    private Activity activity;
    private Context context;
    /**
     * Anchor for showAtLocation; when it is null, show() loads the adapter but never displays the
     * popup.
     */
    private View parentView;
    private int categoryId;

    public CommodityFillter(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public CommodityFillter(Context context, View parentView) {
        super(context);
        this.context = context;
        this.parentView = parentView;
        init(context);
    }

    /**
     * Observer registration happens here and again in show(), while onDismiss unregisters.
     */
    private void init(Context context) {
        View inflateView = View.inflate(context, R.layout.commodity_fillter_layout, null);
        // 为阅览者注册通知中心
        DataManager.getInstance().registerObserver(this);

        // The context is cast to Activity, so the constructors need an Activity context or init
        // throws ClassCastException.
        activity = (Activity) context;
        layoutMain = (RelativeLayout) inflateView.findViewById(R.id.layoutMain);
        // The back key closes the popup; returning false still lets other handlers see the event.
        layoutMain.setOnKeyListener(new View.OnKeyListener() {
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

        recyclerView = (RecyclerView) inflateView.findViewById(R.id.recyclerView);
        tvReset = (TextView) inflateView.findViewById(R.id.tvReset);
        tvOk = (TextView) inflateView.findViewById(R.id.tvOk);

        layoutMain.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        adapter = new FillterListAdapter(context, this, parentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Undoes what show() set up: background alpha back to 1, observer removed, adapter
        // released. Exceptions are swallowed so a failure here does not escape dismiss().
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                try {
                    // 已点击其他区域，退出背景变成不透明
                    DisplayUtil.backgroundAlpha(1f, activity);
                    // 取消与通知中心的监听
                    DataManager.getInstance().unregisterObserver(CommodityFillter.this);
                    if (adapter != null) {
                        adapter.recycle();
                    }
                } catch (Exception e) {
                    // 忽略异常
                }
            }
        });
        // Outside touches and focus are enabled so that a tap outside the window or the back key
        // can close it.
        setOutsideTouchable(true);
        setFocusable(true);
        update();
        setAnimationStyle(R.style.AnimationAdapterMoreMenu);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_tab_menu_bg)));

        setContentView(inflateView);
    }

    /**
     * 记录用户选择类目
     *
     * @param needChangeCommodityFilter 是否需要变更商品筛选器
     * @param categorySelectTargetList  选择目标集合
     */
    public void setCategoryTarget(boolean needChangeCommodityFilter, List<SelectTarget> categorySelectTargetList) {
        // Incoming targets are always appended. With needChangeCommodityFilter false, the list
        // grows without deduplication and selector keeps its old value until a later change
        // rebuilds it.
        if (selectTargetList == null) {
            selectTargetList = new ArrayList<>();
        }

        selectTargetList.addAll(categorySelectTargetList);

        if (needChangeCommodityFilter) {
            // Appending and then deduplicating merges the new picks with the earlier ones, so the
            // refetch below is filtered by the whole combined selection.
            selectTargetList = ListUtil.removeDuplicate(selectTargetList);
            selector = ListUtil.getSelectorByList(selectTargetList);

            // Refetches for the remembered source and categoryId with the new selector. On success
            // the popup is shown again with the returned list; a null list from a non-success code
            // leaves it as it is.
            GetFillterRequest.createRequest(source, categoryId, selector, new UiResponseListener<List<Filter>>(context, true) {
                @Override
                public void onResponseSuccess(List<Filter> filterList, String message, Object extra, boolean resultFromCache) {
                    super.onResponseSuccess(filterList, message, extra, resultFromCache);
                    if (filterList != null) {
                        CommodityFillter.this.show(filterList, source, categoryId);
                    }
                }
            }).sendRequest();
        }
    }

    /**
     * 显示
     *
     * @param fillterListInLocal 数据集合
     * @param source             请求接口的场景
     */
    public void show(List<Filter> fillterListInLocal, int source) {
        // Shortcut that passes categoryId 0.
        show(fillterListInLocal, source, 0);
    }
    /**
     * Stores source and categoryId for later refetches and loads the adapter. It registers with
     * DataManager again because dismissal unregisters, so a reopened popup gets selection
     * callbacks again.
     */
    public void show(List<Filter> fillterListInLocal, int source, int categoryId) {
        this.fillterListInLocal = fillterListInLocal;

        this.source = source;
        this.categoryId = categoryId;
        DataManager.getInstance().registerObserver(this);
        adapter.setData(fillterListInLocal, source,  categoryId);

        if (parentView != null) {
            Rect rect = new Rect();
            parentView.getGlobalVisibleRect(rect);
            // Display is posted 100 ms later, sized to the full screen and placed at the right
            // edge. The background is dimmed to half alpha here and restored by the dismiss
            // listener; exceptions are ignored.
            MyApplication.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 占满整个屏幕
                        update(0, 0, DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context));
                        showAtLocation(parentView, Gravity.RIGHT, 0, 0);
                        DisplayUtil.backgroundAlpha(0.5f, activity);
                    } catch (Exception e) {
                    }
                }
            }, 100);
        }
    }

    /**
     * 重置筛选条件
     */
    public void resetFilter() {
        // Clears the adapter state and the selection, then reports the empty selector with isReset
        // true, followed by onReset. Listeners get nothing when none is set.
        if (adapter != null) {
            adapter.reset();
        }
        selectTargetList = new ArrayList<>();
        selector = "";
        if (mOnResultSelectListener != null) {
            mOnResultSelectListener.onSelect(selector, true);
            // 通知
            mOnResultSelectListener.onReset();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutMain:
                dismiss();
                break;
            case R.id.tvReset: // 重置
                resetFilter();
                break;
            // OK reports the current selector with isReset false and does not dismiss the popup.
            case R.id.tvOk: // 确定
                try {
                    // 返回选择标签
                    if (mOnResultSelectListener != null) {
                        mOnResultSelectListener.onSelect(selector, false);
                    }
                } catch (Exception e) {
                    // 忽略异常
                }
                break;
        }
    }

    public void setOnResultSelectListener(OnResultSelectListener mOnResultSelectListener) {
        this.mOnResultSelectListener = mOnResultSelectListener;
    }

    /**
     * An entry is removed if its name equals the removed menu's name. When the removed menu is a
     * SelectTarget, an entry is also removed if its targetId matches. A null name throws, and the
     * catch keeps the remaining entries. selector is rebuilt afterwards.
     */
    @Override
    public void onDataRemovedFromList(MenuBase removedMenu) {
        try {
            Iterator<SelectTarget> iterator = selectTargetList.iterator();
            while (iterator.hasNext()) {
                SelectTarget selectTarget = iterator.next();
                // 名称相同或id相同的选择项都移除
                if (selectTarget.getName().equals(removedMenu.getName())) {
                    iterator.remove();
                    continue;
                }
                if (removedMenu instanceof SelectTarget) {
                    SelectTarget removedSelectTarget = (SelectTarget) removedMenu;
                    if (selectTarget.getTargetId() == removedSelectTarget.getTargetId()) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
        }
        selector = ListUtil.getSelectorByList(selectTargetList);
    }

    /**
     * Keeps only entries whose name matches removedMenu and, when it is a SelectTarget, whose
     * targetId also matches. Example: ("Red", 3), ("Red", 4) and ("Blue", 3) with removedMenu
     * ("Red", 3) leave only ("Red", 3). selector is not rebuilt here, so it describes the earlier
     * list until the next change.
     */
    @Override
    public void onRemoveAllSubDataExcept(MenuBase removedMenu) {
        try {
            Iterator<SelectTarget> iterator = selectTargetList.iterator();
            while (iterator.hasNext()) {
                SelectTarget selectTarget = iterator.next();
                if (!selectTarget.getName().equals(removedMenu.getName())) {
                    iterator.remove();
                    continue;
                }
                if (removedMenu instanceof SelectTarget) {
                    SelectTarget removedSelectTargetTemp = (SelectTarget) removedMenu;
                    if (selectTarget.getTargetId() != removedSelectTargetTemp.getTargetId()) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores sub-data notifications; CommodityFillterSub also passes its picks in through
     * setCategoryTarget.
     */
    @Override
    public void onSubDataSelected(List<SelectTarget> subSelectTargetList) {
    }

    /**
     * Adds the new picks, deduplicates and rebuilds selector, so a later OK reports them.
     */
    @Override
    public void onDataSelected(List<SelectTarget> selectTargets) {
        selectTargetList.addAll(selectTargets);
        selectTargetList = ListUtil.removeDuplicate(selectTargetList);
        selector = ListUtil.getSelectorByList(selectTargetList);
    }

    /**
     * Single-item form of the same merge.
     */
    @Override
    public void onDataSelected(SelectTarget selectTarget) {
        selectTargetList.add(selectTarget);
        selectTargetList = ListUtil.removeDuplicate(selectTargetList);
        selector = ListUtil.getSelectorByList(selectTargetList);
    }

    /**
     * isReset is true only when sent from resetFilter, which calls onReset right after; OK sends
     * false.
     */
    public interface OnResultSelectListener {
        public abstract void onSelect(String selector, boolean isReset);

        public abstract void onReset();
    }

}
