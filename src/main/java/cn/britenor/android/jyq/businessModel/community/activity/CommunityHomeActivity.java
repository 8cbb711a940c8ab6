/*
 * Builds its whole layout in code. It turns the module list from the Intent into bottom tabs, each
 * tab backed by one fragment. Switching tabs hides the previous fragment and adds or shows the
 * chosen one in a single content frame. buildTabs and chooseTab share fragments, tabViews,
 * lastFragment and moduleList, so buildTabs must run before chooseTab, and a rebuild clears
 * lastFragment. Between onCreate and onDestroy it listens on EventBus: a refresh event requests
 * the modules again and rebuilds the tabs, and an entered event closes this screen.
 */
package cn.britenor.android.jyq.businessModel.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs;
import cn.britenor.android.jyq.businessModel.community.fragment.CommunityFragmentV20;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.object.CommunityModuleSetting;
import cn.britenor.android.jyq.businessModel.community.request.CommunityModuleSettingRequest;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.managersetting.activity.ManagerSettingActivity;
import cn.britenor.android.jyq.businessModel.market.fragment.MarketFragmentNew;
import cn.britenor.android.jyq.businessModel.market.fragment.MarketNotOpenFragment;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.fragment.CharacterFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.publishMenu.view.PublishMenu;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <h1>社群主页</h1>
 * 进入一个已加入的社群后的主页：底部每个开启的模块（isOn 为 1）一个 tab，
 * 社群模块是动态（CommunityFragmentV20），市场模块是市场（MarketFragmentNew，未开通时是
 * MarketNotOpenFragment），人物模块是人物库（CharacterFragment）；右下角是发布按钮。
 */
public class CommunityHomeActivity extends BaseActivity {

    /**
     * 模块类型（CommunityModuleSetting.type）
     */
    public static final int MODULE_COMMUNITY = 1;//社群
    public static final int MODULE_MARKET = 2;//市场
    public static final int MODULE_CHARACTER = 3;//人物

    /**
     * Intent keys. The module list travels as a Serializable ArrayList.
     */
    private static final String EXTRA_MODULE_LIST = "moduleList";
    private static final String EXTRA_SWITCH_TO_MARKET = "switchToMarket";

    private FrameLayout frameContent;
    private LinearLayout layoutTabs;
    private ImageView ivPublish;
    private TextView tvManager;
    private PublishMenu publishMenu;

    /**
     * Not final, because buildTabs replaces it with the filtered list. After that, when at least
     * one module is shown, position i here matches position i in fragments and tabViews, which
     * indexOfType relies on.
     */
    private List<CommunityModuleSetting> moduleList = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment currently shown. chooseTab hides it on the next switch, and buildTabs resets it
     * to null.
     */
    private Fragment lastFragment;
    /**
     * The id of the content frame, generated at runtime. Tab fragments are added into this frame.
     */
    private int contentId;

    public static void openActivity(Context context, List<CommunityModuleSetting> moduleList) {
        open(context, moduleList, false);
    }

    /**
     * 打开社群主页并切到市场 tab
     */
    public static void openActivityAndSwithToMarket(Context context, List<CommunityModuleSetting> moduleList) {
        open(context, moduleList, true);
    }

