/*
 * Holds a response whose data object is a single Curriculum with the same header fields as
 * CurriculumModel.Curriculum, but its ten section strings come from keys KCT01 to KCT10.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class CurriculumTimeModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public Curriculum curriculumDetail;

	/**
	 * This nested class has the same simple name as CurriculumModel.Curriculum, so code that uses
	 * both must qualify them by their outer class.
	 */
	public static class Curriculum implements Serializable {

		private static final long serialVersionUID = 1L;

		@JsonProperty("ID")
		public int id;
		@JsonProperty("DWID")
		public String schoolId;
		@JsonProperty("NJID")
		public String gradeId;
		@JsonProperty("BJID")
		public String clazzId;
		@JsonProperty("KBXQ")
		public String Semester;
		@JsonProperty("SFDQ")
		public int isUsed;
		@JsonProperty("ZCXQ")
		public String week;
		/**
		 * Here the keys carry a T (KCT01, not KC01); a response that uses the KC keys leaves all
		 * ten sections null.
		 */
		@JsonProperty("KCT01")
		public String section1;
		@JsonProperty("KCT02")
		public String section2;
		@JsonProperty("KCT03")
		public String section3;
		@JsonProperty("KCT04")
		public String section4;
		@JsonProperty("KCT05")
		public String section5;
		@JsonProperty("KCT06")
		public String section6;
		@JsonProperty("KCT07")
		public String section7;
		@JsonProperty("KCT08")
		public String section8;
		@JsonProperty("KCT09")
		public String section9;
		@JsonProperty("KCT10")
		public String section10;
	}

}
