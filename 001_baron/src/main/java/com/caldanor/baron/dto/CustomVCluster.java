package com.caldanor.baron.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("VCluster")
public class CustomVCluster implements Comparable<CustomVCluster> {
	private String name;
	private String uuid;
	private String status;
	private String clusterUUID;
	private List<CustomVM> vms;
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * @return the uuid
	 */
	public String getUuid() {
		return uuid;
	}
	/**
	 * @param uuid the uuid to set
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	/**
	 * @return the vms
	 */
	public List<CustomVM> getVms() {
		// Creates an empty list on first read, so callers can add VMs without a null check.
		if (vms==null)
		{
			vms = new ArrayList<CustomVM>();
		}
		return vms;
	}
	/**
	 * @param vms the vms to set
	 */
	public void setVms(List<CustomVM> vms) {
		this.vms = vms;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getClusterUUID() {
		return clusterUUID;
	}
	public void setClusterUUID(String clusterUUID) {
		this.clusterUUID = clusterUUID;
	}
	
	/**
	 * Equality uses only the uuid. Name and status do not take part.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj==null) {
			return false;
		}
		if (obj instanceof CustomVCluster) {
			if(this.uuid.equals(((CustomVCluster)obj).getUuid())) return true;
			return false;
		}
		return false;
	}
	

	/**
	 * uuid must be set first, or this throws NullPointerException.
	 */
	@Override
	public int hashCode(){
		return this.uuid.hashCode();
	}
	/**
	 * Sorts by name, while equality is by uuid. Two vclusters with the same name compare as 0 even
	 * when their uuids differ. A null name on either side throws NullPointerException.
	 */
	@Override
	public int compareTo(CustomVCluster o) {
		return this.getName().compareTo(o.getName());
	}
}
