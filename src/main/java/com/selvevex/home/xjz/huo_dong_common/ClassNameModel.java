/*
 * Holds the category list returned by the category request: the JSON "data" array maps to
 * categoryList, and each entry's Id, Name, TypeId and Status keys map to ClassName fields. The
 * category adapters show the name, and the activity reads the id.
 */
package com.selvevex.home.xjz.huo_dong_common;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 活动分类
 */
public class ClassNameModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The activity reads this only when isSuccess() holds, and a null or empty list leaves the
     * categories already shown in place.
     */
    @JsonProperty("data")
    public List<ClassName> categoryList;

    public static class ClassName implements Serializable {

        private static final long serialVersionUID = 1L;
        @JsonProperty("Id")
        public int id;

        @JsonProperty("Name")
        public String name;
        @JsonProperty("TypeId")
        public int TypeId;
        @JsonProperty("Status")
        public int Status;

    }
}
