/*
 * Lets the user pick images and hands their paths back to the caller under MAIN_PIC_URI. onCreate
 * sets JPEG compression at quality 50 and passes it, with other settings, to the b.a_2 builder.
 * onActivityResult forwards the "data" list only for request code 10607 with RESULT_OK, and
 * otherwise finishes without a result. The click handlers track the selection through each
 * ImageBean's checked flag, which getCheckedImageUri reads back to count and collect the chosen
 * paths.
 */
package cn.britenor.android.jyq.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.entity.ImageBean;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.wq.photo.widget.b;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

//单选图库
public class SingleChooseGalleryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

  public static final String MAIN_PIC_URI = "main_pic_uri";

  public static final String MAX_MAIN_PIC_NUM = "max_main_pic_num";

  private Button btnSelect;

  //从SD卡获取的图片
  private List<ImageBean> pathList;

  //已经选中的图片UIL
  private List<String> selectedList = new ArrayList<String>();

  //拍照列表
  private ArrayList<String> takePhotoList = new ArrayList<String>();

  //编辑列表
  private ArrayList<String> editPhotoList = new ArrayList<String>();

  /**
   * Limit on checked items, used both to refuse new picks in onItemClick and in the button label.
   */
  private int maxCheckNum = 1;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gallery);

    UCrop.Options options = new UCrop.Options();
    //压缩格式
    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
    //图片的压缩质量，范围0-100
    options.setCompressionQuality(50);

    new b.a_2(this)
        //改变弹出Dialog外部透明度
        .a(false)
        //状态栏
        .e(Color.parseColor("#ffffff"))
        //导航栏
        .d(Color.parseColor("#ffffff"))
        //支持截图
        .c(false)
        //是否支持裁剪
        .b(false)
        //裁剪参数
        .a(options)
        //最多可选择三张
        .a(3)
        //单选
        .b(b.c)
        .a();


  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    final ImageBean item = pathList.get(position);
    CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);

    String imageUrl = item.getUrl();

    // The count is rebuilt from pathList on every tap. At the limit only unchecking is allowed:
    // with maxCheckNum 1 and one image checked, tapping that image clears it, while tapping
    // another only shows the toast.
    List<String> uriList = getCheckedImageUri();
        /*
         * 根据具体的选择图片逻辑，修改以下判断
         */
    if (null != uriList && uriList.size() >= maxCheckNum) {

      //修改已选择的图片
      if (item.isChecked()) {
        checkBox.setChecked(!item.isChecked());
        item.setChecked(item.isChecked() ? false : true);
        setBtnStatus();
      } else {
        ToastUtils.showShort("最多可选择" + maxCheckNum + "张");
      }

    } else {
      item.setChecked(item.isChecked() ? false : true);
      checkBox.setChecked(item.isChecked());

      setBtnStatus();
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (RESULT_OK == resultCode && 10607 == requestCode) {

      ArrayList<String> paths = new ArrayList<String>();
      ArrayList<String> capturePaths = new ArrayList<String>();
      // Without an Intent the empty list is kept, so the caller still gets RESULT_OK with an empty
      // list.
      if (null != data) {
        paths = data.getStringArrayListExtra("data");
      }
      // getStringArrayListExtra returns null when the key is absent, so the copy is skipped.
      if (null != paths) {
        for (int i = 0; i < paths.size(); i++) {
          capturePaths.add(paths.get(i));
        }
      }
      setResult(RESULT_OK, new Intent().putStringArrayListExtra(MAIN_PIC_URI, capturePaths));
      finish();
    } else {
      finish();
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rel_gallery_back:
        this.finish();
        break;
      case R.id.btnPositive:
        // With nothing checked the click does nothing and the activity stays open.
        if (null != getCheckedImageUri() && getCheckedImageUri().size() != 0) {

          // The cast holds because getCheckedImageUri always builds an ArrayList.
          setResult(RESULT_OK, new Intent().putStringArrayListExtra(MAIN_PIC_URI,
              (ArrayList<String>) getCheckedImageUri()));
          finish();
        }

        break;
    }
  }

  private void setBtnStatus() {
    List<String> uriList = getCheckedImageUri();

    if (null != uriList && uriList.size() > 0) {

    }

    if (null != uriList && uriList.size() > 0) {

      // Shows the picked count over the limit, e.g. one of one gives 确定(1/1).
      btnSelect.setText("确定("+uriList.size()+"/"+maxCheckNum+")");
    } else {
      btnSelect.setText("确定");
    }
  }

  private List<String> getCheckedImageUri() {

    // A fresh list in pathList order each call, empty rather than null when nothing is checked.
    List<String> uriList = new ArrayList<String>();
    for (int i = 0; i < pathList.size(); i++) {
      ImageBean item = pathList.get(i);
      if (item.isChecked()) {
        uriList.add(item.getUrl());
      }
    }
    return uriList;
  }
}
