/*
 * Binds a paged JSON response: the "data" object becomes a Problem holding paging values and a
 * "list" array, and each element of that array becomes a ProblemDetail. Jackson fills the public
 * fields by their @JsonProperty keys. A key absent from the response leaves its field at the Java
 * default: null for objects and 0 for ints. Every class here is Serializable with a fixed
 * serialVersionUID.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ProblemModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @JsonProperty("data")
    public Problem problem;

    public static class Problem implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * page, pageSize and totalPage bind as text, so callers must parse them before any
         * arithmetic; only totalCount binds as an int, and it reads 0 when the key is absent.
         */
        @JsonProperty("page")
        public String page;
        @JsonProperty("pageSize")
        public String pageSize;
        @JsonProperty("totalCount")
        public int totalCount;
        @JsonProperty("totalPage")
        public String totalPage;
        @JsonProperty("list")
        public List<ProblemDetail> problemList;
    }

    public static class ProblemDetail implements Serializable {

        private static final long serialVersionUID = 1L;
        @JsonProperty("FJDZ")
        public String attachmentPath;
        @JsonProperty("KEMU")
        public String category;
        @JsonProperty("ZYNR")
        public String content;
        @JsonProperty("TJRY")
        public int createUserId;
        @JsonProperty("ID")
        public int id;
        @JsonProperty("SFFB")
        public int isPublish;
        @JsonProperty("ZYMC")
        public String name;
        @JsonProperty("ZYTP")
        public String newsImg;
        @JsonProperty("ZYPX")
        public int newsSort;
        @JsonProperty("FBFW")
        public int publishArea;
        @JsonProperty("FBSJ")
        public String publishDate;
        @JsonProperty("FBID")
        public String publishAreaId;
        @JsonProperty("TJSJ")
        public String submitDate;
        @JsonProperty("ZYLB")
        public int type;
        @JsonProperty("CECI")
        public String volume;
    }
}
