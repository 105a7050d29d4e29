/*
 * Maps a list of images under "data", each with an id, a small-image path and a full image path.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ImageModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public List<Image> imageList;

    public static class Image implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("id")
        public String id;
        @JsonProperty("smallImg")
        public String smallImg;
        @JsonProperty("img")
        public String img;

        public String extension;

        public String localPath;
    }
}
