/*
 * Renders a two-level list where each grade row expands into one row of class radio buttons, and
 * remembers the class last picked. The base adapter supplies the grade list and the grade-to-class
 * map, and this subclass only builds the views. A caller reads the two public fields once the user
 * has chosen.
 */
package com.hj.education.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hj.education.model.ClazzModel;
import com.hj.education.model.GradeModel;
import com.midenor.mall.R;

import java.util.List;
import java.util.Map;

/**
 * 一个二级联动的listview
 * 只支持第二级只可以选择一个
 */
public class ExpandableListApapter extends ExpandableListApapterCommon {

    public ExpandableListApapter(Context curContext,
                                 Map<String, List<ClazzModel.ClazzInfo>> mClazzMap, List<GradeModel.GradeInfo> mParentList) {
        super(curContext, mClazzMap, mParentList);
    }

    /**
     * Id and name of the most recently checked class. One pair is shared by every group, so a
     * check in any grade overwrites it, and both stay null until a button is checked.
     */
    public String mClazzId;
    public String mClazzName;

    /*
     * 渲染子视图（radioButton）
     */
    @Override
    public View getChildViewCommon(int groupPosition, int childPosition,
                                   boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(curContext).inflate(
                R.layout.education_horizontal_scroll_view, parent, false);
        // 水平滚动视图中的单选组
        RadioGroup radioGroup = (RadioGroup) view
                .findViewById(R.id.horizontal_scroll_view);

        // A group's only child is the grade's whole class list, so this one row holds every class.
        final List<ClazzModel.ClazzInfo> list = getChild(groupPosition,
                childPosition);
        int index = 0;
        for (ClazzModel.ClazzInfo clazzInfo : list) {
            final RadioButton radioButton = new RadioButton(curContext);
            radioButton.setText(clazzInfo.clazzName);
            // Ids count from 0 in list order, which lets the listener use the checked id directly
            // as a list index; for three classes the ids are 0, 1 and 2.
            radioButton.setId(index);
            index++;
            radioGroup.addView(radioButton);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 按钮的 id 即班级在列表中的位置
                mClazzId = list.get(checkedId).clazzId;
                mClazzName = list.get(checkedId).clazzName;
            }
        });

        return view;
    }

    /*
     * 渲染一级父ListView
     */
    @Override
    public View getGroupViewCommon(int groupPosition, boolean isExpanded,
                                   View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(curContext).inflate(
                android.R.layout.simple_list_item_single_choice, parent, false);
        TextView tv = (TextView) view.findViewById(android.R.id.text1);
        tv.setText(mList.get(groupPosition).gradeName);
        return view;
    }

}
