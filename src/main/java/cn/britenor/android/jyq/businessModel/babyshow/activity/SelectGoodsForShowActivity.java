/*
 * Lets the user pick goods to attach to a show and returns them to the caller.
 * openActivityForResult passes any goods already chosen, and initView copies them into goodList
 * behind the grid adapter. The three source entries open the user's shop, their bought goods or
 * the market, all with request code 48; onActivityResult takes the single good each returns, and
 * addGoods appends it, up to three. The title bar's right button sends goodList back under the key
 * goodList with RESULT_OK. Deleting an item from the grid updates the button text with the count.
 */
package cn.britenor.android.jyq.businessModel.babyshow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.babyshow.adapter.SelectorGoodAdapter;
import cn.britenor.android.jyq.businessModel.community.object.Community;
import cn.britenor.android.jyq.businessModel.market.activity.ShopListActivity;
import cn.britenor.android.jyq.businessModel.market.object.CommodityListItem;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.gridview.CustomGridView;
import cn.britenor.android.jyq.widget.title.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品
 */
public class SelectGoodsForShowActivity extends BaseActivity {

    private SelectorGoodAdapter selectGoodAdapter;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.gridGoods)
    CustomGridView gridViewGoods;
    @Bind(R.id.relaMarket)
    RelativeLayout relaMarket;
    @Bind(R.id.ivPicMarket)
    ImageView ivPicMarket;
    @Bind(R.id.tvNameMarket)
    TextView tvNameMarket;
    @Bind(R.id.tvTipMarket)
    TextView tvTipMarket;
    @Bind(R.id.ivGoMarket)
    ImageView ivGoMarket;

    /**
     * Selected goods shared with selectGoodAdapter and passed back as the result; addGoods refuses
     * more once it holds three.
     */
    private List<CommodityListItem> goodList = new ArrayList<>();
    private static String KEY_GOOD_LIST = "KEY_GOOD_LIST";
    /**
     * Cached user id, filled from the stored user the first time the shop entry is clicked; 0
     * means not yet known.
     */
    private int userId;

    public static void  openActivityForResult(Activity activity, List<CommodityListItem> list, int requestCode) {
        Intent intent = new Intent(activity, SelectGoodsForShowActivity.class);
        // The list travels as a Serializable extra, so the goods inside must be serializable for
        // the intent to be delivered.
        intent.putExtra(KEY_GOOD_LIST, (Serializable) list);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_goods_for_show);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setTitleBarListener( new TitleBar.TitleBarListener() {

            @Override
            public void OnRightTitleClick(TextView rightTitle) {
                Intent intent = new Intent();
                // The result carries the whole current selection, including goods passed in at
                // launch.
                intent.putExtra("goodList", (Serializable) goodList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        setMarketEnable();

        selectGoodAdapter = new SelectorGoodAdapter(this, goodList);

        selectGoodAdapter.setOnItemClick(new SelectorGoodAdapter.OnItemClick() {
            @Override
            public void onItemDel(CommodityListItem item) {
                goodList.remove(item);
                selectGoodAdapter.notifyDataSetChanged();
                if (goodList.size() > 0) {
                    titleBar.setRightTitle(getString(R.string.sure_product_count, goodList.size()));
                } else {
                    titleBar.setRightTitle(getString(R.string.sure_good));
                }
            }
        });

        gridViewGoods.setAdapter(selectGoodAdapter);
        // Goods passed by openActivityForResult are copied in after the adapter is attached, and
        // the title then shows their count; with none passed, the title keeps its layout text.
        List<CommodityListItem> goods = (List<CommodityListItem>) getIntent().getSerializableExtra(KEY_GOOD_LIST);
        if (goods != null && goods.size() > 0) {
            goodList.addAll(goods);
            titleBar.setRightTitle(getString(R.string.sure_product_count, goodList.size()));
            selectGoodAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.layoutMyShop, R.id.layoutMyBuy, R.id.relaMarket})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutMyShop:
                // If no user is cached, userId stays 0 and 0 is passed on.
                if (userId == 0) {
                    User user = UserPreference.getCachedUser();
                    if (user != null) {
                        userId = user.getId();
                    }
                }
                // All three pickers use request code 48, the only code onActivityResult handles.
                ShopListActivity.openActivityGetGood(this, userId, 48);
                break;
            case R.id.layoutMyBuy:
                MyBuyGoodsListActivity.openActivityGetGood(this, 48);
                break;
            case R.id.relaMarket:
                MarketGoodListActivity.openActivityGetGood(this, 48);
                break;
        }
    }


    private void setMarketEnable() {
        Community community = AppCache.getInstance().getCurrentCommunity();
        // A missing current community counts as a closed market.
        int isOpen = community == null ? 0 : community.getIsMarketOpen();
        // When the market is closed, the row is disabled, its arrow hidden and its name and
        // picture put in the selected state; when it is open, only the tip text is hidden.
        if (isOpen == 0) {
            relaMarket.setEnabled(false);
            ivGoMarket.setVisibility(View.GONE);
            tvNameMarket.setSelected(true);
            ivPicMarket.setSelected(true);
        } else {
            tvTipMarket.setVisibility(View.GONE);
        }
    }

    private void getGood() {
        long t = System.currentTimeMillis();
        CommodityListItem item = new CommodityListItem();
        item.setTitle("暂时没有什么1");
        item.setPrice(152);

        CommodityListItem item2 = new CommodityListItem();
        item2.setTitle("暂时没有什么2暂时没有什么2暂时没有什么2暂时没有什么2暂时没有什么2" +
                "暂时没有什么2暂时没有什么2暂时没有什么2暂时没有什么2");
        item2.setPrice(1111);


        CommodityListItem item3 = new CommodityListItem();
        item3.setTitle("暂时没有什么3");
        item3.setPrice(123);

        goodList.add(item);
        goodList.add(item2);
        goodList.add(item3);


        selectGoodAdapter.notifyDataSetChanged();

        Log.v("tag","耗时："+(System.currentTimeMillis()-t));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other codes or without RESULT_OK are ignored, so a cancelled picker adds
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 48) {
            addGoods(data);
        }
    }

    private void addGoods(Intent data) {
        if (data != null) {
            // The cap is checked before the extra is read. With three goods held, any fourth
            // returned good is dropped and a short toast is shown; with fewer, a null good or one
            // already present by equals is skipped without a message.
            if ( goodList.size() < 3) {
                CommodityListItem commodityListItem = (CommodityListItem) data.getSerializableExtra("good");
                if(commodityListItem!=null && !goodList.contains(commodityListItem)) {
                    goodList.add(commodityListItem);
                    selectGoodAdapter.notifyDataSetChanged();
                    titleBar.setRightTitle(getString(R.string.sure_product_count, goodList.size()));
                }
            }else {
                ToastUtils.showShort("最多只能添加3个商品");
            }
        }
    }

}
