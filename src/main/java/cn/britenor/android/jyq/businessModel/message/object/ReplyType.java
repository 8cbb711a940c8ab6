/*
 * Groups int codes for reply and comment kinds as public static final constants. Nothing here
 * checks that a value belongs to this set, so any int compiles wherever these codes are used.
 */
package cn.britenor.android.jyq.businessModel.message.object;

/**
 * 回复类型
 */
public class ReplyType {

	public final static int DYNAMIC = 2;
	public final static int LEAVE_MSG = 3;
	public final static int BRAND_COMMENT = 8;
	/**
	 * Paired first-level and second-level codes sit one apart, for example 9 and 10 here. The
	 * numbers are not declared in ascending order.
	 */
	public final static int DYNAMIC_COMMENT_FIRST = 9;
	public final static int DYNAMIC_COMMENT_SECOND = 10;
	public final static int INTERVIEW_COMMENT_FIRST = 12;
	public final static int INTERVIEW_COMMENT_SECOND = 13;
	public final static int MODELSHOP_COMMENT_FIRST = 14;
	public final static int MODELSHOP_COMMENT_SECOND = 15;
	public final static int WILLING_FIRST = 16; //意象一级
	public final static int WILLING_SECOND = 17;//意象二级
	public final static int COLL_COMMENT = 7;//杂志
	public final static int COMMENT_EVA_COMMENT = 18; //给品牌信送的评价回复

	public final static int COLL_COMMENT_LV1 = 27; //专辑评论一级（GIF）
	public final static int COLL_COMMENT_LV2 = 28; //专辑评论二级（GIF）
	public final static int BABY_SHOW_LV1_COMMENT = 21;
	public final static int BABY_SHOW_LV2_COMMENT = 22;
	public final static int COLL_COMMENT_V3 = 24;//杂志评论合并
	public final static int COLL_PLANE_COMMENT_LV1 = 25; //专辑平面评论一级
	public final static int COLL_PLANE_COMMENT_LV2 = 26; //专辑平面评论二级


	/** 新品评论 */
	public final static int NEW_PRODUCT_COMMENT_LV1 = 29;
	public final static int NEW_PRODUCT_COMMENT_LV2 = 30;
	public final static int BABY_COMMENT_LV1 = 31;
	public final static int BABY_COMMENT_LV2 = 32;
	/** 投票评论 */
	public final static int VOTE_COMMENT_LV1 = 50;
	public final static int VOTE_COMMENT_LV2 = 51;


}
