/*
 * Declares an activity on BaseActivity that has no behaviour of its own.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import cn.britenor.android.jyq.activity.base.BaseActivity;

public class MyPostageActivity extends BaseActivity {
}
