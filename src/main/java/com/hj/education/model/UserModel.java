/*
 * Binds the user response: "data" becomes a UserDetail that bundles the account's UserInfo with
 * optional student, teacher, school and class records, which reuse the inner classes of the list
 * models. Jackson leaves any section absent from the response null, so callers must check whether
 * studentInfo or teacherInfo is set before use.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Login or profile response.
 */
public class UserModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @JsonProperty("data")
    public UserDetail usetDetail;

    public static class UserDetail implements Serializable {

        private static final long serialVersionUID = 1L;
        @JsonProperty("userinfo")
        public UserInfo userInfo;
        @JsonProperty("studentInfo")
        public StudentModel.StudentInfo studentInfo;
        @JsonProperty("teacherInfo")
        public TeacherModel.TeacherInfo teacherInfo;
        @JsonProperty("schoolInfo")
        public SchoolModel.SchoolInfo schoolInfo;
        @JsonProperty("classInfo")
        public List<ClazzModel.ClazzInfo> clazzInfoList;

    }

    public static class UserInfo implements Serializable {

        private static final long serialVersionUID = 1L;
        @JsonProperty("ID")
        public String id;
        @JsonProperty("YHM")
        public String userName;
        @JsonProperty("XM")
        public String name;
        @JsonProperty("GLJB")
        public int managerType;
        @JsonProperty("YHLB")
        public int userType;
        @JsonProperty("GLQY")
        public String associateArea;
        @JsonProperty("GLID")
        public String associateId;
        @JsonProperty("IsVip")
        public int isVip;
        @JsonProperty("YHTX")
        public String userPhoto;
        @JsonProperty("GLXX")
        public String schoolRollInfo;
        @JsonProperty("YHMM")
        public String YHMM;

        /**
         * Only an IsVip value of exactly 1 counts; any other code or a missing key (read as 0)
         * gives false.
         */
        public boolean isVip() {
            return isVip==1;
        }

        /**
         * Treats userType codes 1 and 2 as student accounts; for example, 1 gives true, while 0 or
         * 3 give false.
         */
        public boolean isStudent(){
            return userType==1||userType==2;
        }
    }
}
