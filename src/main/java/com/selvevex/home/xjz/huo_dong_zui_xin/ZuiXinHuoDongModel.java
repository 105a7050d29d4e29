/*
 * Maps a JSON response whose "data" array becomes a list of activity entries, each filled from the
 * capitalised keys named in its annotations. AdapterSignHuoDong reads these public fields to draw
 * one row of the signed-up activities list.
 */
package com.selvevex.home.xjz.huo_dong_zui_xin;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ZuiXinHuoDongModel extends BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;
    @JsonProperty("data")
    public List<ZuiXinHuoDong> dataList;

    public static class ZuiXinHuoDong implements Serializable {

        private static final long serialVersionUID = 1L;
        @JsonProperty("id")
        public String id;
        @JsonProperty("Name")
        public String title;
        @JsonProperty("Time")
        public String date;
        @JsonProperty("ClassName")
        public String ClassName;

        /**
         * Parsed as a float, and the adapter shows the free label only when this is exactly 0.
         */
        @JsonProperty("Fee")
        public float price;
        @JsonProperty("IsPay")
        public boolean IsPay;
        @JsonProperty("Image")
        public String photo;
        @JsonProperty("Url")
        public String link;

        /**
         * Read by the adapter only when IsPay is false.
         */
        @JsonProperty("IsPayOvertime")
        public boolean isPayOverTime;

        /**
         * Kept as text; the adapter hides the count when this is null or "0".
         */
        @JsonProperty("UserCount")
        public String num;
        @JsonProperty("ActivityStatus")
        public int ActivityStatus;

        @JsonProperty("PayUrl")
        public String PayUrl;
        @JsonProperty("Grade")
        public String Grade;
    }
}
