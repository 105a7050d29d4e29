/*
 * Holds a banner-list response: each element of the data array becomes a BannerDetail with string
 * and int fields under capitalised keys.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BannerModel20160602 extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public List<BannerDetail> bannerList;

	public static class BannerDetail implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Picture and Image are separate string keys and can be set on their own. Data, Position
		 * and Type are read as ints, so a missing key leaves 0.
		 */
		@JsonProperty("Picture")
		public String Picture;
		@JsonProperty("Image")
		public String Image;
		@JsonProperty("Data")
		public int Data;
		@JsonProperty("Position")
		public int Position;
		@JsonProperty("Url")
		public String Url;
		@JsonProperty("Type")
		public int Type;

	}
}
