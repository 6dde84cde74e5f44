/*
 * Holds one alarm event as plain fields with accessors, serialized by XStream as an AlarmEvent
 * element. Type, level and code are ints, so an unset value reads as 0 and cannot be told apart
 * from an explicit 0. The issued time is kept as a string and is never parsed here.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

@XStreamAlias("AlarmEvent")
public class AlarmEvent {
	private String eventName; // 事件名
	private String issuedTime; // 发布时间
	private String eventDesc; // 事件描述
	private int eventType; // 事件类型
	private int eventLevel; // 事件等级
	private String ownerUuid; // 客户端标识
	private String ownerName; // 客户端名称
	private int eventCode; // 事件编码
	private String eventOutput; // 事件输出
	/**
	 * XStream leaves checkName out of the XML in both directions, so it travels only between Java
	 * objects and stays null on any instance read back from XML.
	 */
	@XStreamOmitField
	private String checkName;

	public String getEventName() {
		return eventName;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public String getEventDesc() {
		return eventDesc;
	}

	public void setEventDesc(String eventDesc) {
		this.eventDesc = eventDesc;
	}

	public int getEventCode() {
		return eventCode;
	}

	public void setEventCode(int eventCode) {
		this.eventCode = eventCode;
	}

	public String getEventOutput() {
		return eventOutput;
	}

	public void setEventOutput(String eventOutput) {
		this.eventOutput = eventOutput;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public String getOwnerUuid() {
		return ownerUuid;
	}

	public void setOwnerUuid(String ownerUuid) {
		this.ownerUuid = ownerUuid;
	}

	public String getCheckName() {
		return checkName;
	}

	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}

	public int getEventLevel() {
		return eventLevel;
	}

	public void setEventLevel(int eventLevel) {
		this.eventLevel = eventLevel;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getIssuedTime() {
		return issuedTime;
	}

	public void setIssuedTime(String issuedTime) {
		this.issuedTime = issuedTime;
	}
}
