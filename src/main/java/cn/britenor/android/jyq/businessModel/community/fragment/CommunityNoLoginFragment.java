/*
 * Shows the community tab for a user who is not logged in: a header titled with the my_community
 * string, the back button hidden, and a button that opens the login screen. Views are bound after
 * inflation in onCreateView, set up in onViewCreated, and unbound in onDestroyView. The Context
 * used for navigation is captured once in onCreate.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.authentication.activity.LoginActivity;
import cn.britenor.android.jyq.fragment.base.BaseFragment;

/**
 * 圈子未登录
 */
public class CommunityNoLoginFragment extends BaseFragment{

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.btnGotoLogin)
    Button btnGotoLogin;
    /**
     * Captured in onCreate and reused by the click handler, so navigation uses the host the
     * fragment was attached to at creation.
     */
    private Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout params on the root element of community_no_login are not
        // resolved against the container.
        View rootView = inflater.inflate(R.layout.community_no_login,null,false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs here, after onCreateView has bound the fields, so headerTitle and
        // layoutBackButton are non-null at this point.
        initView();
    }

    private void initView() {
        headerTitle.setText(getString(R.string.my_community));
        layoutBackButton.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Touching them after this and before the next onCreateView
        // would hit null.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btnGotoLogin)
    public void onViewClicked() {
        LoginActivity.openLoginActivity(context);
    }
}
