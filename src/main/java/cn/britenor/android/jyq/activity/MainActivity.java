package cn.britenor.android.jyq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.admin.fragment.AdminMainFragmentV20;
import cn.britenor.android.jyq.businessModel.admin.spans.CommunitySpanHelper;
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.businessModel.common.activity.PhotoActivityNew;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders.CheckCurrentCommunity;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders.LoginEvent;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders.LogoutEvent;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders.ResumeFromBackground;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders.ResumeRefresh;
import cn.britenor.android.jyq.businessModel.common.request.UpdateVersionRequest;
import cn.britenor.android.jyq.businessModel.community.activity.MyCommunityListActivity;
import cn.britenor.android.jyq.businessModel.community.config.CommunityEntryConfigs.ExitToBackground;
import cn.britenor.android.jyq.businessModel.community.fragment.CommunityNoLoginFragment;
import cn.britenor.android.jyq.businessModel.community.fragment.CommunityNotJoinFragment;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.community.request.PendingCountRequest;
import cn.britenor.android.jyq.businessModel.community.utils.CommunityManager;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders.MarketChanged;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders.MarketRefresh;
import cn.britenor.android.jyq.businessModel.mys.Fragment.MineFragment;
import cn.britenor.android.jyq.businessModel.welcome.object.PublicInfo;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.cache.PreferenceStore;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.UnReadMsgCount;
import cn.britenor.android.jyq.entity.UpdateVersion;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.fragment.MainFragmentV30;
import cn.britenor.android.jyq.fragment.MyCommunityListFragment;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.config.IMGlobalConfigCustom;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.im.listener.HelperListener;
import cn.britenor.android.jyq.im.object.event.ToMsgFragment;
import cn.britenor.android.jyq.label.PushManager;
import cn.britenor.android.jyq.preferences.PublicInfoPreference;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ApkUtils;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.location.LocationInfo;
import cn.britenor.android.jyq.utils.oss.OSSUtils;
import cn.britenor.android.jyq.widget.CustomDialog;
import cn.britenor.android.jyq.widget.publishMenu.view.PublishMenu;
import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.util.YWLog;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

