/*
 * Binds a payment-order response whose "data" object holds the WeChat Pay fields as text: app id,
 * nonce, partner id, prepay id, package value, signature and timestamp.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class WeiXinPayModel extends BaseModel {

	private static final long serialVersionUID = 1L;
	
	@JsonProperty("data")
	public WeiXinPay data;
	
	public static class WeiXinPay implements Serializable {

		private static final long serialVersionUID = 1L;
		
		@JsonProperty("appid")
		public String appid;
		@JsonProperty("noncestr")
		public String noncestr;
		@JsonProperty("partnerid")
		public String partnerid;
		@JsonProperty("prepayid")
		public String prepayid;
		/**
		 * The key is package, which is a Java keyword, so the field is named packageValue; both
		 * the Jackson and the Gson annotations map it back to that key.
		 */
		@JsonProperty("package")
		@SerializedName("package")
		public String packageValue;
		@JsonProperty("sign")
		public String sign;
		@JsonProperty("timestamp")
		public String timestamp;
		/**
		 * Prints every field in a fixed order, listing the package value under its field name
		 * packageValue.
		 */
		@Override
		public String toString() {
			return "WeiXinPay [appid=" + appid + ", noncestr=" + noncestr
					+ ", partnerid=" + partnerid + ", prepayid=" + prepayid
					+ ", packageValue=" + packageValue + ", sign=" + sign
					+ ", timestamp=" + timestamp + "]";
		}
		
	}
}
