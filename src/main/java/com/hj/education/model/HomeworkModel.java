/*
 * Maps a homework list in which each "data" element carries only an id, a date string and a kemu
 * value, far fewer keys than the HomeworkDetail types in the other homework models.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class HomeworkModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public List<HomeworkDetail> homework;

    public static class HomeworkDetail implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * A primitive int, so an element missing the key gets 0.
         */
        @JsonProperty("id")
        public int id;
        @JsonProperty("date")
        public String date;
        @JsonProperty("kemu")
        public String kemu;
    }
}
