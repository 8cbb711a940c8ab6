/*
 * Activity with no members of its own; all its behaviour comes from BaseActivity.
 */
package cn.britenor.android.jyq.activity;

import cn.britenor.android.jyq.activity.base.BaseActivity;

public class CommonJoinCommunityActivity extends BaseActivity {
}
