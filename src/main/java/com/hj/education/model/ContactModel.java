/*
 * Parses the data array straight into a list of MemberModel.Member, reusing that type's key
 * mappings.
 */
package com.hj.education.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.hj.education.model.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ContactModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	@JsonProperty("data")
	public List<MemberModel.Member> contactList;

}
