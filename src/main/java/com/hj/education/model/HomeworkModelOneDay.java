/*
 * Maps one day's homework as a flat "data" list, with no paging wrapper, into HomeworkDetail
 * records.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class HomeworkModelOneDay extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public List<HomeworkDetail> homework;

    /**
     * Carries the same keys as HomeworkModelOld.HomeworkDetail plus YHTX, KEMU, JSXM and IsInfo,
     * which bind to userPhoto, kemu, author and isInfo.
     */
    public static class HomeworkDetail implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The int fields id, type, newsSort, createUserId, publishArea, isPublish and isInfo read
         * as 0 when their key is missing, so a real 0 can't be told apart from an absent key.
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
        public String pulishAreaId;
        /**
         * publishDate and submitDate stay raw strings.
         */
        @JsonProperty("FBSJ")
        public String publishDate;
        @JsonProperty("TJSJ")
        public String submitDate;
        @JsonProperty("SFFB")
        public int isPublish;
        @JsonProperty("ZYTP")
        public String newsImg;
        @JsonProperty("YHTX")
        public String userPhoto;
        @JsonProperty("KEMU")
        public String kemu;
        @JsonProperty("JSXM")
        public String author;
        @JsonProperty("IsInfo")
        public int isInfo;
    }
}
