/*
 * Binds a response whose "data" array lists schools; Jackson fills each SchoolInfo from its keys,
 * with DWWZ and DWPage bound to two separate string fields.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class SchoolModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@JsonProperty("data")
	public List<SchoolInfo> schoolList;
	
	public static class SchoolInfo implements Serializable {
	
		private static final long serialVersionUID = 1L;
		
		@JsonProperty("ID")
		public int id;
		@JsonProperty("DWID")
		public String schoolId;
		@JsonProperty("QYID")
		public String areaId;
		@JsonProperty("DWMC")
		public String schoolName;
		@JsonProperty("DWWZ")
		public String schoolUrl;
		@JsonProperty("DWPage")
		public String schoolUrl1;
		@JsonProperty("DWDZ")
		public String schoolAddress;
		/**
		 * Raw integer flag from the response that reads 0 when the key is absent; no helper here
		 * turns it into a boolean.
		 */
		@JsonProperty("SFFB")
		public int isPublish;
		
	}
}
