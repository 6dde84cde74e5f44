/*
 * Models one physical host: address, password, status, a virtualization degree, static
 * configuration, live runtime data and the clusters it is grouped under. Identity rests on uuid
 * alone through equals and hashCode, so hash-based collections treat two instances with the same
 * uuid as one host. The XML methods build dom4j server elements named by the IP address, and two
 * of them embed the element produced by the config or runtime object.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

@XStreamAlias("Host")
public class Host implements Serializable {

	private static final long serialVersionUID = 967127693465417988L;
	private Integer id;
	private String uuid;
	private String ip;
	private int num;
	private String password;
	private String status;
	/**
	 * Defaults to 1.5 for instances created with new, and nothing here limits its range.
	 */
	private float virtualDegree = 1.5f;
	private String hostName;
	private HostConfigInfo config;
	private HostRuntimeInfo runtimeInfo;

	/**
	 * Transient, so both Java serialization and XStream skip it, and a host read back by Java
	 * deserialization has it null.
	 */
	private transient List<PNic> pNic;

	// 物理机按指定集群id分组
	private List<Cluster> cluster;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public float getVirtualDegree() {
		return virtualDegree;
	}

	public void setVirtualDegree(float virtualDegree) {
		this.virtualDegree = virtualDegree;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public HostConfigInfo getConfig() {
		return config;
	}

	public void setConfig(HostConfigInfo config) {
		this.config = config;
	}

	public List<PNic> getpNic() {
		return pNic;
	}

	public void setpNic(List<PNic> pNic) {
		this.pNic = pNic;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public List<Cluster> getCluster() {
		return cluster;
	}

	public void setCluster(List<Cluster> cluster) {
		this.cluster = cluster;
	}

	public HostRuntimeInfo getRuntimeInfo() {
		return runtimeInfo;
	}

	public void setRuntimeInfo(HostRuntimeInfo runtimeInfo) {
		this.runtimeInfo = runtimeInfo;
	}

	@Override
	public int hashCode() {
		// Set uuid before a host goes into a hash set or map, because a null uuid throws a
		// NullPointerException here. Changing the uuid afterwards hides the entry from lookups.
		return uuid.hashCode();
	}

	// hosts are compared by their uuid
	@Override
	public boolean equals(Object obj) {
		// A null or non-Host argument never counts as equal; two hosts match when their uuids
		// match.
		if (obj != null && !obj.equals("")) {
			if (obj instanceof Host) {
				// A host whose own uuid is null throws a NullPointerException here instead of
				// returning false.
				if (this.uuid.equals(((Host) obj).getUuid())) {
					return true;
				} else {
					return false;
				}

			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public Element toBriefXmlWithVm() {
		// Sets both name and ip to the IP address, and toBriefXml below builds the same element.
		Element e = DocumentHelper.createElement("server");
		e.addAttribute("name", this.getIp());
		e.addAttribute("ip", this.getIp());
		return e;
	}

	public Element toBriefXml() {
		Element e = DocumentHelper.createElement("server");
		e.addAttribute("name", this.getIp());
		e.addAttribute("ip", this.getIp());
		return e;
	}

	public Element toXMLWithConfigInfo() {
		Element e = DocumentHelper.createElement("server");
		e.addAttribute("name", this.getIp());
		// Requires config to be non-null. The resulting server element carries only a name
		// attribute and the config child.
		e.add(config.toXML());
		return e;
	}

	public Element toXMLWithRuntimeInfo() {
		Element e = DocumentHelper.createElement("server");
		e.addAttribute("name", this.getIp());
		// Requires runtimeInfo to be non-null, otherwise a NullPointerException is thrown before
		// the element is returned.
		e.add(this.getRuntimeInfo().toXML());
		return e;
	}

}
