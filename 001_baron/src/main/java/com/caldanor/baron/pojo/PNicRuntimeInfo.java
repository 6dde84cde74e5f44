/*
 * Holds rates, a link flag, a name and the PNic they describe. XStream writes it under the element
 * name "PNicRuntime", and the class adds no behaviour beyond its accessors.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias(value = "PNicRuntime")
public class PNicRuntimeInfo implements Serializable {

	private float upRate;
	private float downRate;
	/**
	 * linked is kept as text rather than a boolean, so it has no false default and stays null
	 * until set.
	 */
	private String linked;
	private String name;
	private PNic pnic;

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

	public String getLinked() {
		return linked;
	}

	public void setLinked(String linked) {
		this.linked = linked;
	}

	public PNic getPnic() {
		return pnic;
	}

	public void setPnic(PNic pnic) {
		this.pnic = pnic;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
