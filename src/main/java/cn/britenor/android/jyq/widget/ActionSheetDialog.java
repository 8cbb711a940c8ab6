/*
 * Builds a bottom sheet in code. builder() creates the dialog, content area and cancel row, and it
 * must be called before setCancelable, setCanceledOnTouchOutside or show, which all use the dialog
 * it makes. addSheetItem only records items. The rows are built from the list each time show runs,
 * so items added after one show appear on the next.
 */
package cn.britenor.android.jyq.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.britenor.android.jyq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of choices with a cancel row under them. Built as
 * {@code new ActionSheetDialog(context).builder().addSheetItem(...).show()}; a tapped item closes
 * the sheet and gets its 1-based position.
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout layoutContent;
    /**
     * Stays null until the first addSheetItem; setSheetItems treats null as no items.
     */
    private List<SheetItem> sheetItemList;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Light grey root shows between the white rows as the gap above the cancel row.
        root.setBackgroundColor(Color.parseColor("#f6f6f6"));

        layoutContent = new LinearLayout(context);
        layoutContent.setOrientation(LinearLayout.VERTICAL);
        root.addView(layoutContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The cancel row is 50 dp high with an 8 dp gap above it. It only dismisses the dialog and
        // reports no position.
        TextView cancel = createRow(context.getString(R.string.cancel), Color.BLACK);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dip2px(50));
        cancelParams.topMargin = dip2px(8);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel, cancelParams);

        dialog = new Dialog(context);
        // Must come before setContentView, as Dialog rejects window feature requests after content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity with zero offsets and match-parent width makes the dialog span the
            // screen width along the bottom edge.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Duplicates are allowed, and items appear in the order added.
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<>();
        }
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    private void setSheetItems() {
        // Clearing first stops a second show from duplicating the rows.
        layoutContent.removeAllViews();
        if (sheetItemList == null) {
            return;
        }
        for (int i = 0; i < sheetItemList.size(); i++) {
            // 1-based and captured per row, e.g. the third item reports 3.
            final int index = i + 1;
            final SheetItem sheetItem = sheetItemList.get(i);
            TextView row = createRow(sheetItem.name, context.getResources().getColor(R.color.color_13));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss. A null listener still closes the sheet.
                    if (sheetItem.itemClickListener != null) {
                        sheetItem.itemClickListener.onClick(index);
                    }
                    dialog.dismiss();
                }
            });
            // 1 px dividers go only between rows, e.g. three items get two dividers.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#e5e5e5"));
                layoutContent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            layoutContent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(50)));
        }
    }

    private TextView createRow(String text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }

    private int dip2px(float dp) {
        // Rounds to the nearest pixel, e.g. 50 dp at density 2.75 gives 137.5 + 0.5, truncated to
        // 138.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * which is the 1-based position of the tapped item.
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Text colour of an item; themeColor is the app's highlight colour.
     */
    public enum SheetItemColor {
        themeColor
    }
}
