/*
 * Binds the single "data" object into ProblemModel.ProblemDetail, so that class defines what this
 * response can hold.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class ProblemDetailModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public ProblemModel.ProblemDetail problemDetail;
}
