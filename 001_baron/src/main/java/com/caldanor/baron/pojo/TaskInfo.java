/*
 * Serializable task record of six strings with plain getters and setters. When XStream processes
 * its annotations, the XStreamAlias makes it read and write this class under the element name
 * TaskInfo.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 任务信息; type 为 TaskType 名称, targetType 取值见 Types.TaskTargetType, state 取值见 Types.TaskState
 */
@XStreamAlias("TaskInfo")
public class TaskInfo implements Serializable {
	private String id;
	private String type;
	private String targetType;
	private String targetName;
	/**
	 * Free text such as "Create cluster t2" for a cluster-creation task.
	 */
	private String detail;
	/**
	 * Tests compare it with assertEquals against Types.TaskState constants such as FINISHED.
	 */
	private String state;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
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
