/*
 * Plain data holder for a request that publishes a dynamic post, carrying its type, text, picture
 * entries, mentioned ids, location, vote payload, hot-spot flag and topic id.
 */
package cn.britenor.android.jyq.businessModel.moment.request.object;

import cn.britenor.android.jyq.utils.location.object.Location;

import com.google.gson.JsonObject;

import java.util.List;

public class PublishDynamicRequestObject {
    public int dType;// 动态类型
    public String title;// 动态标题
    public String content;// 动态内容
    public List<JsonObject> url;  //提交的图片列表
    public List<Integer> aits;//动态推送对象,Json List
    public Location location;// 位置信息
    public int isExchange;
    public String voteInfo = "";//投票内容

    public static final int IS_APPLY_HOT_YES = 1;
    public static final int IS_APPLY_HOT_NO = 0;
    /**
     * Starts as IS_APPLY_HOT_NO, so a post applies for hot status only when a caller sets
     * IS_APPLY_HOT_YES.
     */
    public int isApplyHot = IS_APPLY_HOT_NO;//是否申请设为热点

    public int targetId = 0;//话题id

}
