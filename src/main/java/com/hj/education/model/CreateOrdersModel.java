/*
 * Plain holder for order fields with no JsonProperty annotations, so any Jackson mapping uses the
 * lowercase field names exactly as written.
 */
package com.hj.education.model;

import com.hj.education.model.base.BaseModel;

import java.io.Serializable;

public class CreateOrdersModel extends BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public int productid;
	public String name;
	public int num;
	public String contact;
	public String tel;
	public String address;
	public String zipcode;
	public String invoicetype;
	public String titletype;
	public String title;
	public String note;

}
