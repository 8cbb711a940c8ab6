/*
 * Shows a fixed confirmation page after real-name verification material is sent. openActivity
 * launches it, and onCreate inflates the layout, sets the header title and wires both the header
 * back button and the confirm button to finish().
 */
package cn.britenor.android.jyq.businessModel.character.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;

/**
 * 实名认证资料提交成功页(等待审核)；按钮只关闭本页。
 */
public class SubmitRealNameSuccessfulActivity extends BaseActivity {

    /**
     * Starts the page with an Intent that carries no extras, since the page needs no input.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, SubmitRealNameSuccessfulActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_realname_successful_activity);
        ((TextView) findViewById(R.id.header_title)).setText("实名认证");
        // Both buttons only finish this page and return nothing to the caller.
        findViewById(R.id.tv_button_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
