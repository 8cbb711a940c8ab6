/*
 * Shows a reason picker made of a two-column grid of Reason items, a free-text field and cancel
 * and confirm buttons. Views come from ButterKnife binding in the constructor. The caller fills
 * the grid through show(List), and the adapter's click callback records the tapped Reason. The
 * confirm button then hands that Reason and the typed text to the OnReasonSelectedListener.
 * setAllFalse clears the selection so the same dialog can be shown again.
 */
package cn.britenor.android.jyq.businessModel.admin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.activity.base.BaseActivity;
import cn.britenor.android.jyq.businessModel.common.adapter.ReasonListAdapter;
import cn.britenor.android.jyq.businessModel.common.object.Reason;
import cn.britenor.android.jyq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogDeleteData extends Dialog {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.etReason)
    EditText etReason;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.tvSure)
    TextView tvSure;
    @Bind(R.id.rela)
    RelativeLayout rela;

    private Activity mactivity;
    private BaseActivity.OnReasonSelectedListener listener;
    /**
     * Holds the same Reason objects as the list last passed to show, so setAllFalse can clear
     * their selected flags.
     */
    private List<Reason> list = new ArrayList<>();
    private ReasonListAdapter reasonListAdapter;
    /**
     * The last Reason tapped in the grid. It is null until a tap happens and again after
     * setAllFalse.
     */
    private Reason selectedReason;

    public DialogDeleteData(Activity activity, BaseActivity.OnReasonSelectedListener listener) {
        super(activity, R.style.Customdialog);
        this.mactivity = activity;
        this.listener = listener;

        setContentView(R.layout.entry_reason_layout);

        // Must come after setContentView, since binding looks up the views in the dialog's
        // content. The bound fields are null before this call.
        ButterKnife.bind(this);

        reasonListAdapter = new ReasonListAdapter(mactivity);
        reasonListAdapter.setRela(rela);

        recyclerView.setLayoutManager(new GridLayoutManager(mactivity, 2));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(reasonListAdapter);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        reasonListAdapter.setOnClickListener(new ReasonListAdapter.OnClickListener() {
            @Override
            public void onClick(Reason reason) {
                selectedReason = reason;
            }
        });
    }

    public void setAllFalse() {
        int count = list == null ? 0 : list.size();
        for (int i = 0; i < count; i++) {
            Reason reason = list.get(i);
            reason.setSelected(false);
        }
        selectedReason = null;
        if (reasonListAdapter != null) {
            reasonListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the references into this.list but gives the caller's own list to the adapter, then
     * shows the dialog. A null argument throws at addAll, after this.list has already been
     * cleared.
     */
    public void show(List<Reason> list) {
        this.list.clear();
        this.list.addAll(list);
        if (reasonListAdapter != null) {
            reasonListAdapter.setData(list);
        }

        show();
    }

    @OnClick({R.id.tvCancel, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                this.dismiss();
                break;
            case R.id.tvSure:
                String Otherreason = etReason.getText().toString();

                // Confirm needs a tapped reason or some typed text. With reason null and the field
                // empty, a toast appears and the dialog stays open. A reason with empty text, or
                // text with no reason, both pass.
                if (selectedReason==null && TextUtils.isEmpty(Otherreason)) {
                    ToastUtils.showLong(mactivity.getString(R.string.exit_reason_need));
                    return;
                }

                // The dialog is dismissed only inside this branch, after the listener has received
                // the reason and text pair.
                if (listener != null) {
                    listener.selected(selectedReason, Otherreason);
                    dismiss();
                }

                break;
        }
    }
}
