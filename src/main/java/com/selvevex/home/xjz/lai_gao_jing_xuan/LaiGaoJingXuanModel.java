/*
 * Maps the "data" array of the submissions response into a list of entries, one per row of
 * AdapterLaiGaoJingXuan.
 */
package com.selvevex.home.xjz.lai_gao_jing_xuan;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class LaiGaoJingXuanModel extends BaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	@JsonProperty("data")
	public List<LaiGaoJingXuan> dataList;

	public static class LaiGaoJingXuan implements Serializable {
		private static final long serialVersionUID = 1L;
		@JsonProperty("Date")
		public String date;
		@JsonProperty("Title")
		public String title;
		/**
		 * Parsed as an int, unlike the string id of the activity model.
		 */
		@JsonProperty("ID")
		public int id;
		@JsonProperty("Status")
		public int status;
		@JsonProperty("Image")
		public String photo;
		@JsonProperty("Description")
		public String description;
		@JsonProperty("Author")
		public String author;
		@JsonProperty("School")
		public String school;
		/**
		 * Opened by the list activity when the row is tapped.
		 */
		@JsonProperty("Url")
		public String link;
	}


}
