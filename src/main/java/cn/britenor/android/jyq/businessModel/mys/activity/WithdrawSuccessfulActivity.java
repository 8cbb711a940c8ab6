/*
 * Shows a confirmation screen after a withdrawal. openActivity starts it from any Context.
 * onCreate inflates the layout, binds the views, sets the header title and a close label on the
 * left button, and hides the back arrow. Both clickable texts finish the activity.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;

public class WithdrawSuccessfulActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.iv_icon_completed)
    ImageView ivIconCompleted;
    @Bind(R.id.tv_success)
    TextView tvSuccess;
    @Bind(R.id.tvCheckMyWallet)
    TextView tvCheckMyWallet;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;

    /**
     * Starts the screen with a bare intent that carries no extras, so the screen takes no input
     * data.
     */
    public static void openActivity(Context context){
        Intent i = new Intent(context,WithdrawSuccessfulActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw_successful_activity);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout, and the field uses below need it done first.
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.withdraw_successful_title));
        tvButtonLeft.setText(getString(R.string.close));
        // With the arrow gone, the left close text is the on-screen way out.
        ivBack.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_button_left, R.id.tvCheckMyWallet})
    public void onViewClicked(View view) {
        // Each of the two handled ids only calls finish; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_button_left:
                finish();
                break;
            case R.id.tvCheckMyWallet:
                finish();
                break;
        }
    }
}
