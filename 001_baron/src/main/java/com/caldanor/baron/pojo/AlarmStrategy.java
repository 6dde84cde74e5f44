/*
 * Carries three usage thresholds, for CPU, memory and local disk, as floats that are 0 until set.
 * XStream writes it as an AlarmStrategy element, and Java serialization also applies.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("AlarmStrategy")
public class AlarmStrategy implements Serializable {
	/**
	 * Keep this value unchanged while the fields stay compatible, because Java deserialization
	 * rejects previously serialized instances whose UID differs.
	 */
	private static final long serialVersionUID = -3008966608635671522L;
	private float cpuUsageThreshold; // CPU 告警百分比
	private float memUsageThreshold; // memory 告警百分比
	private float localDiskUsageThreshold; // localDisk 告警百分比

	public float getCpuUsageThreshold() {
		return cpuUsageThreshold;
	}

	public void setCpuUsageThreshold(float cpuUsageThreshold) {
		this.cpuUsageThreshold = cpuUsageThreshold;
	}

	public float getMemUsageThreshold() {
		return memUsageThreshold;
	}

	public void setMemUsageThreshold(float memUsageThreshold) {
		this.memUsageThreshold = memUsageThreshold;
	}

	public float getLocalDiskUsageThreshold() {
		return localDiskUsageThreshold;
	}

	public void setLocalDiskUsageThreshold(float localDiskUsageThreshold) {
		this.localDiskUsageThreshold = localDiskUsageThreshold;
	}
}
