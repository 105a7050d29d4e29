/*
 * Binds a paged video response: "data" becomes a Video with paging values and a "list" array of
 * VideoDetail entries. VideoDetail shares most keys with ProblemModel.ProblemDetail. It also reads
 * ZYLX into videoType, and it binds KEMU, ZYLB and CECI under other field names than that class
 * uses.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class VideoModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @JsonProperty("data")
    public Video video;

    public static class Video implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * page, pageSize and totalPage are text and need parsing for arithmetic; totalCount is an
         * int that reads 0 when the key is absent.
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
        public List<VideoDetail> videoDetailList;
    }

    public static class VideoDetail implements Serializable {

        private static final long serialVersionUID = 1L;
        @JsonProperty("FJDZ")
        public String attachmentPath;
        @JsonProperty("KEMU")
        public String subject;
        @JsonProperty("ZYNR")
        public String content;
        @JsonProperty("TJRY")
        public int createUserId;
        @JsonProperty("ID")
        public int id;
        @JsonProperty("SFFB")
        public int isPublish;
        @JsonProperty("ZYLX")
        public String videoType;
        @JsonProperty("ZYMC")
        public String name;
        @JsonProperty("ZYTP")
        public String newsImg;
        @JsonProperty("ZYPX")
        public int newsSort;
        @JsonProperty("ZYLB")
        public int newsType;
        @JsonProperty("FBFW")
        public int publishArea;
        @JsonProperty("FBSJ")
        public String publishDate;
        @JsonProperty("FBID")
        public String publishAreaId;
        @JsonProperty("TJSJ")
        public String submitDate;
        /**
         * Binds from CECI as a string, so it must be parsed before use as a number.
         */
        @JsonProperty("CECI")
        public String count;
    }
}
