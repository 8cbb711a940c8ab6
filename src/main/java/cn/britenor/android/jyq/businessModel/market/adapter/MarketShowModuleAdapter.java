/*
 * Shows the market module logos as a pager that seems endless, where each page is an image that
 * opens the item's protocol URI when tapped. The pager reports a huge page count, and
 * instantiateItem maps every position back onto the list with a modulo, so swiping cycles through
 * the items forever. The constructor, setList and instantiateItem all share the list and its
 * cached size len. A non-empty list has to be in place before the pager asks for pages.
 */
package cn.britenor.android.jyq.businessModel.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.market.object.MarketModuleItem;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 市场展示模块 adapter
 */
public class MarketShowModuleAdapter extends PagerAdapter {

    private Context mContext;
    private RequestManager glideManager;
    private List<MarketModuleItem> list;
    /**
     * Cached size of list, used as the divisor in instantiateItem. It keeps its previous value
     * when a null list is passed in.
     */
    private int len;

    public MarketShowModuleAdapter(Context mContext,List<MarketModuleItem> list){
        this.mContext = mContext;
        this.glideManager = Glide.with(mContext);
        this.list = list;
        if(list != null)
            this.len = list.size();
    }

    public void setList(List<MarketModuleItem> list){
        this.list = list;
        if(list != null){
            this.len = list.size();
        }
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE makes the pager act as if it never ends, while the real content
        // repeats every len pages.
        return Integer.MAX_VALUE;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the virtual position onto the list. For example, with 3 items, position 7 gives
        // index 1.
        final int index = position % len;
        final RoundedImageView view = new RoundedImageView(mContext);
        if(!TextUtils.isEmpty(list.get(index).getLogoUrl())){
            // Glide shows the square placeholder while the logo loads. When there is no logo URL,
            // the placeholder is set directly instead.
            glideManager.load(list.get(index).getLogoUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.icon_placeholder_square).into(view);
        }else{
            view.setImageResource(R.mipmap.icon_placeholder_square);
        }

        ViewParent viewParent = view.getParent();
        if (viewParent != null){
            ViewGroup parent = (ViewGroup)viewParent;
            parent.removeView(view);
        }

        final String protocol = list.get(index).getProtocol();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(protocol)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(protocol));
                    // Asks which activities can handle the URI and starts one only if at least one
                    // matches, so an unhandled scheme does nothing instead of throwing.
                    PackageManager packageManager = mContext.getPackageManager();
                    List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
                    if (!list.isEmpty()) {
                        mContext.startActivity(intent);
                    }
                    // The analytics event is recorded for every tap with a non-empty protocol,
                    // whether or not an activity was started.
                    MobclickAgent.onEvent(mContext, "app_market_third detail");
                }
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page is a fresh view, so destroying a page only detaches it from the pager.
        container.removeView((View)object);
    }
}
