/*
 * Wraps a list payload with a status string and an optional error for XStream output as a result
 * element. The type starts as "success" and is written as an attribute of that element rather than
 * as a child.
 */
package com.caldanor.baron.framework.result;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.util.List;

@XStreamAlias("result")
public class Result<T> {
	private List<T> data;
	@XStreamAsAttribute
	private String type ="success";

	public List<T> getData() {
		return data;
	}

	public String getType() {
		return type;
	}

	public void setData(List<T> data) {
		this.data = data;
	}

	public void setType(String type) {
		this.type = type;
	}

	private ExceptionEntity error;

	public ExceptionEntity getError() {
		return error;
	}

	public void setError(ExceptionEntity error) {
		this.error = error;
	}

}
