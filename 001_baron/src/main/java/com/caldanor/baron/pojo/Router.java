/*
 * Adds router settings to VirtualNet: a configured flag, RouterDnsmasq and RouterNATForward
 * objects, and lists of IP and port mappings. XStream writes it under the alias "Router". Nothing
 * here gets a default value, so every field stays null until its setter runs.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Router")
public class Router extends VirtualNet {
	private static final long serialVersionUID = -2794898112144627122L;

	/**
	 * isConfig is a Boolean with three states: null, true and false. Unboxing it while it is still
	 * null, as in if (getIsConfig()), throws NullPointerException.
	 */
	private Boolean isConfig;
	private RouterDnsmasq routerDnsmasq;
	private RouterNATForward routerNATForward;

	/**
	 * Neither mapping list is created on demand the way VM.getSnaps is, so callers must check for
	 * null before iterating.
	 */
	private java.util.List<IPMapping> iPMap;
	private java.util.List<PortMapping> portMap;

	public Boolean getIsConfig() {
		return isConfig;
	}

	public void setIsConfig(Boolean isConfig) {
		this.isConfig = isConfig;
	}

	public java.util.List<IPMapping> getiPMap() {
		return iPMap;
	}

	public void setiPMap(java.util.List<IPMapping> iPMap) {
		this.iPMap = iPMap;
	}

	public java.util.List<PortMapping> getPortMap() {
		return portMap;
	}

	public void setPortMap(java.util.List<PortMapping> portMap) {
		this.portMap = portMap;
	}

	public RouterDnsmasq getRouterDnsmasq() {
		return routerDnsmasq;
	}

	public void setRouterDnsmasq(RouterDnsmasq routerDnsmasq) {
		this.routerDnsmasq = routerDnsmasq;
	}

	public RouterNATForward getRouterNATForward() {
		return routerNATForward;
	}

	public void setRouterNATForward(RouterNATForward routerNATForward) {
		this.routerNATForward = routerNATForward;
	}
}
