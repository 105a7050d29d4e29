/*
 * Per-account cache of string lists keyed by id, saved through CacheUtils under "tag" plus the
 * account name. readCache loads the map into the singleton's field, and writeCache trims and saves
 * a given map. clearCache empties one entry of the last loaded map.
 */
package com.hj.education.cache;

import com.hj.education.service.UserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RedDotModularCacheUtils {

	private static RedDotModularCacheUtils instance;
	
	public static RedDotModularCacheUtils getInstance() {
		if (instance==null) {
			instance = new RedDotModularCacheUtils();
		}
		return instance;
	}
	
	UserService mUserService;
	private RedDotModularCacheUtils() {
	}

	HashMap<String, ArrayList<String>> redDotMap;
	
	public void setUserService(UserService mUserService) {
		this.mUserService = mUserService;
	}

	/**
	 * With no user service it returns a fresh empty map without touching storage.
	 */
	public HashMap<String, ArrayList<String>> readCache() {
		if (mUserService==null) {
			redDotMap = new HashMap<String, ArrayList<String>>();
		}else{
			redDotMap = (HashMap<String, ArrayList<String>>) CacheUtils.readObj("tag"+mUserService.getAccount());		
			if (redDotMap ==null) 
				redDotMap= new HashMap<String, ArrayList<String>>();
		}
		return redDotMap;
	}

	public void writeCache(HashMap<String, ArrayList<String>> redDotMap) {
		// 每个列表只保留最近的 10 条
		Set<Map.Entry<String, ArrayList<String>>> set = redDotMap.entrySet();  
        Iterator<Map.Entry<String, ArrayList<String>>> iter = set.iterator();
        while(iter.hasNext()) {
        	Map.Entry<String, ArrayList<String>> entry = iter.next();
        	ArrayList<String> val = entry.getValue();
        	// Drops items from index 0 until ten remain, so a list of 13 loses its first three.
        	// Trimming changes the passed lists in place.
        	if (val!=null && val.size()>10) {
				while (val.size()>10) {
					val.remove(0);
				}
			}
        }
		
		if (mUserService!=null) {
			CacheUtils.saveObj("tag"+mUserService.getAccount(), redDotMap);
		}
	}
	
	public void clearCache(String id) {
		// Works on the map from the last readCache, so before any read it does nothing. A cleared
		// id keeps its key with a null value.
		if (redDotMap!=null && redDotMap.get(id)!=null) {
			redDotMap.put(id, null);
			if (mUserService!=null) {
				CacheUtils.saveObj("tag"+mUserService.getAccount(), redDotMap);
			}
		}
	}
}
