/*
 * Binds a response whose "data" array lists provinces; Jackson maps each element's ProvinceID and
 * ProvinceName keys to a Province's id and name.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ProvinceModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@JsonProperty("data")
	public List<Province> provinceList;
	
	public static class Province implements Serializable {

		private static final long serialVersionUID = 1L;
	
		@JsonProperty("ProvinceID")
		public int id;
		@JsonProperty("ProvinceName")
		public String name;
	}
	
	

}
