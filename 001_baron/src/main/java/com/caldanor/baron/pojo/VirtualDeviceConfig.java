/*
 * Bean of two operation codes held as strings; nothing in the class checks a value against the
 * listed codes, so any text is accepted.
 */
package com.caldanor.baron.pojo;

import java.io.Serializable;

/**
 * 虚拟设备配置; operation 取值见 Types.VirtualDeviceConfigOperation, fileOperation 取值见 Types.VirtualDeviceConfigFileOperation
 */
public class VirtualDeviceConfig implements Serializable {
	private String operation;
	private String fileOperation;

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getFileOperation() {
		return fileOperation;
	}

	public void setFileOperation(String fileOperation) {
		this.fileOperation = fileOperation;
	}
}
