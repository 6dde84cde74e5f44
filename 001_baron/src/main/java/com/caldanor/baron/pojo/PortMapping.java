/*
 * Bean for one IP and port mapping, with the ports held as strings; XStreamAlias gives its XML
 * element name once XStream processes the annotation.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 端口映射: 外网IP和端口映射到内网IP和端口
 */
@XStreamAlias("PortMapping")
public class PortMapping implements Serializable {
	private Integer id;
	private String mappingIP;
	private String mappingPort;
	private String mappedIP;
	private String mappedPort;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMappingIP() {
		return mappingIP;
	}

	public void setMappingIP(String mappingIP) {
		this.mappingIP = mappingIP;
	}

	public String getMappingPort() {
		return mappingPort;
	}

	public void setMappingPort(String mappingPort) {
		this.mappingPort = mappingPort;
	}

	public String getMappedIP() {
		return mappedIP;
	}

	public void setMappedIP(String mappedIP) {
		this.mappedIP = mappedIP;
	}

	public String getMappedPort() {
		return mappedPort;
	}

	public void setMappedPort(String mappedPort) {
		this.mappedPort = mappedPort;
	}
}
