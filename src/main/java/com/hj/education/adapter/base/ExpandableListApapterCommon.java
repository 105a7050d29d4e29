/*
 * Adapter base for an expandable list whose groups are grades and whose child data are class lists
 * looked up in a map by grade name. It answers the list's counting and lookup calls from those two
 * collections. View creation is forwarded to the two abstract render methods that a subclass
 * supplies.
 */
package com.hj.education.adapter.base;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.hj.education.model.ClazzModel;
import com.hj.education.model.GradeModel;

import java.util.List;
import java.util.Map;

/*
 * 可扩展的列表适配器
 */
public abstract class ExpandableListApapterCommon extends
        BaseExpandableListAdapter {
    protected Context curContext;

    /**
     * Class lists keyed by grade name, not by position; a grade with no entry shows no child row.
     */
    Map<String, List<ClazzModel.ClazzInfo>> mMap;
    List<GradeModel.GradeInfo> mList;

    public ExpandableListApapterCommon(Context curContext,
                                       Map<String, List<ClazzModel.ClazzInfo>> mClazzMap, List<GradeModel.GradeInfo> mParentList) {
        this.curContext = curContext;
        mMap = mClazzMap;
        mList = mParentList;
    }

    /**
     * Swaps in new collections by reference, so later counts and lookups read the new data.
     */
    public void setData(Map<String, List<ClazzModel.ClazzInfo>> mClazzMap,
                        List<GradeModel.GradeInfo> mParentList) {
        mMap = mClazzMap;
        mList = mParentList;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    /**
     * Gives at most one child per group, since that child carries the whole class list. It returns
     * 0 when the position is out of range, the grade is null, or the grade's name has no map
     * entry.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // 判断子集
        if (groupPosition < mList.size() && mList.get(groupPosition) != null
                && mMap.get(mList.get(groupPosition).gradeName) != null) {
            return 1;
        } else {
            Log.e("return 0;", "return 0;");
            return 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    /**
     * Ignores childPosition and returns the map's list for the grade name, which may be null when
     * getChildrenCount gave 0.
     */
    @Override
    public List<ClazzModel.ClazzInfo> getChild(int groupPosition, int childPosition) {
        return mMap.get(mList.get(groupPosition).gradeName);
    }

    /**
     * Ids are plain positions, and hasStableIds reports false to match.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        return getGroupViewCommon(groupPosition, isExpanded, convertView,
                parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        return getChildViewCommon(groupPosition, childPosition, isLastChild,
                convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 交给子类去实现
    public abstract View getChildViewCommon(int groupPosition,
                                            int childPosition, boolean isLastChild, View convertView,
                                            ViewGroup parent);

    public abstract View getGroupViewCommon(int groupPosition,
                                            boolean isExpanded, View convertView, ViewGroup parent);
}
