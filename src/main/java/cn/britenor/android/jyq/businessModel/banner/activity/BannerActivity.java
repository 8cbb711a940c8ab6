/*
 * Reads the integer query parameters redirect, p1 and p2 from the launching URI, routes on
 * redirect, then finishes at once without setting any content view. onCreate runs these three
 * steps in that fixed order, so the fields are filled before the switch reads them. Only redirect
 * value 20 is routed, to openArticleList; p1 and p2 are stored but not read here.
 */
package cn.britenor.android.jyq.businessModel.banner.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.utils.ObjectUtil;

/**
 * 广告点击转向
 */
public class BannerActivity extends BaseActivity2 {
    //判断是哪一种广告类型
    private static final String INTENT_REDIRECT = "redirect";
    private static final String INTENT_P1 = "p1";
    private static final String INTENT_P2 = "p2";
    private final static int ARTICLE_ARTICLE = 1;
    private static final int ARTICLE_TEST_APPRAISAL = 2;
    private static final int ARTICLE_COURSE_ACTIVITY = 3;
    private static final int KEY_REDIRECT_ARTICLE = 20;

    /**
     * All three fields keep 0 when the intent has no data URI, and 0 matches no case in
     * openActivity.
     */
    private int redirect = 0;
    private int p1 = 0;
    private int p2 = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUriExtra();
        openActivity();
        finish();
    }

    private void getUriExtra() {
        Uri uri = getIntent().getData();
        if (!ObjectUtil.isEmptyObject(uri)) {
            try {
                // Integer.valueOf throws NumberFormatException for a missing (null) or non-numeric
                // parameter, which ends parsing at that point: for redirect=20&p1=x, redirect
                // becomes 20 while p1 and p2 stay 0.
                redirect = Integer.valueOf(uri.getQueryParameter(INTENT_REDIRECT));
                p1 = Integer.valueOf(uri.getQueryParameter(INTENT_P1));
                p2 = Integer.valueOf(uri.getQueryParameter(INTENT_P2));
            } catch (NumberFormatException e) {
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see the newest intent rather than
        // the one that created the activity.
        setIntent(intent);
    }

    //根据不同的类型转跳
    private void openActivity() {
        // Any redirect other than 20, including the default 0, falls through and nothing is opened
        // before finish().
        switch (redirect) {
            case KEY_REDIRECT_ARTICLE: {
                openArticleList();
            }
            break;
        }
    }

    // TODO 待添加code
    private void openArticleList() {

    }


}
