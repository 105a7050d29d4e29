/*
 * Holds one product as Jackson reads it from a response, both as the single item of
 * ProductDetailModel and as each list element of ProductModel; prices stay text exactly as sent.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ProductInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("id")
    public int id;
    @JsonProperty("product_type_id")
    public int typeId;
    @JsonProperty("name")
    public String name;
    @JsonProperty("market_price")
    public String marketPrice;
    @JsonProperty("sale_price")
    public String salePrice;
    @JsonProperty("img")
    public String img;
    /**
     * The key is matched exactly as spelled here, so it must equal the response key character for
     * character.
     */
    @JsonProperty("samll_img")
    public String smallImg;
    @JsonProperty("intro")
    public String intro;
    @JsonProperty("status")
    public int status;
    @JsonProperty("seq")
    public int seq;
    @JsonProperty("salecount")
    public int saleCount;
    @JsonProperty("unit")
    public String unit;
    @JsonProperty("ServicePhone")
    public String servicePhone;
//    商品类型名
    @JsonProperty("typename")
    public String typeName;
//    购物车商品订单
    public int orderCount=1;
}
