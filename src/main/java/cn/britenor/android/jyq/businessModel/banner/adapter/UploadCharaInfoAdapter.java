/*
 * ListView adapter for CharacterInfoData entries. Each row shows the first photo as a thumbnail
 * and a count badge when there is more than one photo. Its type-name tag starts with a fail icon
 * when getIsFail is 1. A tap shows a toast with the position and passes that position to the
 * OnUploadClick set through setOnUploadClick. With no listener, taps do nothing. Rows are reused
 * through convertView.
 */
package cn.britenor.android.jyq.businessModel.banner.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.character.object.CharacterInfoData;
import cn.britenor.android.jyq.entity.Photo;
import cn.britenor.android.jyq.utils.ToastUtils;
import cn.britenor.android.jyq.utils.ViewHoldUtils;
import cn.britenor.android.jyq.widget.textview.CenterAlignImageSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 上传角色信息
 */
public class UploadCharaInfoAdapter extends BaseAdapter {
    private Activity context;
    private RequestManager manager;
    OnUploadClick onUploadClick;
    /**
     * Every entry needs a non-empty picture list and a non-null type object, because getView reads
     * pics.get(0) and getTypeObj() without checks.
     */
    List<CharacterInfoData> list;
    private LayoutInflater inflater;

    public UploadCharaInfoAdapter(Activity context, List<CharacterInfoData> list) {
        this.context = context;
        this.list = list;
        manager = Glide.with(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CharacterInfoData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the entry's own id, not its position.
        return list.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CharacterInfoData data = list.get(position);
        List<Photo> pics = data.getPicList();
        if (convertView==null){
            convertView = inflater.inflate(R.layout.upload_character_info,parent,false);
        }
        ImageView ivPic = ViewHoldUtils.getContentView(convertView,R.id.ivPic);
        TextView tvCount = ViewHoldUtils.getContentView(convertView,R.id.tvCount);
        TextView tvTag = ViewHoldUtils.getContentView(convertView,R.id.tvTag);
        // A failed load shows the default photo background.
        manager.load(pics.get(0).getUrl()).asBitmap()
                .error(R.mipmap.photo_default_bg)
                .into(ivPic);
        // Example: three photos show "3", and one photo hides the badge. Both branches set
        // visibility, so a reused row keeps no stale badge.
        if (pics.size() > 1) {
            tvCount.setText("" + pics.size());
            tvCount.setVisibility(View.VISIBLE);
        } else {
            tvCount.setVisibility(View.GONE);
        }
        String typeName = data.getTypeObj().getTypeName();
        if (data.getIsFail() == 1) {
            // Bounds are set to the drawable's minimum size so the span has a size to draw and
            // align.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.c_fail);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
            // The five characters of "[pre]" only reserve room. The span covers exactly them, so
            // for type name X the row shows the fail icon, a space, then X.
            String s = "[pre]";
            SpannableString spannableString = new SpannableString(s + " " + typeName);
            spannableString.setSpan(imageSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTag.setText(spannableString);
        } else {
            tvTag.setText(typeName);
        }
        // The listener captures this call's position, so each reused row reports the entry it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUploadClick != null) {
                    ToastUtils.showShort("点击了：" + position);
                    onUploadClick.click(position);
                }
            }
        });
        return convertView;
    }

    public void setOnUploadClick(OnUploadClick onUploadClick) {
        this.onUploadClick = onUploadClick;
    }

    public interface OnUploadClick {
        void click(int position);
    }
}
