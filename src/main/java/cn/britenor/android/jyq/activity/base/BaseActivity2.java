/*
 * Adds shared support for portrait screens on top of BaseActivity. onCreate sets up per-activity
 * helpers (a Glide request manager, an inflater, a Gson, the first page number) and works out
 * keyboard-detection thresholds from the screen size. A subclass turns on keyboard handling by
 * returning a root view from initRootView; onResume then registers the activity as that view's
 * layout listener. onLayoutChange compares the old and new bottom edges to call the
 * keyboardOpen/keyboardClose hooks and resize the RecyclerView those hooks return. A tap outside
 * the focused field hides the soft keyboard, and the picture helpers build sized paths through
 * ImageOssPathUtil before loading them with the shared request manager.
 */
package cn.britenor.android.jyq.activity.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activitycallback.ActivityCallback;
import cn.britenor.android.jyq.businessModel.message.object.Avatar;
import cn.britenor.android.jyq.businessModel.message.object.UserInfo;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

/**
 * @desc 完善原BaseActivity
 */
public class BaseActivity2 extends BaseActivity implements View.OnLayoutChangeListener
{
    @Deprecated
    protected static ActivityCallback _activityCallback;
    public Activity _activity;
    /**
     * Page numbering starts at 1, set in onCreate.
     */
    public int _currentPage; //当前页码
    public RequestManager _requestManager; //glide图片加载管理器
    public LayoutInflater _inflater; //xml布局
    public final int _PAGE_SIZE = 10; //请求一页的记录条数
    public Gson _gson;