    /**
     * The list is copied into an ArrayList so the Serializable overload of putExtra takes it. Its
     * elements must also be Serializable for the extra to be written. A null list stays null, and
     * then onCreate falls back to a single community tab.
     */
    private static void open(Context context, List<CommunityModuleSetting> moduleList, boolean switchToMarket) {
        Intent intent = new Intent(context, CommunityHomeActivity.class);
        intent.putExtra(EXTRA_MODULE_LIST, moduleList == null ? null : new ArrayList<>(moduleList));
        intent.putExtra(EXTRA_SWITCH_TO_MARKET, switchToMarket);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());
        // Registered once the layout exists, so event handlers that rebuild tabs find layoutTabs
        // and the content frame in place. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // An unchecked cast of the extra. A missing extra leaves moduleList empty.
        List<CommunityModuleSetting> list = (List<CommunityModuleSetting>) getIntent().getSerializableExtra(EXTRA_MODULE_LIST);
        if (list != null) {
            moduleList.addAll(list);
        }
        if (savedInstanceState != null) {
            // 重建时丢弃系统恢复的 tab fragment（其容器 id 已不存在），由 buildTabs 重新创建
            FragmentManager fm = getSupportFragmentManager();
            List<Fragment> restored = fm.getFragments();
            if (restored != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                for (Fragment fragment : restored) {
                    // A fragment that was attached to a container has that container's id. Only
                    // those fragments are removed here; fragments added without a container have
                    // id 0 and are kept.
                    if (fragment != null && fragment.getId() != 0) {
                        transaction.remove(fragment);
                    }
                }
                transaction.commitAllowingStateLoss();
                // Runs the removal at once, so the tabs built next do not meet the old fragments
                // still pending.
                fm.executePendingTransactions();
            }
        }
        buildTabs();
        // The market lookup runs after buildTabs has filtered moduleList. For example, with shown
        // modules [community, market] it picks index 1; with no market tab it picks 0.
        chooseTab(getIntent().getBooleanExtra(EXTRA_SWITCH_TO_MARKET, false) ? indexOfType(MODULE_MARKET) : 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 页面：内容区 + 底部 tab 栏，发布按钮和发布菜单浮在上面
     */
    private View buildContentView() {
        FrameLayout root = new FrameLayout(this);

        LinearLayout layoutMain = new LinearLayout(this);
        layoutMain.setOrientation(LinearLayout.VERTICAL);
        root.addView(layoutMain, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 社长、管理员：进入管理菜单
        tvManager = new TextView(this);
        tvManager.setText(R.string.community_manager);
        tvManager.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        int padding = DisplayUtil.dip2px(this, 15);
        tvManager.setPadding(padding, 0, padding, 0);
        // Admin status is checked only when the layout is built. It does not change if the role
        // changes while this screen is open.
        tvManager.setVisibility(CommunityManager.getInstance().isCurrentCommunityAdmin() ? View.VISIBLE : View.GONE);
        tvManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerSettingActivity.openActivity(CommunityHomeActivity.this);
            }
        });
        layoutMain.addView(tvManager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 40)));

        frameContent = new FrameLayout(this);
        // View.generateViewId needs API level 17 or higher.
        contentId = View.generateViewId();
        frameContent.setId(contentId);
        // A height of 0 with weight 1 gives the content frame all the height left after the 40dp
        // manager bar and the 50dp tab bar.
        layoutMain.addView(frameContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        layoutTabs = new LinearLayout(this);
        layoutTabs.setOrientation(LinearLayout.HORIZONTAL);
        layoutTabs.setBackgroundColor(getResources().getColor(android.R.color.white));
        layoutMain.addView(layoutTabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 50)));

        ivPublish = new ImageView(this);
        ivPublish.setImageResource(R.mipmap.add);
        int size = DisplayUtil.dip2px(this, 50);
        FrameLayout.LayoutParams publishParams = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT);
        publishParams.rightMargin = DisplayUtil.dip2px(this, 15);
        // A bottom margin of 65dp is the 50dp tab bar plus 15dp, so the button floats above the
        // tab bar with the same 15dp gap as its right margin.
        publishParams.bottomMargin = DisplayUtil.dip2px(this, 65);
        root.addView(ivPublish, publishParams);
        ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cached user, the button opens login instead of the publish menu.
                if (UserPreference.getCachedUser() == null) {
                    LoginActivity.openLoginActivity(CommunityHomeActivity.this);
                } else {
                    publishMenu.show();
                }
            }
        });

        publishMenu = new PublishMenu(this);
        publishMenu.setBackgroundResource(android.R.color.white);
        // Added last, so the menu sits over the content, the tab bar and the publish button.
        root.addView(publishMenu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * 按模块列表重建 tab 和各 tab 的 fragment；没有可显示的模块时只显示社群动态
     */
    private void buildTabs() {
        // The old tab fragments are removed before the lists are cleared; otherwise they would
        // stay attached in the content frame. commitAllowingStateLoss lets this also run from an
        // event after the state has been saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
        fragments.clear();
        tabViews.clear();
        layoutTabs.removeAllViews();
        lastFragment = null;

        List<CommunityModuleSetting> shown = new ArrayList<>();
        // Keeps, in list order, only entries that are non-null, have isOn equal to 1 and have one
        // of the three known types. Because of this, createFragment never gets a type it would
        // return null for.
        for (CommunityModuleSetting setting : moduleList) {
            if (setting != null && setting.getIsOn() == 1
                    && (setting.getType() == MODULE_COMMUNITY || setting.getType() == MODULE_MARKET || setting.getType() == MODULE_CHARACTER)) {
                shown.add(setting);
            }
        }
        // When nothing qualifies, for example when every module is off, a single community tab is
        // shown.
        if (shown.isEmpty()) {
            addTab(getString(R.string.community), new CommunityFragmentV20());
        } else {
            for (CommunityModuleSetting setting : shown) {
                // The custom name wins, and the official name is used when the custom name is null
                // or empty.
                String title = TextUtils.isEmpty(setting.getName()) ? setting.getOfficialName() : setting.getName();
                addTab(title, createFragment(setting.getType()));
            }
        }
        // From here on, moduleList holds only the shown modules, so its indices line up with the
        // tabs. When the fallback tab was used it becomes empty.
        moduleList = shown;
        // With a single tab there is nothing to switch to, so the tab bar is hidden.
        layoutTabs.setVisibility(tabViews.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private Fragment createFragment(int type) {
        switch (type) {
            case MODULE_COMMUNITY:
                return new CommunityFragmentV20();
            case MODULE_MARKET:
                // Read from the cache when the tabs are built. A null community or a market that
                // is not open gets the placeholder fragment, and this choice is not revisited
                // until the next rebuild.
                Community community = AppCache.getInstance().getCurrentCommunity();
                if (community != null && community.getIsMarketOpen() == 1) {
                    return new MarketFragmentNew();
                }
                return new MarketNotOpenFragment();
            case MODULE_CHARACTER:
                return new CharacterFragment();
        }
        return null;
    }

    private void addTab(String title, Fragment fragment) {
        // Taken before the tab is added, so it equals the tab's position in both tabViews and
        // fragments, and the click handler uses it.
        final int index = tabViews.size();
        TextView tab = new TextView(this);
        tab.setGravity(Gravity.CENTER);
        tab.setText(title);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTab(index);
            }
        });
        // Width 0 with weight 1 gives every tab an equal share of the bar.
        layoutTabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tabViews.add(tab);
        fragments.add(fragment);
    }

    /**
     * Returns the first matching position, or 0 (the first tab) when no module has that type.
     */
    private int indexOfType(int type) {
        for (int i = 0; i < moduleList.size(); i++) {
            if (moduleList.get(i).getType() == type) {
                return i;
            }
        }
        return 0;
    }

    private void chooseTab(int index) {
        // An index outside the built tabs is ignored, so nothing changes.
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(i == index);
            // The chosen tab gets color_13 and every other tab gets color_2.
            tabViews.get(i).setTextColor(getResources().getColor(i == index ? R.color.color_13 : R.color.color_2));
        }
        Fragment f = fragments.get(index);
        // 发布按钮只在社群动态页显示
        ivPublish.setVisibility(f instanceof CommunityFragmentV20 ? View.VISIBLE : View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Choosing the tab that is already shown hides nothing and just shows it again.
        if (lastFragment != null && lastFragment != f) {
            transaction.hide(lastFragment);
        }
        // A fragment is added on its first selection. After that it is only hidden and shown, so
        // its state is kept while other tabs are in front.
        if (!f.isAdded()) {
            transaction.add(contentId, f);
        } else {
            transaction.show(f);
        }
        transaction.commitAllowingStateLoss();
        lastFragment = f;
    }

    /**
     * 发布按钮的显示 / 隐藏（动态页打开评论框时隐藏）
     */
    public void setVisiableIvPublish(int visibility) {
        // Does nothing until the layout has been built. The next tab switch resets the button's
        // visibility from the chosen fragment.
        if (ivPublish != null) {
            ivPublish.setVisibility(visibility);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open publish menu, and only leaves the screen when the menu is not
        // showing.
        if (publishMenu != null && publishMenu.isShowing()) {
            publishMenu.close();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 社群模块设置有变化：重新取当前社群的模块，重建 tab
     */
    public void onEventMainThread(CommunityEntryConfigs.RefreshHomeTabEvent event) {
        Community community = AppCache.getInstance().getCurrentCommunity();
        // With no current community there is nothing to request, and the tabs stay as they are.
        if (community == null) {
            return;
        }
        CommunityModuleSettingRequest.requestModuleSettings(community.getId(), new UiResponseListener<List<CommunityModuleSetting>>(this, false) {
            @Override
            public void onResponseSuccess(List<CommunityModuleSetting> data, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(data, msg, extra, isCache);
                // Null data keeps the current tabs. A finishing screen is not rebuilt, so no
                // fragment work starts on a screen that is going away.
                if (data != null && !isFinishing()) {
                    moduleList = new ArrayList<>(data);
                    buildTabs();
                    // After a rebuild the first tab is always selected, whichever tab was shown
                    // before.
                    chooseTab(0);
                }
            }
        }).sendRequest();
    }

    /**
     * 进入了社群（可能是另一个社群）：这个主页让位给新打开的主页
     */
    public void onEventMainThread(CommunityEntryConfigs.CommunityEnteredEvent event) {
        // Closes this screen when a community is entered, so only the newly opened home screen
        // remains.
        finish();
    }
}
