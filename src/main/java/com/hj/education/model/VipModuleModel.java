/*
 * Binds a response whose "data" array lists VIP modules, each with its id, module id, status and
 * error message.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class VipModuleModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	
	@JsonProperty("data")
	public List<VipModule> list;
	
	public static class VipModule implements Serializable {
		
		private static final long serialVersionUID = 1L;
		
		/**
		 * viewId and ids carry no annotation, so Jackson fills them only from keys of the same
		 * name; otherwise viewId stays 0 and ids stays null.
		 */
		public int viewId;
		@JsonProperty("Id")
		public int id;
		@JsonProperty("ModuleName")
		public String ModuleName;
		@JsonProperty("Status")
		public int Status;
		@JsonProperty("ErrorMsg")
		public String ErrorMsg;
		@JsonProperty("ModuleId")
		public int ModuleId;
		
		public String ids[];
		
	}

}
