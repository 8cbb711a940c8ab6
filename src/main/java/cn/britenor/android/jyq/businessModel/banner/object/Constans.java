/*
 * Holds shared constants for banners: the noOperation query parameter in a ready-to-append form
 * and as a bare key, and the numeric link-type codes stored in rType.
 */
package cn.britenor.android.jyq.businessModel.banner.object;

public class Constans {
    /**
     * The '&' form suits a URL that already has a query string and the '?' form one that has none;
     * NO_OPERATIONKEY is the bare parameter name.
     */
    public static final String NO_OPERATION = "&noOperation=1";
    public static final String NO_OPERATION2 = "?noOperation=1";
    public static final String NO_OPERATIONKEY = "noOperation";

    /**
     * The codes are not contiguous (0, 3, 5, 9, 10, 11, 15, 25, 26, 32), so check for a value with
     * an exact match, not a range.
     */
    public static final int Rtype_NO = 0;
    public static final int Rtype_GOOD = 3;
    public static final int Rtype_SHOP = 5;
    public static final int Rtype_H5 = 10;
    public static final int Rtype_WEB = 11;
    public static final int Rtype_TOPPIC = 25;
    public static final int Rtype_VOTE_DYNAMIC = 26;
    public static final int Rtype_JIAOYI_DYNAMIC = 32;
    public static final int Rtype_DYNAMIC = 9;
    public static final int Rtype_ARTICLE = 15;

}
