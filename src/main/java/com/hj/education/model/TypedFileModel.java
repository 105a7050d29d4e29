/*
 * Groups Retrofit TypedFile objects in one Serializable holder that has no JSON mapping.
 */
package com.hj.education.model;

import java.io.Serializable;
import java.util.List;

import retrofit.mime.TypedFile;

public class TypedFileModel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public List<TypedFile> typedFileList;
}
