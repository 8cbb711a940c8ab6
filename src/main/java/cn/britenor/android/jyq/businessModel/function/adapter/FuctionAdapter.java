/*
 * Shows each Group's title as a RecyclerView row. On tap, it stores a publish object carrying the
 * function id and the tapped group's id in AppCache, then opens a publish screen chosen by dType.
 * The owning activity sets the three ids through setters; they are read when a click happens, not
 * when the row is bound. The list is replaced through setList, extended through addData or emptied
 * through clearList, and each of these calls notifyDataSetChanged so every row rebinds.
 */
package cn.britenor.android.jyq.businessModel.function.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity2;
import cn.britenor.android.jyq.app.MyApplication;
import cn.britenor.android.jyq.businessModel.babyshow.object.ProductEvent;
import cn.britenor.android.jyq.businessModel.common.activity.PublishTipsActivity;
import cn.britenor.android.jyq.businessModel.function.object.Group;
import cn.britenor.android.jyq.businessModel.function.object.ObjectForPublishBabyShow;
import cn.britenor.android.jyq.businessModel.market.object.BaseCollectionObject;
import cn.britenor.android.jyq.businessModel.moment.publishMoment.activity.PublishMomentActivity;
import cn.britenor.android.jyq.cache.AppCache;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FuctionAdapter extends RecyclerView.Adapter<FuctionAdapter.ItemViewHolder> {
    protected BaseActivity2 activity;
    protected LayoutInflater inflater;
    /**
     * Starts empty, but setList stores whatever list it is given, including null; getItemCount
     * treats null as zero rows.
     */
    protected List<Group> data;
    private int functionId;// functionId
    private int cricleId;
    private int dType;

    public FuctionAdapter(BaseActivity2 activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        data = new ArrayList<>();
    }

    public void setdType(int dType) {
        this.dType = dType;
    }

    public void setCricleId(int cricleId) {
        this.cricleId = cricleId;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public void addData(List<Group> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void setList(List<Group> data) {
        // The reference is kept, not copied, so later addData or clearList calls change the
        // caller's list.
        this.data = data;
        notifyDataSetChanged();
    }

    public List<Group> getList() {
        return data;
    }

    public void clearList() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.fuction_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final Group item = data.get(position);
        // Null entries are left unbound.
        if (item != null) {
            holder.textKey.setText(item.getTitle());
            // A new listener is set on every bind so that a recycled row acts on its current item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ObjectForPublishBabyShow obj = new ObjectForPublishBabyShow();
                    obj.setFunctionId(functionId);
                    obj.setGroupId(item.getId());
                    // The cache is written for every dType, including values no case below
                    // handles.
                    AppCache.getInstance().setFunctionCache(obj);// 数据缓存
                    switch (dType) {
                        case 1:
                            // Type 1 opens the moment publisher with the group's tag list, passed
                            // as a raw ArrayList.
                            PublishMomentActivity.openActivity(activity, 1, (ArrayList) item.getTagList());//发布动态
                            break;
                        case 24:
                            // Type 24 opens the photo tips screen, then after the 300 delay posts
                            // a ProductEvent marked as coming from FilterPageActivity, with the
                            // group's tags in a BaseCollectionObject.
                            PublishTipsActivity.publishPhoto(activity);
                            MyApplication.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ProductEvent event = new ProductEvent();
                                    event.setFromActivity("FilterPageActivity");
                                    BaseCollectionObject obj = new BaseCollectionObject();
                                    obj.setTagList(item.getTagList());
                                    event.setBaseCollectionObject(obj);
                                    EventBus.getDefault().post(event);
                                }
                            }, 300);

                        default:
                            break;
                    }
                }
            });
        }
    }

    static
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textKey)
        TextView textKey;

        ItemViewHolder(View view) {
            super(view);
            // Binding in the constructor means textKey is set for every holder that
            // onBindViewHolder receives.
            ButterKnife.bind(this, view);
        }
    }
}
