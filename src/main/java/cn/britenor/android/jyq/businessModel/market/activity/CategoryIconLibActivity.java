/*
 * Shows one level of a category icon tree, fetched from the network by parent id. From each level
 * the user can drill down to the next or pick a local photo to use as the icon. Tapping an icon
 * that has no local picture starts another instance of this activity for that icon's id, so levels
 * stack up. A cropped photo is posted as a PhotoSlot carrying positionInAdapter. Every open
 * instance subscribes to that event and finishes, which closes the whole stack. positionInAdapter
 * is handed unchanged from level to level so the receiver knows which slot the photo belongs to.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.market.event.MarketHolders;
import cn.britenor.android.jyq.businessModel.market.object.CategoryIcon;
import cn.britenor.android.jyq.businessModel.market.request.CategoryIconListRequest;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.widget.expandableMenu.adapter.AbsVertivalExpendableMenuAdapter;
import cn.britenor.android.jyq.widget.expandableMenu.adapter.VerticalExpendableMenuListAdapter;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import de.greenrobot.event.EventBus;

import java.util.List;

/*
 * 类别图标库
 * */
public class CategoryIconLibActivity extends BaseActivity {

    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_button_left)
    TextView tvButtonLeft;
    @Bind(R.id.layout_back_button)
    RelativeLayout layoutBackButton;
    @Bind(R.id.iv_button)
    ImageView ivButton;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.layout_right_button)
    RelativeLayout layoutRightButton;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.tvLocalPhoto)
    TextView tvLocalPhoto;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private Context context;
    //cn-点击的icon在上一个界面中的位置
    private static final String INTENT_POSITION_IN_ADAPTER = "positionInAdapter";
    /**
     * Slot index read from the intent in onCreate, 0 when absent, and copied into every deeper
     * level and into the posted PhotoSlot.
     */
    private int positionInAdapter;
    //cn-点击的icon的的pid
    private static final String INTENT_PID = "pid";
    /**
     * Parent id whose children are fetched; 0 when the screen is opened through the no-argument
     * startActivity.
     */
    private int pid;

    private VerticalExpendableMenuListAdapter adapter;

    /**
     * Opens the top level with pid 0 and slot 0.
     */
    public static void startActivity(Context context) {
        startActivity(context, 0, 0);
    }

    public static void startActivity(Context context, int pid, int positionInAdapter) {
        Intent intent = new Intent(context, CategoryIconLibActivity.class);
        intent.putExtra(INTENT_PID, pid);
        intent.putExtra(INTENT_POSITION_IN_ADAPTER, positionInAdapter);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_icon_list_activity);
        // Binding must come before any field use below; the EventBus registration here pairs with
        // the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        pid = getIntent().getIntExtra(INTENT_PID, 0);
        positionInAdapter = getIntent().getIntExtra(INTENT_POSITION_IN_ADAPTER, 0);

        //初始化actionbar
        headerTitle.setText(getString(R.string.commodity_category_photo_lib));
        // This replaces the debouncing listener the binder put on the same view, so back taps call
        // finish directly; onViewClicked would also only finish.
        layoutBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //cn-初始化我们自己的RecyclerView
        recyclerView.setNestedScrollingEnabled(false);
        // Nested scrolling is turned off above, so the list does not take part in nested scrolling
        // with an enclosing scrolling parent.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //cn-设置适配器
        adapter = new VerticalExpendableMenuListAdapter<>(context);
        adapter.setComFromPosition(positionInAdapter);//设置标识，确定上一个Activity是哪一层级的类别选择器点击进入的
        //cn-icon被点击时的回调：如果icon还没有本地图片，就打开下一级的图标库
        adapter.setOnMenuItemClickListener(new AbsVertivalExpendableMenuAdapter.MenuItemClickListener() {
            @Override
            public void onClick(Object listItem) {
                // The cast relies on the adapter only handing back CategoryIcon items, which holds
                // while setData is given the fetched CategoryIcon list.
                CategoryIcon categoryIcon = (CategoryIcon) listItem;
                // Icons that already have a local picture fall through with no action; only a
                // missing picture opens the next level, keyed by that icon's id.
                if (categoryIcon == null) {
                    ToastUtils.showLong(getString(R.string.data_error));
                } else if (categoryIcon.getLcCatetoryPic() == null) {
                    //cn-没有图片，跳转到这个icon的下一级界面
                    CategoryIconLibActivity.startActivity(context, categoryIcon.getId(), positionInAdapter);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        //请求网络得到全部的类别选择器icon
        CategoryIconListRequest.fetchCategoryIcons(pid, new UiResponseListener<List<CategoryIcon>>(context, true) {
            @Override
            public void onResponseSuccess(List<CategoryIcon> result, String msg, Object extra, boolean isCache) {
                super.onResponseSuccess(result, msg, extra, isCache);
                // A null result only shows a toast and leaves the list empty; a non-null list is
                // handed to the adapter as its data.
                if (result == null) {
                    ToastUtils.showLong(getString(R.string.data_error));
                } else {
                    adapter.setData(result, 0);
                }
            }
        }).sendRequest();

        // Cropping is requested as a square, 300 dp on each side, converted to pixels through
        // DisplayUtil for this screen.
        photoPickup.setNeedCrop(true, DisplayUtil.dip2px(this, 300), DisplayUtil.dip2px(this, 300));
        photoPickup.setOnAfterCropPhotoListener(new PhotoPickup.afterCropPhotoListener() {
            @Override
            public void afterCropPhoto(Photo photo) {
                // A null photo leaves the screen open with nothing posted.
                if (photo != null) {
                    MarketHolders.PhotoSlot photoSlot = new MarketHolders.PhotoSlot();
                    photoSlot.setChecked(true);
                    photoSlot.setPhoto(photo);
                    photoSlot.setIndex(positionInAdapter);
                    // Posted before finishing; because this class handles PhotoSlot in
                    // onEventMainThread, every registered instance closes, not only this one.
                    EventBus.getDefault().post(photoSlot);
                    CategoryIconLibActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops destroyed instances from still receiving PhotoSlot events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.tvLocalPhoto, R.id.layout_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLocalPhoto:
                if (photoPickup != null) {
                    // The cropped result reaches the afterCropPhoto listener set in onCreate.
                    photoPickup.showCamera();
                }
                break;

            case R.id.layout_back_button:
                finish();
                break;
        }
    }

    /**
     * Receives a PhotoSlot posted by any instance, including this one, and closes the screen; this
     * is what unwinds a stack of nested icon levels.
     */
    public void onEventMainThread(MarketHolders.PhotoSlot photoSlot) {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded. Each of the request codes 4, 2, 3 and 18 maps to
        // one handler on onPickedPhoto, and the call is skipped while that field is null. Any
        // other code is dropped.
        if (resultCode == Activity.RESULT_OK) {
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
