/*
 * Shows one growth-value category as a web page inside the base web-view screen. The id and
 * category id come from the data URI's query parameters on a fresh start or from the saved bundle
 * otherwise, and getUrl splices them into the page address. The header title comes from the
 * category-name extra. A JavaScript bridge named Android lets the page open the ranking and honour
 * screens for the same category.
 */
package cn.britenor.android.jyq.businessModel.integral.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.britenor.android.jyq.businessModel.common.activity.BaseWebViewActivity;
import cn.britenor.android.jyq.preferences.UserPreference;

/**
 * Description: 用户的成长值分类。从用户的成长值列表等点击查看
 */

public class UserIntegralLevelActivity extends BaseWebViewActivity {

    private static final String INTENT_ID = "id";
    private static final String INTENT_CATEGORY_ID = "INTENT_categoryId";
    private static final String INTENT_CATEGORY_NAME = "INTENT_CATEGORY_NAME";
    public static final String SHOW_DIALOG = "SHOW_DIALOG";

    public static void openActivity(Context context,int id,int categoryId,String categoryName){
        Intent intent = new Intent(context,UserIntegralLevelActivity.class);
        intent.putExtra(INTENT_ID,id);
        intent.putExtra(INTENT_CATEGORY_ID,categoryId);
        intent.putExtra(INTENT_CATEGORY_NAME,categoryName);
        intent.putExtra(SHOW_DIALOG,true);
        context.startActivity(intent);
    }

    /**
     * Fills in the id from UserPreference.
     */
    public static void openActivity(Context context,int categoryId,String categoryName){
        openActivity(context, UserPreference.getUserId(),categoryId,categoryName);
    }
    private int extraId;
    private int extraCategoryId;

    @Override
    public boolean isUseWebTitle() {
        return false;
    }

    @Override
    protected void onPageStart(String url) {}

    @Override
    public void initOnCreate() {
        super.initOnCreate();
        buttonLayout.setVisibility(View.GONE);
        actionbarTitle.setText(getIntent().getStringExtra(INTENT_CATEGORY_NAME));
    }

    /**
     * Parsing runs only when the URI has an 'id' parameter. Integer.valueOf throws
     * NumberFormatException on a non-numeric or absent value, and the exception is printed. So
     * ?id=5 without the category parameter leaves extraId at 5 and extraCategoryId at 0.
     */
    private void getUriExtra(){
        Uri uri = getIntent().getData();
        if(null != uri && uri.getQueryParameter(INTENT_ID) != null){

            try {
                extraId = Integer.valueOf(uri.getQueryParameter(INTENT_ID));
                extraCategoryId = Integer.valueOf(uri.getQueryParameter(INTENT_CATEGORY_ID));
            }catch (NumberFormatException e){e.printStackTrace();}
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        super.getIntentData(savedInstanceState);
        // A saved bundle wins over the URI; keys missing from it read as -1.
        if(savedInstanceState == null){
            getUriExtra();
        }else{
            extraId = savedInstanceState.getInt(INTENT_ID,-1);
            extraCategoryId = savedInstanceState.getInt(INTENT_CATEGORY_ID,-1);
        }
    }

    @Override
    public String getUrl() {
        // For example, id 12 and category 3 give the query
        // i=12&isIosOrAndroid=2&removeFooter=1&ci=3.
        return "https://h5.example/api/h5/user_integral_level.html?i=" + extraId
                + "&isIosOrAndroid=2&removeFooter=1"
                +"&"+"ci="+extraCategoryId;
    }

    @Override
    public void getWebView(WebView webView) {
        // Page scripts can call Android.openRanking() and Android.openHonor(), the methods marked
        // @JavascriptInterface.
        webView.addJavascriptInterface(new JsBridge(this), "Android");
    }
    @Override
    public void initWebViewSetting(WebSettings settings) {
        super.initWebViewSetting(settings);
        // Caching is off, so each visit fetches the page anew.
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    class JsBridge {

        private Activity activity;

        public JsBridge(Activity activity){
            this.activity = activity;
        }

        @JavascriptInterface
        public void openRanking(){
            RankingOrderActivity.openActivity(activity,extraCategoryId);
        }
        @JavascriptInterface
        public void openHonor(){
            RankingHonourActivity.openActivity(activity,extraCategoryId);
        }

    }
}
