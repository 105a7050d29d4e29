/*
 * Maps a JSON response whose "data" array becomes a list of product entries, each with a link,
 * image, type, product id, position and update time.
 */
package com.selvevex.home.edu_service;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class WindowProductModel extends BaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@JsonProperty("data")
	public List<WindowProductInfo> productInfoList;//对象列表

	public static class WindowProductInfo implements Serializable{
		private static final long serialVersionUID = 1L;
		
		@JsonProperty("Url")
		public String Url;
		
		/**
		 * Reads the JSON key "Image" into the field named photo.
		 */
		@JsonProperty("Image")
		public String photo;

		@JsonProperty("Type")
		public int Type;

		@JsonProperty("Product")
		public int ProductID;

		@JsonProperty("Position")
		public int Position;

		@JsonProperty("UpdateTime")
		public String UpdateTime;
	}
}
