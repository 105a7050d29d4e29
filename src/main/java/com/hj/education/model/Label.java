/*
 * Holds one label with a count, text and value read from JSON, plus display fields and a selection
 * flag that have no JSON key.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Label implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("cnt")
    public int cnt;
    @JsonProperty("label")
    public String label;
    @JsonProperty("val")
    public String val;
    /**
     * This field and the three resource ids start at 0 until something assigns them.
     */
    public int textColor;
    public int backgroundResId;
    public int leftDrawableResId;
    public int rightDrawableResId;
    public boolean isSelected = false;
}
