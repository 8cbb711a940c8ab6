/*
 * Feeds MainMenuObject entries into a grid as square cells, each with an icon loaded by Glide and
 * a title. The list is the caller's own object, so additions made by the owner show after
 * notifyDataSetChanged. Tapping a cell opens an in-app screen for protocols starting with mobase
 * or lecang, or a web view for ones starting with http.
 */
package cn.britenor.android.jyq.businessModel.managersetting.adapter;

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
import cn.britenor.android.jyq.utils.DensityUtil;
import cn.britenor.android.jyq.utils.ScreenUtil;
import cn.britenor.android.jyq.utils.ViewHoldUtils;
import cn.britenor.android.jyq.widget.mainmenu.MainMenuObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class ManagerSettingAdapter extends BaseAdapter {
    private Context mContext;
    private List<MainMenuObject> list;
    private LayoutInflater inflater;
    private RequestManager manager;
    private int width = 0;


    /**
     * The cell side is the screen width minus 46 dp, split three ways with integer division. For a
     * 1080 px screen where dp2px gives 138, each cell is (1080 - 138) / 3 = 314 px.
     */
    public ManagerSettingAdapter(Context context, List<MainMenuObject> list) {
        this.mContext = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        manager = Glide.with(context);

        // three square cells per row
        width = (ScreenUtil.getScreenWidth(context) - DensityUtil.dp2px(mContext, 46f)) / 3;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MainMenuObject menu = list.get(position);

        // Size is set only on newly inflated cells; recycled ones keep the square size from their
        // first inflate.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.manager_set_item, parent, false);
            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            params.height = width;
            params.width = width;
        }
        ImageView ivImage = (ImageView) ViewHoldUtils.getContentView(convertView, R.id.ivImage);
        TextView tvName = (TextView) ViewHoldUtils.getContentView(convertView, R.id.tvName);
        // The placeholder image shows until the icon finishes loading.
        manager.load(menu.getIcon()).asBitmap().placeholder(R.mipmap.photo_default_bg).into(ivImage);
        tvName.setText(menu.getTitle());
        // A new listener is set on every bind, so a recycled cell opens the menu at its current
        // position rather than an earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A protocol matching none of the checked prefixes does nothing on tap.
                if (menu.getProtocolAndroid().startsWith("mobase") || menu.getProtocolAndroid().startsWith("lecang")) {
                    AndroidUtils.openActivity(mContext, menu.getProtocolAndroid());
                } else if (menu.getProtocolAndroid().startsWith("http")) {

                    WebViewHelper webViewHelper = new WebViewHelper(menu.getProtocolAndroid());
                    webViewHelper.setShareUrl(menu.getShareUrl());
                    WebViewActivity.openActivity(mContext, webViewHelper);
                }
            }
        });

        return convertView;
    }
}
