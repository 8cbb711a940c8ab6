/*
 * Builds a full-screen popup in code: a translucent dark layer with three white sort rows stacked
 * at the top. A tap on a row sends its index and label to the listener, then dismisses. A tap on
 * the dark area below the rows dismisses without any callback.
 */
package cn.britenor.android.jyq.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

/**
 * Drop-down list of sort orders (hot, newest first, oldest first). A tap reports the row's
 * position and name to the onMenuItemClickListener and closes the list; a tap on the dimmed area
 * below closes it too.
 */
public class SortListMenuDialog extends PopupWindow {
    /**
     * The field shares its name with its interface type, so in this class the name stands for the
     * field and the type according to where it appears.
     */
    private onMenuItemClickListener onMenuItemClickListener;

    public SortListMenuDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#66000000"));
        // Rows take their own clicks, so only taps on the dark area below them reach this handler.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The order here sets the reported positions: 0 is hot, 1 is descending, 2 is ascending.
        int[] names = {R.string.sort_by_hot, R.string.sort_by_desc, R.string.sort_by_asc};
        int rowHeight = (int) (44 * context.getResources().getDisplayMetrics().density);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.length; i++) {
            final int position = i;
            final String name = context.getString(names[i]);
            TextView row = new TextView(context);
            row.setText(name);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setTextColor(Color.parseColor("#333333"));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, 0, padding, 0);
            row.setBackgroundColor(Color.WHITE);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuItemClickListener != null) {
                        // The name is the localised label text, so the position is the steadier
                        // key for choosing an order.
                        onMenuItemClickListener.onItemClick(position, name);
                    }
                    dismiss();
                }
            });
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        setContentView(root);
        // The popup covers the whole window, which lets the dim layer take taps anywhere below the
        // rows.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, outside-touchable and given a transparent background, the popup closes on the
        // back key or a touch outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnMenuItemClickListener(onMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public interface onMenuItemClickListener {
        void onItemClick(int position, String name);
    }
}
