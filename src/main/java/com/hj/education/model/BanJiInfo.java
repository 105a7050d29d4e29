/*
 * Holds a response whose data object gives three strings, read from the capitalised keys Photo,
 * Logo and Page.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class BanJiInfo extends BaseModel implements Serializable{
private static final long serialVersionUID = 1L;
	
	@JsonProperty("data")
	public BanJi banji;
	
	public static class BanJi implements Serializable{

		private static final long serialVersionUID = 1L;
		
		@JsonProperty("Photo")
		public String Photo;
		@JsonProperty("Logo")
		public String Logo;
		@JsonProperty("Page")
		public String Page;
		
	}

}
