/*
 * Binds a three-level score response: the "data" array holds Test entries, each Test holds a
 * "list" of Score entries, and each Score wraps one ScoreDetail from its "scoreObject" key next to
 * its subject name. Jackson fills every level by its @JsonProperty keys, and a level missing from
 * the response is left null.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ScoreModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@JsonProperty("data")
	public List<Test> testList;
	
	public static class Test implements Serializable {

		private static final long serialVersionUID = 1L;
		
		@JsonProperty("list")
		public List<Score> scoreList;
		@JsonProperty("KSMC")
		public String testName;
		@JsonProperty("KSSJ")
		public String testTime;
	}
	
	public static class Score implements Serializable {

		private static final long serialVersionUID = 1L;
		
		@JsonProperty("scoreObject")
		public ScoreDetail detail;
		@JsonProperty("KUMC")
		public String subjectName;
	}
	
	public static class ScoreDetail implements Serializable {

		private static final long serialVersionUID = 1L;
		
		@JsonProperty("ID")
		public int id;
		@JsonProperty("DWID")
		public String schoolId;
		@JsonProperty("XSID")
		public String studentId;
		@JsonProperty("NJID")
		public String gradeId;
		@JsonProperty("BJID")
		public String clazzId;
		@JsonProperty("KSKM")
		public String code;
//		考试名称
		@JsonProperty("KSMC")
		public String testName;
//		考试时间
		@JsonProperty("KSSJ")
		public String time;
		/**
		 * The score binds as text, so numeric use needs parsing, and the caller must handle a
		 * missing or non-numeric value.
		 */
		@JsonProperty("FSDD")
		public String score;
		
		
	}
}
