/*
 * Network card bean with address settings, a field-by-field clone, and a toXML that writes the
 * card's identity and network but not its addresses.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 虚拟网卡; type 为网卡类型, netName 为所连接的网络
 */
@XStreamAlias("VNic")
public class VNic implements Serializable, Cloneable {
	private String name;
	private String mac;
	private String ip;
	private String netmask;
	private String gateway;
	private String dns;
	private String type;
	private String netName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getNetmask() {
		return netmask;
	}

	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}

	public String getGateway() {
		return gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public String getDns() {
		return dns;
	}

	public void setDns(String dns) {
		this.dns = dns;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNetName() {
		return netName;
	}

	public void setNetName(String netName) {
		this.netName = netName;
	}

	@Override
	public VNic clone() {
		// Builds a new VNic and copies all eight fields through the setters; because every field
		// is a String, the copy shares no mutable state with this one.
		VNic vnic = new VNic();
		vnic.setName(getName());
		vnic.setMac(getMac());
		vnic.setIp(getIp());
		vnic.setNetmask(getNetmask());
		vnic.setGateway(getGateway());
		vnic.setDns(getDns());
		vnic.setType(getType());
		vnic.setNetName(getNetName());
		return vnic;
	}

	public Element toXML() {
		// Writes a networkcard element with name, mac, type and net attributes; ip, netmask,
		// gateway and dns are left out, so this XML cannot restore them.
		Element e = DocumentHelper.createElement("networkcard");
		e.addAttribute("name", this.getName());
		e.addAttribute("mac", this.getMac());
		e.addAttribute("type", this.getType());
		e.addAttribute("net", this.getNetName());
		return e;
	}
}
