/*
 * Holds a response whose data object gives a long TimeStamp and a NewTag object. NewTag has
 * thirteen string-array fields, one for each numeric JSON key from "1" to "13".
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class AppNewTagModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public AppNewTagDetail appNewTagDetail;

	public static class AppNewTagDetail implements Serializable {

		private static final long serialVersionUID = 1L;

		@JsonProperty("TimeStamp")
		public long TimeStamp;
		@JsonProperty("NewTag")
		public NewTag newTag;

		/**
		 * Each numeric key has its own fixed field, so callers choose an array by field name, not
		 * by index. Any key from 1 to 13 that is missing from the response leaves its array null,
		 * so check for null before reading it.
		 */
		public static class NewTag implements Serializable {

			private static final long serialVersionUID = 1L;

			@JsonProperty("1")
			public String[] ids1;
			@JsonProperty("2")
			public String[] ids2;
			@JsonProperty("3")
			public String[] ids3;
			@JsonProperty("4")
			public String[] ids4;
			@JsonProperty("5")
			public String[] ids5;
			@JsonProperty("6")
			public String[] ids6;
			@JsonProperty("7")
			public String[] ids7;
			@JsonProperty("8")
			public String[] ids8;
			@JsonProperty("9")
			public String[] ids9;
			@JsonProperty("10")
			public String[] ids10;
			@JsonProperty("11")
			public String[] ids11;
			@JsonProperty("12")
			public String[] ids12;
			@JsonProperty("13")
			public String[] ids13;

		}
	}
}
