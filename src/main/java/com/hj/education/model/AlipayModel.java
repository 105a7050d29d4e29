/*
 * Holds a payment response whose data object carries a string id and a float amount, read from the
 * case-sensitive keys PayId and Amount.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class AlipayModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public Alipay data;

	public static class Alipay implements Serializable {

		private static final long serialVersionUID = 1L;

		@JsonProperty("PayId")
		public String PayId;
		/**
		 * The amount is parsed into a float, so it is kept as a binary floating-point value.
		 */
		@JsonProperty("Amount")
		public float Amount;

	}
}
