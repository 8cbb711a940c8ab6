/*
 * Opens the detail screen for a feed item, choosing the screen by the item's dType value.
 */
package cn.britenor.android.jyq.utils;

import android.content.Context;

import cn.britenor.android.jyq.businessModel.moment.activity.DynamicdetailsActivity;
import cn.britenor.android.jyq.businessModel.moment.activity.InterviewDetailActivity;
import cn.britenor.android.jyq.businessModel.topic.activity.TopicDetailActivity;
import cn.britenor.android.jyq.businessModel.vote.activity.VoteDetailActivity;
import cn.britenor.android.jyq.entity.Dynamic;

/**
 * <p>
 * 描　　述： 动态工具类<br/>
 */
public class DynamicUtils {

    public static void openActivity(Context context, Dynamic dynamic) {
        // dType 5 opens the interview screen and 33 the topic screen, both keyed by getId; 35 and
        // every other value use getDynamicId, e.g. dType 12 goes to the general detail screen.
        if (dynamic.getdType() == 5) {
            InterviewDetailActivity.openActivity(context, dynamic.getId(), "");
        } else if (dynamic.getdType() == 33) {// 话题
            TopicDetailActivity.openActivity(context, dynamic.getId());
        } else if (dynamic.getdType() == 35) {// 投票
            context.startActivity(VoteDetailActivity.getActivity(context, dynamic.getDynamicId()));
        } else {
            context.startActivity(DynamicdetailsActivity.getActivity(context, dynamic.getDynamicId()));
        }
    }
}
