/*
 * Jackson model for a home-screen navigator response. The JSON "data" array becomes a list of
 * entries, each carrying an image, a link URL, a position, a status and update details.
 */
package com.selvevex.home;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BJCZHomeNavigatorModel extends BaseModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public List<BJCZHomeNavigator> dataList;

	/**
	 * The JSON names are capitalized except id, and each annotation maps them one to one onto the
	 * fields.
	 */
	public static class BJCZHomeNavigator implements Serializable {
		private static final long serialVersionUID = 1L;

		@JsonProperty("Image")
		public String Image;
		@JsonProperty("Position")
		public int Position;
		@JsonProperty("Status")
		public int Status;
		@JsonProperty("UpdateTime")
		public String UpdateTime;
		@JsonProperty("UpdateUser")
		public int UpdateUser;
		@JsonProperty("Url")
		public String Url;
		@JsonProperty("id")
		public int id;
	}

}
