/*
 * Binds an access-token response: "data" becomes a TokenInfo holding the token, its scope and its
 * lifetime.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class TokenModel extends BaseModel implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	@JsonProperty("data")
	public TokenInfo tokenInfo;
	
	public static class TokenInfo implements Serializable {
		
		private static final long serialVersionUID = 1L;
		
		@JsonProperty("access_token")
		public String accessToken;
		@JsonProperty("scope")
		public String scope;
		/**
		 * expiresIn is a string, so it must be parsed before computing an expiry time.
		 */
		@JsonProperty("expires_in")
		public String expiresIn;
	}

}
