/*
 * Settings screen that shows the app version and sends taps to contact, cache clearing, about and
 * feedback. initView fills in the version text and registers this activity as click listener on
 * four rows, and onNoDoubleClick dispatches by view id.
 */
package com.midenor.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.activity.base.BaseActivity;
import com.hj.education.util.DataCleanManager;
import com.hj.education.util.ToastUtil;
import com.midenor.mall.R;

import java.io.File;

public class EducationSettingActivity extends BaseActivity {

    @InjectView(R.id.tv_contact_us)
    TextView tvContactUs;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.tv_about_us)
    TextView tvAboutUs;
    @InjectView(R.id.tv_app_version)
    TextView tvAppVersion;
    @InjectView(R.id.tv_cache_clear)
    TextView tvCacheClear;
    @InjectView(R.id.tv_feedback)
    TextView tvFeedback;

    public static void setData(Context context) {
        Intent intent = new Intent(context, EducationSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads this package's versionName. If the lookup throws, the stack trace is printed and an
     * empty string is returned, so the label shows its format with an empty version.
     */
    private String getVersion() {
        PackageManager pm = getPackageManager();
        String version = "";
        try {
            PackageInfo packinfo = pm.getPackageInfo(getPackageName(), 0);
            version = packinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private void setValue() {
        // app_version is a format string whose single argument is the version.
        tvAppVersion.setText(getString(R.string.app_version, getVersion()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_fragment_setting);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void initView() {
        setValue();
        tvTopTitle.setText(R.string.title_setting);
        tvContactUs.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        tvCacheClear.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            case R.id.tv_contact_us:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:5550100"));
                startActivity(intent);
                break;
            // Deletes each entry directly under the app's files directory, then hands the rest of
            // the clearing to DataCleanManager, shows a toast and sets the version label again.
            case R.id.tv_cache_clear:
                File fileDir = getFilesDir();
                if (fileDir.isDirectory()) {
                    File[] files = fileDir.listFiles();
                    for (File file : files) {
                        file.delete();
                    }
                }
                DataCleanManager.cleanApplicationData(this, null);
                ToastUtil.showToast(R.string.cache_clear_ok);
                setValue();
                break;
            case R.id.tv_about_us:
                // Opens the about screen with a fixed page address.
                EducationAboutUsActivity.setData(this, "http://about.example/app/index.php");
                break;
            case R.id.tv_feedback:
                EducationFeedbackActivity.setData(this);
                break;
        }
    }
}
