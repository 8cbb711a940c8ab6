package cn.britenor.android.jyq.businessModel.character.activity;

import android.os.Bundle;

import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.character.event.Placeholders;

import de.greenrobot.event.EventBus;

/**
 * 人物认证申请流程(介绍、类型、身份、推荐人)各页的基类：收到Placeholders事件(流程结束)时整个流程的
 * 页面一起关闭，关闭前先调用finishTodo()。
 */
public class CharacterBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 流程结束，关闭页面
     */
    public void onEventMainThread(Placeholders event) {
        finishTodo();
        finish();
    }

    /**
     * Runs when the flow ends, before the page closes; pages override it to drop what they keep.
     */
    public void finishTodo() {
    }
}
