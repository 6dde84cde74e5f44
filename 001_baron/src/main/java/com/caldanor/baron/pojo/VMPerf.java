/*
 * One performance sample for a virtual machine: CPU and memory usage percentages, the time it was
 * recorded, and the UUID of the VM it belongs to. It is a plain bean with getters and setters, and
 * the XStream alias names its element VMPerf.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("VMPerf")
public class VMPerf {
	
	/**
	 * Integer rather than int, so the id stays null until one is assigned.
	 */
	private Integer id;
	private float cpuPercent;
	private float memPercent;
	private Long recordTime;
	private String vmUuid;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public float getCpuPercent() {
		return cpuPercent;
	}
	public void setCpuPercent(float cpuPercent) {
		this.cpuPercent = cpuPercent;
	}
	public float getMemPercent() {
		return memPercent;
	}
	public void setMemPercent(float memPercent) {
		this.memPercent = memPercent;
	}
	public Long getRecordTime() {
		return recordTime;
	}
	public void setRecordTime(Long recordTime) {
		this.recordTime = recordTime;
	}
	public String getVmUuid() {
		return vmUuid;
	}
	public void setVmUuid(String vmUuid) {
		this.vmUuid = vmUuid;
	}
}
