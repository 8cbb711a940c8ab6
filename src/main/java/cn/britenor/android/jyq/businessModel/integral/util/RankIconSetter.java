/*
 * Offers one shared instance that shows a medal icon for the top three ranks and hides the icon
 * otherwise.
 */
package cn.britenor.android.jyq.businessModel.integral.util;

import android.view.View;
import android.widget.ImageView;

import cn.britenor.android.jyq.R;

/**
 * 排名图标设置
 */
public class RankIconSetter {

    private static RankIconSetter instance = new RankIconSetter();

    private RankIconSetter(){}

    public static RankIconSetter getInstance() {
        return instance;
    }

    //第一名，第二名，第三名的资源
    private int[] icons = {R.mipmap.rank1,R.mipmap.rank2,R.mipmap.rank3};

    /**
     * 根据排名设置排名图标
     * @param rank
     * @param iconImageView
     */
    public void setRankIcon(int rank, ImageView iconImageView){
        // rank is a zero-based index: 0, 1 and 2 pick rank1, rank2 and rank3, while 3 or -1 leave
        // the view hidden; a null view is ignored.
        if(iconImageView != null){
            iconImageView.setVisibility(View.GONE);
            if(rank >= 0 && rank < icons.length){
                iconImageView.setImageResource(icons[rank]);
                iconImageView.setVisibility(View.VISIBLE);
            }
        }
    }

}
