/*
 * Stores one traffic sample for the interface named by pnicUuid on the host named by hostUuid. A
 * sample has up and down rates, received and sent byte counts, a time value and an id. The class
 * only stores and returns these values.
 */
package com.caldanor.baron.pojo;

public class PNicPerf {

	/**
	 * id and time are boxed types and start as null. The four float fields start at 0, so an unset
	 * rate reads the same as a real zero.
	 */
	private Integer id;
	private float upRate;
	private float downRate;
	private float rxBytes;
	private float txBytes;
	private Long time;
	private String hostUuid;
	private String pnicUuid;

	public String getPnicUuid() {
		return pnicUuid;
	}

	public void setPnicUuid(String pnicUuid) {
		this.pnicUuid = pnicUuid;
	}

	public float getRxBytes() {
		return rxBytes;
	}

	public void setRxBytes(float rxBytes) {
		this.rxBytes = rxBytes;
	}

	public float getTxBytes() {
		return txBytes;
	}

	public void setTxBytes(float txBytes) {
		this.txBytes = txBytes;
	}

	public Long getTime() {
		return time;
	}

	public void setTime(Long time) {
		this.time = time;
	}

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

	public String getHostUuid() {
		return hostUuid;
	}

	public void setHostUuid(String hostUuid) {
		this.hostUuid = hostUuid;
	}

}
