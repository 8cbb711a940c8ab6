/*
 * Feeds a two-level expandable list from a list of PreferencesParent groups, where each group's
 * getChildren list holds its PersonPreferences rows. Counts, items and views are all read straight
 * from the data list at call time, so the list passed to the constructor must be non-null and each
 * group's children list must be present. Group rows show the group title, and rows of both levels
 * keep their holder in the view's tag for reuse.
 */
package cn.britenor.android.jyq.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.britenor.android.jyq.R;
import cn.britenor.android.jyq.entity.PersonPreferences;
import cn.britenor.android.jyq.entity.PreferencesParent;
import cn.britenor.android.jyq.utils.ViewUtils;

import java.util.ArrayList;

public class PreferencesELVAdapter extends BaseExpandableListAdapter {


    /**
     * Held by reference, not copied, so changes the caller makes to this list are what the adapter
     * reports on its next query.
     */
    private ArrayList<PreferencesParent> data = null;
    /**
     * Layout resource ids for group and child rows; the -1 defaults are always replaced by the
     * constructor.
     */
    private int layoutParentRes = -1;
    private int layoutChildrenRes = -1;
    private Activity mActivity = null;

    public PreferencesELVAdapter(Activity activity, int groupRes, int childrenRes,
                                 ArrayList<PreferencesParent> data) {
        this.data = data;
        this.layoutParentRes = groupRes;
        this.layoutChildrenRes = childrenRes;
        this.mActivity = activity;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the count from the group's own children list, so a group with an empty list shows
        // no rows when expanded.
        return data.get(groupPosition).getChildren().size();
    }


    @Override
    public PreferencesParent getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public PersonPreferences getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, and child ids restart at 0 in each group, so child 2 of group 0
        // and child 2 of group 1 both report id 2. With position-based ids, hasStableIds below
        // returns false, which tells the list not to rely on ids to match rows across data
        // changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PreferencesParent preferencesParent = data.get(groupPosition);

        GroupHolder groupHolder = null;
        if (convertView == null) {
            // The inflater is fetched from the activity's system service each time a new group row
            // is needed; recycled rows skip this step.
            LayoutInflater groupInflater = (LayoutInflater) mActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = groupInflater.inflate(layoutParentRes, null);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // Bound for both new and recycled rows so a reused view shows this group's title rather
        // than the one it held before.
        ViewUtils.setText(groupHolder.title, preferencesParent.getTitle());


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        PersonPreferences childBean = data.get(groupPosition).getChildren().get(childPosition);

        if (convertView == null) {
            LayoutInflater childInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new child row gets a ChildHolder in its tag, matching the cast made when the row
            // is recycled.
            convertView = childInflater.inflate(layoutChildrenRes, null);
            ChildHolder childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            ChildHolder childHolder = (ChildHolder) convertView.getTag();
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list treats child rows as not enabled for
        // selection.
        return false;
    }

    static class GroupHolder {
        TextView title;

        public GroupHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    static class ChildHolder {
        public ChildHolder(View view) {
        }
    }

}
