/*
 * Maps the int codes 1 to 3 to block kinds, each with a display label, and createOrderState turns
 * a stored code back into a constant.
 */
package cn.britenor.android.jyq.businessModel.community.objectenum;

public enum BlockTypeEnum {
    GAG(1,"禁言"),
    FORBIDDEN_SALE(2,"禁售"),
    BLACK(3,"黑名单");

    private int index;
    private String name;

    BlockTypeEnum(int index, String name){
        this.index = index;
        this.name = name;
    }

    /**
     * Scans values() in order, and any code with no match, such as 0 or 4, returns GAG rather than
     * null.
     */
    public static BlockTypeEnum createOrderState(int index) {
        for (BlockTypeEnum val : values()) {
            if (val.getIndex() == index) {
                return val;
            }
        }
        return GAG;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
