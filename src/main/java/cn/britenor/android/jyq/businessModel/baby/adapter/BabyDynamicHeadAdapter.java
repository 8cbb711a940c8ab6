/*
 * Feeds a list of menu shortcuts, each showing an icon loaded with Glide and a title. When tapped,
 * a shortcut opens a destination chosen from its Android protocol string. Rows reuse the recycled
 * view whenever one is passed in.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.common.activity.WebViewActivity;
import cn.britenor.android.jyq.businessModel.common.helper.WebViewHelper;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.ViewHoldUtils;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class BabyDynamicHeadAdapter extends BaseAdapter {
    private List<MainMenuObject> list;

    private Context mContext;

    private RequestManager manager;

    private LayoutInflater inflater;

    public BabyDynamicHeadAdapter(Context context, List<MainMenuObject> object) {
        mContext = context;
        this.list = object;
        inflater=LayoutInflater.from(context);
        manager= Glide.with(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The position doubles as the id, so ids do not stay stable when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MainMenuObject menu=list.get(position);
        // A recycled view is reused, and its icon, title and click listener are all overwritten
        // below for the current menu.
        if(convertView==null){
            convertView=inflater.inflate(R.layout.babydynamic_head_item,parent,false);
        }
        ImageView mImageZJTImage= ViewHoldUtils.getContentView(convertView,R.id.ivImage);
        TextView tvName=ViewHoldUtils.getContentView(convertView,R.id.tvName);
        manager.load(menu.getIcon()).asBitmap().placeholder(R.mipmap.photo_default_bg).into(mImageZJTImage);
        tvName.setText(menu.getTitle());
        // The protocol prefix picks the route. Strings beginning with mobase or lecang go to
        // AndroidUtils.openActivity. Those beginning with http, which includes https, open the web
        // view screen with the menu's share address. Any other prefix does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menu.getProtocolAndroid().startsWith("mobase")
                        || menu.getProtocolAndroid().startsWith("lecang")) {
                    AndroidUtils.openActivity(mContext, menu.getProtocolAndroid());
                } else if (menu.getProtocolAndroid().startsWith("http")) {
                    WebViewHelper mHelper = new WebViewHelper(menu.getProtocolAndroid());
                    mHelper.setShareUrl(menu.getShareUrl());
                    WebViewActivity.openActivity(mContext, mHelper);
                }
            }
        });
        return convertView;
    }
}
