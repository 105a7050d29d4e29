/*
 * Binds a single object under "data" to Activty, which carries an Activity string and a Url.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

/**
 * Home page activity response.
 */
public class HomePageActivty extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null when "data" is absent. Both inner fields are plain strings with no parsing.
     */
    @JsonProperty("data")
    public Activty activity;

    public static class Activty implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("Activity")
        public String Activity;
        @JsonProperty("Url")
        public String Url;

    }
}
