/*
 * Shows menu object names in an adapter-view list using the same row layout as the RecyclerView
 * adapter, but binds only the title text. Each row view is inflated once, gets a holder stored in
 * its tag, and is reused when it comes back as convertView.
 */
package cn.britenor.android.jyq.widget.expandableMenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.adapter.base.BaseAdapter;
import cn.britenor.android.jyq.utils.ViewUtils;
import cn.britenor.android.jyq.widget.expandableMenu.object.MenuItemClickListener;
import cn.britenor.android.jyq.widget.tabmenu.object.MenuObject;

import java.util.List;

public class ExpendableSubMenuListAdapter2 extends BaseAdapter<MenuObject> {
    private LayoutInflater mInflater;
    private List<MenuObject> list;
    private MenuItemClickListener mMenuItemClickListener;


    public ExpendableSubMenuListAdapter2(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<MenuObject> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuObject menuObject = getItem(position);
        ViewHolder holder;
        // A recycled view already carries its holder in the tag, so the id lookup runs only when a
        // row is first inflated.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.expendable_sub_menu_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ViewUtils.setText(holder.tvMenuTitle, menuObject.getName());
        return convertView;
    }

    public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.mMenuItemClickListener = menuItemClickListener;
    }

    /**
     * Caches the title view, which is looked up once per inflated row.
     */
    static class ViewHolder {
        TextView tvMenuTitle;
        public ViewHolder(View view) {
            tvMenuTitle = (TextView) view.findViewById(R.id.tv_menu_title);
        }
    }
}
