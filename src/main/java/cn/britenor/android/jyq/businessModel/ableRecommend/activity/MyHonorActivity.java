/*
 * Shows an honor screen: avatar, nickname with total score, a score logo, ranking and score text,
 * next-title text and a list of key/value rows. onCreate sets the layout, binds the views, creates
 * the presenter and asks it for data. Results come back through the contract's view methods:
 * showData fills the views, and showBody and hideBody toggle the scroll view holding them.
 */
package cn.britenor.android.jyq.businessModel.ableRecommend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.ableRecommend.contract.MyHonorContract;
import cn.britenor.android.jyq.businessModel.ableRecommend.object.MyHonorObject;
import cn.britenor.android.jyq.businessModel.ableRecommend.presenter.MyHonorPresenter;
import cn.britenor.android.jyq.businessModel.common.object.UserScore;
import cn.britenor.android.jyq.businessModel.common.object.UserScoreNextTitleDesc;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;

import java.util.List;

public class MyHonorActivity extends BaseActivity2 implements MyHonorContract.View {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.imageUserPicture)
    ImageView imageUserPicture;
    @Bind(R.id.imageIconLogo)
    ImageView imageIconLogo;
    @Bind(R.id.textUserName)
    TextView textUserName;
    @Bind(R.id.textRanking)
    TextView textRanking;
    @Bind(R.id.textScoreDisplay)
    TextView textScoreDisplay;
    @Bind(R.id.textNextTitle)
    TextView textNextTitle;
    @Bind(R.id.layoutItem)
    LinearLayout layoutItem;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    private MyHonorPresenter presenter;

    /**
     * The intent carries no extras, so all content comes from the presenter's request.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MyHonorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up required views
        // and throws on any that are missing. The request is sent only after the views and
        // presenter exist, so results have views to fill.
        setContentView(R.layout.able_recommend_activity_my);
        ButterKnife.bind(this);
        presenter = new MyHonorPresenter(this, this);

        headerTitle.setText("我的荣誉");
        presenter.requestHonorData();
    }

    /**
     * The back key and the header's back button share one path, and both just finish the activity.
     */
    @Override
    public void onBackPressed() {
        backOnClick();
    }

    @OnClick(R.id.layout_back_button)
    public void backOnClick() {
        finish();
    }

    @Override
    public void setPresenter(MyHonorContract.Presenter presenter) {

    }

    @Override
    public void displayNoData(boolean isNoData) {

    }

    @Override
    public void showData(MyHonorObject data) {
        // A null object leaves every view as it was.
        if (data != null) {

            _setUserPicture(50, 50, data.getSex(), data.getHead(), imageUserPicture);
            // The nickname alone is shown first. When a score exists it is replaced below with the
            // nickname plus the total, so a score of 120 shows the nickname, the score label, then
            // 120.
            textUserName.setText(data.getNickname());

            UserScore score = data.getUserScore();
            if (score != null) {
                textUserName.setText(data.getNickname() + ", 总积分: " + score.getScore());

                // The icon is hidden before loading. If any getter in the logo chain returns null
                // and the chain throws, the catch leaves the icon hidden rather than showing an
                // empty image.
                imageIconLogo.setVisibility(View.GONE);
                try {
                    // The logo url is passed through ImageOssPathUtil with width 23 and height 19
                    // before it is loaded as a bitmap with a placeholder.
                    String imageUrl = new ImageOssPathUtil(data.getUserScore().getLogo().getUrl()).start().width(23).hight(19.0f).showLog().end();
                    _requestManager
                            .load(imageUrl)
                            .asBitmap()
                            .placeholder(R.mipmap.baby_list_default_image)
                            .into(imageIconLogo);
                    imageIconLogo.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
                textRanking.setText(score.getHistoryInfo());
                textScoreDisplay.setText(score.getScoreDisplay());
                textNextTitle.setText(score.getNextTitle());

                // Rows are cleared first, so a repeated showData call rebuilds the list rather
                // than appending a second copy.
                layoutItem.removeAllViews();
                List<UserScoreNextTitleDesc> desc = score.getDescList();
                if (desc != null) {
                    for (UserScoreNextTitleDesc item : desc) {
                        // Inflating with the container as parent, but not attached, gives each row
                        // the container's layout params; addView then attaches it exactly once.
                        View view = _inflater.inflate(R.layout.able_recommend_layout_my_item, layoutItem, false);
                        ((TextView) view.findViewById(R.id.textKey)).setText(item.getItemKey());
                        ((TextView) view.findViewById(R.id.textValue)).setText(item.getItemValue());
                        layoutItem.addView(view);
                    }
                }
            }
        }
    }

    @Override
    public void showBody() {
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBody() {
        scrollView.setVisibility(View.GONE);
    }
}
