/*
 * Shows a full-screen pager over a list of photos and videos passed in the intent extras. It is
 * opened either with a scale-up animation from a source view or with no effect. onCreate reads the
 * extras, and init filters the list, sets up the avatar picker and calls setAdapter, whose
 * PhotoAdapter keeps each page's root view in viewMap by index. Each page selection runs
 * setLayoutByPosition, which updates the counters, records currentUrl and may offer a fuller
 * reload that looks the page up in viewMap. When editing is allowed, a cropped picture is uploaded
 * and saved as the user's avatar, and then the screen closes. onBackPressed uses currentUrl and
 * the static adapterItemViewMap to animate back to the caller.
 */
package cn.britenor.android.jyq.businessModel.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.authentication.request.UpdateUserInfoRequest;
import cn.britenor.android.jyq.businessModel.authentication.eventbar.AuthenticationEventbar;
import cn.britenor.android.jyq.businessModel.authentication.helper.UpdateUserInfoHelper;
import cn.britenor.android.jyq.businessModel.video.utils.VideoUtils;
import cn.britenor.android.jyq.cache.AppCache;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.entity.User;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.im.helper.ImManager;
import cn.britenor.android.jyq.preferences.UserPreference;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.BitmapUtils;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.utils.GlideCache;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.image.ImageUtil;
import cn.britenor.android.jyq.utils.oss.OSSUtils;
import cn.britenor.android.jyq.widget.LazyViewPager;
import cn.britenor.android.jyq.widget.photoPickUp.PhotoPickup;
import cn.britenor.android.jyq.widget.photoview.PhotoView;
import cn.britenor.android.jyq.widget.photoview.PhotoViewAttacher;

import com.alibaba.mobileim.YWIMKit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;
import com.kale.activityoptions.transition.TransitionCompat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * 大图 预览
 */
