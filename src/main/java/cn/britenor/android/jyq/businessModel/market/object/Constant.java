/*
 * Gathers shared constants: a default community id and name, a run of int TYPE_ codes from 1001 to
 * 1014, and many string KEY_ constants. The class has no methods; values are compared and looked
 * up elsewhere, so changing any value changes every place that uses it.
 */
package cn.britenor.android.jyq.businessModel.market.object;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Contains only static final fields and one nested annotation; it holds no instance state.
 */
public class Constant {
    /**
     * 搜索社区
     */
    public static final int DEFAULT_COMMUNITY_ID=0;
    public static final String DEFAULT_COMMUNITY_NAME="";
    /**
     * 商品属性
     */
    public static final int TYPE_PUBLISH_GOODS=1001;
    /**
     * Together with TYPE_PUBLISH_GOODS, the TYPE_ codes run from 1001 to 1014 with no repeats, so
     * a new code needs a value outside that range to stay distinct.
     */
    public static final int TYPE_PUBLISH_BABY=1002;
    public static final int TYPE_EDIT_GOODS=1003;
    public static final int TYPE_EDIT_BABY=1004;
    public static final int TYPE_EDIT_COLLECTION=1005;
    public static final int TYPE_PUBLISH_COLLECTION=1006;
    public static final int TYPE_PUBLISH_BABY_SHOW=1007;
    public static final int TYPE_SELL_GOODS_A_PRICE=1008;
    public static final int TYPE_SELL_GOODS_ACUTION=1009;
    public static final int TYPE_SEARCH_COMMUNITY=1010;
    public static final int TYPE_PUBLISH_COMMUNITY_TYPE=1011;
    public static final int TYPE_EDIT_GOODS_VIA_SELECT_COMMUNITY=1012;
    public static final int TYPE_RECOMMEND_COMMUNITY=1013;
    public static final int TYPE_PUBLISH_TIPS=1014;

    /**
     * 商品属性ID
     */
    public static final String KEY_GOODS_ID="goodsId";
    /**
     * 宝贝ID
     */
    public static final String KEY_BABY_ID="babyId";
    /**
     * 宝贝详情
     */
    public static final String KEY_BABY_DETAIL="babyDetail";
    /**
     * 宝贝属性
     */
    public static final String KEY_BABY_ATTRIBUTES="babyAttributes";
    /**
     * 宝贝属性
     */
    public static final String KEY_BABY_INFO="babyInfo";
    /**
     * 收藏ID
     */
    public static final String KEY_COLLECTION_ID="collectionId";
    /**
     * 收藏信息
     */
    public static final String KEY_COLLECTION_INFO="collectionInfo";

    /**
     * 标题信息
     */
    public static final String KEY_COLLECTION_NAME="collectionName";

    /**
     * 商品信息
     */
    public static final String KEY_COMMODITY_INFO="commodityInfo";


    /**
     * 是否是商品详情(已选中属性中判断和属性管理判断)
     */
    public static final String KEY_GOODS_ATTRIBUTES="goodsAttributes";

    /**
     * 商品分类级联集合
     */
    public static final String KEY_MENU_LIST="menuList";
    /**
     * 选择属性
     */
    public static final String KEY_SELECTED_ATTTIBUTES_LIST="selected_attributes_list";

    /**
     * 商品分类集合
     */
    public static final String KEY_CATAGORYLIST="key_catagory_list";
    /**
     * 商品分类Id
     */
    public static final String KEY_CATEGORY_ID="category_id";
    /**
     * 商品分类名称
     */
    public static final String KEY_CATEGORY="category";
    /**
     * 商品分类名称(文本)
     */
    public static final String KEY_CATEGORY_OPTION="categoryOption";

    /**
     * Every KEY_ string in this class has a different value; two keys sharing a value would
     * overwrite each other wherever they are stored side by side, so check the existing values
     * before adding one.
     */
    public static final String KEY_FROM_TYPE="fromType";

    /**
     * SOURCE retention makes the compiler drop this annotation, so it leaves no trace in class
     * files and can't be seen through reflection; it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface type {

    }

    /**
     * 商品属性
     */
    public static final String KEY_CATEGORY_OBJECT="categoryObject";

    /**
     * 商品属性Id
     */
    public static final String KEY_ID="id";

    /**
     * 买家或者是卖家
     */
    public static final String KEY_DO_TYPE="toType";
    /**
     * 出售或者是订购的列表
     */
    public static final String KEY_SELL_TYPE="sellType";
    /**
     * 是否多选属性
     */
    public static final String KEY_HAS_PROPERTY="hasProperty";

    /**
     * 追随还是推荐
     */
    public static final String KEY_TYPE="type";

    /**
     * The value is what gets matched, not the constant name: KEY_DO_TYPE holds "toType" and
     * KEY_CATAGORYLIST holds "key_catagory_list", so copy the string itself when matching a key
     * outside this class.
     */
    public static final String KEY_TITLE="title";

    /**
     * 社区推荐
     */
    public static final String KEY_MODEL="model";

    /**
     * 显示名称
     */
    public static final String KEY_MODEL_DISPLAY_NAME="displayName";

    /**
     * 是否多选属性
     */
    public static final String KEY_HAS_PROPERTY_BOOLEAN="hasPropertyBoolean";

    /**
     * 商品属性
     */
    public static final String KEY_MODEL_OBJECT="modelObject";

    /**
     * 商品属性
     */
    public static final String KEY_MENU_OBJECT="menuObject";

    /**
     * Key of shop type.
     */
    public static final String KEY_SHOP_TYPE = "key_shop_type";

    /**
     * 路径
     */
    public static final String KEY_PATH="path";

    /**
     * 展示或者是搜索的列表页面
     */
    public static final String KEY_OPTION = "option";

}
