/*
 * Holds an order-creation response whose data object holds a single field.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CreateOrderResultModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public CreateOrderResult data;

	public static class CreateOrderResult implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * The Success key is read as a list of strings, not a boolean; if the key is missing, the
		 * list is null.
		 */
		@JsonProperty("Success")
		public List<String> ids;

	}
}
