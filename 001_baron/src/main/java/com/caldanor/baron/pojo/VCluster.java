/*
 * Groups VMs under a name and uuid. It also stores counts of vCPUs, memory and VMs, a status, and
 * the Cluster it belongs to. Its two copy methods build new objects and copy only a few fields.
 * One keeps just the name; the other also keeps the uuid and a light copy of each VM made by
 * VM.shadowClone. Neither copy carries id, the counts, status or cluster.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XStreamAlias("VCluster")
public class VCluster implements Serializable {
	private Integer id;
	private String uuid;
	private String name;
	private int vcpuNum;
	private int memTotal;
	private int activitiVMNum;
	private int totalVMNum;
	private String status;
	private List<VM> vms;
	private Cluster cluster;//当前虚拟机组属于哪个集群

	/**
	 * Only name is copied. uuid, vms and cluster stay null in the copy, and every int count is 0.
	 */
	public VCluster shadowClone(){
		VCluster vcluster=new VCluster();
		vcluster.setName(getName());
		return vcluster;
	}
	
	/**
	 * The copy gets a new list, so adding or removing VMs on it leaves this group's list
	 * unchanged. vms must not be null, or the loop throws NullPointerException. Each VM must also
	 * have a config, because VM.shadowClone calls getConfig().shadowClone(). The copied VMs do not
	 * point back to the copy, since their vCluster stays unset.
	 */
	public VCluster shadowCloneWithVM(){
		VCluster vcluster=new VCluster();
		vcluster.setName(getName());
		vcluster.setUuid(getUuid());
		List<VM> vms=new ArrayList<VM>();
		for(VM vm:getVms()){
			vms.add(vm.shadowClone());
		}
		vcluster.setVms(vms);
		return vcluster;
	}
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getVcpuNum() {
		return vcpuNum;
	}

	public void setVcpuNum(int vcpuNum) {
		this.vcpuNum = vcpuNum;
	}

	public int getMemTotal() {
		return memTotal;
	}

	public void setMemTotal(int memTotal) {
		this.memTotal = memTotal;
	}

	public int getActivitiVMNum() {
		return activitiVMNum;
	}

	public void setActivitiVMNum(int activitiVMNum) {
		this.activitiVMNum = activitiVMNum;
	}

	public int getTotalVMNum() {
		return totalVMNum;
	}

	public void setTotalVMNum(int totalVMNum) {
		this.totalVMNum = totalVMNum;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<VM> getVms() {
		return vms;
	}

	public void setVms(List<VM> vms) {
		this.vms = vms;
	}

	public Cluster getCluster() {
		return cluster;
	}

	public void setCluster(Cluster cluster) {
		this.cluster = cluster;
	}

}
