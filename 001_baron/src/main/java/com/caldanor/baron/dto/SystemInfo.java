/*
 * Gathers system-wide resources for XStream under the SimpleSystemInfo element: flat lists of
 * clusters, hosts, VMs and virtual clusters, plus counts of direct networks and routers. Each list
 * getter creates an empty list the first time it finds null, so callers can append without
 * checking. The two counts have no default and stay null until set.
 */
package com.caldanor.baron.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

/**   
 * 系统信息: 集群、主机、虚拟机、虚拟集群等资源。
 */
@XStreamAlias("SimpleSystemInfo")
public class SystemInfo {
	
	private List<CustomCluster> clusters;
	private List<CustomHost> hosts;
	private List<CustomVM> vms;
	private List<CustomVCluster> vcs;
	/**
	 * A boxed Integer, so an unset count is null, not zero, and unboxing it before it is set
	 * throws NullPointerException.
	 */
	private Integer directNetNum;
	private Integer routerNum;
	public List<CustomCluster> getClusters() {
		if(clusters == null)
			 clusters = new ArrayList<CustomCluster>();
		return clusters;
	}
	public void setClusters(List<CustomCluster> clusters) {
		this.clusters = clusters;
	}
	public List<CustomHost> getHosts() {
		if(hosts==null)
			 hosts = new ArrayList<CustomHost>();
		return hosts;
	}
	public void setHosts(List<CustomHost> hosts) {
		this.hosts = hosts;
	}
	public List<CustomVM> getVms() {
		if(vms==null)
			 vms= new ArrayList<CustomVM>();
		return vms;
	}
	public void setVms(List<CustomVM> vms) {
		this.vms = vms;
	}
	public List<CustomVCluster> getVcs() {
		if(vcs==null)
			 vcs= new ArrayList<CustomVCluster>();
		return vcs;
	}
	public void setVcs(List<CustomVCluster> vcs) {
		this.vcs = vcs;
	}
	public Integer getDirectNetNum() {
		return directNetNum;
	}
	public void setDirectNetNum(Integer directNetNum) {
		this.directNetNum = directNetNum;
	}
	public Integer getRouterNum() {
		return routerNum;
	}
	public void setRouterNum(Integer routerNum) {
		this.routerNum = routerNum;
	}
	
	
}
