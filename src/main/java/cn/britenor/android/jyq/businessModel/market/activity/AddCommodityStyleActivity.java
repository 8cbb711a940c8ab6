/*
 * Lets the user edit a commodity's list of Style entries and hands the edited list back to the
 * caller as an activity result. onCreate reads the incoming list from the KEY_STYLE_LIST extra and
 * feeds each item to a StyleListAdapter, and the plus button appends blank styles. Both the back
 * key and the header back button go through setForResult, which checks the adapter's current list
 * for a missing name, price or stock and for repeated names. A complete list is returned with
 * RESULT_OK at once. Otherwise a dialog lets the user stay and edit, or give up, in which case
 * incomplete entries are dropped and the rest are returned.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.StyleListAdapter;
import cn.britenor.android.jyq.businessModel.market.object.Style;
import cn.britenor.android.jyq.widget.CatchCrashLinearLayoutManager;
import cn.britenor.android.jyq.widget.CustomDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 添加商品款式界面
 */
public class AddCommodityStyleActivity extends BaseActivity {
    /**
     * The same key names the incoming extra in onCreate and the result extra set in setForResult.
     */
    public static final String KEY_STYLE_LIST = "style_list";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.styleList)
    RecyclerView styleRecyclerView;

    /**
     * Holds the list as it arrived in the intent; it may be null when the caller sent no extra.
     */
    private List<Style> styleList;
    private StyleListAdapter styleListAdapter;
    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it.
     */
    private CustomDialog customDialog;
    /**
     * Holds the adapter's edited list from the latest setForResult call; the dialog's cancel
     * callback later filters and returns it.
     */
    private List<Style> returnList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_commodity_style_activity);
        ButterKnife.bind(this);
        headerTitle.setText(getString(R.string.add_style_type));
        ivButton.setImageResource(R.mipmap.icon_plus);
        // The caller must put the list with the matching parcelable-list method, or this read
        // yields null and the list starts empty.
        styleList = getIntent().getParcelableArrayListExtra(KEY_STYLE_LIST);
        styleRecyclerView.setLayoutManager(new CatchCrashLinearLayoutManager(this));
        styleListAdapter = new StyleListAdapter(this);
        styleRecyclerView.setAdapter(styleListAdapter);
        // Items are added one at a time through addData, so the adapter's own list is built from
        // this list rather than handed it directly.
        if (styleList != null) {
            for (Style style : styleList) {
                styleListAdapter.addData(style);
            }
            // Scrolls to the last item and then back to the top, so the screen opens showing the
            // first style.
            styleRecyclerView.smoothScrollToPosition(styleList.size() - 1);
            styleRecyclerView.smoothScrollToPosition(0);

        }
        // With the recycled pool emptied and an item view cache size of 0, views that scroll off
        // are not kept in the cache, and the pool holds no views for reuse when binding starts.
        styleRecyclerView.getRecycledViewPool().clear();
        styleRecyclerView.setItemViewCacheSize(0);
    }

    /**
     * Does not call super, so the back key never closes the page directly; closing happens only
     * through setForResult.
     */
    @Override
    public void onBackPressed() {
        setForResult();
    }

    /**
     * Checks the edited styles and either returns them or shows a dialog. Example: three styles,
     * one with an empty name and two with price 0, give noStyle 1 and noPrice 2, so isStyleEmpty
     * is true and the message is 请完善款式的名称 售价 . If the adapter is null, or returns a null list,
     * both flags stay false and the result is sent at once with a null list.
     */
    private void setForResult() {
        StringBuilder sb = new StringBuilder();
        boolean isStyleEmpty = false;
        boolean isSamePrice = false;
        if (styleListAdapter != null) {
            returnList = styleListAdapter.getNewStyleList();
            if (returnList != null) {
                int size = returnList.size();
                // Counts how many styles lack a name, have a price of exactly 0.0, or have a stock
                // of 0; one style can add to more than one count.
                int noStyle = 0, noPrice = 0, noAmount = 0;
                for (Style style : returnList) {
                    if (TextUtils.isEmpty(style.getName())) {
                        noStyle++;
                    }
                    if (style.getPrice() == 0.0) {
                        noPrice++;
                    }
                    if (style.getStock() == 0) {
                        noAmount++;
                    }
                    // Compares the style with every entry, itself included; itself never matches
                    // because its titleName equals its own. A pair with the same name but
                    // different titleName sets the flag, and the break ends only this inner loop.
                    for (int j = 0; j < size; j++) {
                        if (style.getName().equals(returnList.get(j).getName()) && !style.getTitleName().equals(returnList.get(j).getTitleName())) {
                            isSamePrice = true;
                            break;
                        }
                    }
                }
                if (noStyle > 0 || noPrice > 0 || noAmount > 0) {
                    isStyleEmpty = true;
                }
                // The prefix is appended even when nothing is missing; that text is shown only
                // when isStyleEmpty is true.
                sb.append("请完善款式的");
                // Each label is added when its count is positive, because the counts can never
                // exceed size.
                if (noStyle > 0 && (noStyle == size || noStyle < size)) {
                    sb.append("名称 ");
                }
                if (noPrice > 0 && (noPrice == size || noPrice < size)) {
                    sb.append("售价 ");
                }
                if (noAmount > 0 && (noAmount == size || noAmount < size)) {
                    sb.append("数量 ");
                }
            }
        }
        // Only a list with no gaps and no repeated names is returned without asking.
        if (!isStyleEmpty && !isSamePrice) {
            Intent intent = new Intent();
            // The cast assumes the adapter's list is an ArrayList, since the extra takes an
            // ArrayList of Parcelable.
            intent.putParcelableArrayListExtra(KEY_STYLE_LIST, (ArrayList<? extends Parcelable>) returnList);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            String message = sb.toString();
            // Missing fields take priority: the repeated-name message replaces the text only when
            // no field is missing.
            if (isSamePrice && !isStyleEmpty) {
                message = "款式名称不能相同哦~，请修改";
            }
            // The first button text, 确定, maps to ok, which just closes the dialog and keeps the
            // page open for editing. The second, 放弃, maps to cancel.
            customDialog = new CustomDialog(this, R.style.Customdialog, "提示", message, new CustomDialog.ButtonListener() {
                @Override
                public void ok() {
                    customDialog.dismiss();
                }

                // Giving up returns only the complete styles. Nothing happens after dismissing
                // when returnList is null.
                @Override
                public void cancel() {
                    customDialog.dismiss();
                    if (returnList != null) {
                        for (Iterator<Style> iterator = returnList.iterator(); iterator.hasNext(); ) {
                            Style style = iterator.next();
                            // This filter is stricter than the checks above, because it also drops
                            // styles with a null cover. Removal goes through the iterator so the
                            // list can change while it is walked.
                            if (TextUtils.isEmpty(style.getName()) || style.getCover() == null || style.getPrice() == 0 || style.getStock() == 0) {
                                iterator.remove();
                            }
                        }
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra(KEY_STYLE_LIST, (ArrayList<? extends Parcelable>) returnList);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }, "确定", "放弃");
            customDialog.show();
        }
    }


    /**
     * Also reached through the binder's listeners, which call this method for both ids.
     */
    @OnClick({R.id.layout_back_button, R.id.iv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                setForResult();
                break;
            case R.id.iv_button:
                // Clears the pool and cache again before adding, matching the setup in onCreate.
                styleRecyclerView.getRecycledViewPool().clear();
                styleRecyclerView.setItemViewCacheSize(0);
                Style style = new Style();
                styleListAdapter.addData(style);
                // After addData the new blank style is the last item, so getItemCount() - 1
                // scrolls to it.
                styleRecyclerView.smoothScrollToPosition(styleListAdapter.getItemCount() - 1);
                break;
        }
    }

    /**
     * Handles only successful results, and passes each of the four request codes to the matching
     * method of the onPickedPhoto callback when that callback is set. Other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onPhotoCropResult(data);
                }
            } else if (requestCode == 2) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult2(data);
                }
            } else if (requestCode == 3) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onTakephotoResult(data);
                }
            } else if (requestCode == 18) {
                if (onPickedPhoto != null) {
                    onPickedPhoto.onGalleryResult(data);
                }
            }
        }
    }
}
