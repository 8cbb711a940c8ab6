/*
 * Lets the user tick images in a grid and returns their paths to the caller, up to a quota left
 * over from the images the caller already holds. onCreate reads the caller's extras and lowers the
 * quota. LoadImagesTask loads the image list off the UI thread, appends it to pathList and
 * installs the adapter with a tap handler. Each tap toggles the checked flag of an ImageBean in
 * pathList, and getCheckedImageUri rebuilds the selection from those flags, so pathList is the
 * only record of what is chosen. The confirm button returns the checked paths, while
 * onActivityResult forwards the paths and flags from a request-10607 result.
 */
package cn.britenor.android.jyq.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.adapter.GalleryAdatper;
import cn.britenor.android.jyq.adapter.base.ViewHolder;
import cn.britenor.android.jyq.entity.ImageBean;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.FrescoManager;
import cn.britenor.android.jyq.utils.image.ImageUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wq.photo.widget.b;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * 图库的界面
 */
public class GalleryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    public final static String EXTRA_KEY_IMAGE_URI = "jiyouliang.com.gridview_extra_key_image_uri";
    /**
     * Key under which both exits of this screen carry the list of chosen file paths.
     */
    public final static String EXTRA_KEY_IMAGE_LIST = "jiyouliang.com.gridview_extra_key_image_uri_list";
    /**
     * Key for the integer list copied from the "flags" extra of a request-10607 result.
     */
    public final static String EXTRA_KEY_INT_LIST = "jiyouliang.com.gridview_extra_key_int_list";
    @Bind(R.id.ib_back)
    ImageView ibBack;
    @Bind(R.id.rel_gallery_back)
    RelativeLayout relGalleryBack;
    @Bind(R.id.btnPositive)
    Button btnPositive;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Same view as btnPositive, assigned in onCreate after binding; setBtnStatus writes its label.
     */
    private Button btnSelect;
    private RelativeLayout relBack;
    /**
     * Paths the caller already chose, read from the intent; they count against the quota and are
     * passed to ImageUtil.getImagePaths.
     */
    private List<String> selectedList = new ArrayList<>();
    private ArrayList<String> takePhotoList = new ArrayList<>();
    private ArrayList<String> editPhotoList = new ArrayList<>();
    /**
     * Every loaded image with its checked flag; tap positions index into it, and the selection is
     * derived from it.
     */
    private List<ImageBean> pathList = new ArrayList<>();
    /**
     * Remaining number of images that may be checked: 8 unless the intent gives another total,
     * then lowered in onCreate.
     */
    private int maxCheckNum = 8;
    private int windowWidth;

    private GalleryAdatper recyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Binding must come first, since btnSelect is copied from the bound btnPositive on the
        // next line.
        ButterKnife.bind(this);
        btnSelect = btnPositive;
        // The quota starts from the caller's total and subtracts every image the caller already
        // holds; for example, a total of 8 with 2 taken, 3 selected and 1 edited photo leaves 2.
        maxCheckNum = getIntent().getIntExtra("choose_photo_number", 8);
        selectedList = (ArrayList<String>) getIntent().getSerializableExtra("gallery_iamge_list");
        takePhotoList = (ArrayList<String>) getIntent().getSerializableExtra("take_photo_list");
        editPhotoList = (ArrayList<String>) getIntent().getSerializableExtra("edit_photo_list");
        if (takePhotoList != null && takePhotoList.size() > 0) {
            maxCheckNum -= takePhotoList.size();
        }
        if (selectedList != null && selectedList.size() > 0) {
            maxCheckNum -= selectedList.size();
        }
        if (editPhotoList != null && editPhotoList.size() > 0) {
            maxCheckNum -= editPhotoList.size();
        }
        // Clamped so that a caller already over its total gets 0 rather than a negative quota;
        // with 0, every tap on an unchecked image shows the limit toast.
        if (maxCheckNum < 0) {
            maxCheckNum = 0;
        }
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(50);

        b.a_2 builder =
                new b.a_2(this);
        builder.a(false)
                .e(Color.parseColor("#ffffff"))
                .d(Color.parseColor("#ffffff"))
                .c(false)
                .b(false)
                // 设置裁剪图片的配置
                .a(options)
                // 修改单次可选择图片的数量
                .c(maxCheckNum)
                .a(3)
                .b(b.d)
                .a();
    }


    /**
     * doInBackground runs the image query off the UI thread; onPostExecute then runs on the UI
     * thread, where it can touch views and pathList.
     */
    class LoadImagesTask extends AsyncTask<Void, Void, List<ImageBean>> {

        @Override
        protected List<ImageBean> doInBackground(Void... params) {
            return loadImagePaths();
        }

        @Override
        protected void onPostExecute(List<ImageBean> imagePaths) {
            showImages(imagePaths);
        }

        protected List<ImageBean> loadImagePaths(Void... params) {
            return ImageUtil.getImagePaths(GalleryActivity.this, selectedList);
        }

        protected void showImages(List<ImageBean> imagePaths) {
            dismissProgress();
            // setBtnStatus reads pathList, so pathList must be filled before the label is set.
            pathList.addAll(imagePaths);
            setBtnStatus();
            recyclerAdapter = new GalleryAdatper(GalleryActivity.this, imagePaths);
            recyclerView.setAdapter(recyclerAdapter);
            recyclerAdapter.setOnItemClickListener(new GalleryAdatper.ItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    ImageBean imageItem = pathList.get(position);
                    CheckBox mCheckBox = (CheckBox) v.findViewById(R.id.checkbox);
                    imageItem.getUrl();
                    // At the quota only unchecking is allowed: with maxCheckNum 3 and three images
                    // checked, tapping a checked one clears it and tapping an unchecked one shows
                    // the toast. Below the quota a tap simply toggles.
                    if (getCheckedImageUri() != null && getCheckedImageUri().size() >= maxCheckNum) {
                        if (imageItem.isChecked()) {
                            // The checkbox is set to the inverse of the current flag before the
                            // flag is flipped, so both end up unchecked.
                            mCheckBox.setChecked(!imageItem.isChecked());
                            imageItem.setChecked(imageItem.isChecked() ? false : true);
                            setBtnStatus();
                        } else {
                            ToastUtils.showShort("最多可选择" + maxCheckNum + "张");
                        }
                    } else {
                        imageItem.setChecked(imageItem.isChecked() ? false : true);
                        mCheckBox.setChecked(imageItem.isChecked());
                        setBtnStatus();
                    }
                }
            });
            super.onPostExecute(imagePaths);
        }
    }

    /**
     * ArrayAdapter form of the grid cell: it reuses cells through ViewHolder, mirrors the bean's
     * checked flag into the checkbox and loads the file through Fresco.
     */
    class GridViewAdapter extends ArrayAdapter<ImageBean> {

        public GridViewAdapter(Context context, List<ImageBean> list) {
            super(context, 0, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.getHolder(getContext(), convertView, parent,
                    R.layout.grid_gallery_item, position);
            SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.image_item);
            CheckBox checkBox = (CheckBox) holder.findView(R.id.checkbox);

            ImageBean bean = getItem(position);
            checkBox.setChecked(bean.isChecked());
            //设置图片宽高
            ViewGroup.LayoutParams param = imageView.getLayoutParams();
            // Gives three square cells per row: 12dp of spacing is taken from the window width and
            // the rest is split in three. For example, 1080px minus 36px (12dp at density 3) gives
            // 348px each, and aspect ratio 1 makes the height equal the width.
            param.width = (windowWidth - DensityUtil.dp2px(GalleryActivity.this, 12.0f))
                    / 3;
            imageView.setAspectRatio(1.0f);
            imageView.setLayoutParams(param);
            FrescoManager.setImageUri(imageView, Uri.parse("file:///" + bean.getUrl()));
            return holder.getRootView();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Applies the same quota rule as the tap handler in LoadImagesTask, for AdapterView lists
        // that report clicks to this activity.
        ImageBean imageItem = pathList.get(position);
        CheckBox mCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        imageItem.getUrl();
        if (getCheckedImageUri() != null && getCheckedImageUri().size() >= maxCheckNum) {
            if (imageItem.isChecked()) {
                mCheckBox.setChecked(!imageItem.isChecked());
                imageItem.setChecked(imageItem.isChecked() ? false : true);
                setBtnStatus();
            } else {
                ToastUtils.showShort("最多可选择" + maxCheckNum + "张");
            }
        } else {
            imageItem.setChecked(imageItem.isChecked() ? false : true);
            mCheckBox.setChecked(imageItem.isChecked());
            setBtnStatus();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_gallery_back:
                finish();
                break;
            case R.id.btnPositive:
                // With nothing checked, the button does nothing and the screen stays open.
                if (getCheckedImageUri() == null || getCheckedImageUri().size() == 0) {
                    return;
                }
                // The cast holds because getCheckedImageUri always builds an ArrayList.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(
                        EXTRA_KEY_IMAGE_LIST, (ArrayList<String>) getCheckedImageUri()));
                finish();
        }
    }


    /**
     * 设置按钮的文字显示
     */
    private void setBtnStatus() {
        // The label shows the count over the quota, e.g. "确定(2/5)" with two checked and a quota of
        // 5, or just "确定" when nothing is checked.
        List<String> selectList = getCheckedImageUri();
        if (selectList != null && selectList.size() > 0) {
        }
        if (selectList != null && selectList.size() > 0) {
            btnSelect.setText("确定" + "(" + selectList.size() + "/" + maxCheckNum + ")");
        } else {
            btnSelect.setText("确定");
        }
    }

    /**
     * 把选中的文件的路径存储到集合中
     */
    private List<String> getCheckedImageUri() {
        // Rebuilt on every call by scanning pathList in order, so the result is never null and
        // follows grid order rather than tap order; an empty list means nothing is checked.
        List<String> needUploadUriList = new ArrayList<>();
        for (int index = 0; index < pathList.size(); index++) {
            ImageBean bean = pathList.get(index);
            if (bean.isChecked()) {
                needUploadUriList.add(bean.getUrl());
            }
        }
        return needUploadUriList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 10607 is forwarded; any other result closes this screen
        // without setting a result, so the caller sees a cancel.
        if (resultCode == RESULT_OK && requestCode == 10607) {
            // 返回选中图片地址
            ArrayList<String> list = new ArrayList<>();
            ArrayList<String> newList = new ArrayList<>();
            ArrayList<Integer> intList = new ArrayList<>();

            // With no data intent both lists stay empty; a missing extra makes its getter return
            // null, and a null path list is skipped below.
            if (data != null) {
                list = data.getStringArrayListExtra("data");
                intList = data.getIntegerArrayListExtra("flags");
            }
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    newList.add(list.get(i));
                }
            }
            // The copied paths and the flags travel back under this activity's own keys, so the
            // caller reads one format from both exits.
            Intent intent = new Intent();
            intent.putStringArrayListExtra(
                    EXTRA_KEY_IMAGE_LIST, newList);
            intent.putIntegerArrayListExtra(EXTRA_KEY_INT_LIST, intList);
            setResult(RESULT_OK, intent);
            finish();


        } else {
            finish();
        }

    }
}
