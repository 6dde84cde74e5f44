/*
 * Holds a host's live state: status, memory and CPU usage, the VMs and storages on it, network
 * card runtime entries and USB devices, plus a back reference to its Host. The two percentage
 * setters pass their values through NumberUtil.round with 2 before storing them. toXML writes the
 * memory and CPU figures as children of a runtime element, which Host embeds.
 */
package com.caldanor.baron.pojo;

import com.caldanor.baron.common.util.NumberUtil;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

@XStreamAlias("HostRuntime")
public class HostRuntimeInfo implements Serializable {
	private String uuid;
	private String state;
	private int usedMemory;
	private int remainMemory;
	private float memoryUsedPercent;
	private float cpuUsedPercent;
	private int remainCPU;
	private int usedCpu;
	private Host host;

	private List<VM> vms;
	private List<Storage> storages;

	private List<PNicRuntimeInfo> netcards;
	/**
	 * Transient, so serialization skips the USB list. On Java deserialization the constructor does
	 * not run, so the list comes back null.
	 */
	private transient List<UsbDevice> usbDevices;

	/**
	 * Starts both the card list and the USB list empty, so callers can add to them without null
	 * checks. vms and storages stay null until they are set.
	 */
	public HostRuntimeInfo() {
		super();
		this.netcards = new ArrayList<PNicRuntimeInfo>();
		this.usbDevices = new ArrayList<UsbDevice>();
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public int getUsedMemory() {
		return usedMemory;
	}

	public void setUsedMemory(int usedMemory) {
		this.usedMemory = usedMemory;
	}

	public Host getHost() {
		return host;
	}

	public void setHost(Host host) {
		this.host = host;
	}

	public int getRemainMemory() {
		return remainMemory;
	}

	public void setRemainMemory(int remainMemory) {
		this.remainMemory = remainMemory;
	}

	public float getMemoryUsedPercent() {
		return memoryUsedPercent;
	}

	public void setMemoryUsedPercent(float memoryUsedPercent) {
		// Stores what NumberUtil.round returns for 2, not the raw argument, so the getter may
		// differ from the value passed in. setCpuUsedPercent does the same.
		this.memoryUsedPercent = NumberUtil.round(memoryUsedPercent, 2);
	}

	public int getUsedCpu() {
		return usedCpu;
	}

	public void setUsedCpu(int usedCpu) {
		this.usedCpu = usedCpu;
	}

	public float getCpuUsedPercent() {
		return cpuUsedPercent;
	}

	public void setCpuUsedPercent(float cpuUsedPercent) {
		this.cpuUsedPercent = NumberUtil.round(cpuUsedPercent, 2);
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getRemainCPU() {
		return remainCPU;
	}

	public void setRemainCPU(int remainCPU) {
		this.remainCPU = remainCPU;
	}

	public List<VM> getVms() {
		return vms;
	}

	public void setVms(List<VM> vms) {
		this.vms = vms;
	}

	public List<PNicRuntimeInfo> getNetcards() {
		return netcards;
	}

	public void setNetcards(List<PNicRuntimeInfo> netcards) {
		this.netcards = netcards;
	}

	public Element toXML() {
		Element e = DocumentHelper.createElement("runtime");
		// Children are written in the order used memory, remaining memory, memory percent, CPU
		// percent. Ints print as plain digits, for example 2048, and floats through
		// Float.toString, for example 12.5. remainCPU, usedCpu, state and the lists are left out.
		Element usedEle = e.addElement("used_memory");
		usedEle.setText(this.getUsedMemory() + "");

		Element leftEle = e.addElement("remain_memory");
		leftEle.setText(this.getRemainMemory() + "");

		Element usedPEle = e.addElement("memory_used_percent");
		usedPEle.setText(this.getMemoryUsedPercent() + "");

		Element cpuUsedPercentEle = e.addElement("cpu_used_percent");
		cpuUsedPercentEle.setText(this.getCpuUsedPercent() + "");
		return e;
	}

	public List<Storage> getStorages() {
		return storages;
	}

	public void setStorages(List<Storage> storages) {
		this.storages = storages;
	}

	public List<UsbDevice> getUsbDevices() {
		return usbDevices;
	}

	public void setUsbDevices(List<UsbDevice> usbDevices) {
		this.usbDevices = usbDevices;
	}
}
