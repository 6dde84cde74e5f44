/*
 * One network performance sample for a virtual NIC: upload and download rates, received and
 * transmitted byte counts, and the record time. It stores the UUIDs of both the NIC and its VM, so
 * a sample can be grouped by either. Unlike VMPerf, it has no XStream alias.
 */
package com.caldanor.baron.pojo;

public class VNicPerf {
	private Integer id;
	private float upRate;
	private float downRate;
	/**
	 * The byte counters are int, so each holds at most 2,147,483,647.
	 */
	private int rxBytes;
	private int txBytes;
	private Long recordTime;
	private String vnicUuid;
	private String vmUuid;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public float getUpRate() {
		return upRate;
	}
	public void setUpRate(float upRate) {
		this.upRate = upRate;
	}
	public float getDownRate() {
		return downRate;
	}
	public void setDownRate(float downRate) {
		this.downRate = downRate;
	}
	public int getRxBytes() {
		return rxBytes;
	}
	public void setRxBytes(int rxByte) {
		this.rxBytes = rxByte;
	}
	public int getTxBytes() {
		return txBytes;
	}
	public void setTxBytes(int txBytes) {
		this.txBytes = txBytes;
	}
	public Long getRecordTime() {
		return recordTime;
	}
	public void setRecordTime(Long recordTime) {
		this.recordTime = recordTime;
	}
	public String getVnicUuid() {
		return vnicUuid;
	}
	public void setVnicUuid(String vnicUuid) {
		this.vnicUuid = vnicUuid;
	}
	public String getVmUuid() {
		return vmUuid;
	}
	public void setVmUuid(String vmUuid) {
		this.vmUuid = vmUuid;
	}
}
