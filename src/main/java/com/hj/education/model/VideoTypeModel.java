/*
 * Binds a response whose "data" array lists video types, each with an integer id, a name and a bak
 * text taken from the ID, Name and Bak keys.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class VideoTypeModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @JsonProperty("data")
    public List<VideoType> videoTypeList;

    public static class VideoType implements Serializable {

        private static final long serialVersionUID = 1L;
        @JsonProperty("ID")
        public int id;
        @JsonProperty("Name")
        public String name;
        @JsonProperty("Bak")
        public String bak;
    }
}
