/*
 * Holds a response whose data object has two lists: students and teachers. Their elements use
 * StudentModel.StudentInfo and TeacherModel.TeacherInfo, so each entry must follow those types'
 * key mappings.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ClazzContactModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public Contact contact;

	public static class Contact implements Serializable {

		private static final long serialVersionUID = 1L;

		@JsonProperty("students")
		public List<StudentModel.StudentInfo> studentList;
		@JsonProperty("teachers")
		public List<TeacherModel.TeacherInfo> teacherList;

	}
}