    protected int _windowWidth;
    protected int _screenHeight;
    /**
     * A change in the root view's bottom edge larger than this, a third of the screen height, is
     * taken as the soft keyboard opening or closing.
     */
    protected int _keyHeight;
    /**
     * Fixed height given to the keyboardOpenFormRecycler list while the keyboard is open; on a
     * 1920-pixel-tall screen _keyHeight is 640, so this is 1280.
     */
    protected int _recyclerViewOpenKeyboardHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        _activity = this;
        _requestManager = Glide.with(this);
        _inflater = LayoutInflater.from(this);
        _currentPage = 1;
        _gson = new Gson();
        // Screen sizes are read once here, so the thresholds below stay fixed for the activity's
        // life, and orientation is locked to portrait just above.
        _windowWidth = ScreenUtil.getScreenWidth(_activity);
        _screenHeight = ScreenUtil.getScreenHeight(_activity);
        _keyHeight = _screenHeight / 3;
        _recyclerViewOpenKeyboardHeight = _screenHeight - _keyHeight;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // initRootView returns null by default, so only subclasses that override it get
        // layout-change callbacks and keyboard handling.
        if (initRootView() != null)
            initRootView().addOnLayoutChangeListener(this);
    }

    /**
     * 点击获得焦点的控件以外区域时隐藏软键盘并清除焦点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Only the initial press is checked, so a drag or a lift never hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            // isShouldHideInput and hideSoftInput come from BaseActivity; the focused view's
            // window token is passed to hideSoftInput, and clearFocus is an empty hook that
            // subclasses may override.
            if (v != null && isShouldHideInput(v, ev))
            {
                hideSoftInput(v.getWindowToken());
                clearFocus();
            }
        }
        // The event is always passed on, so the touched view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        _activityCallback = null;
    }









    /**
     * 头像设置
     *
     * @param width    头像大小
     * @param height   头像大小
     * @param userInfo 用户实体
     * @param target   目标显示视图
     */
    public void _setUserPicture(int width, int height, UserInfo userInfo, ImageView target)
    {
        // The avatar URL is used only when the head URL is null or empty.
        int sex = userInfo.getSex();
        String url = userInfo.getHead();
        if (TextUtils.isEmpty(url))
        {
            Avatar avatar = userInfo.getAvatar();
            if (avatar != null)
                url = avatar.getUrl();
        }
        // This overload always loads without rounded corners.
        _setUserPicture(width, height, false, sex, url, target);
    }

    /**
     * 头像设置
     *
     * @param width  头像大小
     * @param height 头像大小
     * @param sex    性别
     * @param url    头像图片
     * @param target 目标显示视图
     */
    public void _setUserPicture(int width, int height, int sex, String url, ImageView target)
    {
        _setUserPicture(width, height, false, sex, url, target);
    }


    /**
     * 头像圆角设置
     *
     * @param width    头像大小
     * @param height   头像大小
     * @param isRadius 是否圆角
     * @param sex      性别
     * @param url      头像图片
     * @param target   目标显示视图
     */
    public void _setUserPicture(int width, int height, boolean isRadius, int sex, String url, ImageView target)
    {
        String imagePath;
        if (isRadius)
            imagePath = new ImageOssPathUtil(url).start().width(width).hight(height).rectangleCircle(DensityUtil.dp2px(2.0F)).end(); //圆角
        else
            imagePath = new ImageOssPathUtil(url).start().width(width).hight(height).end();
        // The default head image is shown until the sized image arrives.
        _requestManager.load(imagePath).asBitmap().placeholder(R.mipmap.default_head).into(target);
    }

    /**
     * 设置列表图片的默认显示
     *
     * @param imagePath 图片地址
     * @param target    目标显示视图
     */
    public void _setDefaultListPicture(String imagePath, ImageView target)
    {
        // percentageToList builds the list-size variant of the path; DiskCacheStrategy.SOURCE
        // makes Glide cache the downloaded original data rather than resized results.
        String tempUrl = new ImageOssPathUtil(imagePath).start().percentageToList().end();
        _requestManager.load(tempUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(target);
    }

    /**
     * 详情页面设置图片
     * @param photo  图片实体
     * @param target 目标显示视图
     */
    public void _setDefaulDetailPicture(Photo photo, ImageView target)
    {
        String imagePath = "";
        // A null photo leaves the path empty instead of throwing.
        if (photo != null)
            imagePath = photo.getUrl();
        String tempUrl = new ImageOssPathUtil(imagePath).start().percentage(90).showLog().end();
        _requestManager.load(tempUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.baby_list_default_image).into(target);
    }








    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        // Both bottoms must be non-zero, which skips the first layout pass, where the old bounds
        // are all zero. Example: with _keyHeight at 640, a bottom dropping from 1920 to 1100
        // shrinks by 820 and counts as opening; a change of 640 or less triggers neither branch.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > _keyHeight))
        {
            //打开键盘
            keyboardOpen();
            // The hook is called again for each use, so an override should return the same
            // RecyclerView every time.
            if (keyboardOpenFormRecycler()!=null)
            {
                //修改viewgroup的高度
                ViewGroup.LayoutParams linearParams = keyboardOpenFormRecycler().getLayoutParams();
                // The height is the precomputed screen-minus-a-third value, not the measured
                // keyboard height.
                linearParams.height = _recyclerViewOpenKeyboardHeight;
                keyboardOpenFormRecycler().setLayoutParams(linearParams);
            }
        }
        else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > _keyHeight))
        {
            //关闭键盘
            keyboardClose();
            if (keyboardCloseFormRecycler()!=null)
            {
                // The list loses focus and goes back to MATCH_PARENT, undoing the height set when
                // the keyboard opened.
                keyboardCloseFormRecycler().clearFocus();
                ViewGroup.LayoutParams linearParams = keyboardCloseFormRecycler().getLayoutParams();
                linearParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                keyboardCloseFormRecycler().setLayoutParams(linearParams);
            }
        }
    }

    /**
     * Subclasses return the view whose layout changes reveal the keyboard; null turns keyboard
     * detection off.
     */
    protected View initRootView()
    {
        return null;
    }

    protected void keyboardOpen()
    {

    }

    /**
     * Return the list to shrink when the keyboard opens; null leaves the layout untouched.
     */
    protected RecyclerView keyboardOpenFormRecycler()
    {
        return null;
    }

    protected void keyboardClose()
    {

    }

    /**
     * Return the list to restore when the keyboard closes; null leaves the layout untouched.
     */
    protected RecyclerView keyboardCloseFormRecycler()
    {
        return null;
    }

    protected void displayRequestNoData(boolean isNeedHideAnim){};

    protected void clearFocus(){};
}
