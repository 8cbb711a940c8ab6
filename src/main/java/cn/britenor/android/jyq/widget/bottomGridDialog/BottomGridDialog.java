/*
 * Bottom-anchored dialog that shows a list of MenuObject entries in a three-column grid and
 * forwards the tapped entry to an OnItemClickListener. Every constructor funnels into init, which
 * inflates the layout, wires the cancel area and the grid adapter, sets the content view and then
 * sizes the window to full screen width at the bottom. The adapter calls back into this dialog's
 * onClick, which relays to the listener if one is set. Tapping the cancel area runs
 * OnCancelClickListener if set, and otherwise dismisses.
 */
package cn.britenor.android.jyq.widget.bottomGridDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.utils.DisplayUtil;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;
import cn.britenor.android.jyq.widget.xrecycler.XRecyclerView;

import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

public class BottomGridDialog extends Dialog implements BottomGridAdapter.OnItemClickListener {
    private View menuView;
    private Context context;
    private ImageView btnCancel;
    private RelativeLayout rlCancel;
    private XRecyclerView recyclerView;

    private OnItemClickListener listener;
    private OnCancelClickListener mOnCancelClickListener;

    public BottomGridDialog(Context context, List<MenuObject> list) {
        super(context);
        init(context, list);
    }

    public BottomGridDialog(Context context, List<MenuObject> list, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context, list);
    }

    public BottomGridDialog(Context context, List<MenuObject> list, int themeResId) {
        super(context, themeResId);
        init(context, list);
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        mOnCancelClickListener = onCancelClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(MenuObject object);
    }

    public interface OnCancelClickListener {
        void onClick();
    }

    /**
     * Called by BottomGridAdapter for a tapped cell; it does not dismiss the dialog, so closing it
     * is up to the listener.
     */
    @Override
    public void onClick(MenuObject object) {
        if(listener != null) {
            listener.onItemClick(object);
        }
    }

    private void init(Context context, List<MenuObject> list) {
        this.context = context;

        menuView = View.inflate(context, R.layout.bottom_grid_dialog, null);//获取自定义布局
        btnCancel = (ImageView) menuView.findViewById(R.id.ivCancel);//关闭按钮
        rlCancel = (RelativeLayout) menuView.findViewById(R.id.rlCancel);
        // A custom cancel listener replaces the default dismiss entirely, so it must dismiss the
        // dialog itself if that is wanted.
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelClickListener != null) {
                    mOnCancelClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        recyclerView = (XRecyclerView) menuView.findViewById(R.id.recyclerView);
        // Three columns: for example seven entries lay out as rows of three, three and one.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setLoadingMoreEnabled(false);//不需要加载更多
        recyclerView.setPullRefreshEnabled(false);//不需要下拉
        // Pull-to-refresh and load-more are off and the footer is removed, so the grid holds only
        // the menu cells.
        recyclerView.removeFootView();
        BottomGridAdapter adapter = new BottomGridAdapter(context, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        //设置Dialog去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置显示视图为自定义的View布局
        setContentView(menuView);

        // 设置setOnKeyListener
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                switch (keyCode) {
                    case KeyEvent.KEYCODE_MENU:
                        dialog.dismiss();
                        break;
                }
                // Returning false lets the key event go on to default handling, even after the
                // menu key has dismissed the dialog.
                return false;
            }

        });

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        params.horizontalMargin = 0;
        // The width comes from the screen, and horizontalMargin of zero keeps it edge to edge;
        // neither takes effect until setAttributes below.
        params.width = DisplayUtil.getScreenWidth(context);
        //参数设置生效
        window.setWindowAnimations(R.style.AnimationBottomDialog);
        window.setBackgroundDrawableResource(android.R.color.white);
        window.setAttributes(params);

        menuView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Half a second after init, the cancel icon turns from 0 to 155 degrees and
                // settles back to 135 within 200 ms, overshooting before it rests.
                ObjectAnimator animator = ObjectAnimator.ofFloat(btnCancel, "rotation", 0, 155, 135);
                animator.setDuration(200);
                animator.start();
            }
        }, 500);
    }
}
