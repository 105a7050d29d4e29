/*
 * Holds a list response: each element of the data array becomes a FootPrint with school, grade and
 * class ids and names, publisher details, content, student fields and several int codes.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FootPrintModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public List<FootPrint> footPrintList;

	public static class FootPrint implements Serializable {

		private static final long serialVersionUID = 1L;

		@JsonProperty("ID")
		public int id;
		@JsonProperty("DWID")
		public String schoolId;
		@JsonProperty("NJID")
		public String gradeId;
		@JsonProperty("BJID")
		public String clazzId;
		@JsonProperty("DWMC")
		public String schoolName;
		@JsonProperty("NJMC")
		public String gradeName;
		@JsonProperty("BJMC")
		public String clazzName;
		@JsonProperty("FBRID")
		public String publishUserId;
		/**
		 * FBRLX, XXLB and YHLB are read as ints, so a missing key leaves 0, which cannot be told
		 * apart from a 0 that was actually sent.
		 */
		@JsonProperty("FBRLX")
		public int publishUserType;
		@JsonProperty("FBRXM")
		public String name;
		@JsonProperty("FBSJ")
		public String publishDate;
		@JsonProperty("FBRTX")
		public String photo;
		@JsonProperty("FMTP")
		public String newsImg;
		@JsonProperty("XXBT")
		public String title;
		@JsonProperty("FBNR")
		public String content;
		@JsonProperty("XXLB")
		public int newsType;
		@JsonProperty("XXID")
		public String newsId;
		@JsonProperty("YHLB")
		public int userType;
		@JsonProperty("XSID")
		public String studentId;
		@JsonProperty("GLID")
		public String schoolRollId;
		@JsonProperty("XSXM")
		public String studentName;
		/**
		 * This key is the capitalised Page, so a lowercase page key in the response does not fill
		 * it.
		 */
		@JsonProperty("Page")
		public String page;
		/**
		 * From here on the annotations use the value= form, which works the same as the positional
		 * form above.
		 */
		@JsonProperty(value = "IsInfo")
		public int isInfo;
		@JsonProperty(value = "HFS")
		public int replyCount;
		@JsonProperty(value = "TypeName")
		public String typeName;
		@JsonProperty(value = "QYMC")
		public String areaName;
		@JsonProperty(value = "YHM")
		public String account;

	}
}
