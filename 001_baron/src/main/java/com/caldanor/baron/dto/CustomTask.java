/*
 * Carries a task's id, detail text and state as plain strings, each read and written through its
 * own getter and setter.
 */
package com.caldanor.baron.dto;

public class CustomTask {
	private String id;
	private String detail;
	private String state;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
