/*
 * Holds a response whose data object is one FitNessInfo record. FitNessRecordModel reuses the same
 * type for a list of records.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class FitNessModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public FitNessInfo fitNessInfo;

	public static class FitNessInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		@JsonProperty("ID")
		public int id;
		@JsonProperty("DWID")
		public String schoolId;
		@JsonProperty("NJID")
		public String gradeId;
		@JsonProperty("BJID")
		public String clazzId;
		@JsonProperty("XJID")
		public String schoolRollId;
		@JsonProperty("XSID")
		public String studentId;
		@JsonProperty("XSXM")
		public String studentName;
		/**
		 * DJSJ and every measurement after it are kept as strings, so no numeric parsing happens
		 * here; a value such as "1.5" stays text and must be converted by the caller.
		 */
		@JsonProperty("DJSJ")
		public String time;
		@JsonProperty("XSSG")
		public String height;
		@JsonProperty("FHL")
		public String lung;
		@JsonProperty("ZWQQ")
		public String seat;
		@JsonProperty("YWQZ")
		public String sitUps;
		@JsonProperty("YTXS")
		public String pullUps;
		@JsonProperty("YFTS")
		public String jumpRope;
		@JsonProperty("WSMP")
		public String fiftyMeters;
		@JsonProperty("BBMP")
		public String eightHundredMeters;
		@JsonProperty("WSCB")
		public String fourHundredMeters;
		@JsonProperty("YQMP")
		public String kilometreMeters;
		@JsonProperty("XSTZ")
		public String weight;
		/**
		 * The key JCSJ is read into the field called name.
		 */
		@JsonProperty("JCSJ")
		public String name;
	}

}
