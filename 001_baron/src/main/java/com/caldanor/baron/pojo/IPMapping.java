/*
 * Pairs a mapping IP with a mapped IP under an optional Integer id, serialized by XStream as
 * IPMapping. Both addresses are plain strings stored without format checks.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("IPMapping")
public class IPMapping implements Serializable {

	private static final long serialVersionUID = -1958171359653435309L;
	private Integer id;
	private String mappingIP;
	private String mappedIP;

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

	public String getMappedIP() {
		return mappedIP;
	}

	public void setMappedIP(String mappedIP) {
		this.mappedIP = mappedIP;
	}

}