public class PhotoActivityNew extends BaseActivity {
    private static final String TAG = PhotoActivityNew.class.getSimpleName();
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until that call.
     */
    @Bind(R.id.vp_photo)
    LazyViewPager vpPhoto;
    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_delete)
    ImageButton ibDelete;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.viewpager_photo_count)
    TextView viewpagerPhotoCount;
    /**
     * 查看原图
     */
    @Bind(R.id.tvLoadOriginal)
    TextView tvLoadOriginal;
    @Bind(R.id.editPhoto)
    PhotoPickup editPhoto;
    @Bind(R.id.layoutItem)
    RelativeLayout layoutItem;
    @Bind(R.id.tvEditPhoto)
    TextView tvEditPhoto;
    /**
     * Index of the page on screen. It is read from the extras, clamped in setAdapter and
     * overwritten on every page selection.
     */
    int position;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Screen width in pixels, used for both sides of the square video surface and cover on video
     * pages.
     */
    private int videoWidthHeight;
    /**
     * Root view of each page keyed by adapter index, written in instantiateItem. destroyItem only
     * detaches a page's view and leaves its entry, which the load-original click reads back to
     * find that page's image and spinner.
     */
    private HashMap<Integer, View> viewMap = null;
    private Dialog deleteDialog = null;
    private List<Integer> deleteList = null;
    /**
     * Static map from photo URL to a view in the calling screen, read only in onBackPressed to
     * pick the view the closing transition returns to. When it is null, the screen closes with a
     * plain transition.
     */
    public static HashMap<String, View> adapterItemViewMap;
    private ArrayList<Photo> list = new ArrayList<Photo>();
    /**
     * URL of the photo on screen, set in setLayoutByPosition. It stays empty until a non-null
     * photo is shown.
     */
    private String currentUrl = "";
    //跳转时 是否有动画效果
    private boolean withoutEffect;
    //是否能编辑
    boolean showEdit = false;
    boolean isDelete = false;

    /**
     * Opens one photo with canEdit set, which makes init show tvEditPhoto, the entry to the avatar
     * upload.
     */
    public static void startActivityWithCanEdit(Context context, View view, Photo photo) {
        ArrayList<Photo> list = new ArrayList<>();
        list.add(photo);
        startActivity(context, view, 0, list, true);
    }

    public static void startActivity(Context context, View view, Photo photo) {
        ArrayList<Photo> list = new ArrayList<>();
        list.add(photo);
        startActivity(context, view, 0, list);
    }

    public static void startActivity(Context context, View view, int position, List<Photo> list) {
        startActivity(context, view, position, list, false);
    }

    /**
     * context must be a BaseActivity and view must be non-null, because the scale-up animation
     * starts from that view's location and size. list must really be an ArrayList, or the cast for
     * the bundle fails.
     */
    public static void startActivity(Context context, View view, int position, List<Photo> list, boolean canEdit) {
        int[] location = new int[2];
        // DisplayUtil writes the view's x and y into location, and these become the origin of the
        // scale-up animation.
        DisplayUtil.getViewLocationInAdapter(view, location);
        int x = location[0];
        int y = location[1];
        BaseActivity activity = (BaseActivity) context;
        ActivityOptionsCompatICS optionsBuilder = ActivityOptionsCompatICS.makeScaleUpAnimation(activity, view, x, y, view.getWidth(), view.getHeight());
        Intent i = new Intent(context, PhotoActivityNew.class);
        Bundle b = new Bundle();
        b.putSerializable("list", (ArrayList<Photo>) list);
        b.putInt("position", position);
        b.putBoolean("canEdit", canEdit);
        i.putExtras(b);
        ActivityCompatICS.startActivity(activity, i, optionsBuilder.toBundle());
    }

    /**
     * Launch with no view to animate from. The withoutEffect flag makes onCreate skip the entry
     * transition and makes onBackPressed simply finish. canEdit is not put in the extras, so
     * editing stays off.
     */
    public static void startActivityWithoutEffect(Context context, int position, List<Photo> list) {
        Intent i = new Intent(context, PhotoActivityNew.class);
        Bundle b = new Bundle();
        b.putSerializable("list", (ArrayList<Photo>) list);
        b.putInt("position", position);
        b.putBoolean("withoutEffect", true);
        i.putExtras(b);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // Binding has to follow setContentView, because the lookups search the inflated layout.
        ButterKnife.bind(this);
        context = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing "list" extra leaves list null, which setAdapter, getCount and
            // setLayoutByPosition all treat as an empty list.
            list = (ArrayList<Photo>) extras.getSerializable("list");
            position = extras.getInt("position");
            withoutEffect = extras.getBoolean("withoutEffect", false);
            showEdit = extras.getBoolean("canEdit", false);
        }
        init();
        // The entry transition runs only after init, so the pager and its first page already exist
        // when it starts.
        if (!withoutEffect)
            TransitionCompat.startTransition(this, R.layout.activity_photo);
    }

    private void init() {
        // The view pager pages and the video squares are sized from this width, and later code
        // reads it from the field.
        videoWidthHeight = DisplayUtil.getScreenWidth(context);
        inflater = LayoutInflater.from(context);
        deleteList = new ArrayList<>();
        viewMap = new HashMap<>();
        // Cleans the list before the adapter sees it. A trailing entry whose URL contains
        // ImageUtil.RES_TYPE is dropped first, and then every entry of type -1.
        if (list != null && list.size() > 0) {
            Photo photo = list.get(list.size() - 1);
            if (photo != null && !TextUtils.isEmpty(photo.getUrl()) && photo.getUrl().indexOf(ImageUtil.RES_TYPE) > -1) {
                list.remove(list.size() - 1);
            }
            // Removing through the ListIterator lets entries be dropped during the walk without a
            // ConcurrentModificationException.
            for (ListIterator<Photo> it = list.listIterator(); it.hasNext(); ) {
                if (it.next().getType() == -1) {
                    it.remove();//移除
                }
            }
        }
        setAdapter();
        tvEditPhoto.setVisibility(showEdit ? View.VISIBLE : View.GONE);
        // Limits the picker to one photo and calls setNeddCropToUserPicture(true). The crop result
        // comes back through the listener set below.
        editPhoto.setMaxPhotoCount(1);
        editPhoto.setNeddCropToUserPicture(true);
        // After a crop, the picker's list is reset to just the cropped photo, and then
        // doUploadUserProfilePhoto uploads through the same picker. A null photo is ignored.
        editPhoto.setOnAfterCropPhotoListener(new PhotoPickup.afterCropPhotoListener() {
            @Override
            public void afterCropPhoto(Photo photo) {
                if (photo != null) {
                    List<Photo> photos = new ArrayList<Photo>(1);
                    photos.add(photo);
                    editPhoto.setAndInitPhotoList(photos);
                    doUploadUserProfilePhoto();
                }
            }
        });
        tvEditPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPhoto.showCamera();
            }
        });
        ibDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the cached user's current profile fields into the helper, so the update request
     * carries the existing values along with the new avatar. It does nothing when no user is
     * cached.
     */
    private void doUploadUserProfilePhoto() {

        final User currentUser = UserPreference.getCachedUser();
        if (currentUser == null) {
            return;
        }
        final UpdateUserInfoHelper helper = new UpdateUserInfoHelper();
        helper.sex = currentUser.getSex();
        helper.mobile = currentUser.getMobile();
        helper.birthday = currentUser.getBirthday();
        helper.countryId = currentUser.getCountryId();
        helper.provinceId = currentUser.getProvinceId();
        helper.cityId = currentUser.getCityId();
        helper.areaId = currentUser.getAreaId();
        helper.signature = currentUser.getSignature();
        // before shows a progress dialog the user cannot cancel, and uploadFailure only dismisses
        // it. The profile update runs from uploadSuccessful.
        editPhoto.setUploadPictureToOSS(new PhotoPickup.UploadToOssCallback() {
            @Override
            public void before() {
                showUncancelableProgress(getString(R.string.please_wait));
            }

            @Override
            public void uploadSuccessful(List<JsonObject> data) {
                Photo photo = null;
                // If data is empty or its first element does not parse as a Photo, the exception
                // is swallowed and the request is still sent with a null avatar.
                try {
                    JsonElement jsonElement = data.get(0);
                    photo = new Gson().fromJson(jsonElement, Photo.class);
                } catch (Exception e) {

                }
                helper.avatar = photo;
                // The listener is built with this activity as its context, and it calls the base
                // onResponseSuccess before its own handling.
                UpdateUserInfoRequest.updateUserInfo(helper, new UiResponseListener<User>(context, true) {

                    @Override
                    public void onResponseSuccess(User user, String message, Object tag, boolean isCache) {
                        super.onResponseSuccess(user, message, tag, isCache);
                        //保存成功
                        if (user != null) {
                            ToastUtils.showShort(message);
                            com.apkfuns.logutils.LogUtils.i(user);

                            // Before the returned user is saved over the cached one, the IM
                            // account, password and token are copied onto it from the cached user.
                            user.setImAcct(currentUser.getImAcct());
                            user.setImPwd(currentUser.getImPwd());

                            user.setToken(currentUser.getToken());

                            //还要清除联系人缓存
                            try {
                                YWIMKit imKit = ImManager.getInstance().getIMKit();
                                if (imKit != null)
                                    imKit.getContactService().clearContactInfoCache(currentUser.getImAcct(), getString(R.string.ali_openim_app_key));
                            } catch (Exception e) {
                                Log.v("tag", "更新im头像异常：" + e.getMessage());
                                e.printStackTrace();
                            }
                            user.setLocationInfo(user.getLocationInfo());
                            //保存用户信息
                            UserPreference.saveUser(user);

                            // Posts the success event on EventBus for other listeners and then
                            // closes this screen.
                            EventBus.getDefault().post(new AuthenticationEventbar.UserInfoChengerSuccess());
                            finish();
                        }
                    }
                }).sendRequest();
            }

            @Override
            public void uploadFailure() {
                dismissProgress();
            }
        });
    }

    /**
     * 设置适配器问题
     */
    private void setAdapter() {
        // The adapter is set before the start index is clamped, and the clamped index is then
        // applied with setCurrentItem.
        PhotoAdapter adapter = new PhotoAdapter();
        vpPhoto.setAdapter(adapter);
        int sizeNum = 0;
        if (list == null) {
            sizeNum = 0;
        } else {
            sizeNum = list.size();
        }
        // Keeps up to two pages on each side of the current one instantiated, so their roots stay
        // in viewMap while the user pages nearby.
        vpPhoto.setOffscreenPageLimit(2);
        // Clamps the start index: anything at or past the end wraps to 0. With 3 photos, position
        // 5 becomes 3 and then 0, position 3 becomes 0, and 2 stays 2. An empty or null list gives
        // 0.
        if (position > sizeNum) {
            position = sizeNum;
        }
        if (position == sizeNum) {
            position = 0;
        }
        vpPhoto.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int po) {
                // Stores the selected index in the field and then refreshes the counters and the
                // load-original button for that page.
                position = po;
                //设置 位置
                setLayoutByPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The start page is refreshed directly here, so the counters and currentUrl are correct
        // before any page change happens.
        vpPhoto.setCurrentItem(position);
        setLayoutByPosition(position);
    }

    /**
     * Writes both counters as one-based "n/total": index 0 of 3 gives "1/3", and an index at or
     * past the end shows "3/3". It returns early on a null or empty list.
     */
    private void setLayoutByPosition(int position) {
        if (list == null || list.isEmpty()) {
            return;
        }
        tvTitle.setText((position >= list.size() ? list.size() : (position + 1)) + "/" + list.size());
        viewpagerPhotoCount.setText((position >= list.size() ? list.size() : (position + 1)) + "/" + list.size());
        // A null photo leaves currentUrl and the load-original button as they were.
        if (list.get(position) != null) {
            currentUrl = list.get(position).getUrl();
            int index = position;
            // The button is offered only when the photo has isOrigin == 1 and GlideCache does not
            // report its id as cached. Otherwise it is hidden.
            if (list.get(index).getIsOrigin() == 1 && !GlideCache.getInstance().urlInCache(list.get(index).getId())) { //需要查看原图
                // Size is shown with integer division by 1000: 350,000 gives "350KB", while
                // 2,500,000 gives 2500 and then "2M".
                long size = list.get(index).getSize() / 1000;
                String unit = "KB";
                if (size >= 1000) {
                    size /= 1000;
                    unit = "M";
                }
                tvLoadOriginal.setText("查看原图 (" + size + unit + ")");
                tvLoadOriginal.setVisibility(View.VISIBLE);
                tvLoadOriginal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing isOrigin keeps the button hidden the next time this page is
                        // selected.
                        list.get(index).setIsOrigin(0);
                        list.set(index, list.get(index));
                        // The page root comes from viewMap and is searched for the image by photo
                        // id and for the spinner by its URL tag, both set in instantiateItem. Any
                        // failure, such as a view that is not found, is caught and ignored.
                        if (viewMap.get(index) != null) {
                            RelativeLayout rlPhoto = (RelativeLayout) viewMap.get(index);
                            if (rlPhoto != null) {
                                try {
                                    final ImageView photoView = (ImageView) rlPhoto.findViewById(list.get(index).getId());
                                    photoView.setVisibility(View.GONE);
                                    final ProgressBar bar = (ProgressBar) rlPhoto.findViewWithTag(list.get(index).getUrl());
                                    bar.setVisibility(View.VISIBLE);
                                    // The URL is rebuilt with ImageOssPathUtil, using the
                                    // percentage OSSUtils gives for this photo, and the source is
                                    // cached on disk.
                                    String url = new ImageOssPathUtil(list.get(index).getUrl()).start().percentage(OSSUtils.getOSSPhotoPercentage(list.get(index))).end();
                                    Glide.with(PhotoActivityNew.this)
                                            .load(url)
                                            .asBitmap()
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .listener(new RequestListener<String, Bitmap>() {
                                                // Both callbacks hide the spinner, show the image
                                                // again and return false, so Glide still delivers
                                                // the result to photoView.
                                                @Override
                                                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                                    bar.setVisibility(View.GONE);
                                                    photoView.setVisibility(View.VISIBLE);
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                                    // Only a successful load hides the button and
                                                    // records the photo's id and URL in AppCache.
                                                    bar.setVisibility(View.GONE);
                                                    photoView.setVisibility(View.VISIBLE);
                                                    tvLoadOriginal.setVisibility(View.GONE);
                                                    AppCache.getInstance().putPhotoUrl(list.get(index).getId(), list.get(index).getUrl());
                                                    return false;
                                                }
                                            }).into(photoView);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                });
            } else {
                tvLoadOriginal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pager adapter over list whose page objects are the page views themselves, which is why
     * isViewFromObject compares by identity.
     */
    class PhotoAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view stored for this index. The viewMap entry is kept and replaced when
            // the page is created again.
            container.removeView(viewMap.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Photos of type 0x2c get the inflated video layout, and every other type gets a
            // zoomable image page built in code.
            final Photo photo = list.get(position);
            View view;
            if (photo.getType() == 0x2c) {
                view = inflater.inflate(R.layout.video_list_item, null, false);
                // The item root is stretched to fill the pager and given a transparent background.
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                RelativeLayout layoutItem = (RelativeLayout) view.findViewById(R.id.layoutItem);
                layoutItem.setLayoutParams(lp);
                layoutItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                final SurfaceView videoView = (SurfaceView) view.findViewById(R.id.videoView);
                final ImageView cover = (ImageView) view.findViewById(R.id.ivCover);
                final ImageView playButton = (ImageView) view.findViewById(R.id.ivPlay);
                final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                if (!TextUtils.isEmpty(photo.getUrl())) {
                    // The surface and the cover share a centred square as wide as the screen.
                    // Without a URL, the cover shows the default image instead.
                    FrameLayout.LayoutParams videoParaams = new FrameLayout.LayoutParams(videoWidthHeight, videoWidthHeight);
                    videoParaams.gravity = Gravity.CENTER;
                    videoView.setLayoutParams(videoParaams);
                    cover.setLayoutParams(videoParaams);
                    cover.setScaleType(ImageView.ScaleType.FIT_XY);

                    Glide.with(PhotoActivityNew.this)
                            .load(photo.getUrl())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.photo_default_bg)
                            .into(cover);
                } else {
                    Glide.with(PhotoActivityNew.this)
                            .load(R.mipmap.photo_default_bg)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.photo_default_bg)
                            .into(cover);
                }
                // Playing swaps the cover and the play button for the surface, and playFinish
                // swaps them back. While loading, the progress bar takes the surface's place.
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playButton.setVisibility(View.GONE);
                        cover.setVisibility(View.GONE);
                        videoView.setVisibility(View.VISIBLE);
                        VideoUtils.PlayListener listener = new VideoUtils.PlayListener() {
                            @Override
                            public void playFinish() {
                                playButton.setVisibility(View.VISIBLE);
                                cover.setVisibility(View.VISIBLE);
                                videoView.setVisibility(View.GONE);
                            }

                            @Override
                            public void loading(boolean loading) {
                                if (loading){
                                    progressBar.setVisibility(View.VISIBLE);
                                    videoView.setVisibility(View.GONE);
                                }
                                else{
                                    progressBar.setVisibility(View.GONE);
                                    videoView.setVisibility(View.VISIBLE);
                                }

                            }
                        };
                        VideoUtils.playVideo(context,photo.getVideoUrl(), videoView, listener);

                    }
                });
                // The page root is stored in viewMap before it is added, just like image pages, so
                // destroyItem can remove it later.
                viewMap.put(position, view);
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                // Builds an image page in code: a full-size RelativeLayout holding a PhotoView
                // with a centred spinner on top of it.
                RelativeLayout rlPhoto = new RelativeLayout(container.getContext());
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                rlPhoto.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                PhotoView picture = new PhotoView(container.getContext());
                picture.setLayoutParams(lp);

                // The spinner is 40 dp square, centred and tinted white with MULTIPLY. It stays
                // visible until the load below ends either way.
                RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(container.getContext(), 40), DisplayUtil.dip2px(container.getContext(), 40));
                progressLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                final ProgressBar spinner = new ProgressBar(container.getContext(), null, android.R.attr.progressBarStyle);
                spinner.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.color_ffffff), PorterDuff.Mode.MULTIPLY);
                spinner.setLayoutParams(progressLayoutParams);

                rlPhoto.addView(picture);
                rlPhoto.addView(spinner);

                if (photo != null) {
                    if (!TextUtils.isEmpty(photo.getUrl())) {
                        // The image view's id and the spinner's tag are what the load-original
                        // click in setLayoutByPosition searches for in this page.
                        picture.setId(photo.getId());
                        spinner.setTag(photo.getUrl());
                        int maxhight = 612;
                        int maxweight = 816;
                        String url;
                        // Other photos go through ImageOssPathUtil, with the percentage OSSUtils
                        // gives for this photo.
                        if (photo.isFormArticleDetails()) {//来自文章详情时直接使用原地址
                            url = photo.getUrl();
                        } else {
                            url = new ImageOssPathUtil(photo.getUrl()).start().percentage(OSSUtils.getOSSPhotoPercentage(photo)).end();
                        }
                        // The bitmap is requested at the fixed size given to override and cached
                        // on disk as both source and result.
                        Glide.with(PhotoActivityNew.this).load(url)
                                .asBitmap()
                                .override(maxhight, maxweight)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .listener(new RequestListener<String, Bitmap>() {
                                    // Both callbacks only hide the spinner and return false,
                                    // leaving Glide to set the bitmap or handle the failure as
                                    // usual.
                                    @Override
                                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                        spinner.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        spinner.setVisibility(View.GONE);
                                        return false;
                                    }
                                })
                                .into(picture);
                    }

                    // A tap on the image closes the screen through onBackPressed, so it gets the
                    // same return animation as the back button.
                    picture.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                        @Override
                        public void onPhotoTap(View view, float x, float y) {
                            onBackPressed();
                        }
                    });

                    // A long press opens the photo_menu list only while the activity is still
                    // valid. Only item 0, which saves the image, does anything.
                    picture.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (AndroidUtils.isValidActivity(PhotoActivityNew.this)) {
                                new AlertDialog.Builder(PhotoActivityNew.this)
                                        .setItems(R.array.photo_menu,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        switch (which) {
                                                            case 0:// 保存图片
                                                                showUncancelableProgress(context.getString(R.string.please_wait));
                                                                // Saving reloads photo.getUrl() itself, not the
                                                                // resized URL shown on the page, and uses the
                                                                // application context, so the load is not tied to
                                                                // this activity.
                                                                Glide.with(MyApplication.getContext())
                                                                        .load(photo.getUrl())
                                                                        .asBitmap()
                                                                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                                                        .into(new SimpleTarget<Bitmap>() {
                                                                            @Override
                                                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> loadedFromMemoryCache) {
                                                                                saveImage(resource, loadedFromMemoryCache);
                                                                            }

                                                                            @Override
                                                                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                                                super.onLoadFailed(e, errorDrawable);
                                                                                ToastUtils.showShort("图片保存失败");
                                                                                dismissProgress();
                                                                            }

                                                                            // The progress dialog is dismissed on every path: a
                                                                            // null bitmap, a null result from
                                                                            // BitmapUtils.insertImage, or a successful save.
                                                                            private void saveImage(Bitmap bitmap, GlideAnimation<? super Bitmap> loadedFromMemoryCache) {
                                                                                if (bitmap != null) {
                                                                                    String url = BitmapUtils.insertImage(bitmap, "", "");
                                                                                    if (url != null) {
                                                                                        ToastUtils.showShort("图片保存成功到Pictures目录");
                                                                                        dismissProgress();
                                                                                    } else {
                                                                                        ToastUtils.showShort("图片保存失败");
                                                                                        dismissProgress();
                                                                                    }
                                                                                } else {
                                                                                    ToastUtils.showShort("图片保存失败");
                                                                                    dismissProgress();
                                                                                }
                                                                            }
                                                                        });
                                                                break;

                                                            default:
                                                                break;
                                                        }
                                                    }
                                                }).show();
                            }
                            // Returning false reports the long click as not consumed.
                            return false;
                        }
                    });
                }

                // The page root is stored under its index in viewMap, the lookup used by
                // setLayoutByPosition and destroyItem.
                viewMap.put(position, rlPhoto);
                container.addView(rlPhoto, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                view = rlPhoto;
            }
            return view; // 返回一个和key:position相关的对象
        }
    }

    @Override
    public void onBackPressed() {
        if (withoutEffect)
            finish();
        else if (adapterItemViewMap != null) {
            // Looks up the caller's view for the current URL to animate back into. If there is
            // none, it falls back to the entry for the third photo, and a list shorter than three
            // leaves returnView null.
            View returnView = adapterItemViewMap.get(currentUrl);
            if (returnView == null) {// 反回第三张图片
                try {
                    returnView = adapterItemViewMap.get(list.get(2).getUrl());
                } catch (Exception e) {
                }
            }
            TransitionCompat.finishAfterTransition(this, returnView);
        } else {
            // With no map from the caller, the screen closes with the transition but no return
            // view.
            TransitionCompat.finishAfterTransition(this);
        }
    }

    /**
     * ButterKnife routes ib_back clicks here through the binder.
     */
    @OnClick(R.id.ib_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled. Each known request code forwards the intent to onPickedPhoto
        // when that is set, and any other code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {// 截取图片
                if (onPickedPhoto != null)
                    onPickedPhoto.onPhotoCropResult(intent);
            } else if (requestCode == 2) {// 从相册中选取图片
                if (onPickedPhoto != null)
                    onPickedPhoto.onGalleryResult2(intent);
            } else if (requestCode == 3) {// 拍照
                if (onPickedPhoto != null)
                    onPickedPhoto.onTakephotoResult(intent);
            } else if (requestCode == 18) {// 从相册中选取图片
                if (onPickedPhoto != null)
                    onPickedPhoto.onGalleryResult(intent);
            }
        }
    }
}
