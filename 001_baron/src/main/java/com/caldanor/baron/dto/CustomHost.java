/*
 * Describes one host for XStream under the Host element: name, ip, uuid, owning cluster's uuid,
 * state, VM and virtual cluster counts and lists, cpu and memory usage, and storage. The vms and
 * vcs getters create an empty list on first read and return that same list afterward, so additions
 * made through a getter stay on the host. Setting a list to null makes the next read start a fresh
 * one. equals and hashCode use the uuid alone.
 */
package com.caldanor.baron.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("Host")
public class CustomHost {
	private String name;
	private String ip;
	private String uuid;
	/**
	 * Links the host to its cluster by uuid string, not by a CustomCluster reference.
	 */
	private String clusterUUID;
	private String state;
	private Integer vclusterNum;
	private Integer vmNum;
	private List<CustomVM> vms;
	private List<CustomVCluster> vcs;
	/**
	 * Boxed Float, so a usage figure that was never set is null, not zero.
	 */
	private Float cpuusg;
	private Float memusg;
	private CustomStorage storage;
	
	public Integer getVclusterNum() {
		return vclusterNum;
	}
	public void setVclusterNum(Integer vclusterNum) {
		this.vclusterNum = vclusterNum;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Integer getVmNum() {
		return vmNum;
	}
	public void setVmNum(Integer vmNum) {
		this.vmNum = vmNum;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public List<CustomVM> getVms() {
		if (vms == null)
		{
			vms = new ArrayList<CustomVM>();
		}
		return vms;
	}
	public void setVms(List<CustomVM> vms) {
		this.vms = vms;
	}
	public List<CustomVCluster> getVcs() {
		if (vcs == null)
		{
			vcs = new ArrayList<CustomVCluster>();
		}
		return vcs;
	}
	public void setVcs(List<CustomVCluster> vcs) {
		this.vcs = vcs;
	}
	public Float getCpuusg() {
		return cpuusg;
	}
	public void setCpuusg(Float cpuusg) {
		this.cpuusg = cpuusg;
	}
	public Float getMemusg() {
		return memusg;
	}
	public void setMemusg(Float memusg) {
		this.memusg = memusg;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public CustomStorage getStorage() {
		return storage;
	}
	public void setStorage(CustomStorage storage) {
		this.storage = storage;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getClusterUUID() {
		return clusterUUID;
	}
	public void setClusterUUID(String clusterUUID) {
		this.clusterUUID = clusterUUID;
	}
	
	/**
	 * Hosts match by uuid alone. ip, state, clusterUUID and usage figures do not take
	 * part.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj==null) {
			return false;
		}
		if (obj instanceof CustomHost) {
			if(this.uuid.equals(((CustomHost)obj).getUuid())) return true;
			return false;
		}
		return false;
	}
	
	@Override
	public int hashCode(){
		// Hashes only uuid, matching equals; uuid must be set before hashing and kept fixed while
		// the host is a HashSet member or HashMap key.
		return this.uuid.hashCode();
	}
}
