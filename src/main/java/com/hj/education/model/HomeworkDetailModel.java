/*
 * Reuses VideoModel.VideoDetail as the shape of the single "data" object, so any change to that
 * class changes how this response is read.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class HomeworkDetailModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public VideoModel.VideoDetail videoDetail;
}
