/*
 * Holds a host's static hardware description: manufacturer, model, CPU version, CPU and core
 * counts, CPU frequency and total memory, plus a network card list that serialization skips. toXML
 * turns the scalar fields into attributes of a config element, which Host embeds in its server
 * element.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

@XStreamAlias("config")
public class HostConfigInfo implements Serializable {

	private static final long serialVersionUID = 1260814421326321827L;

	private String manufacturer;

	private String model;

	private String cpuVersion;

	private int cpuNum;
	private int cpuCore;
	private float cpuFrequency;
	private int totalMemory;

	/**
	 * Transient, so XStream and Java serialization skip it. The constructor does not run during
	 * Java deserialization, so a deserialized instance has netcards null rather than an empty
	 * list.
	 */
	private transient List<PNic> netcards;

	public HostConfigInfo() {
		super();
		netcards = new ArrayList<PNic>();
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getCpuVersion() {
		return cpuVersion;
	}

	public void setCpuVersion(String cpuVersion) {
		this.cpuVersion = cpuVersion;
	}

	public int getCpuNum() {
		return cpuNum;
	}

	public void setCpuNum(int cpuNum) {
		this.cpuNum = cpuNum;
	}

	public int getCpuCore() {
		return cpuCore;
	}

	public void setCpuCore(int cpuCore) {
		this.cpuCore = cpuCore;
	}

	public float getCpuFrequency() {
		return cpuFrequency;
	}

	public void setCpuFrequency(float cpuFrequency) {
		this.cpuFrequency = cpuFrequency;
	}

	public int getTotalMemory() {
		return totalMemory;
	}

	public void setTotalMemory(int totalMemory) {
		this.totalMemory = totalMemory;
	}

	public List<PNic> getNetcards() {
		return netcards;
	}

	public void setNetcards(List<PNic> netcards) {
		this.netcards = netcards;
	}

	public Element toXML() {
		Element e = DocumentHelper.createElement("config");
		e.addAttribute("manufacturer", this.getManufacturer());
		e.addAttribute("model", this.getModel());
		e.addAttribute("cpuVersion", this.getCpuVersion());
		// Numbers become text by string concatenation, so a cpuNum of 2 is written as "2".
		// cpuFrequency and netcards are not written at all.
		e.addAttribute("cpuNum", this.getCpuNum() + "");
		e.addAttribute("cpuCore", this.getCpuCore() + "");
		e.addAttribute("totalMemory", this.getTotalMemory() + "");
		return e;
	}

}
