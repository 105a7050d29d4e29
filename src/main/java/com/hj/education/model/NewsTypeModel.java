/*
 * Maps news categories under "data", each with an int ID, a name and a description.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class NewsTypeModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public List<NewsType> newsTypeList;

    public static class NewsType implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Reads as 0 if the key is missing.
         */
        @JsonProperty("ID")
        public int id;
        @JsonProperty("FLM")
        public String name;
        @JsonProperty("FLSM")
        public String intro;
    }
}
