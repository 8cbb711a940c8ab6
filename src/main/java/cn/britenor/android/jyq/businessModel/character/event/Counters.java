package cn.britenor.android.jyq.businessModel.character.event;

/**
 * The count starts at 0 and is unchecked; any int may be stored.
 */
public class Counters {

    public int count;

}
