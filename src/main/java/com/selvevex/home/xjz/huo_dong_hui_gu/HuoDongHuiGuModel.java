/*
 * Holds the past activities returned for a category. The JSON "data" array maps to dataList, and
 * each entry's Title, Url, Image, Description, Time, UserCount and Status keys map to HuoDongHuiGu
 * fields. The row adapter shows its title, photo, description, date and num.
 */
package com.selvevex.home.xjz.huo_dong_hui_gu;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 历届回顾
 */
public class HuoDongHuiGuModel extends BaseModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public List<HuoDongHuiGu> dataList;

	public static class HuoDongHuiGu implements Serializable {

		private static final long serialVersionUID = 1L;
		@JsonProperty("Id")
		public int Id;
		@JsonProperty("Title")
		public String title;

		@JsonProperty("Url")
		public String link;
		@JsonProperty("Image")
		public String photo;
		@JsonProperty("Description")
		public String description;
		@JsonProperty("Time")
		public String date;
		/**
		 * Kept as a String, so the count is shown as sent and never parsed.
		 */
		@JsonProperty("UserCount")
		public String num;
		@JsonProperty("Status")
		public int Status;
	}
}
