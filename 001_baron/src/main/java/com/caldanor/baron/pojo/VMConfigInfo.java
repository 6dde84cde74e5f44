/*
 * Holds one VM's configuration: guest OS label and type, name, uuid, maximum memory, vCPU count,
 * boot device, cd model, an optional ISO image, a tools flag, a USB device string, disks, nics, a
 * nic type and a map of primary settings. shadowClone copies the plain settings and the ISO path
 * only. clone also copies each disk and nic through their own clone methods. Neither copy carries
 * primaryConfig, cdModel or usbDevice. toXML writes the boot device, the guest OS, the ISO element
 * when one is present, then disks and then network cards.
 */
package com.caldanor.baron.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class VMConfigInfo implements Serializable, Cloneable {

	private Map<String, String> primaryConfig;
	private String guestOsLabel; // 虚拟机架构类型.
	private String guestOsType; // 系统类型,有3种:hvm,linux,pv
	private String name; // 虚拟机名称,注意不是"显示名称",是xml标签>domain>name一栏值
	private String uuid; // UUID
	private String maxMem; // 内存：单位：Kb
	private int vcpus; // VCPU数量
	private String boot; // 启动项：第一启动：hd/cdrom/network
	private String cdModel; // cdrom model:ide or scsi
	private ISOFile isoFile;

	private boolean toolsInstalled;

	private String usbDevice;

	private List<VirtualDisk> disks;
	private List<VNic> nics;
	private String nicType;

	/**
	 * Returns "" when no ISOFile is set, otherwise the ISOFile's path, which may itself be null. A
	 * caller cannot tell no ISO apart from an ISO whose path is "".
	 */
	public String getIsoPath() {
		if (isoFile == null) {
			return "";
		} else {
			return isoFile.getPath();
		}
	}

	/**
	 * Creates the ISOFile on demand with only a path, and no storage or relative path. Both
	 * clone methods call this only when the source has an ISOFile.
	 */
	public void setIsoPath(String path) {
		if (isoFile == null) {
			isoFile = new ISOFile();
		}

		// An existing ISOFile keeps its storage and relative path; only its path is replaced.
		isoFile.setPath(path);
	}

	public String getUsbDevice() {
		return usbDevice;
	}

	public void setUsbDevice(String usbDevice) {
		this.usbDevice = usbDevice;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public boolean isToolsInstalled() {
		return toolsInstalled;
	}

	public void setToolsInstalled(boolean toolsInstalled) {
		this.toolsInstalled = toolsInstalled;
	}

	public String getMaxMem() {
		return maxMem;
	}

	public void setMaxMem(String maxMem) {
		this.maxMem = maxMem;
	}

	public int getVcpus() {
		return vcpus;
	}

	public void setVcpus(int vcpus) {
		this.vcpus = vcpus;
	}

	public String getGuestOsLabel() {
		return guestOsLabel;
	}

	public void setGuestOsLabel(String guestOsLabel) {
		this.guestOsLabel = guestOsLabel;
	}

	public String getGuestOsType() {
		return guestOsType;
	}

	public void setGuestOsType(String guestOsType) {
		this.guestOsType = guestOsType;
	}

	public String getBoot() {
		return boot;
	}

	public void setBoot(String boot) {
		this.boot = boot;
	}

	public String getCdModel() {
		return cdModel;
	}

	public void setCdModel(String cdModel) {
		this.cdModel = cdModel;
	}

	public ISOFile getIsoFile() {
		return isoFile;
	}

	public void setIsoFile(ISOFile isoFile) {
		this.isoFile = isoFile;
	}

	public List<VirtualDisk> getDisks() {
		return disks;
	}

	public void setDisks(List<VirtualDisk> disks) {
		this.disks = disks;
	}

	public List<VNic> getNics() {
		return nics;
	}

	public void setNics(List<VNic> nics) {
		this.nics = nics;
	}

	public Map<String, String> getPrimaryConfig() {
		return primaryConfig;
	}

	public void setPrimaryConfig(Map<String, String> primaryConfig) {
		this.primaryConfig = primaryConfig;
	}

	public String getNicType() {
		return nicType;
	}

	public void setNicType(String nicType) {
		this.nicType = nicType;
	}

	/**
	 * The copy's disks and nics stay null, so its toXML and clone need both lists set first.
	 */
	public VMConfigInfo shadowClone() {
		VMConfigInfo config = new VMConfigInfo();
		config.setBoot(getBoot());
		config.setNicType(getNicType());

		config.setGuestOsLabel(getGuestOsLabel());
		config.setGuestOsType(getGuestOsType());
		// Passing just the path means the copy never shares the source's ISOFile object.
		if (getIsoFile() != null) {
			config.setIsoPath(getIsoPath());
		}
		config.setMaxMem(getMaxMem());
		config.setName(getName());
		config.setUuid(getUuid());
		config.setVcpus(getVcpus());
		config.setToolsInstalled(isToolsInstalled());
		return config;
	}
	@Override
	public VMConfigInfo clone() {
		VMConfigInfo config = new VMConfigInfo();
		config.setBoot(getBoot());
		config.setNicType(getNicType());
		
		config.setGuestOsLabel(getGuestOsLabel());
		config.setGuestOsType(getGuestOsType());
		if (getIsoFile() != null) {
			config.setIsoPath(getIsoPath());
		}
		config.setMaxMem(getMaxMem());
		config.setName(getName());
		config.setUuid(getUuid());
		config.setVcpus(getVcpus());
		config.setToolsInstalled(isToolsInstalled());
		
		// The list is new, so adding or removing disks on the copy leaves the source's list
		// unchanged. How deep each element is copied depends on VirtualDisk.clone.
		List<VirtualDisk>disks=new ArrayList<VirtualDisk>();
		for(VirtualDisk disk:getDisks()){
			disks.add(disk.clone());
		}
		config.setDisks(disks);
		
		List<VNic> nics=new ArrayList<VNic>();
		for(VNic vnic:getNics()){
			nics.add(vnic.clone());
		}
		config.setNics(nics);
		return config;
	}
	
	
	/**
	 * get "config" element
	 * 
	 * @return config element
	 */
	public Element toXML() {
		// disks and nics must be non-null here as well. For example, one disk and no nics gives a
		// config element with boot_device, guest_os, a disks element holding one child, and an
		// empty networkcards element.
		Element e = DocumentHelper.createElement("config");
		e.addElement("boot_device").setText(getBoot());

		Element guest = e.addElement("guest_os");
		guest.addAttribute("label", getGuestOsLabel());
		guest.addAttribute("type", getGuestOsType());
		// The iso element is added only when an ISOFile exists. ISOFile.toXML then needs that
		// ISOFile's storage to be set.
		if (getIsoFile() != null) {
			e.add(getIsoFile().toXML());
		}
		Element disks = e.addElement("disks");
		for (VirtualDisk disk : getDisks()) {
			disks.add(disk.toXML());
		}
		Element nets = e.addElement("networkcards");
		for (VNic netcard : getNics()) {
			nets.add(netcard.toXML());
		}
		return e;
	}
}
