/*
 * Retrofit JSON converter whose ObjectMapper skips JSON fields with no matching model property
 * instead of failing the whole response.
 */
package com.hj.education.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Jackson转换器：服务器返回模型中没有的字段时忽略它们
 */
public class JacksonConverter extends retrofit.converter.JacksonConverter {

	public JacksonConverter() {
		super(new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false));
	}
}
