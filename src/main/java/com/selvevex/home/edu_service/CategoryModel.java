/*
 * Holds the product category list parsed from the JSON "data" field, with each category carrying
 * an id and a name.
 */
package com.selvevex.home.edu_service;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 获取商品类别
 * 
 */
public class CategoryModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This is null when the response has no "data" field.
     */
    @JsonProperty("data")
    public List<CategoryInfo> categoryList;

    public static class CategoryInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        @JsonProperty("id")
        public int id;

        @JsonProperty("name")
        public String name;
    }
}
