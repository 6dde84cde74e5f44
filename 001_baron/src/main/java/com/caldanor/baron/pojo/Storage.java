/*
 * Bean of four strings whose clone builds a fresh Storage and copies each field through the
 * setters, without calling Object.clone.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 存储器; type 取值见 Types.StorageType, state 取值见 Types.StorageState
 */
@XStreamAlias("Storage")
public class Storage implements Serializable, Cloneable {
	private String uuid;
	private String name;
	private String type;
	private String state;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	@Override
	public Storage clone() {
		// Strings are immutable, so copying the references gives an independent copy; later
		// setters on either object leave the other unchanged.
		Storage storage = new Storage();
		storage.setUuid(getUuid());
		storage.setName(getName());
		storage.setType(getType());
		storage.setState(getState());
		return storage;
	}
}
