/*
 * Shows a list of goods photos in a swipeable pager and returns the edited list to the caller.
 * Each page has a square image area and a description field. startActivity passes the list, the
 * start position and the isFlaw flag, onCreate reads them, and init trims the list and builds
 * PhotoAdapter. Each page's EditText is kept in etHashMap by Photo; when the screen is left,
 * addPhotoDesc copies their text into the photos unless one of them contains emoji. Deleting a
 * photo, or editing its image in PhotoEffiectActivity, changes the shared list and makes the
 * adapter rebuild every page.
 */
package cn.britenor.android.jyq.businessModel.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.StringUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.widget.LazyViewPager;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wq.photo.PhotoEffiectActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddGoodsPhotoDescActivity
  extends BaseActivity
{
  public static final String PHOTO_DESC_LIST_KEY = "photoDescList";
  /**
   * Same text as the key that the result bundles use for the returned list.
   */
  public static final String PHOTO_LIST_KEY = "photoList";
  public static final String PHOTO_PHOTO_LIST_DELETE_POSITION_KEY = "positon";
  private Context context;
  /**
   * Index of the page shown. It is set from the intent, clamped in setAdapter and updated by
   * onPageSelected, and it chooses the photo that a delete or an image edit acts on.
   */
  private int currentPosition;
  @Bind({R.id.header_title})
  TextView headerTitle;
  @Bind({R.id.iv_back})
  ImageView ivBack;
  @Bind({R.id.iv_button})
  ImageView ivButton;
  @Bind({R.id.layout_back_button})
  RelativeLayout layoutBackButton;
  private LayoutInflater layoutInflater;
  @Bind({R.id.layoutItem})
  RelativeLayout layoutItem;
  @Bind({R.id.layout_right_button})
  RelativeLayout layoutRightButton;
  @Bind({R.id.line})
  View line;
  private List<Photo> list = new ArrayList();
  /**
   * Copied unchanged from the launch intent into every result bundle.
   */
  private boolean isFlaw;
  /**
   * Page views by pager position, filled by instantiateItem so that destroyItem can find the view
   * to remove.
   */
  private HashMap<Integer, View> viewMap = null;
  /**
   * Side of the square photo area in pixels: the screen width less 30dp.
   */
  private int photoAreaSize;
  private PhotoAdapter photoAdapter;
  @Bind({R.id.tv_button})
  TextView tvButton;
  @Bind({R.id.viewPagerPhoto})
  LazyViewPager viewPagerPhoto;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_photo_desc);
    ButterKnife.bind(this);
    this.context = this;
    // Without extras the list stays empty and the position stays 0.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      this.list = ((List)extras.getSerializable("list"));
      this.currentPosition = extras.getInt("position");
      this.isFlaw=extras.getBoolean("isFlaw");
    }
    this.photoAreaSize = (DisplayUtil.getScreenWidth(this.context) - DisplayUtil.dip2px(this.context, 30.0F));
    this.layoutInflater = getLayoutInflater();
    this.tvButton.setText(getString(R.string.delete));
    init();
  }

  @OnClick({R.id.layout_back_button})
  public void onClick()
  {
    onBackPressed();
  }

  public void onBackPressed()
  {
    // Back does not call super, so leaving always goes through confirmAndBack, which keeps the
    // screen open when a description holds emoji.
    confirmAndBack(this.currentPosition);
  }

  @OnClick({R.id.tv_button})
  public void onDeletePhotoClick()
  {
    try
    {
      if (this.list != null)
      {
        // remove(int) returns the removed photo, whose EditText is then dropped so its text is not
        // copied back later.
        Photo removedPhoto = this.list.remove(this.currentPosition);
        this.etHashMap.remove(removedPhoto);
        // Because getItemPosition answers POSITION_NONE, this rebuilds every page from the
        // shortened list.
        if (this.photoAdapter != null)
          this.photoAdapter.notifyDataSetChanged();
        // Once the last photo is gone, the screen returns the empty list at once. No position is
        // sent, unlike in confirmAndBack.
        if (this.list.size() <= 0)
        {
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          bundle.putParcelableArrayList("photoList", (ArrayList)this.list);
                  bundle.putBoolean("isFlaw",this.isFlaw);
                  intent.putExtras(bundle);
          setResult(RESULT_OK, intent);
          finish();
        }
        // With 3 photos and currentPosition 2, deleting leaves size 2, and 2 >= 2, so the header
        // reads "2/2" rather than "3/2".
        this.headerTitle.setText((this.currentPosition >= this.list.size() ? this.list.size() : 1 + this.currentPosition) + "/" + this.list.size());
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void init()
  {
    this.viewMap = new HashMap();
    // Drops the final photo when its url contains ImageUtil.RES_TYPE, before the pager counts its
    // pages.
    if ((this.list.size() > 0) && (this.list.get(-1 + this.list.size()).getUrl().indexOf(ImageUtil.RES_TYPE) > -1))
      this.list.remove(-1 + this.list.size());
    setAdapter();
  }

  private void addPhotoDesc()
  {
    // Copies each EditText's text into its Photo. The first text with emoji sets containEmoji and
    // stops the loop, which leaves the remaining photos unchanged; each entry without emoji clears
    // the flag. HashMap order is unspecified, so which photos were already updated before the stop
    // is not fixed.
    Iterator iterator = this.etHashMap.entrySet().iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return;
      Map.Entry entry = (Map.Entry)iterator.next();
      Photo photo = (Photo)entry.getKey();
      EditText editText = (EditText)entry.getValue();
      if (StringUtil.containsEmoji(editText.getText().toString()))
      {
        this.containEmoji = true;
        break;
      }
      photo.setDesc(editText.getText().toString());
     this.containEmoji = false;
    }
  }

  boolean containEmoji = false;

    /**
     * Saves the descriptions first. If emoji were found it shows a toast and stays; otherwise it
     * returns the list, the given position and isFlaw as RESULT_OK and finishes. A page's OK
     * button passes its own index, while back passes currentPosition.
     */
    private void confirmAndBack(int position){
      addPhotoDesc();
        if(containEmoji){
          ToastUtils.showLong(getString(R.string.photo_desc_cannot_contain_emoji));
            return;
        }
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      bundle.putParcelableArrayList("photoList", (ArrayList) this.list);
      bundle.putInt("position", position);
        bundle.putBoolean("isFlaw",this.isFlaw);
        intent.putExtras(bundle);
      setResult(RESULT_OK, intent);
      finish();
  }

  /**
   * Maps each Photo to the EditText of its page, so text typed on a page survives page rebuilds
   * and is read back by addPhotoDesc.
   */
  private HashMap<Photo, EditText> etHashMap = new HashMap<>();

  private void setAdapter()
  {
    this.photoAdapter = new PhotoAdapter();
    // An offscreen limit equal to the list size keeps every page alive instead of destroying
    // distant ones.
    this.viewPagerPhoto.setOffscreenPageLimit(this.list.size());
    this.viewPagerPhoto.setAdapter(this.photoAdapter);
    // Clamps to size, not size - 1: a start position of 5 with 3 photos becomes 3, and the header
    // then reads "3/3".
    if (this.currentPosition > this.list.size())
      this.currentPosition = this.list.size();
    this.viewPagerPhoto.setCurrentItem(this.currentPosition);
    this.headerTitle.setText((this.currentPosition >= this.list.size() ? this.list.size() : 1 + this.currentPosition) + "/" + this.list.size());
    this.viewPagerPhoto.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener()
    {
      public void onPageScrollStateChanged(int state)
      {
      }

      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
      {
      }

      public void onPageSelected(int position)
      {
        // Keeps currentPosition in step with swipes, so delete and image edits act on the visible
        // photo.
        AddGoodsPhotoDescActivity.this.currentPosition = position;
        AddGoodsPhotoDescActivity.this.headerTitle.setText((position >= AddGoodsPhotoDescActivity.this.list.size() ? AddGoodsPhotoDescActivity.this.list.size() : position + 1) + "/" + AddGoodsPhotoDescActivity.this.list.size());
      }
    });
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // Only RESULT_OK results from PhotoEffiectActivity are handled, and data is read from without
    // a null check.
    if ((resultCode == RESULT_OK) && (requestCode == PhotoEffiectActivity.REQUEST_CODE))
    {
      String path = data.getStringExtra("photo_new_path");
      String photo_path = data.getStringExtra("photo_path");
      LogUtils.d("AddGoodsPhotoDescActivity, newUrl: " + path);
      LogUtils.d("AddGoodsPhotoDescActivity, oldUrl: " + photo_path);
      LogUtils.d("AddGoodsPhotoDescActivity, currentPosition: " + this.currentPosition);
      Photo photo = this.list.get(currentPosition);
      photo.setUrl(path);
      photo.setLocalPath(path);
      if (this.photoAdapter != null) {
        this.photoAdapter.notifyDataSetChanged();
      } else {
        setAdapter();
      }
    }
  }

    class PhotoAdapter extends PagerAdapter
  {
    PhotoAdapter()
    {
    }

    public boolean isViewFromObject(View view, Object object)
    {
      return view == object;
    }

    public int getCount()
    {
      // The page count follows the shared list, so removals change it at once.
      if (AddGoodsPhotoDescActivity.this.list == null)
        return 0;
      return AddGoodsPhotoDescActivity.this.list.size();
    }

    public void destroyItem(ViewGroup container, int positionInList, Object object)
    {
      // Removes the view that instantiateItem stored for this position.
      container.removeView(AddGoodsPhotoDescActivity.this.viewMap.get(positionInList));
    }

    public int getItemPosition(Object object)
    {
      // Every page is rebuilt on notifyDataSetChanged, so deletions and edited images show.
      return POSITION_NONE;
    }

    public Object instantiateItem(ViewGroup container, final int positionInList)
    {
        final Photo photo = AddGoodsPhotoDescActivity.this.list.get(positionInList);
      View rootView = AddGoodsPhotoDescActivity.this.layoutInflater.inflate(R.layout.activity_add_photo_desc_item, null, false);
      final Button ibEnsure = (Button)rootView.findViewById(R.id.btnOk);
      final EditText editTextPhotoDesc = (EditText)rootView.findViewById(R.id.etPhotoDesc);
      EditText oldEditText = AddGoodsPhotoDescActivity.this.etHashMap.get(photo);
      // Text from an earlier EditText for the same photo takes priority over photo.getDesc(), so
      // text not yet saved carries over into the rebuilt page.
      editTextPhotoDesc.setText(oldEditText != null ? oldEditText.getText().toString() : photo.getDesc());
      // Puts the caret at the end of the text.
      try{
        editTextPhotoDesc.setSelection(editTextPhotoDesc.getText().length());
      }catch (Exception e){
      }
      if(!AddGoodsPhotoDescActivity.this.etHashMap.containsKey(positionInList))
        AddGoodsPhotoDescActivity.this.etHashMap.put(photo, editTextPhotoDesc);

      ibEnsure.setOnClickListener(new View.OnClickListener(){
          @Override
          public void onClick(View v) {
              // Confirm on a page saves the descriptions and closes with that page's index.
              confirmAndBack(positionInList);
          }
      });


      final ImageView ivPhoto = (ImageView)rootView.findViewById(R.id.photo);
      RelativeLayout layoutPhoto = (RelativeLayout)rootView.findViewById(R.id.layoutPhoto);
      // The image area is a photoAreaSize square. The image inside takes its size from the [width,
      // height] result of calculatePhotoSizeInFixArea and is centred.
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AddGoodsPhotoDescActivity.this.photoAreaSize, AddGoodsPhotoDescActivity.this.photoAreaSize);
      layoutPhoto.setLayoutParams(layoutParams);
      layoutPhoto.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Only photos with a local path can be opened in the editor; any other photo shows a
          // toast.
          if (TextUtils.isEmpty(photo.getLocalPath())) {
            ToastUtils.showLong("本地的图片才能编辑哦~");
          } else {
            PhotoEffiectActivity.openActivityForResult(AddGoodsPhotoDescActivity.this, photo.getLocalPath());
              LogUtils.d("AddGoodsPhotoDescActivity, local path:" + photo.getLocalPath());
          }
        }
      });
      float[] photoSize = ImageUtil.calculatePhotoSizeInFixArea(photo, AddGoodsPhotoDescActivity.this.photoAreaSize);
      float photoWidth = photoSize[0];
      float photoHeight = photoSize[1];
      RelativeLayout.LayoutParams photoParams = new RelativeLayout.LayoutParams((int)photoWidth, (int)photoHeight);
      photoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      ivPhoto.setLayoutParams(photoParams);
      holdPlaceImage(ivPhoto,photo);
      AddGoodsPhotoDescActivity.this.viewMap.put(positionInList, rootView);
      container.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      return rootView;
    }
  }
    /**
     * Launches the screen for a result with request code 33. The context must be a BaseActivity,
     * because of the cast. The list goes in as a Serializable under "list", which is the key
     * onCreate reads.
     */
    public static void startActivity(Context context, int position, List<Photo> list,boolean isFlaw) {
        Intent intent = new Intent(context, AddGoodsPhotoDescActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (ArrayList)list);
        bundle.putInt("position", position);
        bundle.putBoolean("isFlaw",isFlaw);
        intent.putExtras(bundle);
        ((BaseActivity)context).startActivityForResult(intent, 33);
    }

    private void holdPlaceImage(ImageView ivImage,Photo selectedPhoto)
    {
        if (selectedPhoto != null)
        {
            if (!TextUtils.isEmpty(selectedPhoto.getUrl()))
            {
                String url = selectedPhoto.getUrl();
                if (url != null && url.startsWith("http://"))
                {
                    ImageOssPathUtil pathUtil = new ImageOssPathUtil(selectedPhoto.getUrl()).start().percentage(85);
                    url = pathUtil.end();
                }

                Glide.with(AddGoodsPhotoDescActivity.this)
                        .load(url)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.mipmap.photo_default_bg)
                        .into(ivImage);
            }
            else
            {
                Glide.with(AddGoodsPhotoDescActivity.this)
                        .load(selectedPhoto.getLocalPath())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.mipmap.photo_default_bg)
                        .into(ivImage);
            }
        }
    }
}
