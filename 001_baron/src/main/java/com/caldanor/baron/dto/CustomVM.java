package com.caldanor.baron.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream writes this as VM. mem is kept as a string. vcpus and haEnabled are primitives, so they
 * read as 0 and false when never set rather than null.
 */
@XStreamAlias("VM")
public class CustomVM implements Comparable<CustomVM>{
	private String  name;
	private String  status;
	private String  uuid;
	private String  clusterUUID;
	private String  guestOSLabel;
	private String  mem;
	private int  vcpus;
	private String  boot;
	private String  clusterOrHostName;
	private String vcName;
	private boolean haEnabled;
	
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
	 * @return the vcName
	 */
	public String getVcName() {
		return vcName;
	}
	/**
	 * @param vcName the vcName to set
	 */
	public void setVcName(String vcName) {
		this.vcName = vcName;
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
	/**
	 * @return the clusterUUID
	 */
	public String getClusterUUID() {
		return clusterUUID;
	}
	/**
	 * @param clusterUUID the clusterUUID to set
	 */
	public void setClusterUUID(String clusterUUID) {
		this.clusterUUID = clusterUUID;
	}
	/**
	 * @return the guestOSLabel
	 */
	public String getGuestOSLabel() {
		return guestOSLabel;
	}
	/**
	 * @param guestOSLabel the guestOSLabel to set
	 */
	public void setGuestOSLabel(String guestOSLabel) {
		this.guestOSLabel = guestOSLabel;
	}
	/**
	 * @return the mem
	 */
	public String getMem() {
		return mem;
	}
	/**
	 * @param mem the mem to set
	 */
	public void setMem(String mem) {
		this.mem = mem;
	}
	/**
	 * @return the vcpus
	 */
	public int getVcpus() {
		return vcpus;
	}
	/**
	 * @param vcpus the vcpus to set
	 */
	public void setVcpus(int vcpus) {
		this.vcpus = vcpus;
	}
	/**
	 * @return the boot
	 */
	public String getBoot() {
		return boot;
	}
	/**
	 * @param boot the boot to set
	 */
	public void setBoot(String boot) {
		this.boot = boot;
	}
	
	/**
	 * @return the clusterOrHostName
	 */
	public String getClusterOrHostName() {
		return clusterOrHostName;
	}
	/**
	 * @param clusterOrHostName the clusterOrHostName to set
	 */
	public void setClusterOrHostName(String clusterOrHostName) {
		this.clusterOrHostName = clusterOrHostName;
	}
	
	/**
	 * @return the haEnabled
	 */
	public boolean isHaEnabled() {
		return haEnabled;
	}
	/**
	 * @param haEnabled the haEnabled to set
	 */
	public void setHaEnabled(boolean haEnabled) {
		this.haEnabled = haEnabled;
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
	 * VMs match by uuid alone. Name, status, mem and the other fields do not take part.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj==null) {
			return false;
		}
		if (obj instanceof CustomVM) {
			if(this.uuid.equals(((CustomVM)obj).getUuid())) return true;
			return false;
		}
		return false;
	}
	
	/**
	 * Throws NullPointerException while uuid is unset. Set uuid before using a VM as a key or in a
	 * set, or before calling equals.
	 */
	@Override
	public int hashCode(){
		return this.uuid.hashCode();
	}
	/**
	 * Orders by name for sorting, not by uuid. Same-named VMs compare as 0 even when unequal. A
	 * null name on either side throws NullPointerException.
	 */
	@Override
	public int compareTo(CustomVM o) {
		return this.getName().compareTo(o.getName());
	}
}
