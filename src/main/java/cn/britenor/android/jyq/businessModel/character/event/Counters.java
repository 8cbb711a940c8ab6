package cn.britenor.android.jyq.businessModel.character.event;

/**
 * Posted when a material entry was deleted; position carries the entry's type id. It starts at 0
 * and is unchecked; any int may be stored.
 */
public class Counters {

    public int position;

}
