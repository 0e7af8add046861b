/*
 * Binds a SparseArray of RecordGroup objects to an expandable list. Group rows show the group name
 * in a CheckedTextView that is ticked while the group is expanded. Child rows show a record's
 * label, its value and "Norm: " followed by its norm. List positions are used directly as
 * SparseArray keys, so the keys must run from 0 to size-1; a gap makes get return null and the row
 * binding throw.
 */
package in.co.garrorex.oneceph;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

/**
 * Presents the cephalometric results in an expandable list. Each group
 * has child rows for individual measures.
 */
public class ResultsExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * The caller's array is held by reference, not copied.
     */
    private final SparseArray<RecordGroup> groups;
    public LayoutInflater inflater;

    public ResultsExpandableAdapter(Activity activity, SparseArray<RecordGroup> groups) {
        this.groups = groups;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).records.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // All child and group ids are 0 and so not unique; hasStableIds returns false accordingly.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        // A recycled row is reused as is, and all three texts are reset below, so no text from a
        // previous record remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.results_expandable_item, null);
        }

        final TextView tvParameterTitle = convertView.findViewById(R.id.tvParameterTitle);
        final TextView tvParameterValue = convertView.findViewById(R.id.tvParameterValue);
        final TextView tvParameterNorm = convertView.findViewById(R.id.tvParameterNorm);
        tvParameterTitle.setText(groups.get(groupPosition).records.get(childPosition).label);
        tvParameterValue.setText(groups.get(groupPosition).records.get(childPosition).value);
        tvParameterNorm.setText("Norm: " + groups.get(groupPosition).records.get(childPosition).norm);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).records.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.results_expandable_group, null);
        }
        final RecordGroup parentgroup = (RecordGroup) getGroup(groupPosition);
        // The cast requires the root of results_expandable_group to be a CheckedTextView; any
        // other root throws ClassCastException.
        CheckedTextView ct = (CheckedTextView) convertView;
        ct.setText(parentgroup.name);
        // The tick follows the expanded state passed in on every bind.
        ct.setChecked(isExpanded);
        return convertView;

    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
