/*
 * Lists a shop's website entries, each showing a remark, a location and a website address. The
 * showEdit flag, fixed when the adapter is built, picks one of two modes. In edit mode the edit
 * icon is shown and the address is dark and does nothing when tapped. In view mode the address is
 * blue and a tap opens it with an ACTION_VIEW intent. Taps on the edit icon go to the listener
 * registered through setOnEditClickListener, with the row's entry.
 */
package cn.britenor.android.jyq.businessModel.modelShop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.modelShop.object.ModelShopWebsite;
import cn.britenor.android.jyq.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class ModelShopWebsiteListAdapter extends RecyclerView.Adapter<ModelShopWebsiteListAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<ModelShopWebsite> websiteList = new ArrayList<>();
    private RequestManager glideManager;
    /**
     * Fixed at construction, this flag decides the address colour, whether the address opens on
     * tap, and whether the edit icon is shown.
     */
    private boolean showEdit;

    public ModelShopWebsiteListAdapter(Context context, boolean showEdit) {
        mContext = context;
        glideManager = Glide.with(context);
        inflater = LayoutInflater.from(context);
        this.showEdit = showEdit;
    }


    public void setData(List<ModelShopWebsite> websiteList) {
        this.websiteList = websiteList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.model_shop_website_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ModelShopWebsite website = websiteList.get(position);
        // Only entries whose isVisible value is exactly 1 show their content. Any other value
        // collapses layoutItem, while the row's slot stays in the list.
        holder.layoutItem.setVisibility(website.getIsVisible() == 1 ? View.VISIBLE : View.GONE);
        holder.tvName.setText(website.getRemark());
        // The location joins the non-empty country, province and city names with spaces. For
        // example, country "X", empty province and city "Y" give "X Y". If all three are empty,
        // the free-text location info is used instead.
        StringBuilder builder = new StringBuilder();
        if(!TextUtils.isEmpty(website.getCountryName())){
            builder.append(website.getCountryName()+" ");
        }
        if(!TextUtils.isEmpty(website.getProvinceName())){
            builder.append(website.getProvinceName()+" ");
        }
        if(!TextUtils.isEmpty(website.getCityName())){
            builder.append(website.getCityName());
        }
        String result=builder.toString();
        if(TextUtils.isEmpty(result)){
            result = website.getLocationInfo();
        }
        holder.tvLocation.setText(result);
        holder.tvWebsiteAddress.setText(website.getWebSite());
        holder.tvWebsiteAddress.setTextColor(showEdit?Color.parseColor("#242424"):Color.parseColor("#228cea"));
        holder.tvWebsiteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only in view mode, the address currently shown is parsed as a URI and opened.
                if(!showEdit) {
                    try {
                        Uri uri = Uri.parse(holder.tvWebsiteAddress.getText().toString());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        // The activity is started from the application context rather than an
                        // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK when starting from
                        // a non-Activity context.
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getInstance().startActivity(it);
                    } catch (Exception e) {
                        // Failures such as no installed app being able to handle the URI are shown
                        // to the user as a toast instead of crashing.
                        ToastUtils.showExceptionReasonForFailure(e);
                    }
                }
            }
        });

        holder.tvName.setVisibility(TextUtils.isEmpty(website.getRemark())?View.GONE:View.VISIBLE);
        holder.tvWebsiteAddress.setVisibility(TextUtils.isEmpty(website.getWebSite())?View.GONE:View.VISIBLE);
        // result is null only when the fallback location info is null. A location made only of
        // spaces is hidden after trimming.
        if(result!=null) {
            holder.tvLocation.setVisibility(TextUtils.isEmpty(result.trim()) ? View.GONE : View.VISIBLE);
        }else{
            holder.tvLocation.setVisibility(View.GONE);
        }
        holder.ivEdit.setVisibility(showEdit?View.VISIBLE:View.GONE);
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be registered after rows have been
                // bound. While it is null, taps on the edit icon do nothing.
                if(mOnEditClickListener!=null){
                    mOnEditClickListener.onClick(website);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as zero rows.
        return websiteList == null ? 0 : websiteList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layoutItem)
        RelativeLayout layoutItem;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvLocation)
        TextView tvLocation;
        @Bind(R.id.tvWebsiteAddress)
        TextView tvWebsiteAddress;
        @Bind(R.id.ivEdit)
        ImageView ivEdit;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Remains null until setOnEditClickListener is called. Only one listener is kept, and a later
     * call replaces it.
     */
    private OnEditClickListener mOnEditClickListener;

    public void setOnEditClickListener(OnEditClickListener listener){
        this.mOnEditClickListener = listener;
    }

    /**
     * The callback receives the website entry whose edit icon was tapped.
     */
    public interface OnEditClickListener{
       void onClick(ModelShopWebsite website);
    }

}
