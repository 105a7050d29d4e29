/*
 * Common response envelope: Jackson fills responseCode and responseMessage from the JSON reply,
 * and the boolean helpers compare the code against fixed values so callers can branch on them.
 */
package com.hj.education.model.base;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class BaseModel implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	@JsonProperty("responseCode")
	public int responseCode;

	@JsonProperty("responseMessage")
	public String responseMessage;
	
	/**
	 * Zero is the only code treated as success; every other value, including those tested below,
	 * counts as a failure.
	 */
	public boolean isSuccess() {
		return responseCode == 0;
	}
	
	/**
	 * token失效
	 */
	public boolean isNeedLoginAgain(){
		return responseCode == 9002;
	}
	
	/**
	 * 手机号不存在
	 */
	public boolean isErrorUsername(){
		return responseCode == 9001;
	}
	/**
	 *忘记密码 手机号不存在
	 */
	public boolean isForgotPasswordIsNotExist(){
		return responseCode == 9004;
	}
	
	
	
	
}
