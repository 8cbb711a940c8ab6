/*
 * Lets the user reorder photos and add new ones, starting from a list passed in the launching
 * Intent's extras, and then hands the edited list back as the activity result. onCreate reads the
 * extras, and init builds a grid RecyclerView backed by GoodsAlbumAdapter and sets up the
 * PhotoPickup widget. The grid adapter, the drag callback, the add callback and onActivityResult
 * all read or change the one photoList. Picked or cropped photos come back through
 * onActivityResult, which forwards them to the pickup's listener. A drag reorders photoList and
 * reloads the pickup with a copy. The done button packs the list into a result Intent and
 * finishes; back and the header's back button first ask for confirmation.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.babyshow.activity.PublishBabyShowActivity;
import cn.britenor.android.jyq.businessModel.community.activity.CommunityListActivityV20;
import cn.britenor.android.jyq.businessModel.community.activity.SearchCommunityActivity;
import cn.britenor.android.jyq.businessModel.market.activity.PublishGoodsActivity;
import cn.britenor.android.jyq.businessModel.market.adapter.GoodsAlbumAdapter;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoEditActivity extends BaseActivity {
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
    @Bind(R.id.rvPic)
    RecyclerView rvPic;
    @Bind(R.id.tvMainPhoto)
    TextView tvMainPhoto;
    @Bind(R.id.layoutPhoto)
    FrameLayout layoutPhoto;
    @Bind(R.id.photoPickup)
    PhotoPickup photoPickup;
    @Bind(R.id.ivAddPhoto)
    ImageView ivAddPhoto;
    @Bind(R.id.layoutAddPhoto)
    FrameLayout layoutAddPhoto;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    private Context mContext;

    public static final String KEY_MAX_PHOTO_COUNT = "max_photo_count";
    public static final String KEY_IS_FLAW = "is_flaw";
    public static final String KEY_PHOTO_LIST = "photo_list";
    public static final String KEY_PHOTO_LIST_STRING = "photoListString";
    public static final String KEY_PHOTO_COUNT = "photo_count";
    public static final String KEY_PHOTO_LIST_COLUMN = "photo_list_column";
    public static final String KEY_FROM_TYPE = "from_type";

    /**
     * Defaults to 18 and can be overridden by KEY_MAX_PHOTO_COUNT. When photoList reaches this
     * size, the add button is hidden.
     */
    private int MAX_PHOTO_COUNT = 18;
    private boolean isFlaw = false;

    /**
     * Set by the pickup's click listener and compared in onActivityResult, so a result is only
     * forwarded when the pickup's own name, set to "1" in init, matches the recorded one.
     */
    private String photoPickupOwnName;//@我的是那个组件
    private String photoListString;
    private int photoPickupWidth;
    private int photoPickupHeight;
    /**
     * Column count of the grid. It also picks the item height in init: 217 dp for 2 columns, 108
     * dp for any other count.
     */
    private int photoListColumn = 2;
    /**
     * Selects which class the result Intent names when the done button is pressed. If the extra is
     * missing it stays 0, which falls into the PublishGoodsActivity branch.
     */
    private int fromType;

    /**
     * The single list that the grid adapter, the drag callback, the add callback and the result
     * handlers all change in place, each followed by a notify call on the adapter.
     */
    private List<Photo> photoList = new ArrayList<>();
    private GoodsAlbumAdapter goodsAlbumAdapter;

    /**
     * Uses request code 37, so the caller receives the edited list in its own onActivityResult
     * under that code.
     */
    public static void startActivityForResult(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, PhotoEditActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 37);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);
        ButterKnife.bind(this);
        mContext = this;
        headerTitle.setText("图片编辑");
        tvButton.setText("完成");
        Bundle bundle = getIntent().getExtras();
        // Without extras, every field keeps its default and photoList stays the empty list.
        if (bundle != null) {
            MAX_PHOTO_COUNT = bundle.getInt(KEY_MAX_PHOTO_COUNT, 18);
            photoListColumn = bundle.getInt(KEY_PHOTO_LIST_COLUMN, 2);
            fromType = bundle.getInt(KEY_FROM_TYPE);
            // getParcelableArrayList returns null when the key is missing, and init replaces that
            // null with an empty list before anything reads it.
            photoList = bundle.getParcelableArrayList(KEY_PHOTO_LIST);
            isFlaw = bundle.getBoolean(KEY_IS_FLAW);
        }
        init();
    }

    /**
     * super is never called, so back only leaves through the dialog's positive button. No result
     * is set on that path, so the caller sees RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    private void showExitConfirm() {
        new MaterialDialog.Builder(mContext)
                .content(R.string.exit_confirm)
                .positiveText(R.string.determine)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                }).show();
    }

    /**
     * Needs the extras already read and the views already bound, because the column count, flaw
     * flag and photoList decide the grid and sizes.
     */
    private void init() {
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        goodsAlbumAdapter = new GoodsAlbumAdapter(mContext, isFlaw, photoListColumn);
        rvPic.setNestedScrollingEnabled(false);
        rvPic.setLayoutManager(new GridLayoutManager(mContext, photoListColumn));
        rvPic.setAdapter(goodsAlbumAdapter);
        goodsAlbumAdapter.setData(photoList);
        // Any exception while attaching drag support is swallowed, so the grid then has no drag
        // but the rest of init still runs.
        try {
            initLongTouchMove(rvPic, goodsAlbumAdapter);
        } catch (Exception e) {
        }


        // Item width is one column of the screen minus 10 dp. For example, a 1080 px screen with 2
        // columns gives 540 px minus the converted 10 dp.
        photoPickupWidth = DisplayUtil.getScreenWidth(mContext) / photoListColumn - DisplayUtil.dip2px(mContext, 10f);
        photoPickupHeight = DisplayUtil.dip2px(mContext, photoListColumn == 2 ? 217f : 108f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(photoPickupWidth, photoPickupHeight);
        ivAddPhoto.setLayoutParams(params);
        photoPickup.setMaxPhotoCount(MAX_PHOTO_COUNT);
        // The name set here must equal photoPickupOwnName for onActivityResult to forward picked
        // photos.
        photoPickup.setOwnName("1");
        photoPickup.setOnGetOwnNameAfterClickListener(new cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup.GetOwnNameAfterClickListener() {
            @Override
            public void getOwnNameAfterClickListener(String ownName) {
                photoPickupOwnName = ownName;
            }
        });
        photoPickup.setItemPhotoHeight(photoPickupHeight);
        photoPickup.setItemPhotoWidth(photoPickupWidth);
        photoPickup.setOnAfterAddedPhotoListener(new cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup.afterAddedPhotoListener() {
            // Also runs the visibility checks when photo is null. For example, with a maximum of
            // 18, adding the 18th photo hides the add button.
            @Override
            public void afterAddedPhoto(Photo photo) {
                if (photo != null) {
                    photoList.add(photo);
                    goodsAlbumAdapter.notifyDataSetChanged();
                }
                ivAddPhoto.setVisibility(photoList.size() >= MAX_PHOTO_COUNT ? View.GONE : View.VISIBLE);
                tvMainPhoto.setVisibility(!isFlaw && photoList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Here the pickup receives photoList itself, while the drag handler and request code 33
        // pass a fresh copy.
        photoPickup.setAndInitPhotoList(photoList);

        if (!isFlaw) {
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(DisplayUtil.dip2px(mContext, 40f), DisplayUtil.dip2px(mContext, 40f));
            // Places the 40 dp badge so its right edge sits 12 dp left of the first column's
            // boundary, which is 2 dp inside the 10 dp narrower first item.
            params1.leftMargin = DisplayUtil.getScreenWidth(mContext) / photoListColumn - DisplayUtil.dip2px(mContext, 52f);
            params1.topMargin = DisplayUtil.dip2px(mContext, 5f);
            tvMainPhoto.setLayoutParams(params1);
            tvMainPhoto.setVisibility(photoList.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            tvMainPhoto.setVisibility(View.GONE);
        }
        // Sets the starting state of the add button from the incoming list's size.
        checkPhotoAddButton();
    }

    /**
     * 拖动结束后延迟刷新列表
     */
    private void specialUpdate() {
        // Waits 300 ms and then rebinds every item, because notifyItemMoved during the drag only
        // moves the views and does not rebind their content. The Handler is tied to the looper of
        // the thread that calls this, which is the touch thread here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goodsAlbumAdapter.notifyDataSetChanged();
                AndroidUtils.addUmengLog("app_addgoods_movepicture");
            }
        }, 300);
    }

    private void initLongTouchMove(RecyclerView recyclerView, final GoodsAlbumAdapter adapter) throws Exception {
        // Allows dragging in all four directions. The swipe flags are 0.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                        | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {

            // afterMoved is set by onMove and consumed by the next onSelectedChanged. That call
            // comes when the drag ends, so the delayed refresh runs once per finished drag rather
            // than once per step.
            boolean afterMoved = false;
            int fromPos = 0;
            int toPos = 0;

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (afterMoved) {
                    specialUpdate();
                    afterMoved = false;
                } else {
                    LogUtils.d("ItemTouchHelper onSelectedChanged beforeMoved");
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // The helper reports a drag one step at a time. For example, a drag from 0 to 2
                // arrives as 0→1 and then 1→2, and [A,B,C] with 0→1 becomes [B,A,C] after the
                // remove and insert.
                fromPos = viewHolder.getAdapterPosition();
                toPos = target.getAdapterPosition();
                try {
                    synchronized (this) {
                        Photo photoGoods = photoList.get(fromPos);
                        photoList.remove(fromPos);
                        photoList.add(toPos, photoGoods);
                        // The pickup's list is emptied and refilled with a copy, so its content
                        // and count follow the new order.
                        photoPickup.getPhotoList().clear();
                        List<Photo> photos = new ArrayList<>();
                        photos.addAll(photoList);
                        photoPickup.setAndInitPhotoList(photos);
                        adapter.notifyItemMoved(fromPos, toPos);
                        LogUtils.d("ItemTouchHelper onSelectedChanged afterMoved");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.d("ItemTouchHelper onMove");
                afterMoved = true;
                // Returning true tells ItemTouchHelper the move was applied, so it keeps the
                // dragged view at the new position.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                LogUtils.d("ItemTouchHelper onSwiped");
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drag starts on a long press of any item.
                return true;
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
    }

    /**
     * These three ids are the same ones the ViewBinder wires to this method.
     */
    @OnClick({R.id.layout_back_button, R.id.tv_button, R.id.ivAddPhoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back_button:
                showExitConfirm();
                break;
            case R.id.ivAddPhoto:
                if (photoPickup != null) {
                    photoPickup.showCamera();
                }
                break;
            case R.id.tv_button:
                Intent intent;
                // The class named here is not started. The Intent only carries the result back to
                // the caller through setResult.
                if (fromType == 1007) {
                    intent = new Intent(mContext, PublishBabyShowActivity.class);
                } else if (fromType == 1010) {
                    intent = new Intent(mContext, SearchCommunityActivity.class);
                } else if (fromType == 1013) {
                    intent = new Intent(mContext, CommunityListActivityV20.class);
                } else {
                    intent = new Intent(mContext, PublishGoodsActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean(KEY_IS_FLAW, this.isFlaw);
                // The cast holds because photoList is only ever assigned an ArrayList, either from
                // the extras or a new one.
                bundle.putParcelableArrayList(KEY_PHOTO_LIST, (ArrayList<Photo>) photoList);
                // photoList is never null after init, so this is always its size.
                bundle.putInt(KEY_PHOTO_COUNT, photoList == null ? 0 : photoList.size());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Codes 4, 2, 3 and 18 each go to a different method
        // of the pickup's listener, and only when the pickup's own name matches the recorded one.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                if (photoPickup != null && photoPickup.getOwnName().equals(photoPickupOwnName) && photoPickup.getOnPickedPhotoListener() != null) {
                    photoPickup.getOnPickedPhotoListener().onPhotoCropResult(data);
                }
            } else if (requestCode == 2) {
                if (photoPickup != null && photoPickup.getOwnName().equals(photoPickupOwnName) && photoPickup.getOnPickedPhotoListener() != null) {
                    photoPickup.getOnPickedPhotoListener().onGalleryResult2(data);
                }
            } else if (requestCode == 3) {
                if (photoPickup != null && photoPickup.getOwnName().equals(photoPickupOwnName) && photoPickup.getOnPickedPhotoListener() != null) {
                    photoPickup.getOnPickedPhotoListener().onTakephotoResult(data);
                }
            } else if (requestCode == 18) {
                if (photoPickup != null && photoPickup.getOwnName().equals(photoPickupOwnName) && photoPickup.getOnPickedPhotoListener() != null) {
                    photoPickup.getOnPickedPhotoListener().onGalleryResult(data);
                }
            } else if (requestCode == 33) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        bundle.getBoolean("isFlaw");
                        List<Photo> phl = bundle.getParcelableArrayList("photoList");
                        if (phl != null) {
                            photoList.clear();
                            photoList.addAll(phl);
                        }
                        photoPickup.getPhotoList().clear();
                        List<Photo> photos = new ArrayList<>();
                        photos.addAll(photoList);
                        // Same badge rule as in the add callback: it is shown only when flaw mode
                        // is off and at least one photo exists.
                        tvMainPhoto.setVisibility(!isFlaw && photos.size() > 0 ? View.VISIBLE : View.GONE);
                        photoPickup.setAndInitPhotoList(photos);
                        goodsAlbumAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    //检测是否允许继续添加图片
    private void checkPhotoAddButton() {
        // Same rule as the add callback. For example, 18 photos with a maximum of 18 hide the
        // button, while 17 photos keep it visible.
        ivAddPhoto.setVisibility(photoList.size() >= MAX_PHOTO_COUNT ? View.GONE : View.VISIBLE);
    }
}
