/*
 * Enumerates audit states, each with the numeric index exchanged in records, a display name and a
 * hint memo. Lookups elsewhere compare record integers against getIndex.
 */
package cn.britenor.android.jyq.businessModel.character.object;

/**
 * 人物认证的审核状态的枚举类
 */
public enum AuditStateEnum {
    //个人信息界面点击“马上认证”需要进入实名认证界面
    NOT_SUBMIT_DATA(-1, "马上认证", ""),//未提交
    JUST_SAVED_DATA(0, "已保存资料（未提交）", ""),//已保存的资料
    STATE_PENDING(1, "审核中", "审核需要1~3个工作日，请耐心等待"),//审核中
    STATE_FAILURE(2, "审核不通过", "建议修改资料后重新提交认证"),//审核不通过
    STATE_PASSED(3, "审核通过", ""),//审核通过
    STATE_PASSED_FOR_PRESONALITY(4, "审核通过（人物）",""),
    STATE_EXPIRED(5, "到期失效", "");//到期失效


    /**
     * Linear scan over values(); an index that matches no constant, such as 7, yields
     * JUST_SAVED_DATA rather than null.
     */
    public static AuditStateEnum createOrderState(int index) {
        for (AuditStateEnum state : values()) {
            if (state.getIndex() == index) {
                return state;
            }
        }
        return JUST_SAVED_DATA;
    }

    private int index;
    private String name;
    private String memo;

    AuditStateEnum(int index, String name, String memo) {
        this.index = index;
        this.name = name;
        this.memo = memo;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Setters change the single shared constant, so any change is seen by every caller and by
     * index lookups for the rest of the process.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
