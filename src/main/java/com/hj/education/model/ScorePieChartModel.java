/*
 * Binds a response whose "data" array gives pie-chart slices, each a type label paired with an
 * integer count.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 分数饼状图
 * @Package com.hj.education.model
 * @ClassName: ScorePieChartModel
 */
public class ScorePieChartModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@JsonProperty("data")
	public List<ScorePieChart> data;
	
	public static class ScorePieChart implements Serializable {

		private static final long serialVersionUID = 1L;
		
		@JsonProperty("type")
		public String type;
		/**
		 * Reads 0 when the key is absent, so a slice without a value still binds without error.
		 */
		@JsonProperty("count")
		public int count;
		
	}
}
