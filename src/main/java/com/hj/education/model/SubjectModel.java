/*
 * Binds a response whose "data" array lists subjects; each SubjectInfo keeps its ID as a string,
 * unlike several other models here that bind ID as an int, so compare it as text.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class SubjectModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@JsonProperty("data")
	public List<SubjectInfo> subjectList;
	
	public static class SubjectInfo implements Serializable {

		private static final long serialVersionUID = 1L;
		
		@JsonProperty("ID")
		public String id;
		@JsonProperty("KEMU")
		public String subjectName;
		
	}
}
