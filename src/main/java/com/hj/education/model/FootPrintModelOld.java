/*
 * Maps a list response of footprint posts: Jackson reads the array under "data" into FootPrintOld
 * entries, and each entry binds upper-case server keys to named public fields. Nothing here checks
 * or converts values, so callers read the raw fields directly.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class FootPrintModelOld extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null when the response has no "data" key. An empty JSON array gives an empty list, not null.
     */
    @JsonProperty("data")
    public List<FootPrintOld> footPrintList;

    /**
     * One post entry. The int fields such as id, newsType, replyCount and userType read as 0 when
     * their key is missing, and the String fields stay null.
     */
    public static class FootPrintOld implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("DWID")
        public String schoolId;
        @JsonProperty("GLID")
        public String schoolRollId;
        @JsonProperty("DWMC")
        public String schoolName;
        @JsonProperty("ID")
        public int id;
        @JsonProperty("XXID")
        public String newsId;
        @JsonProperty("XXLB")
        public int newsType;
        @JsonProperty("XXBT")
        public String title;
        @JsonProperty("FBNR")
        public String content;
        @JsonProperty("HFS")
        public int replyCount;
        @JsonProperty("IsInfo")
        public int isInfo;
        @JsonProperty("QYMC")
        public String areaName;
        @JsonProperty("XSID")
        public String studentId;
        @JsonProperty("XSXM")
        public String studentName;
        @JsonProperty("BJID")
        public String clazzId;
        @JsonProperty("BJMC")
        public String clazzName;
        @JsonProperty("NJID")
        public String gradeId;
        @JsonProperty("NJMC")
        public String gradeName;
        @JsonProperty("YHM")
        public String account;
        @JsonProperty("FBRXM")
        public String name;
        @JsonProperty("YHLB")
        public int userType;
        @JsonProperty("FBRID")
        public String publishUserId;
        @JsonProperty("FBRLX")
        public int publishUserType;
        /**
         * Kept as the raw server string; no date parsing happens here.
         */
        @JsonProperty("FBSJ")
        public String publishDate;
        @JsonProperty("TPDZ")
        public String imagePath;
    }
}
