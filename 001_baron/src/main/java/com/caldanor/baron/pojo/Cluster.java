/*
 * Describes one cluster and everything attached to it: identity, DRS settings, storage target and
 * configuration, member hosts, virtual clusters and their templates, and runtime totals. All
 * fields are plain holders with accessors. The only behavior is the shallow clone, which keeps
 * identity and a copied storage.
 */
package com.caldanor.baron.pojo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;
import java.util.List;

@XStreamAlias("Cluster")
public class Cluster implements Serializable,Cloneable {
	private Integer id;
	private String uuid;
	private String name;
	private String devType;

	/**
	 * This count is separate from hosts, and nothing in this class keeps it equal to hosts.size(),
	 * so set both when the member hosts change.
	 */
	private int hostNum;

	/**
	 * XStream names this field isDrsEnabled, and the accessors keep the is prefix after get and
	 * set.
	 */
	private boolean isDrsEnabled;
	private DrsStrategy drsStrategy;

	private StorageTarget stgTarget;
	private OCFSConfig ocfsConfig;
	private Storage storage;
	private List<Host> hosts;
	private List<VCluster> vcs;
	private List<VClusterTemplate> vctmpts;
	private ClusterRuntimeInfo runtimeInfo;

	// copies only uuid, name and a cloned storage
	public Cluster clone(){
		// Builds a fresh object instead of calling super.clone, so Cloneable is not consulted. Id,
		// hostNum, DRS data, hosts, virtual clusters and runtime info stay at their defaults.
		// Storage must be non-null, or a NullPointerException is thrown.
		Cluster cluster = new Cluster();
		cluster.setUuid(getUuid());
		cluster.setName(getName());
		cluster.setStorage(getStorage().clone());
		return cluster;

	}
	public String getDevType() {
		return devType;
	}

	public DrsStrategy getDrsStrategy() {
		return drsStrategy;
	}

	public int getHostNum() {
		return hostNum;
	}

	public List<Host> getHosts() {
		return hosts;
	}

	public Integer getId() {
		return id;
	}

	public boolean getIsDrsEnabled() {
		return isDrsEnabled;
	}

	public String getName() {
		return name;
	}

	public OCFSConfig getOcfsConfig() {
		return ocfsConfig;
	}

	public ClusterRuntimeInfo getRuntimeInfo() {
		return runtimeInfo;
	}

	public StorageTarget getStgTarget() {
		return stgTarget;
	}

	public Storage getStorage() {
		return storage;
	}

	public String getUuid() {
		return uuid;
	}

	public List<VCluster> getVcs() {
		return vcs;
	}

	public List<VClusterTemplate> getVctmpts() {
		return vctmpts;
	}

	public void setDevType(String devType) {
		this.devType = devType;
	}

	public void setDrsStrategy(DrsStrategy drsStrategy) {
		this.drsStrategy = drsStrategy;
	}

	public void setHostNum(int hostNum) {
		this.hostNum = hostNum;
	}

	public void setHosts(List<Host> hosts) {
		this.hosts = hosts;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIsDrsEnabled(boolean isDrsEnabled) {
		this.isDrsEnabled = isDrsEnabled;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOcfsConfig(OCFSConfig ocfsConfig) {
		this.ocfsConfig = ocfsConfig;
	}

	public void setRuntimeInfo(ClusterRuntimeInfo runtimeInfo) {
		this.runtimeInfo = runtimeInfo;
	}

	public void setStgTarget(StorageTarget stgTarget) {
		this.stgTarget = stgTarget;
	}

	public void setStorage(Storage storage) {
		this.storage = storage;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setVcs(List<VCluster> vcs) {
		this.vcs = vcs;
	}

	public void setVctmpts(List<VClusterTemplate> vctmpts) {
		this.vctmpts = vctmpts;
	}

}
