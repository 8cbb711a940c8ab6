/*
 * Five moderation actions that take no arguments and return nothing; each implementer decides what
 * each action does.
 */
package cn.britenor.android.jyq.businessModel.admin.object;

public interface IDataOperation {
    //已阅
    public void read();
    //推荐
    public void recommend();
    //取消推荐
    public void recommendCancel();
    //删除
    public void delete();
    //从垃圾箱恢复
    public void recover();


}
