/*
 * Maps the login response: the "data" object becomes a LoginInfo holding an access token, user id,
 * photo, bound phone, school name, reporter id and three boolean flags.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class LoginModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public LoginInfo data;

    public static class LoginInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("AccessToken")
        public String AccessToken;
        @JsonProperty("UserId")
        public String UserId;
        @JsonProperty("Photo")
        public String Photo;
        @JsonProperty("BindPhone")
        public String BindPhone;
        /**
         * The flags IsPay, IsXjz and HasRelateCode are primitives, so any missing key reads as
         * false. The string fields stay null when absent.
         */
        @JsonProperty("IsPay")
        public boolean IsPay;
        @JsonProperty("IsXjz")
        public boolean IsXjz;

        @JsonProperty("SchoolName")
        public String SchoolName;
        @JsonProperty("ReporterId")
        public String ReporterId;
        @JsonProperty("HasRelateCode")
        public boolean HasRelateCode;
    }
}
