/*
 * Connects TransferNextActivity's fields to the views of its layout and releases them again. bind
 * finds each view by id in source, casts it to the type its field declares and stores it on the
 * target. It also routes clicks on the back layout and the confirm button to the activity's
 * onClick. unbind reverses the field assignments. Every lookup is required, so bind only succeeds
 * once the layout holding all these ids is in place.
 */
package cn.britenor.android.jyq.businessModel.mys.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.widget.customImageView.RoundedImageView;

public class TransferNextActivity$$ViewBinder<T extends TransferNextActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The quoted description names the field in the error raised when a required id is missing
        // from the layout.
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        View view2 = (View) finder.findRequiredView(source, R.id.layout_back_button, "field 'layoutBackButton' and method 'onClick'");
        target.layoutBackButton = finder.castView(view2, R.id.layout_back_button, "field 'layoutBackButton'");
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled. The activity's onClick then decides by view id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.headerTitle = finder.castView((View) finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.ivButton = finder.castView((View) finder.findRequiredView(source, R.id.iv_button, "field 'ivButton'"), R.id.iv_button, "field 'ivButton'");
        target.tvButton = finder.castView((View) finder.findRequiredView(source, R.id.tv_button, "field 'tvButton'"), R.id.tv_button, "field 'tvButton'");
        target.layoutRightButton = finder.castView((View) finder.findRequiredView(source, R.id.layout_right_button, "field 'layoutRightButton'"), R.id.layout_right_button, "field 'layoutRightButton'");
        // The field is declared as a plain View, so no cast is applied.
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        // castView converts the found view to the declared RoundedImageView type. It fails with an
        // error naming the field if the layout holds another kind of view under this id.
        target.ivHeader = finder.castView((View) finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'"), R.id.iv_header, "field 'ivHeader'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvMobile = finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
        target.layoutReceiver = finder.castView((View) finder.findRequiredView(source, R.id.layout_receiver, "field 'layoutReceiver'"), R.id.layout_receiver, "field 'layoutReceiver'");
        target.tvTransferMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_transfer_money, "field 'tvTransferMoney'"), R.id.tv_transfer_money, "field 'tvTransferMoney'");
        // The amount and note inputs bound here are the two fields the activity reads when confirm
        // is clicked.
        target.etMoney = finder.castView((View) finder.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
        target.etNote = finder.castView((View) finder.findRequiredView(source, R.id.et_note, "field 'etNote'"), R.id.et_note, "field 'etNote'");
        target.layoutMoney = finder.castView((View) finder.findRequiredView(source, R.id.layout_money, "field 'layoutMoney'"), R.id.layout_money, "field 'layoutMoney'");
        target.tvTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'");
        // The confirm button is the second of the two clickable views, and it forwards to the same
        // onClick as the back layout.
        View view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Sets every one of the seventeen fields bound above back to null, so the activity stops
        // holding references to its views.
        target.ivBack = null;
        target.layoutBackButton = null;
        target.headerTitle = null;
        target.ivButton = null;
        target.tvButton = null;
        target.layoutRightButton = null;
        target.line = null;
        target.ivHeader = null;
        target.tvName = null;
        target.tvMobile = null;
        target.layoutReceiver = null;
        target.tvTransferMoney = null;
        target.etMoney = null;
        target.etNote = null;
        target.layoutMoney = null;
        target.tvTips = null;
        target.btnConfirm = null;
    }

}
