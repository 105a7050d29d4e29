/*
 * Binds a single-video response, reusing VideoModel.VideoDetail for "data" so list and detail
 * responses share one field mapping.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class VideoDetailModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @JsonProperty("data")
    public VideoModel.VideoDetail videoDetail;
}
