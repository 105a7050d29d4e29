/*
 * Holds a paged response whose data object gives page counters and a list of DynamicModel.Dynamic
 * entries.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class DynamicListModel extends BaseModel implements Serializable{

	
	private static final long serialVersionUID = 1L;
	
	
	@JsonProperty("data")
	public DynamicList dynamicList;
	
	public static class DynamicList implements Serializable{

		private static final long serialVersionUID = 1L;
		
		@JsonProperty("page")
		public int page;
		@JsonProperty("pageSize")
		public int pageSize;
		@JsonProperty("totalCount")
		public int totalCount;
		/**
		 * The key is all lowercase, totalpage, unlike the totalPage in DirectMessageModel; if a
		 * response sends totalPage, this field stays 0.
		 */
		@JsonProperty("totalpage")
		public int totalPage;
		@JsonProperty("list")
		public List<DynamicModel.Dynamic> dynamicList;
	}
}
