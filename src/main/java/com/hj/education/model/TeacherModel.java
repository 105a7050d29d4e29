/*
 * Binds a response whose "data" array lists teachers, and TeacherInfo is also embedded in
 * UserModel.UserDetail. Here the UID key, not ID, supplies the id field, so the id is text.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class TeacherModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @JsonProperty("data")
    public List<TeacherInfo> teacherList;

    public static class TeacherInfo implements Serializable {

        private static final long serialVersionUID = 1L;
        @JsonProperty("UID")
        public String id;
        @JsonProperty("JSXM")
        public String name;
        @JsonProperty("SZM")
        public String nameSort;
        @JsonProperty("JSXB")
        public String sex;
        @JsonProperty("SRZW")
        public String teacherIdentity;
        @JsonProperty("RJBJ")
        public String teachClazz;
        @JsonProperty("RJXK")
        public String teachSubject;
        @JsonProperty("DHHM")
        public String phone;
        @JsonProperty("DWID")
        public String schoolId;
        //     区域名称
        @JsonProperty("QYMC")
        public String areaName;
        //   学校名称
        @JsonProperty("DWMC")
        public String schoolName;
        //,用户头像路径
        @JsonProperty("YHTX")
        public String userPhoto;
        @JsonProperty("IsVip")
        public int isVip;
        @JsonProperty("Icon")
        public String userIcon;

        /**
         * It has no annotation, so Jackson binds it only from a key literally named header, and it
         * otherwise stays null.
         */
        public String header;

        /**
         * True only for an IsVip value of exactly 1; 0, any other code or an absent key give
         * false.
         */
        public boolean isVip() {
            return isVip==1;
        }

    }

}
