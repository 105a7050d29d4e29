/*
 * Shows a course timetable as four rows that can each be hidden, plus an empty-state message.
 * onCreateView inflates the layout, binds the views and calls initView, which hides all four rows
 * and shows the empty-state block. A caller then passes ten time labels to refreshUI and ten
 * course entries to refreshUIKC. Each non-empty course entry reveals the row it counts towards and
 * hides the empty-state block. Index i of both arrays goes to the views numbered i+1, so time[0]
 * feeds kct01 and kcs[0] feeds kc01.
 */
package com.hj.education.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.hj.education.fragment.base.BaseFragment;
import com.midenor.mall.R;

/**
 * 课程表
 * 
 */
public class EducationScheduleFragment extends BaseFragment {

    /**
     * Four rows, all hidden by initView. In refreshUIKC, bar01 depends on kc01, bar02 on kc02 to
     * kc05, bar03 on kc06 to kc09, and bar04 on kc10.
     */
    @InjectView(R.id.bar01)
    LinearLayout bar01;
    @InjectView(R.id.bar02)
    LinearLayout bar02;
    @InjectView(R.id.bar03)
    LinearLayout bar03;
    @InjectView(R.id.bar04)
    LinearLayout bar04;
    
    /**
     * Empty-state label and its container: llEmpty is shown at start and hidden by refreshUIKC as
     * soon as any entry is non-empty.
     */
    @InjectView(R.id.tv_empty)
    TextView tvEmpty;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    
    /**
     * Ten course labels, filled from kcs[0] to kcs[9] by refreshUIKC.
     */
    @InjectView(R.id.kc01)
    TextView kc01;
    @InjectView(R.id.kc02)
    TextView kc02;
    @InjectView(R.id.kc03)
    TextView kc03;
    @InjectView(R.id.kc04)
    TextView kc04;
    @InjectView(R.id.kc05)
    TextView kc05;
    @InjectView(R.id.kc06)
    TextView kc06;
    @InjectView(R.id.kc07)
    TextView kc07;
    @InjectView(R.id.kc08)
    TextView kc08;
    @InjectView(R.id.kc09)
    TextView kc09;
    @InjectView(R.id.kc10)
    TextView kc10;
    
