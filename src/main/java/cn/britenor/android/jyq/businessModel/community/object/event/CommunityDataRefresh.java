package cn.britenor.android.jyq.businessModel.community.object.event;

//社区相关操作后的刷新
public class CommunityDataRefresh {
}
