/*
 * Two groups of int codes: STATUS_TYPE values 0 to 5 for handling state, and DATA_TYPE values 2, 4
 * and 6 for kind of content. The values 2 and 4 occur in both groups, so a number is only
 * meaningful together with its group.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

public interface IAdminBase {
    //待处理
    public final static int STATUS_TYPE_WATTING_DEAL = 0;
    //推荐
    public final static int STATUS_TYPE_RECOMMENDED = 1;
    //已阅
    public final static int STATUS_TYPE_READED = 2;
    //删除
    public final static int STATUS_TYPE_DELETED = 3;
    //发字符广告通过
    public final static int STATUS_TYPE_CHARACTER_ADVERTISING_PASS = 4;
    //字符广告未通过
    public final static int STATUS_TYPE_CHARACTER_ADVERTISING_NOT_PASS = 5;


    //动态
    public final static int DATA_TYPE_DYNAMIC = 2;
    //商品
    public final static int DATA_TYPE_COMMODITY = 4;
    //圈子
    public final static int DATA_TYPE_COMMUNITY = 6;
}
