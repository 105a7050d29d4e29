/*
 * Maps news resources: the top-level "data" is read as a flat list of NewsDetail records, while
 * News describes a paged wrapper with its own "list" of the same records. NewsDetail shares its
 * first thirteen keys with the homework records and adds subject, category, url, video type and
 * volume.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class NewsModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A flat list; this field doesn't go through the News page wrapper.
     */
    @JsonProperty("data")
    public List<NewsDetail> newsDetailList;

    /**
     * totalCount is an int, but pageSize, page and totalPage are strings; an absent totalCount
     * reads as 0.
     */
    public static class News implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("totalCount")
        public int totalCount;
        @JsonProperty("pageSize")
        public String pageSize;
        @JsonProperty("page")
        public String page;
        @JsonProperty("totalPage")
        public String totalPage;
        @JsonProperty("list")
        public List<NewsDetail> newsDetailList;
    }

    public static class NewsDetail implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * The int fields id, newsType, newsSort, createUserId, publishArea and isPublish read as 0
         * when their key is missing.
         */
        @JsonProperty("ID")
        public int id;
        @JsonProperty("ZYMC")
        public String newsName;
        @JsonProperty("ZYLB")
        public int newsType;
        @JsonProperty("ZYNR")
        public String newsIntro;
        @JsonProperty("FJDZ")
        public String attachmentPath;
        @JsonProperty("ZYPX")
        public int newsSort;
        @JsonProperty("TJRY")
        public int createUserId;
        @JsonProperty("FBFW")
        public int publishArea;
        @JsonProperty("FBID")
        public String pulishAreaId;
        @JsonProperty("FBSJ")
        public String publishDate;
        @JsonProperty("TJSJ")
        public String submitDate;
        @JsonProperty("SFFB")
        public int isPublish;
        @JsonProperty("ZYTP")
        public String newsImg;
        /**
         * The keys from KEMU through CECI are the ones this record adds beyond the homework-style
         * key set; all are strings.
         */
        @JsonProperty("KEMU")
        public String subject;
        @JsonProperty("ZYFL")
        public String newsCategory;
        @JsonProperty("Url")
        public String url;
        @JsonProperty("ZYLX")
        public String videoType;
        @JsonProperty("CECI")
        public String volume;
    }
}
