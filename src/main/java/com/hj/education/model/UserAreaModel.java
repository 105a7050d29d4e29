/*
 * Binds a response whose "data" object wraps an "areaDetails" array; each element becomes an
 * AreaDetail with a code and a name, reached through data.list.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class UserAreaModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public UserAreaInfo data;

	public static class UserAreaInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * The list is null when areaDetails is missing, so callers must check it before iterating.
		 */
		@JsonProperty("areaDetails")
		public List<AreaDetail> list;

		public static class AreaDetail implements Serializable {

			private static final long serialVersionUID = 1L;

			@JsonProperty("areaCode")
			public String areaCode;
			@JsonProperty("areaName")
			public String areaName;
		}
	}

}
