/*
 * Binds a response whose "data" array lists students; Jackson fills each StudentInfo with
 * identity, class, parent and school fields from their keys. StudentInfo is also embedded in
 * UserModel.UserDetail, so changing a key here changes login data binding too. header carries no
 * annotation, so Jackson binds it only from a key literally named header, and it otherwise stays
 * null.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class StudentModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @JsonProperty("data")
    public List<StudentInfo> studentList;

    public static class StudentInfo implements Serializable {

        private static final long serialVersionUID = 1L;
        @JsonProperty("ID")
        public int id;
        @JsonProperty("DWID")
        public String schoolId;
        @JsonProperty("XSID")
        public String studentId;
        @JsonProperty("XSXM")
        public String name;
        @JsonProperty("SZM")
        public String nameSort;
        @JsonProperty("XSXB")
        public String sex;
        // 学籍号
        @JsonProperty("XJID")
        public String schoolRollId;
        // 年级ID
        @JsonProperty("NJID")
        public String gradeId;
        // 班级ID
        @JsonProperty("BJID")
        public String clazzId;
        @JsonProperty("FQXM")
        public String fatherName;
        @JsonProperty("MQXM")
        public String motherName;
        @JsonProperty("FDLMM")
        public String fatherPass;
        @JsonProperty("MDLMM")
        public String motherPass;
        // 父亲联系电话
        @JsonProperty("FQDH")
        public String fatherPhone;
        //  母亲联系电话
        @JsonProperty("MQDH")
        public String motherPhone;
        //     区域名称
        @JsonProperty("QYMC")
        public String areaName;
        //    年级名称
        @JsonProperty("NJMC")
        public String gradeName;
        //    班级名称
        @JsonProperty("BJMC")
        public String clazzName;
        //   学校名称
        @JsonProperty("DWMC")
        public String schoolName;
        //    班主任
        @JsonProperty("BZR")
        public String headerTeacher;
        // 关联的用户ID
        @JsonProperty("UID")
        public String userId;
        //,用户头像路径
        @JsonProperty("YHTX")
        public String userPhoto;
        /**
         * Raw VIP code from the IsVip key; it is 0 when the key is absent, and isVip() gives the
         * boolean view of it.
         */
        @JsonProperty("IsVip")
        public int isVip;

        public String header;

        /**
         * Only the exact value 1 counts as VIP, so 0, 2 or a missing key (read as 0) all give
         * false. Under Jackson's default naming, this is-getter also serializes as a property
         * named vip alongside IsVip.
         */
        public boolean isVip() {
            return isVip==1;
        }

    }
}
