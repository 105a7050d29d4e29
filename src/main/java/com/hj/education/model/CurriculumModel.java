/*
 * Holds a timetable-list response: each element of the data array becomes a Curriculum with an int
 * id, string school, grade and class ids, a few header values, and ten section strings.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CurriculumModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public List<Curriculum> curriculumList;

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
		/**
		 * SFDQ is read as an int, so a missing key reads as 0.
		 */
		@JsonProperty("SFDQ")
		public int isUsed;
		@JsonProperty("ZCXQ")
		public String week;
		/**
		 * The ten keys are zero-padded, KC01 to KC10, and map in order to section1 to section10.
		 * If a key is missing from a row, that section stays null.
		 */
		@JsonProperty("KC01")
		public String section1;
		@JsonProperty("KC02")
		public String section2;
		@JsonProperty("KC03")
		public String section3;
		@JsonProperty("KC04")
		public String section4;
		@JsonProperty("KC05")
		public String section5;
		@JsonProperty("KC06")
		public String section6;
		@JsonProperty("KC07")
		public String section7;
		@JsonProperty("KC08")
		public String section8;
		@JsonProperty("KC09")
		public String section9;
		@JsonProperty("KC10")
		public String section10;
	}

}
