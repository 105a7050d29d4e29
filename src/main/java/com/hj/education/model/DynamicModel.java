/*
 * Holds a response whose data object is one Dynamic, which bundles a DynamicInfo record, a list of
 * replies, an author and a list of likes. UserModel.UserInfo is reused for the author, each like,
 * and each reply's author and receiver. DynamicListModel puts these same Dynamic objects into its
 * paged list.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class DynamicModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public Dynamic dynamic;

	public static class Dynamic implements Serializable {

		private static final long serialVersionUID = 1L;

		@JsonProperty("dynamicInfo")
		public DynamicInfo dynamicInfo;
		@JsonProperty("replys")
		public List<ReplyInfo> replysList;
		/**
		 * Author and like entries are parsed with UserModel.UserInfo's mappings; if a key is
		 * missing, its field is null.
		 */
		@JsonProperty("author")
		public UserModel.UserInfo author;
		@JsonProperty("likes")
		public List<UserModel.UserInfo> likesList;

	}

	public static class DynamicInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		@JsonProperty("ID")
		public int id;
		@JsonProperty("DWID")
		public String schoolId;
		@JsonProperty("NJID")
		public String gradeId;
		@JsonProperty("BJID")
		public String clazzId;
		@JsonProperty("TJRY")
		public String createUserId;
		/**
		 * FMLY, SLT and TPLY each give one string, so smallImagePaths and imagePaths are plain
		 * text here, not lists.
		 */
		@JsonProperty("FMLY")
		public String firstImage;
		@JsonProperty("SLT")
		public String smallImagePaths;
		@JsonProperty("TPLY")
		public String imagePaths;
		@JsonProperty("TPSM")
		public String content;
		@JsonProperty("TJSJ")
		public String createDate;
		@JsonProperty("FBFW")
		public String publishArea;
		@JsonProperty("FBID")
		public String publishId;
		/**
		 * SFFB is read as an int, so a missing key reads as 0.
		 */
		@JsonProperty("SFFB")
		public int isPublished;
	}

	public static class ReplyInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		@JsonProperty("ID")
		public int id;
		/**
		 * XXID is read as a string, while DynamicInfo.id is an int, so compare the two only after
		 * converting one of them.
		 */
		@JsonProperty("XXID")
		public String dynamicId;
		@JsonProperty("NR")
		public String content;
		@JsonProperty("SJ")
		public String createDate;
		@JsonProperty("author")
		public UserModel.UserInfo author;
		@JsonProperty("receiver")
		public UserModel.UserInfo receiver;

	}

}
