/*
 * Shows two five-column grids of menu entries, a main list and an optional manager list, and sizes
 * the container that holds them by row count. setData rebuilds both adapters, inserts a "more"
 * entry into the main list when it has over four items, and decides whether the height is fixed
 * (needOpen) or collapsible. showMore turns item counts into rows times the per-row dimension,
 * then either sets that height directly or animates the container between one row and the full
 * height. The main adapter's show-more callback flips opened and re-runs showMore, so each trigger
 * toggles between collapsed and expanded.
 */
package cn.britenor.android.jyq.widget.mainmenu;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.utils.DisplayUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MainMenuView extends FrameLayout {

    @Bind(R.id.menuList)
    RecyclerView menuList;

    @Bind(R.id.menuManagerList)
    RecyclerView menuManagerList;

    @Bind(R.id.menuLayout)
    LinearLayout menuLayout;

    @Bind(R.id.layoutMain)
    RelativeLayout layoutMain;

    @Bind(R.id.line)
    View line;

    /**
     * Backs menuList, which holds the main entries plus any inserted "more" item; its item count
     * drives the main row count in showMore.
     */
    private MainMenuAdapter adapter;
    /**
     * Backs menuManagerList; a non-zero count adds manager rows and an extra 18 dp of height.
     */
    private MainMenuAdapter adapter2;
    private GridLayoutManager gridLayoutManager;
    private GridLayoutManager gridLayoutManager2;

    private static final int COLUMN_COUNT = 5;
    private final static int menuAnimationDurationTime = 280;//菜单伸缩动画的执行时间
    /**
     * Index 4 is the last column of the first row, so the "more" entry closes row one and pushes
     * later items down.
     */
    private final static int MENU_MORE_INDEX = COLUMN_COUNT - 1;


    private static int eachRowHeight;//每行的高度
    private boolean needOpen;//是否需要设置打开状态。（当内置功能小于5个，管家功能大于0时。）
    /**
     * When true and needOpen is false, showMore collapses the menu to a single row; every
     * initAdapter call resets it to true.
     */
    private boolean opened = true;
    /**
     * The animation reads this target height on every frame, so a later showMore call changes an
     * animation that is already running.
     */
    private int menuNewHeight;//新的菜单高度
    private Context context;

    public MainMenuView(Context context) {
        super(context);
        init(context, null);
    }

    public MainMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = View.inflate(this.context, R.layout.main_menu_layout_v30, null);
        // Fields are bound from the inflated view before initAdapter runs, because initAdapter
        // uses menuList and menuManagerList right away.
        ButterKnife.bind(this, view);
        eachRowHeight = this.context.getResources().getDimensionPixelSize(R.dimen.each_main_menu_height);
        initAdapter();
        addView(view);
        // Sizes the container for the still-empty adapters; needOpen is false at this point, so
        // the menu settles at one row.
        showMore();
    }

    private void initAdapter() {
        // Every call resets to the collapsed state and replaces both adapters, dropping any data
        // that was set earlier.
        opened = true;
        adapter = new MainMenuAdapter(context);
        adapter.setClickedMore(false);
        adapter.setHasStableIds(false);
        adapter.setOnShowMoreListener(new MainMenuAdapter.OnShowMoreListener() {
            @Override
            public void onShowMore(MainMenuObject obj) {
                opened = !opened;
                showMore();
            }
        });
        gridLayoutManager = new GridLayoutManager(context, COLUMN_COUNT);
        menuList.setLayoutManager(gridLayoutManager);
        menuList.setNestedScrollingEnabled(false);
        menuList.setAdapter(adapter);

        gridLayoutManager2 = new GridLayoutManager(context, COLUMN_COUNT);
        menuManagerList.setLayoutManager(gridLayoutManager2);
        menuManagerList.setNestedScrollingEnabled(false);
        adapter2 = new MainMenuAdapter(context);
        menuManagerList.setAdapter(adapter2);
    }

    public void setData(List<MainMenuObject> financeList,List<MainMenuObject> manageList){
        try {
            initAdapter();
            List<MainMenuObject> data = new ArrayList<>();
            data.addAll(financeList);
            int financeCount = data == null ? 0 : data.size();
            int manageCount = manageList == null ? 0 : manageList.size();
            // Example: six finance items give financeCount 6, which is greater than 4, so data
            // becomes seven entries with "more" at index 4.
            if (financeCount > COLUMN_COUNT - 1) {//内置功能大于4个，需要添加"更多"。
                MainMenuObject objMore = new MainMenuObject();
                objMore.setIconResId(R.mipmap.icon_menu_more);
                objMore.setProtocolAndroid("more");
                objMore.setTitle(context.getString(R.string.more));
                objMore.setType(-1);
                data.add(MENU_MORE_INDEX, objMore);
            }
            // Four or fewer main items with at least one manager item means the full height is
            // shown with no collapse.
            if (financeCount <= COLUMN_COUNT - 1 && manageCount > 0) {
                needOpen = true;
            } else {
                needOpen = false;
            }
            if (manageList != null && manageList.size() > 0) {//有管家功能
                if (manageList.size() > 0) {
                    line.setVisibility(View.VISIBLE);
                    menuManagerList.setVisibility(View.VISIBLE);
                    if (adapter2 != null) {
                        adapter2.setData(manageList);
                    }
                }
            } else {//无管家功能
                line.setVisibility(GONE);
                menuManagerList.setVisibility(GONE);
            }
            if (adapter != null) {
                adapter.setData(data);
                // Recomputes the height from the new item counts after a 300 ms delay posted
                // through MyApplication.
                MyApplication.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showMore();
                    }
                }, 300);
            }

        } catch (Exception e) {
            // Any failure, such as a null financeList reaching addAll, is only printed, and the
            // view keeps whatever state the try block had reached.
            e.printStackTrace();
        }
    }

    private synchronized void showMore() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        int count1 = adapter2 == null ? 0 : adapter2.getItemCount();
        float row1 = count1 / (COLUMN_COUNT * 1f);
        // ROUND_UP rounds away from zero, so any partial row counts as a full row. Example: 7 main
        // items give 1.4, rounded to 2 rows; 3 manager items give 0.6, rounded to 1; finalRow is
        // then 3.
        BigDecimal bd = new BigDecimal((count / (COLUMN_COUNT * 1f))).setScale(0, BigDecimal.ROUND_UP);
        BigDecimal bd2 = new BigDecimal(row1).setScale(0, BigDecimal.ROUND_UP);
        int row = 0;
        int managerRow = 0;
        try {
            // With scale 0 the string is a plain integer; if parsing fails, the row count stays 0.
            row = Integer.parseInt(bd.toString());
        } catch (Exception e) {
        }
        try {
            managerRow = Integer.parseInt(bd2.toString());
        } catch (Exception e) {
        }

        int finalRow = managerRow + row;

        if (needOpen) {//内置功能不超过4个且有管家功能
            menuNewHeight = eachRowHeight * finalRow;
        } else {
            // The collapsed state overrides the computed rows, so the example above shows one row
            // instead of three.
            if (opened) {
                finalRow = 1;
            }
            menuNewHeight = finalRow * eachRowHeight;
        }

        if (count1 > 0) {//有管家功能
            // Extra height for the manager section, converted from dp to pixels for the current
            // display.
            menuNewHeight += DisplayUtil.dip2px(context, 18);
        }

        if (needOpen) {//不需要伸缩动画
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.height = menuNewHeight;
            menuLayout.setLayoutParams(lp);
        } else {//需要伸缩动画
            // Captured once, so the collapse shrinks from whatever height the layout has when the
            // animation starts.
            final int startHeight = menuLayout.getHeight();
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    super.applyTransformation(interpolatedTime, t);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    if (opened) {
                        // Shrinks from the current height. The clamp below stops it at exactly
                        // one row.
                        params.height = (int) ((1 - interpolatedTime) * startHeight);
                    } else {
                        // Expanding grows from zero toward menuNewHeight; the clamp below holds
                        // the early frames at one row.
                        params.height = (int) (menuNewHeight * interpolatedTime);
                    }
                    if (params.height < eachRowHeight) {
                        params.height = eachRowHeight;
                    }
                    menuLayout.setLayoutParams(params);
                }
            };
            a.setDuration(menuAnimationDurationTime);
            // Keeps the final transformation applied after the animation ends.
            a.setFillAfter(true);
            menuLayout.startAnimation(a);
        }
    }
}
