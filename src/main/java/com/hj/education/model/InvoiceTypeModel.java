/*
 * Maps a list of invoice types from the "data" array, each an int ID, a Type string and an int
 * Status.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class InvoiceTypeModel extends BaseModel {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public List<InvoiceType> invoiceTypeList;

    public static class InvoiceType implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("ID")
        public int id;
        @JsonProperty("Type")
        public String Type;
        /**
         * A primitive, so an entry without the key reads as 0, as does id.
         */
        @JsonProperty("Status")
        public int Status;
    }
}
