/*
 * Drop-down popup that lists either month or brand choices in one RecyclerView. The constructor
 * inflates the layout, binds recyclerView and builds both adapters around the same callback.
 * setData fills both adapters from one ProductScreenList, and show then picks which adapter the
 * list uses and places the window below a fixed top offset. Closing through dismiss also resets
 * the activity background alpha.
 */
package cn.britenor.android.jyq.businessModel.publishCenter.popupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.publishCenter.adapter.BasePublishScreenListAdapter;
import cn.britenor.android.jyq.businessModel.publishCenter.adapter.PublishScreenBrandAdapter;
import cn.britenor.android.jyq.businessModel.publishCenter.adapter.PublishScreenMonthAdapter;
import cn.britenor.android.jyq.businessModel.publishCenter.object.ProductScreenList;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ObjectUtil;

public class PublishSpinnerPopupwindow extends PopupWindow {

    /**
     * Root of the inflated layout, used both as the bind source and as the window content.
     */
    View itemView;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private PublishScreenMonthAdapter monthAdapter;
    private PublishScreenBrandAdapter brandAdapter;

    /**
     * Top edge of the window in pixels, recomputed on every show call.
     */
    private int expandableMenuY;
    private Activity activity;

    public PublishSpinnerPopupwindow(Activity activity, BasePublishScreenListAdapter.Callback callback){
        this.activity = activity;
        itemView = LayoutInflater.from(activity).inflate(R.layout.publish_layout_spinner_popup, null);
        ButterKnife.bind(this, itemView);

        itemView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        monthAdapter = new PublishScreenMonthAdapter(activity, callback);
        brandAdapter = new PublishScreenBrandAdapter(activity, callback);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        setFocusable(true);// 设置PopupWindow是否能获得焦点
        setOutsideTouchable(true);
        // With outside touch enabled, a non-null background is what lets taps outside the window
        // close it on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());// 设置弹出窗体背景
        setContentView(itemView);

    }

    public void setData(ProductScreenList productScreenList){
        // When ObjectUtil.isEmptyObject reports the list empty, both adapters keep their previous
        // data.
        if(ObjectUtil.isEmptyObject(productScreenList)){
            return;
        }
        monthAdapter.setData(productScreenList.getMonthList());
        brandAdapter.setData(productScreenList.getBrandList());
    }

    public void show(View view, int type){
        // Type 1 shows months and 2 shows brands; any other value returns without showing the
        // window.
        switch (type){
            case 1:
                recyclerView.setAdapter(monthAdapter);
                break;
            case 2:
                recyclerView.setAdapter(brandAdapter);
                break;
            default:
                return;
        }

        // The offset is 92 dp (46 + 46) converted to pixels, plus the status bar height.
        expandableMenuY = DisplayUtil.dip2px(activity, 46+46) + DisplayUtil.getStatusBarHeight(activity);

        showAsDropDown(view);

        // The height fills the screen below the offset, e.g. a 1920 px screen with a 250 px offset
        // gives 1670 px.
        int height = DisplayUtil.getScreenHeight(activity) - expandableMenuY;
        update(0, expandableMenuY, DisplayUtil.getScreenWidth(activity), height);

        showAtLocation(view, Gravity.TOP, 0, expandableMenuY);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DisplayUtil.backgroundAlpha(1f, activity);
    }

}
