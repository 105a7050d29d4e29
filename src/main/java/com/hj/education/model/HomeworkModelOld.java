/*
 * Maps a paged homework response: "data" holds one Homework page object, and its "list" array is
 * read into HomeworkDetail records. The page wrapper keeps totalCount as an int, but pageSize,
 * page and totalPage stay strings, so callers must parse them before doing any paging arithmetic.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class HomeworkModelOld extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public Homework homework;

    public static class Homework implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The only numeric paging field; an absent key gives 0.
         */
        @JsonProperty("totalCount")
        public int totalCount;
        @JsonProperty("pageSize")
        public String pageSize;
        @JsonProperty("page")
        public String page;
        @JsonProperty("totalPage")
        public String totalPage;
        @JsonProperty("list")
        public List<HomeworkDetail> homeworkDetailList;
    }

    /**
     * Has the same key set as HomeworkModelOneDay.HomeworkDetail without that class's last four
     * keys. The two are separate types, so one can't be passed where the other is expected.
     */
    public static class HomeworkDetail implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The int fields id, type, newsSort, createUserId, publishArea and isPublish all read as 0
         * when their key is missing.
         */
        @JsonProperty("ID")
        public int id;
        @JsonProperty("ZYMC")
        public String name;
        @JsonProperty("ZYLB")
        public int type;
        @JsonProperty("ZYNR")
        public String content;
        @JsonProperty("FJDZ")
        public String attachmentPath;
        @JsonProperty("ZYPX")
        public int newsSort;
        @JsonProperty("TJRY")
        public int createUserId;
        @JsonProperty("FBFW")
        public int publishArea;
        @JsonProperty("FBID")
        public String publishAreaId;
        @JsonProperty("FBSJ")
        public String publishDate;
        @JsonProperty("TJSJ")
        public String submitDate;
        @JsonProperty("SFFB")
        public int isPublish;
        @JsonProperty("ZYTP")
        public String newsImg;
    }
}
