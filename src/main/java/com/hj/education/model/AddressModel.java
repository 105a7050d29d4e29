/*
 * Holds an address-list response: Jackson fills addressInfoList from the response's data array,
 * one AddressInfo per element. TYPE and ADDRESS are string keys, and TYPE_CHOOSE to TYPE_EDIT are
 * four distinct int codes, 1 to 4.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class AddressModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String TYPE = "type";
	public static final int TYPE_CHOOSE = 1;
	public static final int TYPE_MANAGER = 2;
	public static final int TYPE_ADD = 3;
	public static final int TYPE_EDIT = 4;

	@JsonProperty("data")
	public List<AddressInfo> addressInfoList;

	public static final String ADDRESS = "address";

	public static class AddressInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		@JsonProperty("id")
		public int id;
		@JsonProperty("contact")
		public String contact;
		@JsonProperty("province")
		public String province;
		@JsonProperty("city")
		public String city;
		@JsonProperty("district")
		public String district;
		@JsonProperty("address")
		public String address;
		/**
		 * The server sends this flag as an int, and isDefault() turns it into a boolean.
		 */
		@JsonProperty("is_default")
		public int isDefault;
		@JsonProperty("tel")
		public String tel;
		/**
		 * The lowercase key yhm is read into account, and member_id is read into userId.
		 */
		@JsonProperty("yhm")
		public String account;
		@JsonProperty("member_id")
		public int userId;
		@JsonProperty("zip_code")
		public String zipcode;

		public boolean isDefault() {
			// Only exactly 1 counts as the default. A value of 0, a missing key (the field stays
			// 0) or any other number such as 2 gives false.
			return isDefault == 1;
		}
	}

}
