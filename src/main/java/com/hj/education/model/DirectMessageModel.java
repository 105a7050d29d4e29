/*
 * Holds a paged message response: the data object gives page counters and a list of
 * MessageDetailModel.MessageDetail items.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class DirectMessageModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public DirectMessage directMessage;

	public static class DirectMessage implements Serializable {
		private static final long serialVersionUID = 1L;

		@JsonProperty("page")
		public int page;
		@JsonProperty("pageSize")
		public int pageSize;
		/**
		 * The paging keys here are camelCase, pageSize, totalCount and totalPage, and are matched
		 * case-sensitively.
		 */
		@JsonProperty("totalCount")
		public int totalCount;
		@JsonProperty("totalPage")
		public int totalPage;
		@JsonProperty("list")
		public List<MessageDetailModel.MessageDetail> messageList;
	}

}
