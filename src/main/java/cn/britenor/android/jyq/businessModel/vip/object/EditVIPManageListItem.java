/*
 * Holds one row of the VIP level editor. The discount, amount and count inputs are kept as raw
 * text from the boxes and are not parsed here.
 */
package cn.britenor.android.jyq.businessModel.vip.object;

/**
 * 编辑会员等级列表中的一行：等级名称及输入的折扣、交易金额、交易笔数（均为输入框文字）。
 */
public class EditVIPManageListItem {

    private int id;//等级id，新建时为 0
    private String levelDesc;//等级名称（第一行为说明文字）
    private String discount;//折扣
    private String price;//交易金额
    private String amount;//交易笔数

    public EditVIPManageListItem() {
    }

    /**
     * Builds a row with only the level name set, which suits the first row whose name is
     * explanatory text. Its other strings stay null and its id stays 0.
     */
    public EditVIPManageListItem(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
