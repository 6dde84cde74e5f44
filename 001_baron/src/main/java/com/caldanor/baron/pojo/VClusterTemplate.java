/*
 * Bean for a template: its identity, description and status, plus a VM list that the setter stores
 * and the getter returns as the same reference.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.List;

/**
 * 虚拟机组模板; status 取值见 Types.Template
 */
@XStreamAlias("VClusterTemplate")
public class VClusterTemplate implements Serializable {
	private String uuid;
	private String name;
	private String description;
	private String status;
	private List<VM> vms;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<VM> getVms() {
		return vms;
	}

	public void setVms(List<VM> vms) {
		this.vms = vms;
	}
}
