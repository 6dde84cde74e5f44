/*
 * Serializable bean holding the start and end addresses of a range as strings; neither setter
 * checks their format or order.
 */
package com.caldanor.baron.pojo;

import java.io.Serializable;

/**
 * 虚拟路由的dnsmasq配置: 内网接口, DHCP地址范围和DNS服务器
 */
public class RouterDnsmasq implements Serializable {
	private String startIP;
	private String endIP;

	public String getStartIP() {
		return startIP;
	}

	public void setStartIP(String startIP) {
		this.startIP = startIP;
	}

	public String getEndIP() {
		return endIP;
	}

	public void setEndIP(String endIP) {
		this.endIP = endIP;
	}
}
