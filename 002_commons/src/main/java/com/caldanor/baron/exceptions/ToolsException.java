/*
 * Checked exception that carries only a message; callers must catch it or declare it.
 */
package com.caldanor.baron.exceptions;

/**
 * 虚机内tools无法完成操作时抛出
 */
public class ToolsException extends Exception {

	private static final long serialVersionUID = 1L;

	public ToolsException(String message) {
		super(message);
	}
}
