/*
 * Singleton that loads and saves a list of cart products per account through CacheUtils, under
 * "ShopCart" plus the account name. It refuses to save more than ten entries.
 */
package com.hj.education.cache;

import com.hj.education.model.ProductInfo;
import com.hj.education.service.UserService;
import com.hj.education.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopCartModularCacheUtils {

	private static ShopCartModularCacheUtils instance;
	
	public static ShopCartModularCacheUtils getInstance() {
		if (instance==null) {
			instance = new ShopCartModularCacheUtils();
		}
		return instance;
	}
	
	UserService mUserService;
	private ShopCartModularCacheUtils() {
	}
	
	public void setUserService(UserService mUserService) {
		this.mUserService = mUserService;
	}

	/**
	 * 保存每个用户对应的购物车(取得时候，用用户名作为键值进行加载)
	 */
	private List<ProductInfo> mList;
	@SuppressWarnings("unchecked")
	public List<ProductInfo> readCache() {
		// Returns null rather than a list when no user service was set.
		if (mUserService==null) {
			return null;
		}else{
			mList = (List<ProductInfo>) CacheUtils.readObj("ShopCart"+mUserService.getAccount());		
			if (mList ==null) {
				// 缓存中没有时新建并保存一个空列表
				mList = new ArrayList<ProductInfo>();
				CacheUtils.saveObj("ShopCart"+mUserService.getAccount(), mList);
			}
			return mList;
		}
	}

	
	public void writeCache(List<ProductInfo> mList) {
		// A list of 11 shows a toast and is not saved, while 10 or fewer are saved. setUserService
		// must have been called first.
		if (mList.size()>10) {
			ToastUtil.showToast("加入车最多只能放入10种类型的商品");
		}else{
			CacheUtils.saveObj("ShopCart"+mUserService.getAccount(), mList);
		}
	}

	public void remove(ProductInfo o){
		// Edits the list held from the last readCache without saving it.
		this.mList.remove(o);
	}
}
