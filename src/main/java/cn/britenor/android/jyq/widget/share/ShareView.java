/*
 * Embeds a five-entry share grid (QQ, QZone, WeChat, Moments, Weibo) in a FrameLayout, with the
 * layout's cancel button hidden. Construction inflates the grid and creates a SharePersenter,
 * which registers itself back through setPresenter. The view then asks that presenter to
 * initialise its SDK handles and adds the grid. Grid clicks are turned into 1-based positions and
 * forwarded to the matching presenter method. setShareData passes the data straight through to the
 * presenter.
 */
package cn.britenor.android.jyq.widget.share;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.object.ShareData;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareView extends FrameLayout implements Contract.View {
    /**
     * These are 1-based positions: the click handler adds one to the grid index before matching,
     * so index 0 is QQ and index 4 is Weibo.
     */
    private static final int SHARE_INDEX_QQ = 1;
    private static final int SHARE_INDEX_QZONE = 2;
    private static final int SHARE_INDEX_WECHAT = 3;
    private static final int SHARE_INDEX_WECHAT_MOMENT = 4;
    private static final int SHARE_INDEX_WEIBO = 5;

    private GridView menuGrid;
    private String[] titleMenus;
    private int[] iconMenus;
    private View menuView;
    private Context context;
    private Activity activity;
    private ShareData shareData;
    private Contract.Presenter mPersenter;

    public ShareView(Context context) {
        super(context);
        init(context);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
        // The presenter exists from construction, so this call is always safe to make on a
        // constructed view. The presenter derives its score remark and type from the data.
        mPersenter.setShareData(shareData);
    }

    private void init(final Context context) {
        this.context = context;
        // The string array must not hold more than the five icons, or getMenuAdapter reads past
        // the end of iconMenus.
        titleMenus = context.getResources().getStringArray(R.array.share_menu2);
        iconMenus = new int[]{
                R.mipmap.icon_share_qq, R.mipmap.icon_share_qzone, R.mipmap.icon_share_wechat,
                R.mipmap.icon_share_moment, R.mipmap.icon_share_webio};
        menuView = View.inflate(context, R.layout.gridview_menu, null);
        (menuView.findViewById(R.id.btn_cancel)).setVisibility(GONE);//隐藏取消按钮

        menuGrid = (GridView) menuView.findViewById(R.id.gridview);
        // Five columns keep all five entries on one row.
        menuGrid.setNumColumns(5);
        menuGrid.setAdapter(getMenuAdapter(titleMenus, iconMenus));
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i+1) {
                    case SHARE_INDEX_QQ://QQ
                        mPersenter.shareByQQ();
                        break;
                    case SHARE_INDEX_QZONE://QQ空间
                        mPersenter.shareByQZone();
                        break;
                    case SHARE_INDEX_WECHAT://微信
                        mPersenter.shareByWechat();
                        break;
                    case SHARE_INDEX_WECHAT_MOMENT://微信朋友圈
                        mPersenter.shareByMoment();
                        break;
                    case SHARE_INDEX_WEIBO:// 新浪微博
                        mPersenter.shareByWeibo();
                        break;
                }
            }
        });
        // The presenter is not stored here. Its constructor calls setPresenter(this), which sets
        // mPersenter before initSdk runs on the next line.
        new SharePersenter(context, this);
        mPersenter.initSdk();
        addView(menuView);
    }

    private SimpleAdapter getMenuAdapter(String[] menuNameArray,
                                         int[] imageResourceArray) {
        ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        // Builds one map per name under the keys itemImage and itemText, bound to item_image and
        // item_text. Names and icons are paired by index.
        for (int i = 0; i < menuNameArray.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("itemImage", imageResourceArray[i]);
            map.put("itemText", menuNameArray[i]);
            data.add(map);
        }
        SimpleAdapter simperAdapter = new SimpleAdapter(context, data,
                R.layout.share_menu_item, new String[]{"itemImage",
                "itemText"}, new int[]{R.id.item_image,
                R.id.item_text});
        return simperAdapter;
    }


    @Override
    public void shareSuccessful() {
    }

    @Override
    public void shareFailure() {

    }

    @Override
    public void displayNoData(boolean isActive) {

    }

    @Override
    public void setPresenter(Contract.Presenter presenter) {
        mPersenter = presenter;
    }
}
