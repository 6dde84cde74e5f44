/*
 * Carries a running VM's live state: memory and CPU usage, CPU count, VNC port, per-NIC rates,
 * host, power state and tools info. Instances are serializable and aliased for XStream, and toXML
 * renders only a small part of this state as a dom4j element.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * @description VM运行期的信息
 * 
 */
@XStreamAlias("VMRuntimeInfo")
public class VMRuntimeInfo implements Serializable {
	private int usedMemory;
	/**
	 * Starts at 100 rather than 0, so an instance whose setter is never called reports full memory
	 * use, and toXML then writes 100.0.
	 */
	private float memoryUsedPercent = 100;
	private int cpuNum;
	private float cpuUsedPercent;
	private int vncPort;	
	private List<VNicRuntimeInfo> vNicRuntimeInfo;
	private Host host;
	private String vmPowerState;
	private VMToolsInfo vmToolsInfo;

	public int getUsedMemory() {
		return usedMemory;
	}

	public void setUsedMemory(int usedMemory) {
		this.usedMemory = usedMemory;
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

	public int getCpuNum() {
		return cpuNum;
	}

	public void setCpuNum(int cpuNum) {
		this.cpuNum = cpuNum;
	}

	public int getVncPort() {
		return vncPort;
	}

	public void setVncPort(int vncPort) {
		this.vncPort = vncPort;
	}

	public Host getHost() {
		return host;
	}

	public void setHost(Host host) {
		this.host = host;
	}

	public List<VNicRuntimeInfo> getvNicRuntimeInfo() {
		return vNicRuntimeInfo;
	}

	public void setvNicRuntimeInfo(List<VNicRuntimeInfo> vNicRuntimeInfo) {
		this.vNicRuntimeInfo = vNicRuntimeInfo;
	}

	/**
	 * Builds a detached runtime element with three children: used memory, memory percent and CPU
	 * percent. CPU count, VNC port, NIC list, host, power state and tools info are not written.
	 * Each value is turned into text by string concatenation, so a float 37.5f appears as "37.5"
	 * and an int 2048 as "2048".
	 */
	public Element toXML(){
		Element e = DocumentHelper.createElement("runtime");
		e.addElement("used_memory").setText(this.getUsedMemory()+"");
		e.addElement("memory_used_percent").setText(this.getMemoryUsedPercent()+"");
		e.addElement("cpu_used_percent").setText(this.getCpuUsedPercent()+"");
		return e;
	}

	public VMToolsInfo getVmToolsInfo() {
		return vmToolsInfo;
	}

	public void setVmToolsInfo(VMToolsInfo vmToolsInfo) {
		this.vmToolsInfo = vmToolsInfo;
	}

	public String getVmPowerState() {
		return vmPowerState;
	}

	public void setVmPowerState(String vmPowerState) {
		this.vmPowerState = vmPowerState;
	}

}
