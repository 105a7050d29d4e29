/*
 * Shows one level of a province, city and district chooser inside
 * EducationAddressChoosePcdActivity. getData picks the fetch for the requested level. On success
 * the fetch refills the shared mAreaList, redraws the adapter and reports the first name back
 * through setValue. A row tap highlights that row and passes its name through selectValue.
 * initView must run from onCreateView before getData, because the fetches use mAdapter.
 */
package com.hj.education.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.selvevex.adapter.EducationAddressChoosePcdListAdapter;
import com.hj.education.callback.DataCallBack;
import com.hj.education.fragment.base.BaseFragment;
import com.hj.education.model.CityModel;
import com.hj.education.model.DistrictModel;
import com.hj.education.model.ProvinceModel;
import com.hj.education.util.ToastUtil;
import com.midenor.mall.R;
import com.midenor.mall.activity.EducationAddressChoosePcdActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EducationAddressChoosePcdFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	@InjectView(R.id.listview)
	 ListView mListView;
	private EducationAddressChoosePcdListAdapter mAdapter;
	/**
	 * This is the list object handed to the adapter in initView; each load clears and refills it
	 * in place rather than assigning a new list.
	 */
	private List<Object> mAreaList = new ArrayList<Object>();

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.education_fragment_address_choose_pcd, null);
		ButterKnife.inject(this, rootView);
		initView();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mAdapter.onDestroy();
	}

	/**
	 * areaType must be "province", "city" or "district"; any other value does nothing. Provinces
	 * are fetched only while mAreaList is empty, so once any level has filled it, a province
	 * request keeps the current list. City and district always refetch, using superId as the
	 * parent id.
	 */
	public void getData(String areaType, String superId, boolean showDialog) {
		if ("province".equals(areaType)) {
			if (mAreaList.isEmpty()) {
				getProvinceList(showDialog);
			}
		} else if ("city".equals(areaType)) {
			getCityList(superId, showDialog);
		} else if ("district".equals(areaType)) {
			getDistrictList(superId, showDialog);
		}
	}

	@Override
	protected void initView() {
		mAdapter = new EducationAddressChoosePcdListAdapter(getActivity(), mAreaList);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
	}

	public EducationAddressChoosePcdListAdapter getAdapter() {
		return mAdapter;
	}

	public List<Object> getAreaList() {
		return mAreaList;
	}

	@Override
	public void onNoDoubleClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is marked selected and its index kept for the adapter redraw, and the name on
		// the row is reported as the choice, as a tap on the name itself does.
		view.setSelected(true);
		mAdapter.setSelectIndex(position);
		mAdapter.notifyDataSetChanged();
		((EducationAddressChoosePcdActivity) getActivity()).selectValue(((TextView) view.findViewById(R.id.item_name)).getText().toString());
	}

	/**
	 * With showDialog the highlight is reset to row 0 before the request, matching the first name
	 * sent to the activity on success; without it the previous selection index stays.
	 */
	private void getProvinceList(boolean showDialog) {
		if (showDialog) {
			mLoadingDialog.show();
			// 默认选中第一个
			mAdapter.setSelectIndex(0);
		}
		mBaseApi.getProvinceList(new DataCallBack<ProvinceModel>() {

			@Override
			public void success(ProvinceModel model, Response response) {
				mLoadingDialog.dismiss();
				if (model != null) {
					// A server-side failure shows its message and leaves the previous entries on
					// screen.
					if (!model.isSuccess()) {
						ToastUtil.showToast(model.responseMessage);
						return;
					}
					// A null list leaves the old entries untouched; an empty one clears the list
					// and sends null to the activity.
					if (model.provinceList != null) {
						mAreaList.clear();
						mAreaList.addAll(model.provinceList);
						mAdapter.notifyDataSetChanged();
						// 默认显示第一个省（列表为空时不选）
						((EducationAddressChoosePcdActivity) getActivity()).setValue("province", model.provinceList.isEmpty() ? null : model.provinceList.get(0).name);
					}
				}
			}

			// Network or parsing errors only close the dialog; the list keeps its previous
			// contents.
			@Override
			public void failure(RetrofitError error) {
				mLoadingDialog.dismiss();
			}
		});
	}

	/**
	 * Same flow as getProvinceList, except the request is scoped to province_id and the first city
	 * name is reported under "city".
	 */
	private void getCityList(String province_id, boolean showDialog) {
		if (showDialog) {
			mLoadingDialog.show();
			// 默认选中第一个
			mAdapter.setSelectIndex(0);
		}
		mBaseApi.getCityList(province_id, new DataCallBack<CityModel>() {

			@Override
			public void success(CityModel model, Response response) {
				mLoadingDialog.dismiss();
				if (model != null) {
					if (!model.isSuccess()) {
						ToastUtil.showToast(model.responseMessage);
						return;
					}
					if (model.cityList != null) {
						mAreaList.clear();
						mAreaList.addAll(model.cityList);
						mAdapter.notifyDataSetChanged();
						// 默认显示第一个市（列表为空时不选）
						((EducationAddressChoosePcdActivity) getActivity()).setValue("city", model.cityList.isEmpty() ? null : model.cityList.get(0).name);
					}
				}
			}

			@Override
			public void failure(RetrofitError error) {
				mLoadingDialog.dismiss();
			}
		});
	}

	/**
	 * Same flow again, scoped to city_id; the first district name is reported under "district".
	 */
	private void getDistrictList(String city_id, boolean showDialog) {
		if (showDialog) {
			mLoadingDialog.show();
			// 默认选中第一个
			mAdapter.setSelectIndex(0);
		}
		mBaseApi.getDistrictList(city_id, new DataCallBack<DistrictModel>() {

			@Override
			public void success(DistrictModel model, Response response) {
				mLoadingDialog.dismiss();
				if (model != null) {
					if (!model.isSuccess()) {
						ToastUtil.showToast(model.responseMessage);
						return;
					}
					if (model.districtList != null) {
						mAreaList.clear();
						mAreaList.addAll(model.districtList);
						mAdapter.notifyDataSetChanged();
						// 默认显示第一个区县（列表为空时不选）
						((EducationAddressChoosePcdActivity) getActivity()).setValue("district", model.districtList.isEmpty() ? null : model.districtList.get(0).name);
					}
				}
			}

			@Override
			public void failure(RetrofitError error) {
				mLoadingDialog.dismiss();
			}
		});
	}
}
