/*
 * A frame view that inflates the photo page layout into itself and sets up a horizontal
 * RecyclerView with spacing, a PhotoViewAdapter backed by Glide, and an indicator; all three
 * constructors run the same setup. Photos reach the adapter only through getAdapter().setData.
 * refreshView just stores the list and hands the RecyclerView and the list's size to the
 * indicator.
 */
package cn.britenor.android.jyq.widget.photoviewpage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.RecyclerIndicator;

import com.bumptech.glide.Glide;

import java.util.List;

public class PhotoViewPage extends FrameLayout {

    private List<Photo> photoUrlList;
    private Context mContext;
    ImageView ivBlur;
    RecyclerIndicator photoIndicatorLayout;
    RecyclerView photoRecycleView;
    RelativeLayout layoutPhoto;
    private PhotoViewAdapter adapter;

    public PhotoViewPage(Context context) {
        super(context);
        init(context);
    }

    public PhotoViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public PhotoViewPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Inflated into this frame, so the layout is shown and its XML root's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.photo_view_page,this,true);
        ivBlur = (ImageView) view.findViewById(R.id.iv_blur);
        photoIndicatorLayout = (RecyclerIndicator) view.findViewById(R.id.photo_indicator_layout);
        layoutPhoto = (RelativeLayout) view.findViewById(R.id.layout_photo);
        photoRecycleView = (RecyclerView) view.findViewById(R.id.photo_recycle_view);
        LinearLayout.LayoutParams photoImageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        photoImageParams.rightMargin = DisplayUtil.dip2px(mContext, 8);
        // Horizontal and not reversed, so position 0 sits at the left, where the decoration gives
        // it a full left gap.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        photoRecycleView.setLayoutManager(linearLayoutManager);
        // The 8dp gap is converted to pixels for this screen's density before the decoration
        // halves it between items.
        photoRecycleView.addItemDecoration(new PhotoViewItemDecoration(DisplayUtil.dip2px(mContext, 8)));
        // getDimension returns pixels as a float; the cast drops any fraction before the value
        // goes to the adapter.
        int heigth = (int) mContext.getResources().getDimension(R.dimen.photo_viewpager_height);
        // Glide.with ties the adapter's image loads to the lifecycle behind this view's context.
        adapter = new PhotoViewAdapter(mContext, Glide.with(mContext), heigth);
        photoRecycleView.setAdapter(adapter);
    }

    public PhotoViewAdapter getAdapter() {
        return adapter;
    }

    public RecyclerIndicator getPhotoIndicatorLayout() {
        return photoIndicatorLayout;
    }

    /**
     * 保存图片列表并将指示器绑定到列表
     *
     * @param photoUrls 图片列表
     */
    public void refreshView(List<Photo> photoUrls) {
        // photoUrls must not be null, since its size is read at once; an empty list gives the
        // indicator a count of zero.
        photoUrlList = photoUrls;
        photoIndicatorLayout.setRecyclerView(photoRecycleView, photoUrlList.size());
    }

}
