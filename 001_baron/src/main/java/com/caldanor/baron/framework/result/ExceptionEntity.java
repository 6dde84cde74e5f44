/*
 * Holds one message fixed at construction; there is no setter to change it.
 */
package com.caldanor.baron.framework.result;

/**
 * Result中携带的错误信息
 */
public class ExceptionEntity {
	private String message;

	public ExceptionEntity(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
