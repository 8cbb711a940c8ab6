package cn.britenor.android.jyq.businessModel.mys.object;

/**
 * Follow-state codes between the current user and another user. Each state is a distinct int from
 * 0 to 3.
 */
public class AttentionType {

    public static final int ATTENTION_HIM = 0;//已关注他
    public static final int ATTENTION_ME = 1;//他关注了我
    public static final int ATTENTION_EACHOTHER = 2;//已互相关注
    public static final int ATTENTION_NONE = 3;//未关注
}
