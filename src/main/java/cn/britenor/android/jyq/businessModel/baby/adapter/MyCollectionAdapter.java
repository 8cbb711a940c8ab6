/*
 * Shows the user's collected items in a RecyclerView and lets rows be marked for removal or
 * removed one at a time. Callers supply rows with setData and switch selection mode with
 * setShowCheckBox. onBindViewHolder fills each row and attaches click handlers that open a
 * seller's page or the item detail screen. Checked rows are kept in the isSelected map, keyed by
 * commId when it is positive and otherwise by modelId, and each checkbox click posts the selected
 * count on EventBus. A long press offers an uncollect option that sends a FavRequest for that row
 * and, on success, posts a refresh event.
 */
package cn.britenor.android.jyq.businessModel.baby.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.HomePageNewActivity;
import cn.britenor.android.jyq.businessModel.baby.activity.BabyDetailActivity;
import cn.britenor.android.jyq.businessModel.mys.object.Fav;
import cn.britenor.android.jyq.businessModel.mys.request.FavRequest;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.entity.MyCollection;
import cn.britenor.android.jyq.http.BaseRequestWrapper;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.AndroidUtils;
import cn.britenor.android.jyq.utils.DialogUtil;
import cn.britenor.android.jyq.utils.ImageOssPathUtil;
import cn.britenor.android.jyq.utils.ViewUtils;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.ItemViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private RequestManager glideManager;
    /**
     * When true, onBindViewHolder shows each row's checkbox; the flag starts false.
     */
    private boolean showCheckBox;
    /**
     * Starts empty so getItemCount works before setData is called. setData stores the caller's
     * list itself, so later changes to that list show up on the next bind.
     */
    private List<MyCollection> list = new ArrayList<>();
    /**
     * Selected favourites, keyed by commId for rows with a positive commId (Fav type 1) or by
     * modelId otherwise (type 2). A row counts as checked exactly when its key is present, and
     * both kinds of id share one key space.
     */
    private HashMap<Integer, Fav> isSelected = new HashMap<>();

    /**
     * Returns the live map, so callers see and can change the current selection directly.
     */
    public HashMap<Integer, Fav> getIdsHashMap(){
        return isSelected;
    }

    public MyCollectionAdapter(Context mContext, RequestManager glideManager) {
        this.mContext = mContext;
        this.glideManager=glideManager;
        inflater = LayoutInflater.from(mContext);
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    /**
     * Redraws all rows so each checkbox's visibility follows the new flag; the selection map is
     * left as it is.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        notifyDataSetChanged();
    }

    public void setData(List<MyCollection> list) {
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row view itself.
        return new ItemViewHolder(inflater.inflate(R.layout.my_collection_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int i) {
        // Every call rewrites each view and listener, since holders are reused across positions
        // and would otherwise keep the previous row's state.
        final MyCollection item = list.get(i);
        // Only an isFlaw value of 2 shows the flaw label; any other value hides it.
        if (item.getIsFlaw() == 2) {
            holder.myBabyFlaw.setVisibility(View.VISIBLE);
        } else {
            holder.myBabyFlaw.setVisibility(View.GONE);
        }
        // Builds the image path from mainUrl with a percentage of 40. Glide then loads it as a
        // bitmap, caches the source on disk and shows the square placeholder until the image
        // arrives.
        String path = new ImageOssPathUtil(item.getMainUrl()).start().percentage(40).end();
        glideManager.load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.icon_placeholder_square).into(holder.myBabyPic);
        holder.myBabySpecifition.setVisibility(View.GONE);
        ViewUtils.setText(holder.myBabyName, item.getModelName());
        ViewUtils.setText(holder.myBabyBrand, item.getBrandName());
        ViewUtils.setText(holder.myBabyPriceorSaler, item.getUserName());
        ViewUtils.setText(holder.myBabyRegist, item.getOeNumber());

        holder.myBabyPriceorSaler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seller page opens only for a positive commUid; for zero or negative ids the
                // click does nothing.
                if (item.getCommUid() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("othersUid", item.getCommUid());
                    bundle.putInt("userType",1);
                    HomePageNewActivity.openCommunityPersonHomePageActivity(mContext, bundle);
                }
            }
        });

        // Copied into final locals so the anonymous listeners below can capture them.
        final int commId = item.getCommId();
        final int modelId = item.getModelId();

        // Chooses the key the same way the click handler does. For example, with commId 0 and
        // modelId 15, the box is checked when key 15 is in the map.
        if(commId > 0){
            holder.cbSelected.setChecked(isSelected.get(commId)==null ? false : true);
        }else{
            holder.cbSelected.setChecked(isSelected.get(modelId)==null ? false : true);
        }

        holder.cbSelected.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        holder.cbSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reflects the new state when onClick runs, so a checked box
                // adds the row's Fav and an unchecked one removes it. The null checks keep a
                // repeated click from replacing an existing entry.
                CheckBox cbSelected = (CheckBox) v;
                if(commId > 0){
                    LogUtils.d("myfav id:"+commId);
                    if(cbSelected.isChecked()){
                        if(isSelected.get(commId) == null){
                            Fav fav = new Fav();
                            fav.setType(1);
                            fav.setId(commId);
                            isSelected.put(commId, fav);
                            LogUtils.d("myfav id:"+commId+", puted");
                        }
                    }else{
                        if(isSelected.get(commId) != null){
                            isSelected.remove(commId);
                            LogUtils.d("myfav id:"+commId+", removed");
                        }
                    }
                }else{
                    LogUtils.d("myfav id:"+modelId);
                    if(cbSelected.isChecked()){
                        if(isSelected.get(modelId) == null){
                            Fav fav = new Fav();
                            fav.setType(2);
                            fav.setId(modelId);
                            isSelected.put(modelId, fav);
                            LogUtils.d("myfav id:"+modelId+", puted");
                        }
                    }else{
                        if(isSelected.get(modelId) != null){
                            isSelected.remove(modelId);
                            LogUtils.d("myfav id:"+modelId+", removed");
                        }
                    }
                }

                // Type -1 and the map size tell listeners how many rows are selected after this
                // click.
                Event.SelectedFavCount selectedFavCount = new Event.SelectedFavCount();
                selectedFavCount.setType(-1);
                selectedFavCount.setCount(isSelected == null ? 0 : isSelected.size());
                EventBus.getDefault().post(selectedFavCount);
            }
        });
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "app_comm_item");
                AndroidUtils.addUmengLog("app_mycollect_collectdetail");
                // Any nonzero commId opens the detail screen by commId; zero opens it by modelId
                // and category id.
                if (commId != 0) {
                    mContext.startActivity(BabyDetailActivity.getActivityIntnet2Baby(mContext, commId));
                } else {
                    mContext.startActivity(BabyDetailActivity.getActivityIntnet2Collection(mContext, modelId, item.getCategoryId()));
                }
            }
        });
        holder.layoutItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Shows a one-item dialog. The context is cast to Activity, so the adapter must be
                // built with an Activity context or a long press throws.
                final String[] items = new String[]{mContext.getString(R.string.comment_menu_uncollect)};
                DialogUtil.showSingleChoiceDialog((Activity) mContext, null, items, new DialogUtil.OnItemListener() {
                    @Override
                    public void onItemClick(int which) {
                        Fav fav = new Fav();
                        final HashMap<Integer, Fav> favs = new HashMap<>();
                        // Only option 0 exists. It puts this row alone into the map that is sent
                        // with the request.
                        switch (which) {
                            case 0:
                                if (commId > 0) {
                                    fav.setType(1);
                                    fav.setId(commId);
                                    favs.put(commId, fav);
                                } else {
                                    fav.setType(2);
                                    fav.setId(modelId);
                                    favs.put(modelId, fav);
                                }
                                break;
                        }
                        //调接口
                        FavRequest.createByFavs(favs, new BaseRequestWrapper.ResponseListener<NoDataResponse>() {
                            @Override
                            public void onResponseSuccess(NoDataResponse result, String msg, Object tag, boolean isCache) {
                                // On success the row's key is dropped from the selection by the
                                // same commId-or-modelId rule, and a refresh event is posted for
                                // listeners to reload the list. The list held here is not changed.
                                isSelected.remove(commId > 0 ? commId : modelId);
                                EventBus.getDefault().post(new Event.RefreshCollectedFav());
                            }

                            @Override
                            public void onResponseError(String message) {
                                // Errors show the server's message as a short toast; the token
                                // timeout and failure callbacks do nothing.
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponseTokenTimeout() {

                            }

                            @Override
                            public void onResponseFailure(Exception exception, Object extInfo) {

                            }
                        }).sendRequest();
                    }
                }).show();
                // Returning true consumes the long press, so the ordinary click listener on the
                // row does not also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds one row's views; the constructor binds the annotated fields by id from the inflated
     * row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layoutItem)
        LinearLayout layoutItem;
        @Bind(R.id.cbSelected)
        CheckBox cbSelected;
        @Bind(R.id.my_baby_pic)
        ImageView myBabyPic;
        @Bind(R.id.my_baby_flaw)
        TextView myBabyFlaw;
        @Bind(R.id.my_baby_specifition)
        TextView myBabySpecifition;
        @Bind(R.id.my_baby_name)
        TextView myBabyName;
        @Bind(R.id.my_baby_brand)
        TextView myBabyBrand;
        @Bind(R.id.my_baby_regist)
        TextView myBabyRegist;
        @Bind(R.id.my_baby_priceor_saler)
        TextView myBabyPriceorSaler;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