    /**
     * Ten time labels, filled from time[0] to time[9] by refreshUI. For kct02 to kct09, the label
     * is hidden together with its kc partner when that course entry is empty.
     */
    @InjectView(R.id.kct01)
    TextView kct01;
    @InjectView(R.id.kct02)
    TextView kct02;
    @InjectView(R.id.kct03)
    TextView kct03;
    @InjectView(R.id.kct04)
    TextView kct04;
    @InjectView(R.id.kct05)
    TextView kct05;
    @InjectView(R.id.kct06)
    TextView kct06;
    @InjectView(R.id.kct07)
    TextView kct07;
    @InjectView(R.id.kct08)
    TextView kct08;
    @InjectView(R.id.kct09)
    TextView kct09;
    @InjectView(R.id.kct10)
    TextView kct10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, 
            ViewGroup container,
            Bundle saveInstanceState) {
        // A null parent means the root's layout params are not applied against container, which is
        // what the lint suppression above covers.
        View view = inflater.inflate(R.layout.education_fragment_schedule, null);
        // Binding must come before initView, which reads the bar fields, tvEmpty and llEmpty
        // without null checks.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    /**
     * Puts the screen into its empty state, with all four rows gone and the empty message visible;
     * refreshUIKC later reverses this row by row.
     */
    @Override
    protected void initView() {
        // 初始化值
        bar01.setVisibility(View.GONE);
        bar02.setVisibility(View.GONE);
        bar03.setVisibility(View.GONE);
        bar04.setVisibility(View.GONE);
        
        tvEmpty.setText(R.string.empty_message_schedule);
        llEmpty.setVisibility(View.VISIBLE);
    }
    
    /**
     * 更新界面(时间)
     * @param time
     */
    public void refreshUI(String[] time) {
        // Precondition when the views are bound: time must hold at least ten entries, or the
        // indexing throws ArrayIndexOutOfBoundsException. Each null check skips an unbound label,
        // so a call before onCreateView or after reset writes nothing.
        if (kct01 != null) {
            kct01.setText(time[0]);
        }
        if (kct02 != null) {
            kct02.setText(time[1]);
        }
        if (kct03 != null) {
            kct03.setText(time[2]);
        }
        if (kct04 != null) {
            kct04.setText(time[3]);
        }
        if (kct05 != null) {
            kct05.setText(time[4]);
        }
        if (kct06 != null) {
            kct06.setText(time[5]);
        }
        if (kct07 != null) {
            kct07.setText(time[6]);
        }
        if (kct08 != null) {
            kct08.setText(time[7]);
        }
        if (kct09 != null) {
            kct09.setText(time[8]);
        }
        if (kct10 != null) {
            kct10.setText(time[9]);
        }
    } 
    
    /**
     * 更新界面(课程)
     * @param kcs
     */
    public void refreshUIKC(String[] kcs) {
        // Same ten-entry precondition as refreshUI. An empty kcs[0] leaves kc01's text and bar01's
        // visibility exactly as the earlier state left them.
        if (kc01 != null && !TextUtils.isEmpty(kcs[0])) {
            kc01.setText(kcs[0]);
            bar01.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        
        // Non-empty entries of bar02 and bar03: a bar shows only with a course in it.
        int bar02Count = 0;
        int bar03Count = 0;
        // Unlike kc01 and kc10, entries 1 to 8 are always written even when empty, and setValue
        // then hides both the course label and its time partner.
        if (kc02 != null) {
            kc02.setText(kcs[1]);
            setValue(kcs[1],kc02,kct02);
            bar02Count += TextUtils.isEmpty(kcs[1]) ? 0 : 1;
        }
        if (kc03 != null) {
            kc03.setText(kcs[2]);
            setValue(kcs[2],kc03,kct03);
            bar02Count += TextUtils.isEmpty(kcs[2]) ? 0 : 1;
        }
        if (kc04 != null) {
            kc04.setText(kcs[3]);
            setValue(kcs[3],kc04,kct04);
            bar02Count += TextUtils.isEmpty(kcs[3]) ? 0 : 1;
        }
        if (kc05 != null) {
            kc05.setText(kcs[4]);
            setValue(kcs[4],kc05,kct05);
            bar02Count += TextUtils.isEmpty(kcs[4]) ? 0 : 1;
        }
        if (kc06 != null) {
            kc06.setText(kcs[5]);
            setValue(kcs[5],kc06,kct06);
            bar03Count += TextUtils.isEmpty(kcs[5]) ? 0 : 1;
        }
        
        if (kc07 != null) {
            kc07.setText(kcs[6]);
            setValue(kcs[6],kc07,kct07);
            bar03Count += TextUtils.isEmpty(kcs[6]) ? 0 : 1;
        }
        
        if (kc08 != null) {
            kc08.setText(kcs[7]);
            setValue(kcs[7],kc08,kct08);
            bar03Count += TextUtils.isEmpty(kcs[7]) ? 0 : 1;
        }
        
        if (kc09 != null) {
            kc09.setText(kcs[8]);
            setValue(kcs[8],kc09,kct09);
            bar03Count += TextUtils.isEmpty(kcs[8]) ? 0 : 1;
        }
        
        // Only kcs[9] counts towards bar04, mirroring kc01 and bar01; kct10 is never hidden here.
        if (kc10 != null && !TextUtils.isEmpty(kcs[9])) {
            kc10.setText(kcs[9]);
            bar04.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        
        // For example, kcs[1] = "" and kcs[2] = "Math" make kc02 and kct02 invisible, leave
        // bar02Count at 1, and so show bar02 and hide llEmpty.
        if (bar02Count > 0) {
            bar02.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        
        if (bar03Count > 0) {
            bar03.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }

    }
    
    /**
     * Hides both views with INVISIBLE rather than GONE, so they keep their space in the row; a
     * non-empty value changes nothing here.
     */
    private void setValue(String value,View kc,View kct) {
        if (TextUtils.isEmpty(value)) {
            kct.setVisibility(View.INVISIBLE);
            kc.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onNoDoubleClick(View view) {
        
    }
}
