/*
 * Jackson model for a home notice response. It maps the JSON "data" array to a list of notices,
 * each with content, a status and a type.
 */
package com.selvevex.home;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BJCZHomeNoticeModel extends BaseModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Each notice's Content, Status and Type fields bind to capitalized JSON keys of the same
	 * names.
	 */
	@JsonProperty("data")
	public List<BJCZHomeNotice> dataList;

	public static class BJCZHomeNotice implements Serializable {
		private static final long serialVersionUID = 1L;

		@JsonProperty("Content")
		public String Content;
		@JsonProperty("Status")
		public int Status;
		@JsonProperty("Type")
		public int Type;

	}

}
