/*
 * A virtual NIC's current upload and download rates and its name. It is a serializable,
 * XStream-aliased bean, the element type of VMRuntimeInfo's NIC list.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

@XStreamAlias("VNicRuntimeInfo")
public class VNicRuntimeInfo implements Serializable {
	
	private float upRate;
	private float downRate;
	private String name;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The returned net element has no attributes or children, so neither the rates nor the name
	 * appear in it.
	 */
	public Element toXML() {
		Element e = DocumentHelper.createElement("net");
		
		return e;
	}
	
}
