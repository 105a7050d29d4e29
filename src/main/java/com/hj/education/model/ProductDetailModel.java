/*
 * Binds a response whose "data" object is one product, read by Jackson into the same ProductInfo
 * class that the product list uses.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class ProductDetailModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @JsonProperty("data")
    public ProductInfo data;
}
