/*
 * Maps a response that carries one holiday object under "data": its name, start and stop strings,
 * a photo, a link and a HasHoliday flag.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class HolidayModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A single object, not a list; null if the response has no "data" key.
     */
    @JsonProperty("data")
    public Holiday holiday;

    public static class Holiday implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("Id")
        public int Id;
        @JsonProperty("Name")
        public String Name;
        @JsonProperty("Start")
        public String Start;
        @JsonProperty("Stop")
        public String Stop;
        @JsonProperty("Photo")
        public String Photo;
        @JsonProperty("Url")
        public String Url;
        /**
         * A primitive, so a missing key reads as false.
         */
        @JsonProperty("HasHoliday")
        public boolean HasHoliday;
    }
}
