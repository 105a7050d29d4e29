/*
 * Binds the single "data" object straight into NewsModel.NewsDetail, so it follows any change to
 * that record.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class NewsDetailModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public NewsModel.NewsDetail newsDetail;
}
