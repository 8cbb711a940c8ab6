/*
 * Declares the dynamic-feed and social operations: reading the square, followed and per-user
 * feeds, publishing, commenting on, liking and deleting a dynamic, following users, and loading
 * user home data and new dynamic messages. Every method returns nothing, and its result arrives
 * through the HttpResponHandler passed last, so callers react in that callback. The Context
 * argument goes along with each request to the HTTP layer.
 */
package cn.britenor.android.jyq.model;

import android.content.Context;

import cn.britenor.android.jyq.utils.http.HttpResponHandler;

/**
 * DynamicModelImpl implements this by posting the cached user's token plus the arguments to one
 * endpoint per method, where some arguments are optional, such as othersUid -1 or an empty urlStr.
 */
public interface IDynamicModel {

   //获取动态广场数据
   void getSquareDynamicList(Context mContext,int page, HttpResponHandler handler);


   //获取关注广场数据
   void getAttentionDynamicList(Context mContext,int page, HttpResponHandler handler);

   //获取动态中心数据
   void getMyDynamicList(Context mContext,int othersUid,int page,HttpResponHandler handler);

   //发布动态
   void publishDynamic(Context mContext,String content,String urlStr,HttpResponHandler handler);

   //获取动态详情
   void getDynamicDetail(Context mContext,int dynamicId,HttpResponHandler handler);

   //获取动态评论
    void getDynamicCommentList(Context mContext,int page,HttpResponHandler handler);

   //点赞
    void praisesDynamic(Context mContext,int dynamicId,int type,HttpResponHandler handler);

   //删除发布的动态
    void deleteDynamic(Context mContext,int dynamicId,HttpResponHandler handler);

   //关注
    void attentionUser(Context mContext,int attUid,int type,HttpResponHandler handler);

   //评论动态
    void addDynamicComment(Context context,int dynamicId,String contents,int comType,int comId,int replyUserId,HttpResponHandler handler);

   //我的关注列表
    void getAttentionList(Context mContext,int page,HttpResponHandler handler);

   //粉丝列表
    void getFansList(Context mContext,int page, HttpResponHandler handler);

   //用户主页
    void getUserHome(Context mContext,int othersUid,HttpResponHandler handler);

   //卖宝宝卖物中心
   void getSellCommodity(Context mContext,int othersUid, HttpResponHandler handler);

   //用户主页惊人宝物
   void getUserHomeTreasureData(Context mContext,int othersUid, HttpResponHandler handler);

   //获取动态消息
    void getNewMessage(Context mContext,HttpResponHandler httpResponHandler);

}
