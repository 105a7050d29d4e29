/*
 * Holds an area-list response: each element of the data array becomes an Area with an int id and
 * three string values.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class AreaModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public List<Area> areaList;

	public static class Area implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * ID is read as an int and QYID as a string, so they are two separate values on each Area.
		 */
		@JsonProperty("ID")
		public int id;
		@JsonProperty("QYID")
		public String areaId;
		@JsonProperty("QYMC")
		public String areaName;
		@JsonProperty("val")
		public String val;

	}

}
