/*
 * A plain holder whose only state is the public int type.
 */
package cn.britenor.android.jyq.businessModel.market.object.event;

public class CategoryEvent {
    public int type;

}
