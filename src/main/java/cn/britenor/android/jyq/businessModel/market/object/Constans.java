/*
 * Defines sort-type codes 0 to 4 and show-type codes 5001 and 5003; the two ranges don't overlap,
 * so one int can't match both.
 */
package cn.britenor.android.jyq.businessModel.market.object;

public class Constans {

    public static final int SORT_TYPE_ZONGHE=0;
    public static final int SORT_TYPE_NEW=1;
    public static final int SORT_TYPE_PRICE_DowntoUp=2;
    public static final int SORT_TYPE_PRICE_UptoDown=3;
    public static final int SORT_TYPE_SALES=4;

    public static final int SHOW_TYPE_LIST=5001;
    public static final int SHOW_TYPE_GRID=5003;

}
