/*
 * Maps a response whose "data" array Jackson reads into FootPrintTopType entries, each a name with
 * an enable flag.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class FootPrintTopTypeModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public FootPrintTopType[] data;

    public static class FootPrintTopType implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("name")
        public String name;
        /**
         * A primitive, so an entry without the key reads as false.
         */
        @JsonProperty("enable")
        public boolean enable;
    }
}
