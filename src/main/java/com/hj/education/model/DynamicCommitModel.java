/*
 * Holds a response whose data object is read into DynamicCommit.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class DynamicCommitModel extends BaseModel implements Serializable{

	
	private static final long serialVersionUID = 1L;
	
	
	@JsonProperty("data")
	public DynamicCommit dynamic;
	
	/**
	 * DynamicCommit declares no fields, so none of the data object's contents are kept on it.
	 */
	public static class DynamicCommit implements Serializable{

		private static final long serialVersionUID = 1L;
		
		
	}
	
}
