/*
 * Shows appraisals in three tabs. onCreate binds the views, hides everything, connects a TabLayout
 * to a ViewPager with an empty adapter, and asks the server for statistics. On success the reply
 * fills the adapter with a buyer page, a seller page and a "given by me" page. If the Intent asked
 * for it, the third page is selected, and then the content is shown. Any failure callback puts a
 * message in textShowTitle instead. The show* helpers toggle layoutContent and textShowTitle so
 * that at most one of them is visible.
 */
package cn.britenor.android.jyq.businessModel.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.order.adapter.AppraiseMySendViewPageAdapter;
import cn.britenor.android.jyq.businessModel.order.fragment.AppraiseListFragment;
import cn.britenor.android.jyq.businessModel.order.fragment.AppraiseMySendListFragment;
import cn.britenor.android.jyq.businessModel.order.object.AppraiseStatisticsInfo;
import cn.britenor.android.jyq.businessModel.order.request.AppraiseStatisticsRequest;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DensityUtil;

import com.apkfuns.logutils.LogUtils;

/***
 * 评价列表
 */
public class AppraiseListActivity extends BaseActivity {
    @Bind(R.id.actionbarTitle)
    TextView actionbarTitle;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.layoutContent)
    LinearLayout layoutContent;
    @Bind(R.id.textShowTitle)
    TextView textShowTitle;
    /**
     * Kept so the success callback can check whether this screen is still usable before touching
     * views.
     */
    private Activity activity;
    private AppraiseMySendViewPageAdapter adapter;
    /**
     * The extra key and the value that openActivityToSelectMySendList uses to ask for the third
     * tab.
     */
    private static final String INTENT_ACTIVITY_KEY="intent_activity_key";
    private static final String VALUE_SELECTED_MY_SEND="value_Selected_my_send";
    /**
     * MAX_NUMBER is the tab count. It sizes the title and fragment arrays and is also the
     * off-screen page limit.
     */
    private static final int MAX_NUMBER=3;
    private String extrasActivityKey;
    /**
     * Opens the screen with no extras, so extrasActivityKey stays null and the first tab shows.
     */
    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, AppraiseListActivity.class));
    }

    /**
     * 跳转到指定页，我给出的
     * @param context
     */
    public static void openActivityToSelectMySendList(Context context) {
        Intent intent = new Intent(context, AppraiseListActivity.class);
        intent.putExtra(INTENT_ACTIVITY_KEY,VALUE_SELECTED_MY_SEND);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_appraise_list);
        ButterKnife.bind(this);
        activity=this;
        // Extras are null when the screen is opened through openActivity, and the null check keeps
        // extrasActivityKey null in that case.
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            extrasActivityKey = extras.getString(INTENT_ACTIVITY_KEY);
        }
        // Hides both the content and the message until the request ends, so the screen starts
        // blank.
        showLoadingData();
        actionbarTitle.setText("评价管理");
        tabLayout.setSelectedTabIndicatorHeight(DensityUtil.dp2px(1.5f));


        adapter = new AppraiseMySendViewPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps up to three pages on each side of the current one. With only 3 tabs,
        // all fragments stay alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(MAX_NUMBER);
        // 将TabLayout和ViewPager关联起来。
        tabLayout.setupWithViewPager(viewPager);
        // Called last, so the adapter and the bound views exist when the callbacks use them.
        requestAppraiseStatisticsInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.actionbarBack)
    public void actionbarBackOnClick() {
        this.finish();
    }

    private void requestAppraiseStatisticsInfo(){
        LogUtils.d("头部信息__访问服务器");
        AppraiseStatisticsRequest request = AppraiseStatisticsRequest.getAppraiseStatistics(new UiResponseListener<AppraiseStatisticsInfo>(this,false) {
            @Override
            public void onResponseSuccess(AppraiseStatisticsInfo response, String msg, Object tag, boolean fromCache) {
                super.onResponseSuccess(response, msg, tag, fromCache);
                // Returns early if the Activity is no longer usable, so views of a finished screen
                // are not changed.
                if (!AndroidUtils.isValidActivity(activity)){
                    return;
                }
                // A null result is treated as a parse failure and shows an error message in place
                // of the tabs.
                if (response==null){
                    textShowTitle.setText("数据解析出错");
                    showFailuerData();
                }else{
                    // Titles and fragments share an index: 0 is the buyer view, 1 the seller view,
                    // and 2 the appraisals this user gave. All three are built from the same
                    // statistics.
                    String[] titles=new String[MAX_NUMBER];
                    Fragment[] fragments=new Fragment[MAX_NUMBER];
                    titles[0]="我是买家";
                    titles[1]="我是卖家";
                    titles[2]="我给出的";
                    fragments[0]= AppraiseListFragment.getISBuyerFragment(response);
                    fragments[1]=AppraiseListFragment.getISSellerFragment(response);
                    fragments[2]=AppraiseMySendListFragment.getFragment(response);
                    adapter.setTitleAndFragment(titles,fragments);

                    //是否点击了“我给出的”评价
                    if (!TextUtils.isEmpty(extrasActivityKey) && extrasActivityKey.equalsIgnoreCase(VALUE_SELECTED_MY_SEND)){
                        viewPager.setCurrentItem(2,false);
                    }
                    showSuccessData();
                }
            }

            // The four failure callbacks differ only in their message. Each one leaves the tabs
            // hidden and shows textShowTitle.
            @Override
            public void onResponseError(String requestUrl) {
                super.onResponseError(requestUrl);
                textShowTitle.setText("访问服务器出错");
                showFailuerData();
            }

            @Override
            public void onResponseFailure(Exception ex, Object object) {
                super.onResponseFailure(ex, object);
                textShowTitle.setText("访问服务器失败");
                showFailuerData();
            }

            @Override
            public void onResponseTokenTimeout() {
                super.onResponseTokenTimeout();
                textShowTitle.setText("访问服务器超时");
                showFailuerData();
            }
        });
        request.sendRequest();
    }

    /**
     * The loading text is set but textShowTitle is then hidden, so it is not seen. The text stays
     * in place for the failure view to replace.
     */
    private void showLoadingData(){
        layoutContent.setVisibility(View.GONE);
        textShowTitle.setText("正在加载数据....");
        textShowTitle.setVisibility(View.GONE);
    }
    private void showFailuerData(){
        layoutContent.setVisibility(View.GONE);
        textShowTitle.setVisibility(View.VISIBLE);
    }
    private void showSuccessData(){
        layoutContent.setVisibility(View.VISIBLE);
        textShowTitle.setVisibility(View.GONE);
    }


}
