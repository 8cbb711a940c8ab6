/*
 * Backs an ExpandableListView in which each group is a BabyModel and its children are the
 * BabyModelSecond list that map holds under that group's collectible name. Every child lookup runs
 * parentList.get(group), then getCollectibleName(), then map.get(name), then an index into that
 * list, so each group name needs a map entry or getChildrenCount, getChild and getChildView throw
 * NullPointerException. Group rows show the name with its item count and an arrow that reflects
 * expansion, and tapping the group title posts Event.CheckCommodity with the group position and
 * the label. Ids are plain positions, and hasStableIds reports false.
 */
package cn.britenor.android.jyq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.BabyModel;
import cn.britenor.android.jyq.entity.BabyModelSecond;
import cn.britenor.android.jyq.entity.Event;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * ExpandableListView的Adapter
 */
public class ExpandbleAdapter extends BaseExpandableListAdapter {
    /**
     * Used only to get the LayoutInflater system service when a row has to be inflated.
     */
    private Context mContext;
    // 父项列表、子项列表，以及按父项名称关联子项的Map
    private List<BabyModel> parentList = null;
    private List<BabyModelSecond> childrenList = null;
    /**
     * Keys are matched to getCollectibleName() by string equality, so a name that differs only in
     * spacing or case finds no children.
     */
    private Map<String, List<BabyModelSecond>> map = null;

    public ExpandbleAdapter(Context mContext, List<BabyModel> parentList, List<BabyModelSecond> childrenList,
                            Map<String, List<BabyModelSecond>> map) {
        this.mContext = mContext;
        this.parentList = parentList;
        this.childrenList = childrenList;
        this.map = map;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the child through the group's name rather than by position in childrenList.
        BabyModel model = parentList.get(groupPosition);
        String type = model.getCollectibleName();
        List<BabyModelSecond> models = map.get(type);
        BabyModelSecond mSecond = models.get(childPosition);

        return mSecond;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the position inside the group, so children of different groups share ids; this
        // is consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // 获取当前的item
        BabyModel model = parentList.get(groupPosition);
        String type = model.getCollectibleName();
        // Builds the label before any view work, for example specification "A" with speCount 3
        // gives "A(3件)".
        String collectibleName = map.get(type).get(childPosition).getSpecificationName()+"("+map.get(type).get(childPosition).getSpeCount()+"件)";
        // No holder is used, so findViewById runs on every bind of a child row.
        if (null == convertView) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.elv_screen_children_item,
                    null);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.tv_children_name);
        tv.setText(collectibleName);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        BabyModel model = parentList.get(groupPosition);
        String type = model.getCollectibleName();

        // The child count is the size of the mapped list; an empty list gives a group that expands
        // to nothing.
        return map.get(type).size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        // Returns the name String, not the BabyModel, so callers of getGroup must cast to String.
        return parentList.get(groupPosition).getCollectibleName();
    }

    @Override
    public int getGroupCount() {

        return parentList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // 如果convertView为空，用LayoutInflater获取其布局
        if (null == convertView) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.elv_screen_parent_item,
                    null);
        }
        final TextView tv = (TextView) convertView.findViewById(R.id.tv_parent_name);
        ImageView iv = (ImageView) convertView.findViewById(R.id.iv_arrow);
        // Label example: name "Coins" with count 5 gives "Coins(5件)".
        String type = parentList.get(groupPosition).getCollectibleName()+"("+parentList.get(groupPosition).getCount()+"件)";
        tv.setText(type);
        // The listener is replaced on every bind so the captured groupPosition is current, and it
        // reads tv's text at click time, so the posted string includes the "(N件)" suffix.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event.CheckCommodity(groupPosition, tv.getText().toString()));
            }
        });
        // Both branches set the arrow, because a recycled row may carry the other arrow.
        if (isExpanded) {
            iv.setBackgroundResource(R.mipmap.mine_menu_up);
        } else {
            iv.setBackgroundResource(R.mipmap.mine_menu_down);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {

        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Returning true lets child rows be selected, so the ExpandableListView reports child
        // clicks.
        return true;
    }
}
