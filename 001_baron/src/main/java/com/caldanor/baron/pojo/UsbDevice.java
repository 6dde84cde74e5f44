/*
 * Records one USB device on a host: its address, a description and the uuid of the VM using it,
 * with an int id. XStream writes it under the alias "UsbDevice".
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value = "UsbDevice")
public class UsbDevice {
	/**
	 * id is a primitive int, so an unset id reads as 0 rather than null, unlike the Integer ids of
	 * VM and VCluster.
	 */
	private int id;
	private String hostUuid;
	private String deviceAddr;// 适配器设备地址.
	private String deviceDesc;// 设备描述.
	/**
	 * vmUuid is a plain identifier string with no link to a VM object, and it may be null.
	 */
	private String vmUuid;//所使用虚拟机Id.

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getHostUuid() {
		return hostUuid;
	}

	public void setHostUuid(String hostUuid) {
		this.hostUuid = hostUuid;
	}

	public String getDeviceAddr() {
		return deviceAddr;
	}

	public void setDeviceAddr(String deviceAddr) {
		this.deviceAddr = deviceAddr;
	}

	public String getDeviceDesc() {
		return deviceDesc;
	}

	public void setDeviceDesc(String deviceDesc) {
		this.deviceDesc = deviceDesc;
	}

	public String getVmUuid() {
		return vmUuid;
	}

	public void setVmUuid(String vmUuid) {
		this.vmUuid = vmUuid;
	}
}
