/*
 * Builds one withdrawal-progress card from a three-step layout and fills it from a
 * BillDetailDrawingProcess. The constructor inflates the layout and binds the widgets through
 * ButterKnife. It then reads the two colors and, only when a process object was given, switches on
 * its status to one of four fill methods. Each fill method writes titles, formatted times and
 * colors into the three steps. The caller adds the result of getView to its own container.
 */
package cn.britenor.android.jyq.businessModel.wallet.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.businessModel.wallet.object.BillDetailDrawingProcess;
import cn.britenor.android.jyq.utils.DateUtil;

public class BillDetailHelper {

    /**
     * These codes match the values documented on BillDetailDrawingProcess.status, and they must
     * stay compile-time constants to serve as switch labels.
     */
    private final static int statusApply = 1;
    private final static int statusPassed = 2;
    private final static int statusSent = 3;
    private final static int statusRefused = 4;

    private View view;

    @Bind(R.id.textTime1)
    TextView textTime1;
    @Bind(R.id.textTitle1)
    TextView textTitle1;
    @Bind(R.id.imageIcon1)
    ImageView imageIcon1;
    @Bind(R.id.textTime2)
    TextView textTime2;
    @Bind(R.id.textTitle2)
    TextView textTitle2;
    @Bind(R.id.imageIcon2)
    ImageView imageIcon2;
    @Bind(R.id.textTime3)
    TextView textTime3;
    @Bind(R.id.textTitle3)
    TextView textTitle3;
    @Bind(R.id.imageIcon3)
    ImageView imageIcon3;
    @Bind(R.id.viewLines1)
    View viewLines1;
    @Bind(R.id.viewLines2)
    View viewLines2;

    private Context context;

    private BillDetailDrawingProcess drawingProcess;

    /**
     * Both colors are resolved once in the constructor: normalColor for steps not yet reached,
     * highlightColor for steps already reached.
     */
    private int normalColor,highlightColor;

    public BillDetailHelper(Context context, ViewGroup parent,BillDetailDrawingProcess drawingProcess){
        // attachToRoot is false, so parent only supplies layout parameters and the view is not
        // added to it here.
        view = LayoutInflater.from(context).inflate(R.layout.bill_layout_detail_container_item,parent,false);
        // Binding must happen before refreshStatus, because every fill method writes into the
        // bound fields.
        ButterKnife.bind(this,view);
        this.context = context;
        this.drawingProcess = drawingProcess;
        normalColor = context.getResources().getColor(R.color.color_3);
        highlightColor = context.getResources().getColor(R.color.color_13);
        // With a null process the card keeps whatever the layout itself declares.
        if(this.drawingProcess != null){
            refreshStatus();
        }
    }

    public View getView(){
        return view;
    }

    private void refreshStatus() {
        int status = drawingProcess.getStatus();

        // A status outside 1 to 4 matches no case and leaves the layout unchanged; status 0, for
        // example, shows the inflated defaults.
        switch (status) {
            case statusApply:
                showApplyStatus();
                break;
            case statusPassed:
                showPassedStatus();
                break;
            case statusSent:
                showSentStatus();
                break;
            case statusRefused:
                showRefusedStatus();
                break;
        }
    }

    /**
     * 申请中
     */
    private void showApplyStatus() {
        textTitle1.setText("申请提现");
        textTime1.setText(DateUtil.getDataToMM_DD_HH_MM(drawingProcess.getCreateTime()));
        textTitle1.setTextColor(highlightColor);
        textTitle2.setText("平台审核中");
        // While the request is under review, step two has no time yet, so its time is blanked.
        textTime2.setText("");
        viewLines2.setBackgroundColor(normalColor);
        textTitle2.setTextColor(highlightColor);
        // Step three is not reached yet, so it gets the gray icon, the normal color and no time.
        imageIcon3.setImageResource(R.mipmap.bill_icon_nike_gray);
        textTitle3.setText("提交至支付宝");
        textTitle3.setTextColor(normalColor);
        textTime3.setText("");
    }

    /**
     * 已通过
     */
    private void showPassedStatus() {
        textTitle1.setText("申请提现");
        textTime1.setText(DateUtil.getDataToMM_DD_HH_MM(drawingProcess.getCreateTime()));
        textTitle1.setTextColor(highlightColor);
        textTitle2.setText("平台审核通过");
        // In the passed state step two shows the pass time, while step three stays gray as in the
        // apply case.
        textTime2.setText(DateUtil.getDataToMM_DD_HH_MM(drawingProcess.getPassTime()));
        textTitle2.setTextColor(highlightColor);
        imageIcon3.setImageResource(R.mipmap.bill_icon_nike_gray);
        textTitle3.setText("提交至支付宝");
        textTitle3.setTextColor(normalColor);
        textTime3.setText("");
    }

    /**
     * 已发送
     */
    private void showSentStatus() {
        textTitle1.setText("申请提现");
        textTime1.setText(DateUtil.getDataToMM_DD_HH_MM(drawingProcess.getCreateTime()));
        textTitle1.setTextColor(highlightColor);
        textTitle2.setText("平台审核通过");
        textTime2.setText(DateUtil.getDataToMM_DD_HH_MM(drawingProcess.getPassTime()));
        textTitle2.setTextColor(highlightColor);
        textTitle3.setText("提交至支付宝");
        // Sent is the only status that fills step three from sendTime.
        textTime3.setText(DateUtil.getDataToMM_DD_HH_MM(drawingProcess.getSendTime()));
        textTitle3.setTextColor(highlightColor);
    }

    /**
     * 已拒绝
     */
    private void showRefusedStatus() {
        textTitle1.setText("申请提现");
        textTime1.setText(DateUtil.getDataToMM_DD_HH_MM(drawingProcess.getCreateTime()));

        textTitle2.setText("平台审核未通过");
        // Rejection uses refuseTime for both step two and step three, and all three titles are
        // highlighted.
        textTime2.setText(DateUtil.getDataToMM_DD_HH_MM(drawingProcess.getRefuseTime()));

        textTitle3.setText("提现驳回");
        textTime3.setText(DateUtil.getDataToMM_DD_HH_MM(drawingProcess.getRefuseTime()));

        textTitle1.setTextColor(highlightColor);
        textTitle2.setTextColor(highlightColor);
        textTitle3.setTextColor(highlightColor);
    }
}
