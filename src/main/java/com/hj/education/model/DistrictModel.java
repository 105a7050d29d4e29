/*
 * Holds a district-list response: each element of the data array gives an int id from DistrictID
 * and a name from DistrictName.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class DistrictModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public List<District> districtList;

	public static class District implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * The capitalised DistrictID key maps to id.
		 */
		@JsonProperty("DistrictID")
		public int id;
		@JsonProperty("DistrictName")
		public String name;

	}

}
