/*
 * Records one performance sample for a host: its memory and CPU use percentages at a recordTime,
 * linked to the host by uuid rather than by an object reference. recordTime and id are wrapper
 * types and may be null, while the percentages default to 0.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("HostPerf")
public class HostPerf {
	private Integer id;
	private float memoryUsedPercent;
	private float cpuUsedPercent;
	private Long recordTime;
	private String hostUuid;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public float getMemoryUsedPercent() {
		return memoryUsedPercent;
	}

	public void setMemoryUsedPercent(float memoryUsedPercent) {
		this.memoryUsedPercent = memoryUsedPercent;
	}

	public float getCpuUsedPercent() {
		return cpuUsedPercent;
	}

	public void setCpuUsedPercent(float cpuUsedPercent) {
		this.cpuUsedPercent = cpuUsedPercent;
	}

	public Long getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(Long recordTime) {
		this.recordTime = recordTime;
	}

	public String getHostUuid() {
		return hostUuid;
	}

	public void setHostUuid(String hostUuid) {
		this.hostUuid = hostUuid;
	}

}
