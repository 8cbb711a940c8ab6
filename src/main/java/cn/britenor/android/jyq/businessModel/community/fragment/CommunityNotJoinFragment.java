/*
 * Shows the community tab with a header titled by the my_community string and the back button
 * hidden, plus three entry points. Tapping the search box opens the community search screen, one
 * button opens community-type selection, and another opens the community list. ButterKnife binds
 * the views in onCreateView and clears them in onDestroyView, and initView runs in onViewCreated
 * between the two. The Context stored in onCreate is what each navigation call receives.
 */
package cn.britenor.android.jyq.businessModel.community.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityListActivityV20;
import cn.britenor.android.jyq.businessModel.community.activity.SearchCommunityActivity;
import cn.britenor.android.jyq.businessModel.community.activity.SelectCommunityTypeActivity;
import cn.britenor.android.jyq.fragment.base.BaseFragment;

/**
 * 圈子未加入
 */
public class CommunityNotJoinFragment extends BaseFragment {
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
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.btnCreateCommunity)
    Button btnCreateCommunity;
    @Bind(R.id.btnMoreCommunity)
    Button btnMoreCommunity;
    /**
     * Set once in onCreate; every openActivity call in onViewClicked receives this value.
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
        // With a null parent, the root's layout params in community_not_join are not resolved
        // against the container.
        View rootView = inflater.inflate(R.layout.community_not_join,null,false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding in onCreateView, so the header fields used by initView are already
        // set.
        initView();
    }

    private void initView() {
        headerTitle.setText(getString(R.string.my_community));
        layoutBackButton.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves all three clickable views, and the binder routes each of their clicks
     * here.
     */
    @OnClick({R.id.etSearch, R.id.btnCreateCommunity, R.id.btnMoreCommunity})
    public void onViewClicked(View view) {
        // Branches on the clicked view's id. An id other than the three listed falls through with
        // no action.
        switch (view.getId()) {
            case R.id.etSearch:
                SearchCommunityActivity.openActivity(context);
                break;
            case R.id.btnCreateCommunity:
                SelectCommunityTypeActivity.openActivity(context);
                break;
            case R.id.btnMoreCommunity:
                CommunityListActivityV20.openActivity(context);
                break;
        }
    }
}
