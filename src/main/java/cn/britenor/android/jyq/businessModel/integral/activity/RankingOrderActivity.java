/*
 * Shows the growth-value ranking for one category by placing a single ranking fragment into the
 * layout's frameLayout container; the fragment is built from the category id in the starting
 * intent.
 */
package cn.britenor.android.jyq.businessModel.integral.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.businessModel.integral.fragment.RankingListFragment;

public class RankingOrderActivity extends BaseActivity2 {

    private static final String INTENT_CID = "intent_cid";

    /**
     * @param cid   成长值分类id
     */
    public static void openActivity(Context context,int cid){
        Intent intent = new Intent(context,RankingOrderActivity.class);
        intent.putExtra(INTENT_CID,cid);
        context.startActivity(intent);
    }

    @Bind(R.id.header_title)
    TextView headerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ranking_activity_order);
        ButterKnife.bind(this);
        headerTitle.setText("成长值排名");
        // replace removes any fragment already in frameLayout before adding this one; a missing
        // category extra becomes 0 before it is handed to getOderFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout,
                RankingListFragment.getOderFragment(getIntent().getIntExtra(INTENT_CID,0))).
                commit();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same finish path as the header button.
        backOnClick();
    }

    @OnClick(R.id.layout_back_button)
    public void backOnClick(){
        finish();
    }
}
