/*
 * Holds the ids that MyFilter compares against each tab's FilterBean id.
 */
package cn.britenor.android.jyq.widget.filter.bean;

public class Constans {

    /**综合id*/
    public static int ID_ZONGHE = 1;
    /**销量id*/
    public static int ID_SALE = 2;
    /**筛选id*/
    public static int ID_FILTER = 3;

}
