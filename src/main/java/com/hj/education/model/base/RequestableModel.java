/*
 * Abstract base for request payloads that are sent as JSON and also stored as ORMLite rows, so
 * each subclass carries localId and token in both forms.
 */
package com.hj.education.model.base;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public abstract class RequestableModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Row key that ORMLite assigns on insert.
	 */
	@DatabaseField(generatedId = true)
	int generatedId;

	@JsonProperty("localId")
	@DatabaseField
	public String localId;

	@JsonProperty("token")
	@DatabaseField
	public String token; 
	
}
