/*
 * Plain int constants for the stages of a meeting request, using the same codes 0 to 3 as
 * PersonalRelationEnum.
 */
package cn.britenor.android.jyq.businessModel.character.object;

public class RealizeState {
    /**
     * 未结识
     */
    public static final int STATE_NO = 0;
    /**
     * 我发送了想认识
     */
    public static final int STATE_ME_SEND = 1;

    /**
     * 对方发送了想认识
     */
    public static final int STATE_HE_SEND = 2;

    /**
     * 相互认识
     */
    public static final int STATE_SEND = 3;
}
