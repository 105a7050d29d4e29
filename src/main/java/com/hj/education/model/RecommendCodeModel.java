/*
 * Binds a response whose "data" array lists recommendation codes, one RecommendCode per element.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐码
 *
 */
public class RecommendCodeModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	
	@JsonProperty("data")
	public List<RecommendCode> data;
	
	public static class RecommendCode implements Serializable {

		private static final long serialVersionUID = 1L;
		
		@JsonProperty("Id")
		public int id;
		@JsonProperty("RelateCode")
		public String RelateCode;
		/**
		 * Starts as a fixed non-null Chinese text that remains only when the response omits the
		 * Dwmc key; an explicit null in the response replaces it.
		 */
		@JsonProperty("Dwmc")
		public String SchoolName = "测试学校";
		@JsonProperty("Username")
		public String Username;
		
	}

}
