/*
 * Shows a grid of deletion reasons and a remark field for one AdminBase item. On confirm it sends
 * a report request carrying the item's resource type and target id, the chosen reason key and the
 * remark. show(AdminBase, List) must run first, because it supplies the item the confirm handler
 * reads and refills the list the adapter was built on. Tapping a cell makes it the single selected
 * Reason and stores its key. On a successful response the dialog posts refresh events on EventBus,
 * dismisses itself and finishes the host activity. setAllFalse resets the selections and the key
 * for reuse.
 */
package cn.britenor.android.jyq.businessModel.admin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.adapter.DeleteDynamicAdapter;
import cn.britenor.android.jyq.businessModel.admin.model.AdminMarker;
import cn.britenor.android.jyq.businessModel.admin.object.AdminBase;
import cn.britenor.android.jyq.businessModel.admin.request.ReportContentRequest;
import cn.britenor.android.jyq.businessModel.common.events.PhotoHolders;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.businessModel.moment.event.MomentDataHolder;
import cn.britenor.android.jyq.entity.Event;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DialogDeleteDynamic extends Dialog {

    /**
     * Set by show; the confirm handler dereferences it, so it must be non-null by the time the
     * confirm button is tapped.
     */
    AdminBase dynamic;

    private GridView gridView;
    private EditText editRemark;

    private DeleteDynamicAdapter gridViewAdapter;

    private Activity mactivity;
    private List<Reason> list = new ArrayList<>();
    /**
     * Stays 0 until a cell is tapped and returns to 0 in setAllFalse. It is sent exactly as it is,
     * so 0 goes out when no cell was picked.
     */
    private int key = 0; // 删除原因
    public DialogDeleteDynamic(Activity activity) {
        super(activity, R.style.mydialog);
        this.mactivity = activity;

        setContentView(R.layout.dialog_delete_dynamic);
        gridView = (GridView)findViewById(R.id.gridView);
        editRemark = (EditText)findViewById(R.id.editRemark);

        // The adapter receives this same list instance, which show later clears and refills rather
        // than replacing.
        gridViewAdapter = new DeleteDynamicAdapter(activity,list);
        gridView.setAdapter(gridViewAdapter);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Walks every item so that exactly one ends up selected. For three reasons and a
                // tap at position 1, items 0 and 2 are cleared, item 1 is set, and key takes item
                // 1's getKey().
                int count = list == null ? 0 : list.size();
                for (int i = 0; i < count; i++) {
                    Reason reason = list.get(i);
                    if (position == i) {
                        reason.setSelected(true);
                        key = (list.get(position)).getKey();
                    } else {
                        reason.setSelected(false);
                    }
                }
                gridViewAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String remark = editRemark.getText().toString();
                // The third argument is fixed at 3. The remark may be empty and is sent unchanged.
                ReportContentRequest.requestReportWithReason(dynamic.getResourceType(), dynamic.getTargetId(), 3, key, remark,new UiResponseListener<NoDataResponse>(mactivity, false){
                    @Override
                    public void onResponseSuccess(NoDataResponse data, String msg, Object extra, boolean isCache) {
                        handleSuccess(data,msg,extra,isCache);
                    }
                    void handleSuccess(NoDataResponse response,String msg,Object extra,boolean isCache){
                        // The base class handling of the success runs before the toast and the
                        // events.
                        super.onResponseSuccess(response,msg,extra,isCache);
                        ToastUtils.showShort(msg);
                        // 删除成功后的处理
                        EventBus.getDefault().post(new Event.PublishDynamic(null, true, "publish"));
                        EventBus.getDefault().post(new Event.RefreshCommentList());
                        EventBus.getDefault().post(new MomentDataHolder.FeedbackSentEvent());
                        EventBus.getDefault().post(new PhotoHolders.EmptyE());

                        // These steps run in the success callback only. The dialog closes,
                        // AdminMarker is posted and the activity finishes.
                        DialogDeleteDynamic.this.dismiss();

                        EventBus.getDefault().post(new AdminMarker());
                        if (mactivity != null && !mactivity.isFinishing()){
                            mactivity.finish();
                        }
                    }
                }).sendRequest();
            }
        });
    }

    public void setAllFalse(){
        int count = list == null ? 0 : list.size();
        for (int i = 0; i < count; i++) {
            Reason reason = list.get(i);
            reason.setSelected(false);
        }
        key = 0;
        if (gridViewAdapter !=null){
            gridViewAdapter.notifyDataSetChanged();
        }
    }

    public void show(AdminBase dynamic, List<Reason> list) {
        this.list.clear();
        this.list.addAll(list);
        this.dynamic = dynamic;
        // Notifies the adapter before showing, so the grid reflects the new reasons when the
        // dialog appears.
        gridViewAdapter.notifyDataSetChanged();
        show();
    }
}
