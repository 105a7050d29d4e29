/*
 * Holds a class-list response: each element of the data array becomes a ClazzInfo with an int id,
 * several string ids, a name, a head teacher and an int ordering value.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ClazzModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public List<ClazzInfo> clazzList;

	public static class ClazzInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * ID is an int, while DWID, NJID and BJID stay strings even when they hold digits, so
		 * compare them as strings.
		 */
		@JsonProperty("ID")
		public int id;
		@JsonProperty("DWID")
		public String schoolId;
		@JsonProperty("NJID")
		public String gradeId;
		@JsonProperty("BJID")
		public String clazzId;
		@JsonProperty("BJMC")
		public String clazzName;
		@JsonProperty("BZR")
		public String headTeacher;
		/**
		 * The key XH is read as an int into Num; if the key is missing, Num stays 0.
		 */
		@JsonProperty("XH")
		public int Num;
	}

}
