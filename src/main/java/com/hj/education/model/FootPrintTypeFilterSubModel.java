/*
 * Wraps a response whose "data" key is a plain array of strings, read straight into the data
 * field.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class FootPrintTypeFilterSubModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public String[] data;
}
