/*
 * Maps the integer codes 0 to 3 to the stages of a meeting request between the user and another
 * person, each with a display text.
 */
package cn.britenor.android.jyq.businessModel.character.object;

public  enum PersonalRelationEnum {
    BOTH_NOT_KNOWN(0, "双方未发送结识申请"),
    I_SENT_REQUEST_AND_PENDING(1, "我已发送申请"),
    SENT_TO_ME_REQUEST_AND_PENDING(2, "对方已发送申请"),
    GOT_RELATIONSHIP(3, "已相互结识"),;

    private int index;
    private String name;

    PersonalRelationEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }


    /**
     * Scans the constants in declaration order for a matching code; an unknown code such as 7
     * falls back to BOTH_NOT_KNOWN instead of returning null.
     */
    public static PersonalRelationEnum createOrderState(int index){
        PersonalRelationEnum[] pves = values();
        for (PersonalRelationEnum pve : pves) {
            if (pve.getIndex() == index) {
                return pve;
            }
        }
        return BOTH_NOT_KNOWN;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Changes the code on the shared constant itself, and createOrderState matches against that
     * changed value.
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



}
