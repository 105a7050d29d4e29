/*
 * Maps a member profile under "data". Nearly every field, including numeric-looking ones such as
 * distance, num, level and age, arrives as a string, while isFriend is an int. Member adds two
 * helpers that turn raw codes into booleans, plus int type codes for profile fields.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class MemberModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public Member member;

    public static class Member implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The JSON key "userName" is bound to a field named account.
         */
        @JsonProperty("userName")
        public String account;
        @JsonProperty("photoPath")
        public String photoPath;
        @JsonProperty("name")
        public String name;
        @JsonProperty("signature")
        public String signature;
        @JsonProperty("job")
        public String job;
        @JsonProperty("email")
        public String email;
        @JsonProperty("nickName")
        public String nickName;
        @JsonProperty("nickNamePy")
        public String nickNamePy;
        @JsonProperty("birthday")
        public String birthday;
        /**
         * Kept as the raw string code, which isMan compares against.
         */
        @JsonProperty("sex")
        public String sex;
        @JsonProperty("emotionalState")
        public String emotionalState;
        @JsonProperty("hobbyIds")
        public String hobbyIds;
        @JsonProperty("hobbyNames")
        public String hobbyNames;
        @JsonProperty("lon")
        public String lon;
        @JsonProperty("lat")
        public String lat;
        @JsonProperty("city")
        public String city;
        @JsonProperty("province")
        public String province;
        @JsonProperty("distance")
        public String distance;
        @JsonProperty("num")
        public String num;
        @JsonProperty("regTime")
        public String regTime;

        @JsonProperty("level")
        public String level;
        @JsonProperty("password")
        public String password;
        @JsonProperty("sessionid")
        public String sessionid;
        /**
         * The JSON key "id" is bound to a field named userId.
         */
        @JsonProperty("id")
        public String userId;
        @JsonProperty("systemTime")
        public String systemTime;

        /**
         * Read from the "isFriend" key as an int, and 0 when that key is missing.
         */
        @JsonProperty("isFriend")
        public int friendState;

        @JsonProperty("age")
        public String age;
        public String header;

        /**
         * True only for the exact string "0"; null, "1" or any other value gives false. Calling
         * equals on the literal means a null sex can't throw.
         */
        public boolean isMan() {
            return "0".equals(sex);
        }

        /**
         * True only when friendState is exactly 1. A 0 from a missing key, or any other code,
         * gives false.
         */
        public boolean isFriend() {
            return friendState == 1;
        }

        /**
         * Type codes 1 to 9 name the editable profile fields.
         */
        public static final int TYPE_NAME = 1;
        public static final int TYPE_SIGNATURE = 2;
        public static final int TYPE_JOB = 3;
        public static final int TYPE_EMAIL = 4;
        public static final int TYPE_NICKNAME = 5;
        public static final int TYPE_SEX = 6;
        public static final int TYPE_PHOTO_PATH = 7;
        public static final int TYPE_BIRTHDAY = 8;
        public static final int TYPE_EMOTIONAL_STATE = 9;
    }
}
