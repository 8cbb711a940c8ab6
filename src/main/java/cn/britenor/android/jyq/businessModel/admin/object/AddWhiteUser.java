package cn.britenor.android.jyq.businessModel.admin.object;

/**
 * 添加白名单用户时提交的内容
 */
public class AddWhiteUser {

    private String phone;
    private String remark;
    private Integer recommendId; //推荐人ID; stays null (left out of the JSON) without a recommender
    private String recommendName; //推荐人姓名

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRecommendId(int recommendId) {
        this.recommendId = recommendId;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }
}