@MLinkRouter(keys = {"open_app"})
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    public static final String KEY_IS_FROM_MY_COMMUNITY_LIST = "is_from_my_commmunity_list";
    public static final String KEY_PAGE = "page";
    public static final int PAGE_HOME = 0;
    public static final int PAGE_COMMUNITY = 1;
    public static final int PAGE_MSG = 2;
    public static final int PAGE_MINE = 3;
    public static final int PAGE_MARKET = 4;
    /**
     * 未加入社区页面
     */
    public static final int PAGE_NO_JOIN_COMMUNITY = -1;
    /**
     * 进入未登录社区页面
     */
    public static final int PAGE_NO_LOGIN = -2;
    public static final int JUMP_CHAT = 1;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * @param context
     * @param page    跳转到的页面
     */
    public static void switchToFragment(Context context, int page) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(KEY_PAGE, page);
        context.startActivity(intent);
    }

    @Bind(R.id.frame_content)
    FrameLayout frameContent;
    @Bind(R.id.iv_home)
    TextView ivHome;
    @Bind(R.id.iv_community)
    TextView ivCommunity;
    @Bind(R.id.spaceView)
    View spaceView;
    @Bind(R.id.iv_msg)
    TextView ivMsg;
    @Bind(R.id.tv_chat_unread)
    TextView tvChatUnread;
    @Bind(R.id.rl_msg)
    RelativeLayout rlMsg;
    @Bind(R.id.iv_mine)
    TextView ivMine;
    @Bind(R.id.frameLayout1)
    FrameLayout frameLayout1;
    @Bind(R.id.ivPublish)
    ImageView ivPublish;
    @Bind(R.id.publishMenu)
    PublishMenu publishMenu;
    @Bind(R.id.rootViewLayout)
    RelativeLayout rootViewLayout;

    private Fragment chatFragmentNew;
    //判断是否是从“我的社区”gotoActivity
    private boolean isFormMyCommunityList;
    //位置服务
    private LocationInfo locationInfo;

    private Fragment lastFragment = null;
    private MainFragmentV30 mainFragmentV20;
    private CommunityNoLoginFragment communityNoLoginFragment;
    private CommunityNotJoinFragment communityNotJoinFragment;
    private MineFragment mineFragment;
    private MyCommunityListFragment myCommunityListFragment;
    private AdminMainFragmentV20 adminMainFragmentV20;
    private UpdateVersion updateVersion = null;
    private CustomDialog eDialog = null;
    //系统消息未读数
    private int sysMsgUnreadCount = 0;
    //IM未读数
    private int imUnreadCount = 0;
    private CustomDialog updateAppDialog = null;
    private UnReadMsgCount unReadMsgCount;
    private Context context;
    private MyBroadCastReceiver receiver;
    private CheckCommunityRunnable checkLoginUserIfInCurrentCommunityRunnable;
    private MaterialDialog showNotExistCommunityDialog;

    private boolean moveToBack = false;
    private String im_account = "";
    private int is_force;

    @OnClick({R.id.iv_home, R.id.iv_community, R.id.rl_msg, R.id.iv_mine, R.id.ivPublish})
    public void onViewClicked(View view) {
        if (myCommunityListFragment != null) {
            myCommunityListFragment.setEditToFalse();
        }
        User user = UserPreference.getCachedUser();
        switch (view.getId()) {
            case R.id.iv_home:
                MobclickAgent.onEvent(this, "app_main_home");
                chooseTab(PAGE_HOME);
                break;
            case R.id.iv_community:
                MobclickAgent.onEvent(this, "app_main_community");
                if (user == null) {
                    chooseTab(PAGE_NO_LOGIN);
                } else {
                    chooseTab(PAGE_COMMUNITY);
                }
                break;
            case R.id.rl_msg:
                if (UserPreference.getCachedUser() == null) {
                    LoginActivity.openLoginActivity(this);
                } else {
                    MobclickAgent.onEvent(this, "app_main_message");
                    chooseTab(PAGE_MSG);
                }
                break;
            case R.id.iv_mine:
                if (UserPreference.getCachedUser() == null) {
                    LoginActivity.openLoginActivity(this);
                } else {
                    MobclickAgent.onEvent(this, "app_main_mine");
                    chooseTab(PAGE_MINE);
                }
                break;
            case R.id.ivPublish:
                if (user == null) {
                    LoginActivity.openLoginActivity(this);
                } else {
                    if (PreferenceStore.getMyCommunityListCount() <= 0) {
                        chooseTab(PAGE_NO_JOIN_COMMUNITY);
                    } else {
                        publishMenu.show();
                    }
                }
                break;
        }
    }

    /**
     * 选择Fragment
     *
     * @param numOfTab
     *      -2 ：未登录Fragment
     *      -1 : 未加入社区Fragment
     *      0 : 首页Fragment
     *      1 : 社区Fragment
     *      2 : 消息Fragment
     *      3 : 我Fragment
     */
    public void chooseTab(final int numOfTab) {
        clearAllChoose();
        switch (numOfTab) {
            case PAGE_NO_JOIN_COMMUNITY:
            case PAGE_NO_LOGIN:
            case PAGE_COMMUNITY:
                ivCommunity.setSelected(true);
                Drawable drawableCommunity = getResources().getDrawable(R.mipmap.icon_community_click);
                drawableCommunity.setBounds(0, 0, drawableCommunity.getIntrinsicWidth(), drawableCommunity.getIntrinsicHeight());
                ivCommunity.setCompoundDrawables(null, drawableCommunity, null, null);
                if (numOfTab == PAGE_NO_LOGIN) {
                    if (communityNoLoginFragment == null) {
                        communityNoLoginFragment = new CommunityNoLoginFragment();
                    }
                    chooseTab(communityNoLoginFragment);
                } else if (numOfTab == PAGE_COMMUNITY) {
                    if (myCommunityListFragment == null) {
                        myCommunityListFragment = new MyCommunityListFragment();
                    }
                    chooseTab(myCommunityListFragment);
                } else {
                    if (communityNotJoinFragment == null) {
                        communityNotJoinFragment = new CommunityNotJoinFragment();
                    }
                    chooseTab(communityNotJoinFragment);
                }
                break;
            case PAGE_HOME:
                ivHome.setSelected(true);
                Drawable drawableHome = getResources().getDrawable(R.mipmap.icon_home_click);
                drawableHome.setBounds(0, 0, drawableHome.getIntrinsicWidth(), drawableHome.getIntrinsicHeight());
                ivHome.setCompoundDrawables(null, drawableHome, null, null);

                if(CommunitySpanHelper.getInstance().isUserCodeInvalid()){
                    if (adminMainFragmentV20 == null) {
                        adminMainFragmentV20 = new AdminMainFragmentV20();
                    }
                    chooseTab(adminMainFragmentV20);
                }else {
                    if (mainFragmentV20 == null) {
                        mainFragmentV20 = new MainFragmentV30();
                    }
                    chooseTab(mainFragmentV20);
                }

                break;
            case PAGE_MSG:
                ivMsg.setSelected(true);
                Drawable drawableMsg = getResources().getDrawable(R.mipmap.icon_msg_click);
                drawableMsg.setBounds(0, 0, drawableMsg.getIntrinsicWidth(), drawableMsg.getIntrinsicHeight());
                ivMsg.setCompoundDrawables(null, drawableMsg, null, null);
                if (ywimKit == null) {
                    ywimKit = ImManager.getInstance().getIMKit();
                }
                if (ywimKit != null) {
                    int delay = 10;
                    if (ywimKit.getIMCore().getLoginState() != YWLoginState.success) {
                        delay = 500;
                        User user = UserPreference.getCachedUser();
                        if (user != null) {
                            ImManager.getInstance().login(user.getImAcct(), user.getImPwd(), new HelperListener() {
                                @Override
                                public void success(Object... result) {
                                    if (numOfTab == PAGE_MSG) {
                                        chooseTab(PAGE_MSG);
                                    }
                                }

                                @Override
                                public void failure() {

                                }

                                @Override
                                public void onError(int errorCode, String message) {
                                    ToastUtils.showShort(message);
                                }

                                @Override
                                public void onProgress(int progress) {

                                }
                            });
                        }
                    }
                    MyApplication.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ywimKit == null) {
                                ywimKit = ImManager.getInstance().getIMKit();
                            }
                            chatFragmentNew = ywimKit.getConversationFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("user_context", ywimKit.getUserContext());
                            bundle.putInt("SysMsgUnread", sysMsgUnreadCount);
                            chatFragmentNew.setArguments(bundle);
                            chooseTab(chatFragmentNew);
                        }
                    }, delay);
                }
                break;
            case PAGE_MINE:
                ivMine.setSelected(true);
                Drawable drawableMine = getResources().getDrawable(R.mipmap.icon_mine_click);
                drawableMine.setBounds(0, 0, drawableMine.getIntrinsicWidth(), drawableMine.getIntrinsicHeight());
                ivMine.setCompoundDrawables(null, drawableMine, null, null);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                chooseTab(mineFragment);
                break;
        }
    }

    private void chooseTab(Fragment f) {
        try{
            if (f == null) {
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (lastFragment == null) {
                if (!f.isAdded()) {
                    transaction.replace(R.id.frame_content, f).commitAllowingStateLoss();
                }
            } else {
                if (lastFragment != f) {
                    if (!f.isAdded()) {
                        transaction.hide(lastFragment).add(R.id.frame_content, f).commitAllowingStateLoss();
                    } else {
                        transaction.hide(lastFragment).show(f).commitAllowingStateLoss();
                    }
                }
            }
            lastFragment = f;
        }catch (Exception e){
        }
    }

    private boolean isExit = false;
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * 降低内存占用的时候杀死进程
     */
    private void kill(){
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
        finish();
    }

    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            mHandler.removeMessages(0);
            EventBus.getDefault().post(new ExitToBackground());

            moveToBack = true;
            moveTaskToBack(true);
            sendBroadcast(new Intent("cn.lecang.mobase.intent.action.CLOSE_WELCOME_ACTIVITY"));
            removeCheckCommunityCallback();
            PhotoActivityNew.adapterItemViewMap = null;

            AppCache.getInstance().setCurrentCommunityAndSync(null, true);
            destroyIM();
        }
    }

    private void addCheckCommunityCallback() {
        checkLoginUserIfInCurrentCommunityRunnable = new CheckCommunityRunnable();
        PublicInfo publicInfo = PublicInfoPreference.getCachedInfo();
        MyApplication.postDelayed(checkLoginUserIfInCurrentCommunityRunnable, publicInfo == null ? 60 * 1000 : publicInfo.getFrequency() * 1000 * 60);
        com.apkfuns.logutils.LogUtils.d("MainActivity addCheckCommunityCallback");
    }

    private void removeCheckCommunityCallback() {
        if (checkLoginUserIfInCurrentCommunityRunnable != null) {
            MyApplication.removeCallback(checkLoginUserIfInCurrentCommunityRunnable);
            checkLoginUserIfInCurrentCommunityRunnable = null;
            com.apkfuns.logutils.LogUtils.d("MainActivity removeCheckCommunityCallback");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v20);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        PushManager.getInstance().init();
        init();
        if (UserPreference.getCachedUser() != null) {
            CrashReport.setUserId(UserPreference.getCachedUser().getId() + ", " + UserPreference.getCachedUser().getNickname());
        }
        if (!PublicInfoPreference.isLastVersion()) {
            updateVersion();
        }
        OSSUtils.updateOSSToken();
        PushManager.getInstance().setCurrentActivity(this);
        addCheckCommunityCallback();
        initIMAndLogin();
        checkByMagicWindow();
    }

    @Override
    public void currentCommunity(Community community) {
        super.currentCommunity(community);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyIM();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
        if(locationInfo != null){
            locationInfo.unRegLocationListener();
        }
        //取消注册Activity
        PushManager.getInstance().setCurrentActivity(null);
        //取消检测用户是否存在当前社区
        removeCheckCommunityCallback();
        PhotoActivityNew.adapterItemViewMap = null;
        AppCache.getInstance().setCurrentCommunityAndSync(null, true);
    }

    private static final String IM_ACCOUNT = "imAccount";
    //IM
    private YWIMKit ywimKit;
    private YWIMCore ywimCore;
    private IYWConversationService mConversationService;
    /**
     * 未读数变化监听
     */
    private IYWConversationUnreadChangeListener mConversationUnreadChangeListener;

    /**
     * IM连接状态监听器
     */
    private IYWConnectionListener mConnectionListener;

    void init() {
        chooseTab(getIntent().getIntExtra(KEY_PAGE,0));
        receiver = new MyBroadCastReceiver();
        IntentFilter filter = new IntentFilter("finish");
        registerReceiver(receiver, filter);
        final GestureDetector detector = new GestureDetector(new CommunityDoubleTapListener());
        ivCommunity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        final GestureDetector babyShowDetector = new GestureDetector(new BabyShowDoubleTapListener());
        ivHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return babyShowDetector.onTouchEvent(event);
            }
        });
        locationInfo = new LocationInfo();
        //获取位置
        locationInfo.startGetBaiduLocation();

        tvChatUnread.setVisibility(ImManager.getInstance().getUnreadCount()<=0?View.GONE:View.VISIBLE);
    }

    @Override
    public void onNetWorkStateConnected(String state) {
        super.onNetWorkStateConnected(state);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        isFormMyCommunityList = intent.getBooleanExtra(KEY_IS_FROM_MY_COMMUNITY_LIST, false);
        jump(intent);
        timeOut(intent);
        jumpToMarket(intent);
        getIMUriExtra();
    }

    /**
     * 切换到 intent 指定的页面
     *
     * @param intent
     */
    private void jumpToMarket(Intent intent) {
        int page = intent.getIntExtra(KEY_PAGE, 0);
        chooseTab(page);
    }

    private void jump(Intent intent) {
        boolean isJump = intent.getBooleanExtra("isJump", false);
        int jumpType = intent.getIntExtra("type", -1);
        if (isJump) {
            if (intent.getExtras() == null) {
                return;
            }
        }
    }

    /**
     * 检查超时
     *
     * @param intent
     */
    private void timeOut(Intent intent) {
        boolean isTimeOut = intent.getBooleanExtra("timeout", false);
        if (isTimeOut) {
            LoginActivity.openLoginActivity(this);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (publishMenu != null && publishMenu.isShowing()) {
            publishMenu.close();
        }
        // 刷新未读数
        if (mConversationUnreadChangeListener != null) {
            mConversationUnreadChangeListener.onUnreadChange();
        }

        //从后台回到前台时恢复状态
        if(moveToBack) {
            chooseTab(PAGE_HOME);
            PublicInfoPreference.fetchInfo(this);
            isExit = false;
            moveToBack = false;
            addCheckCommunityCallback();
            if (!PublicInfoPreference.isLastVersion()) {
                updateVersion();
            }

            EventBus.getDefault().post(new ResumeFromBackground());
            EventBus.getDefault().post(new ResumeRefresh());
            initIMAndLogin();
            checkByMagicWindow();
        }
    }

    private void checkByMagicWindow(){
        if(getIntent().getData()==null) {
            MyApplication.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MLinkAPIFactory.createAPI(MainActivity.this).checkYYB();
                }
            },1000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFormMyCommunityList) {
                isFormMyCommunityList = false;
                //我的社区列表
                MyCommunityListActivity.openActivity(this);
                return true;
            } else if (publishMenu != null && publishMenu.isShowing()) {
                publishMenu.close();
                return true;
            } else {
                exit();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 清除所有选中状态
     */
    private void clearAllChoose() {
        ivHome.setSelected(false);
        Drawable drawableHome = getResources().getDrawable(R.mipmap.icon_home_normal);
        drawableHome.setBounds(0, 0, drawableHome.getIntrinsicWidth(), drawableHome.getIntrinsicHeight());
        ivHome.setCompoundDrawables(null, drawableHome, null, null);

        ivCommunity.setSelected(false);
        Drawable drawableCommunity = getResources().getDrawable(R.mipmap.icon_community_normal);
        drawableCommunity.setBounds(0, 0, drawableCommunity.getIntrinsicWidth(), drawableCommunity.getIntrinsicHeight());
        ivCommunity.setCompoundDrawables(null, drawableCommunity, null, null);

        Drawable drawableMarket = getResources().getDrawable(R.mipmap.icon_market_normal);
        drawableMarket.setBounds(0, 0, drawableMarket.getIntrinsicWidth(), drawableMarket.getIntrinsicHeight());

        ivMsg.setSelected(false);
        Drawable drawableMsg = getResources().getDrawable(R.mipmap.icon_msg_normal);
        drawableMsg.setBounds(0, 0, drawableMsg.getIntrinsicWidth(), drawableMsg.getIntrinsicHeight());
        ivMsg.setCompoundDrawables(null, drawableMsg, null, null);

        ivMine.setSelected(false);
        Drawable drawableMine = getResources().getDrawable(R.mipmap.icon_mine_normal);
        drawableMine.setBounds(0, 0, drawableMine.getIntrinsicWidth(), drawableMine.getIntrinsicHeight());
        ivMine.setCompoundDrawables(null, drawableMine, null, null);
    }

    public void onEventMainThread(Event.UnReadSuccess unReadSuccess) {
        int unReadCount = ImManager.getInstance().getUnreadCount();
        tvChatUnread.setVisibility(unReadCount>0?View.VISIBLE:View.GONE);
    }

    public void onEventMainThread(Event.CheckReadNumber checkReadNumber) {
        //校验
        checkUnReadCount();
    }

    private synchronized void checkUnReadCount() {
        PublicInfoPreference.fetchInfo(this, new PublicInfoPreference.RequestCallback() {
            @Override
            public void requestSuccess(PublicInfo info, String req, Object errorHashCode, boolean isSuccess) {
            }

            @Override
            public void requestError(String errorMsg) {
            }
        });
    }

    private void initConversationServiceAndListener() {
        mConversationUnreadChangeListener = new IYWConversationUnreadChangeListener() {
            @Override
            public void onUnreadChange() {
                //未读消息数发生变化
                Log.v("tag", "MainActivity-消息未读数发生变化");
                EventBus.getDefault().post(new Event.UnReadSuccess());

                try {
                    if (ywimKit == null) {
                        ywimKit = ImManager.getInstance().getIMKit();
                    }
                    if (mConversationService == null) {
                        mConversationService = ywimKit.getConversationService();
                    }
                    int totalUnreadCount = mConversationService.getAllUnreadCount();
                    ywimKit.setShortcutBadger(totalUnreadCount);
                } catch (Exception e) {
                }
            }
        };
        if (mConversationService != null) {
            mConversationService.addTotalUnreadChangeListener(mConversationUnreadChangeListener);
            com.apkfuns.logutils.LogUtils.d("---add IM listener");
        }
    }

    private synchronized void initIMAndLogin() {
        try {
            ywimKit = ImManager.getInstance().getIMKit();
            if (ywimKit != null) {
                mConversationService = ywimKit.getConversationService();
                ywimCore = ywimKit.getIMCore();
            }
            IMGlobalConfigCustom.getInstance().enableShowOnlineStatusByGrayHead();
            ImManager.getInstance().setLoginState(YWLoginState.disconnect);
            initConversationServiceAndListener();
            addConnectionListener();
            User user = UserPreference.getCachedUser();
            if (user != null) {
                ImManager.getInstance().login(user.getImAcct(), user.getImPwd(), null);
            }
            Log.i(TAG, "initIMAndLogin");
        } catch (Exception e) {
        }
    }

    private void addConnectionListener() {
        mConnectionListener = new IYWConnectionListener() {
            @Override
            public void onReConnecting() {

            }

            @Override
            public void onReConnected() {
                User user = UserPreference.getCachedUser();
                if (user != null) {
                    ImManager.getInstance().login(user.getImAcct(), user.getImPwd(), null);
                }
            }

            @Override
            public void onDisconnect(int code, String info) {
                if (code == -3) {
                    Toast.makeText(MyApplication.getContext(), "被踢下线", Toast.LENGTH_LONG).show();
                    YWLog.i("LoginSampleHelper", "被踢下线");
                    ImManager.getInstance().setLoginState(YWLoginState.disconnect);
                }
                if (code == -2||code==255||code==255) {
                    ImManager.getInstance().setLoginState(YWLoginState.disconnect);
                }
            }
        };
        if (ywimCore != null) {
            ywimCore.addConnectionListener(mConnectionListener);
        }
    }

    private synchronized void destroyIM() {
        try {
            if (ywimCore != null)
                ywimCore.removeConnectionListener(mConnectionListener);
            if (mConversationService != null) {
                mConversationService.removeTotalUnreadChangeListener(mConversationUnreadChangeListener);
            }
            ywimCore = null;
            mConversationService = null;
            Log.i(TAG, "destroyIM");
        } catch (Exception e) {
        }
    }

    private void updateVersion() {
        UpdateVersionRequest.send(new UiResponseListener<UpdateVersion>(this, false) {
            @Override
            public void onResponseSuccess(UpdateVersion updateVersion, String msg, Object tag, boolean isCache) {
                super.onResponseSuccess(updateVersion, msg, tag, isCache);
                if (updateVersion == null)
                    return;
                try {
                    MainActivity.this.updateVersion = updateVersion;
                    if (MainActivity.this.updateVersion != null) {
                        is_force = MainActivity.this.updateVersion.getIs_force();
                        if (is_force == 1 && MainActivity.this.updateVersion.getNature_no() > AndroidUtils.getVersionCode(MainActivity.this.getApplicationContext())) {
                            updateDialog(true);
                        } else {
                            if (MainActivity.this.updateVersion.getNature_no() > AndroidUtils.getVersionCode(MainActivity.this.getApplicationContext())) {
                                updateDialog(false);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }).sendRequest();
    }

    private void updateDialog(final boolean is_force) {

        String cancel = "";
        if (!is_force) {
            cancel = "取消";
        }

        updateAppDialog = new CustomDialog(this, R.style.Customdialog, updateVersion.getTitle(), updateVersion.getContents(),
                new CustomDialog.ButtonListener() {
                    @Override
                    public void ok() {
                        updateAppDialog.dismiss();
                        ApkUtils.download(MainActivity.this, "" + updateVersion.getNature_no(), MyApplication.apkPath, updateVersion.getVersionNo() + ".apk", updateVersion.getUrl());
                    }

                    @Override
                    public void cancel() {
                        if (!is_force) {
                            updateAppDialog.dismiss();
                        }
                    }
                }, "确定", cancel);

        try {
            updateAppDialog.setCancelable(!is_force);
            updateAppDialog.show();
        } catch (Exception e) {
        }
    }

    class CheckCommunityRunnable implements Runnable {

        @Override
        public void run() {
            try {
                if (UserPreference.getCachedUser() == null || AppCache.getInstance().getCurrentCommunity().getId() == 0 || PreferenceStore.getCurrentCircleIds().size() == 0) {
                    return;
                }
                PendingCountRequest.sendPendingCount(new UiResponseListener<Integer>(MainActivity.this.context, false) {
                    @Override
                    public void onResponseSuccess(Integer integer, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(integer, msg, tag, isCache);
                        if (integer == 0) {
                            try {
                                if (showNotExistCommunityDialog == null) {
                                    showNotExistCommunityDialog = new MaterialDialog.Builder(MainActivity.this.context)
                                            .title(MainActivity.this.context.getString(R.string.u_not_in_community_tips))
                                            .titleColor(MainActivity.this.getResources().getColor(R.color.color_1))
                                            .widgetColor(MainActivity.this.getResources().getColor(R.color.color_1))
                                            .positiveColor(MainActivity.this.getResources().getColor(R.color.color_1))
                                            .negativeColor(MainActivity.this.getResources().getColor(R.color.color_1))
                                            .backgroundColor(MainActivity.this.getResources().getColor(R.color.color_ffffff))
                                            .cancelable(false)
                                            .autoDismiss(true)
                                            .negativeText(R.string.ok)
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    CommunityManager.getInstance().enterCommunityTab(MainActivity.this.context);
                                                }
                                            }).build();
                                }
                                if (!showNotExistCommunityDialog.isShowing()) {
                                    showNotExistCommunityDialog.show();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }).sendRequest();
                PublicInfo publicInfo = PublicInfoPreference.getCachedInfo();
                com.apkfuns.logutils.LogUtils.d("MainActivity, check user if in community in every " + (publicInfo == null ? 1 : (publicInfo.getFrequency() + " mins.")));
                MyApplication.postDelayed(this, publicInfo == null ? 60 * 1000 : publicInfo.getFrequency() * 1000 * 60);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Log.i(TAG, "onTrimMemory() level=TRIM_MEMORY_RUNNING_CRITICAL");
                if (moveToBack) {
                    kill();
                }
                break;

            case TRIM_MEMORY_RUNNING_LOW:
                Log.i(TAG, "onTrimMemory() level=TRIM_MEMORY_RUNNING_LOW");
                if (moveToBack) {
                    kill();
                }
                break;

            case TRIM_MEMORY_RUNNING_MODERATE:
                Log.i(TAG, "onTrimMemory() level=TRIM_MEMORY_RUNNING_MODERATE");
                if (moveToBack) {
                    kill();
                }
                break;

            case TRIM_MEMORY_UI_HIDDEN:
                Log.i(TAG, "onTrimMemory() level=TRIM_MEMORY_UI_HIDDEN");
                break;

            case TRIM_MEMORY_MODERATE:
                Log.i(TAG, "onTrimMemory() level=TRIM_MEMORY_MODERATE");
                if (moveToBack) {
                    kill();
                }
                break;

            case TRIM_MEMORY_COMPLETE:
                Log.i(TAG, "onTrimMemory() level=TRIM_MEMORY_COMPLETE");
                if (moveToBack) {
                    kill();
                }
                break;

            case TRIM_MEMORY_BACKGROUND:
                Log.i(TAG, "onTrimMemory() level=TRIM_MEMORY_BACKGROUND");
                if (moveToBack) {
                    kill();
                }
                break;
        }
    }

    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushManager.getInstance().disablePush();
        }
    }

    private class BabyShowDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            EventBus.getDefault().post(new Event.BabyShowFragmentScrollToTop());
            return true;
        }
    }

    private class CommunityDoubleTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            EventBus.getDefault().post(new Event.CommunityFragmentScrollToTop());
            return true;
        }
    }

    public Fragment getLastFragment() {
        return lastFragment;
    }

    private void getIMUriExtra() {
        Intent intent = getIntent();
        Uri uri = null;
        if ((uri = intent.getData()) != null && uri.getQueryParameter(IM_ACCOUNT) != null) {
            im_account = uri.getQueryParameter(IM_ACCOUNT);
            if (!TextUtils.isEmpty(im_account)) {
                ImManager imManager = ImManager.getInstance();
                if (imManager != null)
                    imManager.openChatting(this, im_account);
            }
        }
    }

    public void onEventMainThread(MarketChanged marketChanged) {
    }

    public void onEventMainThread(MarketRefresh marketRefresh) {
    }

    public void onEventMainThread(CheckCurrentCommunity event) {
        long communityId = AppCache.getInstance().getCurrentCommunity().getId();
        //跳到首页
        if (communityId == 0) {
            if (publishMenu != null) {
                publishMenu.close();
            }
            chooseTab(PAGE_HOME);
        }
    }

    public void onEventMainThread(ToMsgFragment toMsgFragment) {
        chooseTab(PAGE_MSG);
    }

    public void onEventMainThread(LoginEvent e) {
        initIMAndLogin();
        if(CommunitySpanHelper.getInstance().isUserCodeInvalid()){
            chooseTab(PAGE_HOME);
        }
    }

    public void onEventMainThread(LogoutEvent e) {
        destroyIM();
    }

    /**
     * 设置菜单栏的显隐
     *
     * @param visiable
     */
    public void setBottomMenuVisiable(int visiable) {
        frameLayout1.setVisibility(visiable);
        ivPublish.setVisibility(visiable);
    }
}
