/*
 * Shows a settings screen with the app's version name and four clickable rows. onCreateView
 * inflates the layout, binds the views, fills the version label, and registers this fragment as
 * click listener for the rows and as touch listener for the root view. Clicks are dispatched by
 * view id: opening the dialer, opening the feedback or about screen, or passing a directory path
 * on external storage to DataCleanManager and then showing a confirmation toast.
 */
package com.hj.education.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.hj.education.fragment.base.BaseFragment;
import com.hj.education.util.DataCleanManager;
import com.hj.education.util.ResGCUtils;
import com.hj.education.util.ToastUtil;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAboutUsActivity;
import com.midenor.mall.activity.EducationFeedbackActivity;

import java.io.File;

/**
 * 设置
 * 
 */
public class EducationSettingFragment extends BaseFragment{
	@InjectView(R.id.tv_feedback)
	TextView tvFeedback;
	@InjectView(R.id.tv_contact_us)
	TextView tvContactUs;
	@InjectView(R.id.tv_about_us)
	TextView tvAboutUs;
	@InjectView(R.id.tv_cache_clear)
	TextView tvCacheClear;
	@InjectView(R.id.tv_app_version)
	TextView tvAppVersion;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.education_fragment_setting, null);
		ButterKnife.inject(this, view);
		initView();
		view.setOnTouchListener(this);
		return view;
	}

	@Override
	protected void initView() {
        setValue();
		tvContactUs.setOnClickListener(this);
		tvFeedback.setOnClickListener(this);
		tvAboutUs.setOnClickListener(this);
		tvCacheClear.setOnClickListener(this);
	}

	private void setValue() {
		// The app_version string serves as a format pattern whose single argument is the version
		// name; if the package lookup fails, an empty string is inserted.
		tvAppVersion.setText(String.format(getActivity().getString(R.string.app_version), getVersion()));
	}

	/**
	 * Reads versionName for this app's own package with flags 0. NameNotFoundException is only
	 * printed, and the method then returns the empty default.
	 */
	private String getVersion() {
		PackageManager pm = getActivity().getPackageManager();
		String versionName = "";
		PackageInfo packinfo;
		try {
			packinfo = pm.getPackageInfo(getActivity().getPackageName(), 0);
			versionName = packinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// getView() still returns the layout here; by onDestroy it is null.
		ResGCUtils.ReleaseOprea(getView());
	}

	@Override
	public void onNoDoubleClick(View view) {
		super.onClick(view);
		// The cases cover exactly the four views that initView registers with this fragment as
		// click listener; any other id falls through to default and does nothing.
		switch (view.getId()) {
		case R.id.tv_contact_us:
		    Intent intent = new Intent();
		    intent.setAction(Intent.ACTION_DIAL); 
		    // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
		    // no call permission is needed.
		    intent.setData(Uri.parse("tel:0100000000"));
		    startActivity(intent);
			break;
		case R.id.tv_feedback:
		    EducationFeedbackActivity.setData(getActivity());
			break;
		case R.id.tv_about_us:
			EducationAboutUsActivity.setData(getActivity(), "http://www.school.example/app/app_bjcz/index.php");
			break;
		case R.id.tv_cache_clear:
			// For example, a storage root of /storage/emulated/0 gives
			// /storage/emulated/0/midenor_mall_photo.
			String path = new StringBuilder()
            .append(Environment.getExternalStorageDirectory().getPath())
            .append(File.separator).append("midenor_mall_photo")
            .toString();
			DataCleanManager.cleanApplicationData(getActivity(), path);
			ToastUtil.showToast(R.string.cache_clear_ok);
			// Runs setValue again after the clear, so the version label is read from the package
			// manager and rewritten.
			setValue();
			break;
		default:
			break;
		}
	}
}
