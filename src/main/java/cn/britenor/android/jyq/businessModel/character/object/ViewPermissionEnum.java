/*
 * Maps the codes 0 to 2 to what a viewer needs before content is shown: nothing, real-name
 * certification or personality certification.
 */
package cn.britenor.android.jyq.businessModel.character.object;

public enum ViewPermissionEnum {
    TYPE_NO_LIMIT(0, "没有限制"),
    TYPE_NEED_REALNAME_CERTIFICATION(1, "需要实名认证"),
    TYPE_NEED_PERSONALITY_CERTIFICATION(2, "需要人物认证"),;

    private int index;
    private String name;

    ViewPermissionEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Scans the constants for a matching code; an unknown code such as 5 falls back to
     * TYPE_NO_LIMIT, which is the least restrictive choice.
     */
    public static ViewPermissionEnum createOrderState(int index){
        ViewPermissionEnum[] vpes = values();
        for (ViewPermissionEnum vpe : vpes) {
            if (vpe.getIndex() == index) {
                return vpe;
            }
        }
        return TYPE_NO_LIMIT;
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
