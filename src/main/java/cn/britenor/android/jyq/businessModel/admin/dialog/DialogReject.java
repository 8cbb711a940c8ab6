/*
 * Shows a dialog listing rejection reasons in a RecyclerView. The caller fills it through
 * show(targetId, list). The OK button takes the first selected reason, sends it with the target id
 * through RemarkWithdrawRequest and closes the dialog. The listener set by setOnClickListener
 * hears only of a successful response and receives the server message. The reason list is one
 * object shared with the adapter and refilled in place on each show.
 */
package cn.britenor.android.jyq.businessModel.admin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.admin.adapter.ReasonListAdapter;
import cn.britenor.android.jyq.businessModel.admin.request.RemarkWithdrawRequest;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.http.UiResponseListener;
import cn.britenor.android.jyq.response.NoDataResponse;
import cn.britenor.android.jyq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogReject extends Dialog {

    private Activity mactivity;
    /**
     * Passed to the adapter once in the constructor and never reassigned, so show() refills this
     * same object in place.
     */
    private List<Reason> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private ReasonListAdapter reasonListAdapter;
    /**
     * Set by show(int, List) and sent with the chosen reason; it stays 0 if the plain show() is
     * called instead.
     */
    private int targetId;

    public DialogReject(Activity activity) {
        super(activity, R.style.mydialog);
        this.mactivity = activity;
        setContentView(R.layout.dialog_reject);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, so the height follows the
        // content.
        getWindow().setLayout(-1, -2);//猖用户设置dialog和屏幕一样

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        reasonListAdapter = new ReasonListAdapter(activity, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mactivity));
        recyclerView.setAdapter(reasonListAdapter);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first selected row counts. The last row gives its remark and every
                // other row gives its value; with three rows and the third selected, the third
                // row's getRemark() is sent.
                String value = null;
                for (int i = 0; i < list.size(); i++) {
                    Reason reason = list.get(i);
                    if (reason.isSelected()) {
                        if (i == list.size() - 1) {
                            value = reason.getRemark();
                        } else {
                            value = reason.getValue();
                        }
                        break;
                    }
                }

                // This covers both no selection and a selected row whose text is null or empty;
                // the dialog stays open so the user can fix it.
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showShort("请填写原因");
                    return;
                }

                // The dialog is dismissed right after the request is sent, without waiting for the
                // reply; only a success reaches onClickSure.
                RemarkWithdrawRequest.requestRemark(true, targetId, value, new UiResponseListener<NoDataResponse>(mactivity, true) {
                    @Override
                    public void onResponseSuccess(NoDataResponse response, String msg, Object tag, boolean isCache) {
                        super.onResponseSuccess(response, msg, tag, isCache);
                        if (onClickListener != null) {
                            onClickListener.onClickSure(msg);
                        }
                    }
                }).sendRequest();
                dismiss();

            }
        });
    }

    /**
     * The reasons are copied into the shared list before the dialog is shown, and the adapter is
     * told to redraw afterwards.
     */
    public void show(int targetId, List<Reason> list) {
        this.targetId = targetId;
        this.list.clear();
        this.list.addAll(list);
        show();
        reasonListAdapter.notifyDataSetChanged();
    }

    /**
     * Called with the server message after a successful submission.
     */
    public interface OnClickListener {
        void onClickSure(String reason);
    }

    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
