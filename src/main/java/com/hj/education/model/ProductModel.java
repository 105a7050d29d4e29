/*
 * Binds a response whose "data" array becomes a list of ProductInfo products, left null when the
 * key is absent.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ProductModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@JsonProperty("data")
	public List<ProductInfo> productInfoList;
}
