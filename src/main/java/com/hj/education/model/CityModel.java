/*
 * Holds a city-list response: each element of the data array gives an int id from CityID and a
 * name from CityName.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CityModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public List<City> cityList;

	public static class City implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * The capitalised key CityID maps to the plain id field; the match is case-sensitive.
		 */
		@JsonProperty("CityID")
		public int id;
		@JsonProperty("CityName")
		public String name;

	}

}
