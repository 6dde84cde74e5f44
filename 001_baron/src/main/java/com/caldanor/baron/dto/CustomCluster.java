/*
 * Carries one cluster's details for XStream under the Cluster element: name, uuid, counts and
 * lists of hosts, virtual clusters and VMs, and storage. List getters create an empty list on
 * first read, so callers can add to them directly. equals and hashCode use uuid alone, so
 * instances with the same uuid count as one cluster in sets and maps.
 */
package com.caldanor.baron.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

/**   
 * 集群详细信息，包含主机、虚拟机、虚拟集群、存储
 */
@XStreamAlias("Cluster")
public class CustomCluster {
	private String name;
	private String uuid;
	/**
	 * The counts are set on their own and not derived from the lists, so hostNum can differ from
	 * getHosts().size() unless the caller keeps them in step.
	 */
	private Integer hostNum;
	private Integer vclusterNum;
	private Integer vmNum;
	private List<CustomHost> hosts;
	private List<CustomVM> vms;
	private List<CustomVCluster> vcs;
	private CustomStorage storage;
	
	
	public Integer getHostNum() {
		return hostNum;
	}
	public void setHostNum(Integer hostNum) {
		this.hostNum = hostNum;
	}
	public Integer getVclusterNum() {
		return vclusterNum;
	}
	public void setVclusterNum(Integer vclusterNum) {
		this.vclusterNum = vclusterNum;
	}
	public Integer getVmNum() {
		return vmNum;
	}
	public void setVmNum(Integer vmNum) {
		this.vmNum = vmNum;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<CustomHost> getHosts() {
		if (hosts == null)
		{
			// The list is created once and kept, so later reads return the same list; after
			// setHosts(null) the next read creates a fresh empty one.
			hosts = new ArrayList<CustomHost>();
		}
		return hosts;
	}
	public void setHosts(List<CustomHost> hosts) {
		this.hosts = hosts;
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
	
	/**
	 * Clusters match when their uuids match. Name, counts and lists are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj==null) {
			return false;
		}
		if (obj instanceof CustomCluster) {
			if(this.uuid.equals(((CustomCluster)obj).getUuid())) return true;
			return false;
		}
		return false;
	}
	
	@Override
	public int hashCode(){
		// Reads uuid with no null check, so uuid must be set before an instance is hashed, and
		// must stay unchanged while it sits in a hash-based collection.
		return this.uuid.hashCode();
	}
}
