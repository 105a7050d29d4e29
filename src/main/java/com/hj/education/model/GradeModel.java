/*
 * Maps a grade list response: Jackson binds each element of "data" to a GradeInfo holding school
 * and grade ids, a name, an entry year, a grade type and an in-school state.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class GradeModel extends BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("data")
    public List<GradeInfo> gradeList;

    public static class GradeInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        @JsonProperty("DWID")
        public String schoolId;
        @JsonProperty("ID")
        public int id;
        @JsonProperty("NJID")
        public String gradeId;
        @JsonProperty("NJMC")
        public String gradeName;
        /**
         * startYear and gradeType arrive as strings, while inSchoolState is an int that reads as 0
         * when absent.
         */
        @JsonProperty("RXNF")
        public String startYear;
        @JsonProperty("NJLX")
        public String gradeType;
        @JsonProperty("SFZX")
        public int inSchoolState;
    }
}
