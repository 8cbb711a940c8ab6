/*
 * Shows a draft article in a web page and supplies the data that page asks for. openDraftActivity
 * puts the draft id and an optional material flag into the intent, and getIntentData reads them
 * back. getWebView exposes a JavaScriptBridge to the page under the name "Android". When the page
 * calls getData, the bridge builds a JSON request from those two values and returns it to the page
 * as a formatted body string.
 */
package cn.britenor.android.jyq.businessModel.moment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.common.activity.BaseWebViewActivity;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.reqeust.PostRequest;
import cn.britenor.android.jyq.utils.JSONUtils;
import cn.britenor.android.jyq.utils.http.HttpUtil;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class InterviewDraftDetailActivity extends BaseWebViewActivity {
    private static final String INTENT_ID = "id";
    private static final String INTENT_IS_MATERIAL = "isMaterial";
    private int extraId;
    private int isMaterial;
    private Button mButton;

    /**
     * Without isMaterial, getIntentData falls back to 0.
     */
    public static void openDraftActivity(Context context, int id) {
        Intent intent = new Intent(context, InterviewDraftDetailActivity.class);
        intent.putExtra(INTENT_ID,id);
        context.startActivity(intent);
    }

    public static void openDraftActivity(Context context, int id,int isMaterial) {
        Intent intent = new Intent(context, InterviewDraftDetailActivity.class);
        intent.putExtra(INTENT_ID,id);
        intent.putExtra(INTENT_IS_MATERIAL,isMaterial);
        context.startActivity(intent);
    }

    @Override
    public void initOnCreate() {
        super.initOnCreate();
        buttonLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getIntentData(Bundle extras) {
        super.getIntentData(extras);
        // Missing extras give an extraId of -1 and an isMaterial of 0.
        extraId = extras.getInt(INTENT_ID, -1);
        isMaterial = extras.getInt(INTENT_IS_MATERIAL, 0);
    }

    @Override
    public String getUrl() {
        // The page address carries the current community's id, so a current community must be set
        // before the page loads.
        return "https://www.service.example/api/h5/article_detail_data.html?isIosOrAndroid=2&isUpdate=666&ci=" + AppCache.getInstance().getCurrentCommunity().getId();
    }

    @Override
    public void getWebView(WebView view) {
        // The page reaches the bridge as window.Android and can call only the methods marked with
        // JavascriptInterface.
        view.addJavascriptInterface(new JavaScriptBridge(view, getUrl()), "Android");
    }

    @Override
    protected void onPageStart(String url) {

    }

    class JavaScriptBridge {
        private WebView webView;
        private String url;

        public JavaScriptBridge(WebView view, String url) {
            this.webView = view;
            this.url = url;
        }

        @JavascriptInterface
        public String getData() {
            // WebView calls this on its own background thread, not the UI thread; it reads extraId
            // and isMaterial as getIntentData set them.
            Map<String, String> map = new HashMap<>();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("dynamicId", extraId);
            jsonObject.addProperty("isView", 1);
            jsonObject.addProperty("isUpdate", 1);
            jsonObject.addProperty("isMaterial",isMaterial);
            // The request object is serialized with JSONUtils and stored under the key data; the
            // map's toString form is then formatted into the returned post body.
            map.put("data", JSONUtils.object2Json(PostRequest.SendJson(MyApplication.getContext(), 5, 11, jsonObject.toString())));

            String postParams = HttpUtil.formatBodyString(map.toString());
            LogUtils.d("JavaScriptInterface数据:" + postParams);
            return postParams;
        }

        @JavascriptInterface
        public void openRewardTapped(){
        }

    }


}
