/*
 * Maps a response whose "data" list groups sub-type names under a main type. Each
 * FootPrintTypePublishSub pairs MainType with its SubTypeList.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FootPrintTypePublishSubModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public List<FootPrintTypePublishSub> data;

    /**
     * Unlike the other nested entries shown, this one also extends BaseModel, so it carries
     * whatever BaseModel declares.
     */
    public static class FootPrintTypePublishSub extends BaseModel implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("MainType")
        public String MainType;
        @JsonProperty("SubTypeList")
        public List<String> SubTypeList;
    }
}
