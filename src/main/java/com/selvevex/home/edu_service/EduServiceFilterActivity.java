/*
 * Shows a two-column filter. The left list holds two fixed headings, and the right list shows
 * either the names of the categories passed in or twelve fixed grade names. setData passes the
 * category list as a Serializable extra, and onCreate reads it and loads the slide-in animation
 * before initView builds the name lists, wires both adapters and fills the left list through
 * getGradeList. Tapping a left row swaps which list the right side shows. Tapping a right row
 * opens the 8-button list screen with either a grade name or a category id, leaving the other
 * argument empty.
 */
package com.selvevex.home.edu_service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.selvevex.adapter.EducationChooseClassListAdapter;
import com.hj.education.model.ClazzModel;
import com.midenor.mall.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择年级，和班级
 *
 */
public class EduServiceFilterActivity extends BaseActivity {

    @InjectView(R.id.lv_grade)
    ListView lvGrade;

    @InjectView(R.id.lv_clazz)
    ListView lvClazz;

    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;

    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Both lists use the same adapter class with different row layouts. Each keeps its own
     * selected index.
     */
    private EducationChooseClassListAdapter mGradeAdapter;

    private EducationChooseClassListAdapter mClazzAdapter;

    private Map<String, List<ClazzModel.ClazzInfo>> mClazzMap = new HashMap<String, List<ClazzModel.ClazzInfo>>();

    /**
     * The left headings. Index 0 is the goods categories and index 1 is the grade categories,
     * matching the checks made on click.
     */
    private List<String> mParentList = new ArrayList<String>();
    /**
     * Fixed grade names, from primary grade one through senior high grade three, shown when the
     * left selection is 1.
     */
    private List<String> mChildList = new ArrayList<>();
    private List<String> mCategoryNameList = new ArrayList<>();

    private Animation mTopIn;

    /**
     * Read from the "types" extra in onCreate, and used for names and for ids when a category row
     * is clicked.
     */
    ArrayList<CategoryModel.CategoryInfo> mCategoryList;
    /**
     * The list travels as a Serializable extra under "types", the key that onCreate reads back.
     */
    public static void setData(Context context, ArrayList<CategoryModel.CategoryInfo> categoryList) {
        Intent intent = new Intent(context, EduServiceFilterActivity.class);
        intent.putExtra("types",categoryList);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGradeAdapter != null) {
            mGradeAdapter.onDestroy();
        }
        if (mClazzAdapter != null) {
            mClazzAdapter.onDestroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_activity_choose_grade_clazz);
        ButterKnife.inject(this);
        mCategoryList = (ArrayList<CategoryModel.CategoryInfo>) getIntent().getSerializableExtra("types");
        // Loaded before initView, because getGradeList attaches and starts this animation.
        mTopIn = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        initView();
    }

    @Override
    protected void initView() {
        tvTopTitle.setText(R.string.title_sort);
        mChildList.add("小学一年级");
        mChildList.add("小学二年级");
        mChildList.add("小学三年级");
        mChildList.add("小学四年级");
        mChildList.add("小学五年级");
        mChildList.add("小学六年级");
        mChildList.add("初中一年级");
        mChildList.add("初中二年级");
        mChildList.add("初中三年级");
        mChildList.add("高中一年级");
        mChildList.add("高中二年级");
        mChildList.add("高中三年级");

        // mCategoryNameList and mCategoryList share an order, so a row index in the right list is
        // also an index into mCategoryList.
        for(CategoryModel.CategoryInfo obj: mCategoryList){
            mCategoryNameList.add(obj.name);
        }
        mGradeAdapter = new EducationChooseClassListAdapter(this, R.layout.education_activity_choose_grade_list_item);
        mGradeAdapter.setDatas(mParentList);
        lvGrade.setAdapter(mGradeAdapter);
        lvGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGradeAdapter.setSelectIndex(position);
                mGradeAdapter.notifyDataSetChanged();
                // Left row 1 selects grades and any other row selects categories. The right
                // adapter is re-pointed at the matching list and redrawn.
                if(position == 1){
                    mClazzAdapter.setDatas(mChildList);
                    mClazzAdapter.notifyDataSetChanged();
                }else {
                    mClazzAdapter.setDatas(mCategoryNameList);
                    mClazzAdapter.notifyDataSetChanged();
                }


            }
        });

        mClazzAdapter = new EducationChooseClassListAdapter(this, R.layout.education_activity_choose_clazz_list_item);
        // The right list starts with categories, which matches the default left selection of 0 set
        // in getGradeList.
        mClazzAdapter.setDatas(mCategoryNameList);
        lvClazz.setAdapter(mClazzAdapter);
        lvClazz.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The meaning of the tapped row depends on the left selection. With the left list
                // at 1, row 2 sends the third grade name and an empty id. With the left list at 0,
                // row 2 sends the id of mCategoryList.get(2) as a string and an empty grade.
                if (mGradeAdapter.getSelectIndex() ==1) {
                    EduService8BtnListActivity20160602.setData(EduServiceFilterActivity.this,mChildList.get(position),"");
                } else {
                    EduService8BtnListActivity20160602.setData(EduServiceFilterActivity.this,"",mCategoryList.get(position).id+"");
                }
            }
        });

        getGradeList();
    }

    /**
     * 填充左侧分类列表，默认选中第一项
     */
    private void getGradeList() {
        // The order of the headings must stay as it is, since index 1 is hard-coded as the grade
        // heading.
        mParentList.add("商品分类");
        mParentList.add("年级分类");
        lvGrade.setVisibility(View.VISIBLE);
        lvGrade.setAnimation(mTopIn);
        mTopIn.start();
        // Selecting index 0 makes the left list show the goods heading as active, while the right
        // list shows categories.
        mGradeAdapter.setSelectIndex(0);
        mGradeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // 标题栏返回按钮
                onBackPressed();
                break;
        }
    }
}
